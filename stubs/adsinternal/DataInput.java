// Stand-in for the media library's input: the bytes to read.
package adsinternal;

public class DataInput {

    public final byte[] data;

    public DataInput(byte[] data) {
        this.data = data;
    }
}
