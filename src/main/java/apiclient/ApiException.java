/*
 * Wraps a Status in a checked exception whose message joins the status's r field and its s field,
 * or an empty text after the colon when s is null.
 */
package apiclient;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    @Deprecated
    public final Status status;

    public ApiException(Status status) {
        super(status.r + ": " + (status.s != null ? status.s : ""));
        this.status = status;
    }
}
