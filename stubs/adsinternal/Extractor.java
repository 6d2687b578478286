// Stand-in for the media library's extractor role.
package adsinternal;

public interface Extractor {
}
