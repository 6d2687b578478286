// Stand-in for the media library's constants.
package adsinternal;

public class MediaConstants {
    public static final int version = 1;
}
