// Stand-in for the media library's bit reader: most significant bit first.
package adsinternal;

public class BitReader {

    private final byte[] data;

    private int bitPosition;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public boolean readBit() {
        int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
        bitPosition++;
        return bit == 1;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }
}
