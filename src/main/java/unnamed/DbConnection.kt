package unnamed

import android.database.sqlite.SQLiteDatabase

/**
 * A connection to [db]. Transactions nest (SQLite's session counts the levels; an inner failure
 * rolls the whole transaction back). Android binds a transaction to its thread, so a block must
 * not move its database work to another thread.
 */
class DbConnection(private val db: SQLiteDatabase) : RawConnectionHolder {
    override fun rawConnection(): SQLiteDatabase = db

    suspend fun inTransaction(): Boolean = db.inTransaction()

    /** Runs [block] in a transaction begun as [type]; commits when it returns, else rolls back. */
    suspend fun withTransaction(type: TransactionType, block: TransactionBlock): Any? {
        when (type) {
            TransactionType.DEFERRED -> db.beginTransactionReadOnly()
            TransactionType.IMMEDIATE -> db.beginTransactionNonExclusive()
        }
        try {
            val result = block.invoke(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
