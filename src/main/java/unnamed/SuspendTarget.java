/* Suspend function whose frame is a SuspendContinuation: (re)entered with its argument and frame. */
package unnamed;

public interface SuspendTarget {
    // Answers the result, or COROUTINE_SUSPENDED when it suspended.
    Object process(Object argument, SuspendContinuation frame);
}
