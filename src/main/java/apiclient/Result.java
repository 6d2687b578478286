/*
 * Contract for any result type that can report a Status.
 */
package apiclient;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
