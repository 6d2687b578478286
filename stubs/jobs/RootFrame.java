// Stand-in for the coroutine library's outermost frame.
package jobs;

import frames.Frame;

public class RootFrame implements Frame {
    @Override
    public Frame parent() {
        return null;
    }
}
