package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final SuspendTarget this$0;

    public SuspendContinuation(SuspendTarget target, Continuation continuation) {
        super(continuation);
        this.this$0 = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
