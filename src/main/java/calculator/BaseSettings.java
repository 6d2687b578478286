/*
 * Serializable ratios that MixCalculator uses to size the extra base portion.
 */
package calculator;

import java.io.Serializable;

public final class BaseSettings implements Serializable {
    public float baseRatio;

    public float extraFactor;
    public float totalRatio;
}
