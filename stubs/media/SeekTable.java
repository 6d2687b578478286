// Stand-in for the media library's seek table: sample times and their byte positions.
package media;

public class SeekTable {

    public final long[] times;

    public final long[] positions;

    public SeekTable(long[] times, long[] positions) {
        this.times = times;
        this.positions = positions;
    }
}
