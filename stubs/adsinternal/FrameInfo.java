// Stand-in for the media library's frame header values.
package adsinternal;

public class FrameInfo {

    public final int sampleRate;

    public final int frameSize;

    public final int count;

    public FrameInfo(int sampleRate, int frameSize, int count) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.count = count;
    }
}
