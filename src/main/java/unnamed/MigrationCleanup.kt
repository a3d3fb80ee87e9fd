package unnamed

/**
 * A queued cleanup of one applied [migration], run once the migrated value has been stored.
 * [previous] and [label] are the slots of the coroutine it was built as; they are not used.
 */
class MigrationCleanup(
    private val migration: PrefsMigration?,
    @Suppress("UNUSED_PARAMETER") previous: Any?,
    @Suppress("UNUSED_PARAMETER") label: Int,
) {
    suspend fun invoke(): Any? {
        migration?.cleanUp()
        return Unit
    }
}
