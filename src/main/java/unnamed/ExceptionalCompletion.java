/*
 * The outcome of a coroutine that completed with an exception: the cause and whether some handler
 * has already dealt with it (makeHandled switches that once).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class ExceptionalCompletion {
    public final Throwable cause;
    private final AtomicBoolean handled;

    public ExceptionalCompletion(boolean handled, Throwable cause) {
        this.cause = cause;
        this.handled = new AtomicBoolean(handled);
    }

    public final boolean getHandled() {
        return handled.get();
    }

    // True only for the call that marks it handled.
    public final boolean makeHandled() {
        return handled.compareAndSet(false, true);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}
