// Stand-in for the media library's byte reader: big-endian reads over a byte array.
package adsinternal;

public class ByteReader {

    public byte[] data;

    public int position;

    public int limit;

    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** Empties the reader for limit bytes, growing the array when it is too small. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        position = 0;
    }

    public void skip(int bytes) {
        position += bytes;
    }

    /** Reads a 24-bit big-endian length. */
    public int readLength() {
        return (int) readBytes(3);
    }

    public long readLong() {
        return readBytes(8);
    }

    private long readBytes(int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }
}
