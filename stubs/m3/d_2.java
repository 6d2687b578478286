// Stand-in for Play services' API client and its listener types.
package m3;

public abstract class d_2 {

    /** Connection callbacks. */
    public interface a_2 extends n3.c_2 {
    }

    /** Connection failure listener. */
    public interface b_2 extends n3.i_2 {
    }
}
