// Stand-in for the coroutine library's frame type that findFirstMatch looks for.
package jobs;

import frames.Frame;

public class TargetFrame implements Frame {

    private final Frame parent;

    public TargetFrame(Frame parent) {
        this.parent = parent;
    }

    @Override
    public Frame parent() {
        return parent;
    }
}
