// Stand-in for the media library's default extractor flags.
package adsinternal;

public class ExtractorDefaults {
    public static final int flags = 0;
}
