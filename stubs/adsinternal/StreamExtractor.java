// Stand-in for the media library's stream extractor.
package adsinternal;

public class StreamExtractor implements Extractor {
}
