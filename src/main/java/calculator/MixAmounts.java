/*
 * Output volumes in ml written by MixCalculator.calculate, all starting at zero.
 */
package calculator;

public final class MixAmounts {
    public float extraMl = 0.0f;

    public float nicotineMl = 0.0f;

    public float pgMl = 0.0f;

    public float vgMl = 0.0f;
}
