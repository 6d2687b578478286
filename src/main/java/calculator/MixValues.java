/*
 * Serializable user inputs for a mix: the total volume in ml and the two base percentages.
 */
package calculator;

import java.io.Serializable;

public final class MixValues implements Serializable {
    public float totalMl = 0.0f;

    public float pgPercent = 0.0f;

    public float vgPercent = 0.0f;
}
