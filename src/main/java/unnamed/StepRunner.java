/* Body of a suspend function compiled to a state machine: runs the frame's next step. */
package unnamed;

public interface StepRunner {
    // Answers the function's value, or COROUTINE_SUSPENDED when it suspended at `frame.label`.
    Object step(CoroutineStateMachine frame);
}
