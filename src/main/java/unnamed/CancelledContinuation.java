/*
 * Marks a continuation that ended by cancellation, carrying its cause and handled flag, plus a
 * volatile resumed flag changed atomically through RESUMED_UPDATER.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends ExceptionalCompletion {
    /**
     * The updater finds the field by this exact name through reflection, so renaming the field
     * makes class loading fail.
     */
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");
    private volatile int _resumed$volatile;

    public CancelledContinuation(boolean handled, Throwable cause) {
        super(handled, cause);
    }
}
