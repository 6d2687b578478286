// Stand-in for the coroutine library's context key that marks a frame search.
package jobs;

public final class MarkerKey {
    public static final MarkerKey KEY = new MarkerKey();
}
