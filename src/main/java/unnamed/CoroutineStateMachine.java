/*
 * Continuation frame that stores the value it is resumed with, sets the sign bit of label, and
 * hands itself back to the runner's step method.
 */
package unnamed;

public final class CoroutineStateMachine extends ContinuationFrame {
    public int label;
    public StepRunner machine;
    public Object result;
    public final StepRunner runner;

    public CoroutineStateMachine(StepRunner runner, ContinuationFrame completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.runner.step(this);
    }
}
