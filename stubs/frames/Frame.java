// Stand-in for the coroutine library's stack frame, linked to its parent.
package frames;

import tasks.TaskHandle;

public interface Frame extends TaskHandle {
    Frame parent();
}
