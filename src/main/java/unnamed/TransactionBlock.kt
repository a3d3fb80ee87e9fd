package unnamed

/**
 * The body of a transaction: runs [block] on the connection. [completion] and [label] are the
 * slots of the coroutine it was built as; they are not used.
 */
class TransactionBlock(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val block: ConnectionBlock,
    @Suppress("UNUSED_PARAMETER") label: Int,
) {
    suspend fun invoke(connection: Any?): Any? = block.invoke(connection)
}
