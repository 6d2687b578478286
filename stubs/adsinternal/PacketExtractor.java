// Stand-in for the media library's packet extractor.
package adsinternal;

public class PacketExtractor implements Extractor {
}
