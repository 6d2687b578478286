/*
 * Holds the float measurements that shape the bar's cutout around the button, all public and
 * mutable.
 */
package bottombar;

public final class CutoutState extends g5.e_2 implements Cloneable {

    public float cornerRadius;

    public float fabMargin;

    public float fabDiameter;

    public float verticalOffset;

    public float horizontalOffset;
}
