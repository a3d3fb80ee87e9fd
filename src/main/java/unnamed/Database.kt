package unnamed

import android.database.sqlite.SQLiteDatabase
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * A SQLite database with a change tracker over the observed [tables]: triggers note each write to
 * them, and a refresh (run on [executor]) tells the observers which tables changed.
 */
class Database(val db: SQLiteDatabase, private val tables: List<String>, private val executor: Executor) {
    private val tracker = ChangeTracker()

    fun changeTracker(): ChangeTracker = tracker

    inner class ChangeTracker {
        val delegate = TriggerLog()
        private val pending = AtomicInteger()
        val onRefreshStart: () -> Unit = { pending.incrementAndGet() }
        val onRefreshDone: () -> Unit = { pending.decrementAndGet() }

        /** Refreshes scheduled and not yet finished. */
        val pendingRefreshes: Int get() = pending.get()

        /** Makes sure the triggers exist before a write. */
        suspend fun sync() = delegate.syncTriggers()

        fun addObserver(observer: (Set<String>) -> Unit) = delegate.observers.add(observer)
    }

    inner class TriggerLog {
        internal val observers = CopyOnWriteArrayList<(Set<String>) -> Unit>()

        @Volatile
        private var synced = false

        @Synchronized
        fun syncTriggers() {
            if (synced) return
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS change_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
            tables.forEachIndexed { id, table ->
                db.execSQL("INSERT OR IGNORE INTO change_log (table_id) VALUES (?)", arrayOf(id))
                for (op in listOf("INSERT", "UPDATE", "DELETE")) {
                    db.execSQL(
                        "CREATE TEMP TRIGGER IF NOT EXISTS `change_${id}_$op` AFTER $op ON `$table` " +
                            "BEGIN UPDATE change_log SET invalidated = 1 WHERE table_id = $id; END",
                    )
                }
            }
            synced = true
        }

        /** Calls [onStart] now, then on the executor collects the changed tables, tells observers, calls [onDone]. */
        fun refreshAsync(onStart: () -> Unit, onDone: () -> Unit) {
            onStart()
            executor.execute {
                try {
                    val changed = if (synced) collectChanged() else emptySet()
                    if (changed.isNotEmpty()) observers.forEach { it(changed) }
                } finally {
                    onDone()
                }
            }
        }

        // A write transaction, so it runs on the connection holding the temp table.
        private fun collectChanged(): Set<String> {
            val changed = LinkedHashSet<String>()
            db.beginTransactionNonExclusive()
            try {
                db.rawQuery("SELECT table_id FROM change_log WHERE invalidated = 1", null).use { c ->
                    while (c.moveToNext()) changed.add(tables[c.getInt(0)])
                }
                db.execSQL("UPDATE change_log SET invalidated = 0 WHERE invalidated = 1")
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            return changed
        }
    }
}
