/*
 * Runs a database block either directly on the raw connection or inside a transaction. For writes,
 * the change tracker is synced before and refreshed after, but only at the outermost transaction
 * level.
 */
package unnamed

/**
 * Runs [block] on [connection]. When [transactional] is set the block runs in a transaction,
 * deferred when [readOnly] and immediate otherwise; around a write that is not nested in
 * another transaction the change tracker is synchronized before and refreshed afterwards.
 */
suspend fun runOnConnection(
    connection: DbConnection,
    block: ConnectionBlock,
    database: Database,
    transactional: Boolean,
    readOnly: Boolean,
): Any? {
    if (!transactional) {
        return connection.onTransactionThread { block.invoke(connection.rawConnection()) }
    }
    val type = if (readOnly) TransactionType.DEFERRED else TransactionType.IMMEDIATE
    // Inside an enclosing transaction, the sync is skipped and left to the outer call.
    if (!readOnly && !connection.inTransaction()) {
        database.changeTracker().sync()
    }
    val result = connection.withTransaction(type, TransactionBlock(null, block, 0))
    if (readOnly) {
        return result
    }
    // A nested write skips the refresh; the outermost call refreshes once its transaction has
    // ended.
    if (!connection.inTransaction()) {
        val tracker = database.changeTracker()
        tracker.delegate.refreshAsync(tracker.onRefreshStart, tracker.onRefreshDone)
    }
    return result
}
