/*
 * Runs a completion action and, if it fails, rethrows that failure with the incoming raised
 * exception attached as suppressed.
 */
package unnamed

public object SuspendTryCatch {
    /**
     * Invokes [block] with [raised]. If [block] throws, [raised] is added as a suppressed
     * exception to the thrown one (unless they are the same) and the exception is rethrown.
     */
    public suspend fun invokeSuppressing(
        target: ActionTarget,
        block: CompletionAction,
        raised: Throwable?,
    ) {
        try {
            block.perform(target, raised)
        } catch (thrown: Throwable) {
            // addSuppressed rejects an exception added to itself, hence the identity check. A
            // normal return does not rethrow raised.
            if (raised != null && raised !== thrown) {
                thrown.addSuppressed(raised)
            }
            throw thrown
        }
    }
}
