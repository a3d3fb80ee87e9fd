/* An action run when something completes, given the failure it completed with (null on success). */
package unnamed

interface CompletionAction {
    suspend fun perform(target: ActionTarget, cause: Throwable?)
}
