/*
 * Robolectric tests for step totals and deletes over Health Connect, typed preference reads,
 * ordered SharedPreferences migrations, and a SQLite connection runner that tracks changed tables.
 * The step tests fill a HealthConnectClient with one record per hour through client. They then
 * drive the code under test via steps and delete, whose Res callback must receive exactly one
 * reply. The database tests share the file d, with tables t and u, across the raw handle, Database
 * and DbConnection. Every block goes through run, and each set of changed tables the tracker
 * reports is appended to seen, so the tests count refreshes by its size.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HealthPrefsDbTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    /**
     * Collects every callback in arrival order; error and notImplemented become marker strings, so
     * the single() calls in steps and delete fail unless exactly one reply of any kind came.
     */
    private class Res : ResultCallback {
        val got = mutableListOf<Any?>()
        override fun success(result: Any?) { got += result }
        override fun error(c: String, m: String?, d: Any?) { got += "error" }
        override fun notImplemented() { got += "notImplemented" }
    }

    /**
     * Instant h hours after a fixed start; at(2) is that start plus 7200 seconds.
     */
    private fun at(h: Int) = Instant.parse("2024-05-01T08:00:00Z").plusSeconds(h * 3600L)

    // Step records starting at hours 0, 1, 2…, each (count, recording method).
    private fun client(vararg r: Pair<Long, Int>) = HealthConnectClient().apply {
        // Record i spans at(i) to one minute later, so a window from at(a) to at(b) covers records
        // a to b - 1, as the totals and deletes below show.
        insertRecords(r.mapIndexed { i, (n, m) -> StepsRecord(n, at(i), at(i).plusSeconds(60), Metadata(m)) })
    }

    /**
     * Runs the block readTotalSteps returns inside runBlocking; skip names recording methods whose
     * records are left out of the total.
     */
    private fun steps(c: HealthConnectClient, a: Int, b: Int, skip: List<Int> = emptyList()) = Res().also { r ->
        runBlocking { readTotalSteps(at(a).toEpochMilli(), at(b).toEpochMilli(), HealthConnectBridge(c), skip, r)(this) }
    }.got.single()

    /**
     * Deletes steps records between at(a) and at(b) under the STEPS tag and returns the one value
     * the callback got.
     */
    private fun delete(c: HealthConnectClient, a: Int, b: Int) = Res().also { r ->
        runBlocking { AppFunctionCoroutine(HealthConnectBridge(c), StepsRecord::class, at(a), at(b), r, "STEPS").invoke(null) }
    }.got.single()

    /**
     * Counts of every stored steps record, read with an unbounded time filter.
     */
    private fun counts(c: HealthConnectClient) = runBlocking {
        c.readRecords(ReadRecordsRequest(StepsRecord::class, TimeRangeFilter(null, null))).records.map { it.count }
    }

    @Test fun readTotalStepsSumsTheWindow() {
        // 100 + 20 + 3 = 123: the 4000-step record starts at at(3), the window's end, and is not
        // counted.
        assertEquals(123, steps(client(100L to 0, 20L to 1, 3L to 2, 4000L to 2), 0, 3))
        // 1500 records: more than the 1000 that Health Connect hands back in one page.
        assertEquals(1500, steps(client(*Array(1500) { 1L to 0 }), 0, 1500))
    }

    @Test fun recordingMethodFilter() {
        val c = client(100L to 0, 20L to 1, 3L to 2, 4000L to 3)
        // Skipping method 0 drops only the 100-step record: 20 + 3 + 4000 = 4023.
        assertEquals(4023, steps(c, 0, 4, listOf(0)))
        // With methods 1 and 3 skipped, 100 + 3 is left.
        assertEquals(103, steps(c, 0, 4, listOf(1, 3)))
        // With every record skipped the total is 0, not the null an empty window gives.
        assertEquals(0, steps(c, 0, 4, listOf(0, 1, 2, 3)))
    }

    @Test fun deleteRecordsInTheWindow() {
        val c = client(1L to 0, 2L to 0, 3L to 0, 4L to 0)
        // Removes records 1 and 2, which hold 2 and 3 steps.
        assertEquals(true, delete(c, 1, 3))
        assertEquals(listOf(1L, 4L), counts(c))
    }

    @Test fun emptyWindow() {
        val c = client(1L to 0, 2L to 0)
        // A zero-length window deletes nothing and reports false; a reversed one does the same.
        assertEquals(false, delete(c, 1, 1))
        assertEquals(false, delete(c, 1, 0))
        assertEquals(listOf(1L, 2L), counts(c))
        // A zero-length read reports null rather than 0.
        assertEquals(null, steps(c, 1, 1))
    }

    @Test fun readPreferenceByKind() = runBlocking {
        val store = SettingsStore(ctx)
        // Seeds the DataStore directly; a list is stored as LIST_PREFIX followed by a JSON array.
        ctx.dataStore.delegate.edit { it["n"] = 5; it["l"] = SettingsStore.LIST_PREFIX + "[\"a\",\"b\"]" }
        // Kind 0 gives the value as stored, 1 decodes the list, 2 gives its string form and 7 a
        // set holding that string; an absent key gives null.
        assertEquals(5, readPreference("n", store, 0))
        assertEquals(listOf("a", "b"), readPreference("l", store, 1))
        assertEquals("5", readPreference("n", store, 2))
        assertEquals(setOf("5"), readPreference("n", store, 7))
        assertEquals(null, readPreference("none", store, 0))
    }

    @Test fun migrationsApplyInOrderAndQueueCleanups() = runBlocking {
        val sp = ctx.getSharedPreferences("old", Context.MODE_PRIVATE)
        sp.edit().putString("a", "1").putString("b", "2").putString("c", "3").commit()
        // Builds a migration for one key: it appends the key and its stored value to the running
        // value, and cond, given that value, decides whether it runs.
        fun m(key: String, cond: suspend (Any?) -> Boolean = { true }) = PrefsMigration(lazy { sp }, setOf(key), object : PrefsMigration.Migrator {
            override suspend fun migrate(view: PrefsView, current: Any?) = "$current$key${view.get(key)}"
        }, cond)
        val cleanups = ArrayList<Any?>()
        // From ">": a gives ">a1"; zz, absent from the prefs, changes nothing; b's condition holds
        // and it adds "b2"; c expects ">" and is skipped.
        val list = listOf(m("a"), m("zz"), m("b") { it == ">a1" }, m("c") { it == ">" })
        assertEquals(">a1b2", AppFunctionCoroutine(list, cleanups).invoke(">"))
        // Only the two migrations that ran queue a cleanup, and no key is removed until the
        // cleanups run.
        assertEquals(2, cleanups.size)
        assertEquals(setOf("a", "b", "c"), sp.all.keys)
        cleanups.forEach { (it as MigrationCleanup).invoke() }
        assertEquals(setOf("c"), sp.all.keys)
    }

    private val raw = ctx.openOrCreateDatabase("d", 0, null).apply { execSQL("CREATE TABLE t(x)"); execSQL("CREATE TABLE u(x)") }
    /**
     * The executor runs each task on the calling thread, so observers have been told of a write by
     * the time run returns.
     */
    private val database = Database(raw, listOf("t", "u"), Executor { it.run() })
    private val conn = DbConnection(raw)
    /**
     * Each set of changed table names delivered to the observer, in order.
     */
    private val seen = mutableListOf<Set<String>>().also { s -> database.changeTracker().addObserver { s += it } }

    /**
     * Passes f as the block; tx asks for a transaction and ro for a read-only one.
     */
    private suspend fun run(tx: Boolean, ro: Boolean, f: suspend (SQLiteDatabase) -> Any?) =
        runOnConnection(conn, object : ConnectionBlock {
            override suspend fun invoke(connection: Any?) = f(connection as SQLiteDatabase)
        }, database, tx, ro)

    /**
     * True while the temporary change_log table exists.
     */
    private fun tracked() = raw.rawQuery("SELECT 1 FROM sqlite_temp_master WHERE name = 'change_log'", null).use { it.count == 1 }
    private fun rows(t: String) = raw.rawQuery("SELECT * FROM $t", null).use { it.count }

    @Test fun runOnConnectionModes() = runBlocking {
        // Without a transaction the block gets raw itself.
        assertEquals("raw", run(false, false) { assertTrue(it === raw); assertFalse(it.inTransaction()); "raw" })
        // Deferred (API 35 on): another connection can still write while the read-only block runs.
        val other = SQLiteDatabase.openDatabase(raw.path, null, 0)
        assertEquals("ro", run(true, true) { assertTrue(it.inTransaction()); other.execSQL("INSERT INTO u VALUES (0)"); "ro" })
        // No change_log table exists after a read-only transaction.
        assertFalse(tracked())
        // A write transaction has change_log in place while its block runs, and its commit reports
        // only t.
        assertEquals("w", run(true, false) { assertTrue(it.inTransaction() && tracked()); it.execSQL("INSERT INTO t VALUES (1)"); "w" })
        assertEquals(listOf(setOf("t")), seen)
        // Neither a raw nor a read-only call refreshes: the raw write shows up with the next write.
        run(false, false) { it.execSQL("INSERT INTO t VALUES (2)") }
        run(true, true) { rows("t") }
        assertEquals(1, seen.size)
        run(true, false) { it.execSQL("INSERT INTO u VALUES (1)") }
        // The next write reports t from the raw insert along with its own u.
        assertEquals(setOf("t", "u"), seen[1])
        // A failing write rolls back.
        runCatching { run(true, false) { it.execSQL("INSERT INTO u VALUES (2)"); error("x") } }
        // u keeps only the insert from the other connection and the later write; the failed insert
        // is gone.
        assertEquals(2, rows("u"))
    }

    @Test fun nestedWriteRefreshesOnceAtTheEnd() = runBlocking {
        run(true, false) {
            it.execSQL("INSERT INTO t VALUES (1)")
            // The nested write joins the outer transaction: nothing is reported until the outer
            // block ends, then one set names both tables.
            run(true, false) { d -> d.execSQL("INSERT INTO u VALUES (1)") }
            assertTrue(seen.isEmpty())
        }
        assertEquals(listOf(setOf("t", "u")), seen)
        // The inner insert was committed with the outer block.
        assertEquals(1, rows("u"))
    }

    @Test fun suspendingWriteKeepsItsThread() {
        // The caller's dispatcher hands each resumption to the other of two single-thread pools.
        val pools = List(2) { Executors.newSingleThreadExecutor() }
        // Counts dispatches so each resumption goes to the other pool.
        val turn = AtomicInteger()
        val hopping = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) = pools[turn.getAndIncrement() % 2].execute(block)
        }
        // A write that the open transaction would block forever fails the wait instead.
        CompletableFuture.runAsync {
            runBlocking(hopping) {
                run(true, false) {
                    it.execSQL("INSERT INTO t VALUES (1)")
                    // This write runs on Dispatchers.IO after the outer block resumed elsewhere,
                    // yet it lands in the open transaction, as the first reported set naming both
                    // tables shows.
                    withContext(Dispatchers.IO) { delay(20); run(true, false) { d -> d.execSQL("INSERT INTO u VALUES (1)") } }
                    it.execSQL("INSERT INTO t VALUES (2)")
                }
                // A separate write after the outer block commits on its own and reports only u.
                withContext(Dispatchers.IO) { run(true, false) { it.execSQL("INSERT INTO u VALUES (2)") } }
            }
        }.get(8, TimeUnit.SECONDS)
        pools.forEach { it.shutdown() }
        assertEquals(listOf(2, 2), listOf(rows("t"), rows("u")))
        assertEquals(listOf(setOf("t", "u"), setOf("u")), seen)
    }
}
