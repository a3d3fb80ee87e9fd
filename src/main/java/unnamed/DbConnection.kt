package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.Build
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A connection to [db]. Transactions nest (SQLite's session counts the levels; an inner failure
 * rolls the whole transaction back). Android binds a transaction to its thread, so an outermost
 * transaction begins on a thread of its own, and its block, with every [withTransaction],
 * [inTransaction] and [onTransactionThread] call nested in it, runs there until the transaction
 * ends, wherever the block suspends or waits in between.
 */
class DbConnection(private val db: SQLiteDatabase) : RawConnectionHolder {
    override fun rawConnection(): SQLiteDatabase = db

    suspend fun inTransaction(): Boolean = onTransactionThread { db.inTransaction() }

    /** Runs [block] in a transaction begun as [type]; commits when it returns, else rolls back. */
    suspend fun withTransaction(type: TransactionType, block: TransactionBlock): Any? {
        if (coroutineContext[TransactionThread] == null) {
            return Executors.newSingleThreadExecutor().asCoroutineDispatcher().use {
                withContext(it + TransactionThread(it)) { withTransaction(type, block) }
            }
        }
        return onTransactionThread {
            when (type) {
                // beginTransactionReadOnly exists from API 35 on; older devices take the non-exclusive form.
                TransactionType.DEFERRED ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        db.beginTransactionReadOnly()
                    } else {
                        db.beginTransactionNonExclusive()
                    }
                TransactionType.IMMEDIATE -> db.beginTransactionNonExclusive()
            }
            try {
                val result = block.invoke(db)
                db.setTransactionSuccessful()
                result
            } finally {
                db.endTransaction()
            }
        }
    }

    /** Runs [body] on the thread of the transaction this coroutine is in, if any, else where it is. */
    suspend fun <T> onTransactionThread(body: suspend () -> T): T {
        val thread = coroutineContext[TransactionThread] ?: return body()
        return withContext(thread.dispatcher) { body() }
    }

    private class TransactionThread(val dispatcher: CoroutineDispatcher) : AbstractCoroutineContextElement(Key) {
        companion object Key : CoroutineContext.Key<TransactionThread>
    }
}
