/*
 * Serializable nicotine share of the total volume, as a percentage.
 */
package calculator;

import java.io.Serializable;

public final class NicotineSettings implements Serializable {

    public float percent = 0.0f;
}
