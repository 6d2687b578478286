// Stand-in for the media library's mode configuration.
package adsinternal;

public class ModeConfig {

    public final int mode;

    public ModeConfig(int mode) {
        this.mode = mode;
    }
}
