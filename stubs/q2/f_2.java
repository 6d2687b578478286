// Stand-in for the mobile ads SDK's ad size, in dp.
package q2;

public class f_2 {

    /** The invalid size. */
    public static final f_2 q = new f_2(0, 0);

    public final int width;

    public final int height;

    /** Set for an adaptive size. */
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
