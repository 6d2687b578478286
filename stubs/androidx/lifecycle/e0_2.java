// Stand-in for the media library's ID3 frame filter.
package androidx.lifecycle;

public interface e0_2 {

    /** Keeps no frame. */
    e0_2 y = frameId -> false;

    boolean keep(String frameId);
}
