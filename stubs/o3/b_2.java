// Stand-in for Play services' base client and its callback types.
package o3;

public abstract class b_2 {

    /** Availability check callbacks. */
    public interface c_2 {
    }

    /** Connection progress callbacks. */
    public interface e_2 {
    }
}
