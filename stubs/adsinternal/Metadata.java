// Stand-in for the media library's metadata: the frames read from a tag.
package adsinternal;

public class Metadata {

    public final Entry[] entries;

    public Metadata(Entry[] entries) {
        this.entries = entries;
    }

    public static class Entry {

        public final String id;

        public final byte[] data;

        public Entry(String id, byte[] data) {
            this.id = id;
            this.data = data;
        }
    }
}
