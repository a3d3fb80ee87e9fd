/*
 * Continuation frame that stores the value it is resumed with, sets the sign bit of label, and
 * calls the target's process with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final SuspendTarget target;

    public SuspendContinuation(SuspendTarget target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.target.process(null, this);
    }
}
