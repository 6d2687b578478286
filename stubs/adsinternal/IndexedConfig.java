// Stand-in for the media library's indexed configuration.
package adsinternal;

public class IndexedConfig {

    public final int index;

    public IndexedConfig(int index) {
        this.index = index;
    }
}
