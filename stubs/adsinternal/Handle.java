// Stand-in for the ads SDK's releasable handle.
package adsinternal;

public interface Handle {
    void release();
}
