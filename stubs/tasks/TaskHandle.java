// Stand-in for the coroutine library's job handle.
package tasks;

public interface TaskHandle {
}
