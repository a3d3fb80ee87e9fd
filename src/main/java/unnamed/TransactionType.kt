package unnamed

/** How a transaction begins: BEGIN DEFERRED (reads) or BEGIN IMMEDIATE (writes). */
enum class TransactionType {
    DEFERRED,
    IMMEDIATE,
}
