// Stand-in for the media library's extractor mode.
package adsinternal;

public class ExtractorSettings {
    public static final int mode = 0;
}
