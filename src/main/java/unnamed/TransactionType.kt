package unnamed

/**
 * How a transaction begins: BEGIN DEFERRED (reads; below API 35, which lacks a read-only begin,
 * IMMEDIATE too) or BEGIN IMMEDIATE (writes).
 */
enum class TransactionType {
    DEFERRED,
    IMMEDIATE,
}
