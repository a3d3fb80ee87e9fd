package unnamed;

public final class CoroutineStateMachine extends ContinuationFrame {
    public int label;
    public StepRunner machine;
    public Object result;
    public final StepRunner this$0;

    public CoroutineStateMachine(StepRunner runner, ContinuationFrame completion) {
        super(completion);
        this.this$0 = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.step(this);
    }
}
