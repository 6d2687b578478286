// Stand-in for the coroutine library's context: elements looked up by key.
package tasks;

public interface TaskContext {
    Object get(Object key);
}
