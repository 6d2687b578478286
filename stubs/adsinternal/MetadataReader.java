// Stand-in for the media library's ID3v2 reader: the frames of a tag at the start of the input.
package adsinternal;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.e0_2;

public class MetadataReader {

    public MetadataReader(int flags) {
    }

    /** Null without a tag; a null filter keeps every frame. */
    public Metadata read(DataInput input, e0_2 filter) {
        byte[] data = input.data;
        if (data.length < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        // Header flags are ignored, so unsynchronisation and extended headers go unhandled, unlike
        // the media library's ID3 decoder; frame bodies also stay raw bytes instead of decoded
        // frames.
        int major = data[3];
        int idLength = major == 2 ? 3 : 4;
        int flagLength = major == 2 ? 0 : 2;
        int end = Math.min(data.length, 10 + number(data, 6, 4, 7));
        List<Metadata.Entry> entries = new ArrayList<>();
        int position = 10;
        while (position + 2 * idLength + flagLength <= end && data[position] != 0) {
            String id = new String(data, position, idLength, StandardCharsets.ISO_8859_1);
            position += idLength;
            int size = number(data, position, idLength, major == 4 ? 7 : 8);
            position += idLength + flagLength;
            if (size < 0 || position + size > end) {
                break;
            }
            if (filter == null || filter.keep(id)) {
                byte[] body = new byte[size];
                System.arraycopy(data, position, body, 0, size);
                entries.add(new Metadata.Entry(id, body));
            }
            position += size;
        }
        return new Metadata(entries.toArray(new Metadata.Entry[0]));
    }

    /** A big-endian number of count bytes, bitsPerByte of each (7 for ID3's synchsafe sizes). */
    private static int number(byte[] data, int offset, int count, int bitsPerByte) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << bitsPerByte) | (data[offset + i] & ((1 << bitsPerByte) - 1));
        }
        return value;
    }
}
