/*
 * Tests for combineLatest, bit-set emission through LongBitsEmitter and
 * SuspendTryCatch.invokeSuppressing. combined gathers each combined list into out, and with slow
 * set its collector yields so that updates can pile up between batches.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test

class LibraryHelpersTest {
    // A slow collector lets updates queue up between batches.
    private fun combined(slow: Boolean, vararg fs: Flow<Any?>) = mutableListOf<List<Any?>>().also { out ->
        runBlocking {
            coroutineScope {
                // emitCombined turns each array of latest values into a list for the collector.
                combineLatest(arrayOf(*fs), FlowArrayFactory(arrayOf(*fs)), object : CombineTransform {
                    override suspend fun emitCombined(collector: FlowCollector<Any?>, values: Array<Any?>) = collector.emit(values.toList())
                }, FlowCollector { out += it as List<Any?>; if (slow) repeat(3) { yield() } })
            }
        }
    }

    @Test
    fun combineLatestWaitsForEveryFlowThenEmitsLatestPerBatch() {
        // The first flow ends at 3 before the second emits, so one list comes out once every flow
        // has a value.
        assertEquals(listOf(listOf(3, "z")), combined(false, flowOf(1, 2, 3), flow { repeat(9) { yield() }; emit("z") }))
        // 2, b, 3 queued: the second update of flow 0 closes the batch; null counts as a value.
        assertEquals(listOf(listOf(1, "a", null), listOf(3, "b", null), listOf(3, "c", null)),
            combined(true, flowOf(1, 2, 3), flowOf("a", "b", "c"), flowOf(null)))
        // A flow that never emits means nothing is combined.
        assertEquals(listOf<Any>(), combined(false, flowOf(1), emptyFlow()))
    }

    @Test
    fun emitAllSendsExtrasThenLowThenHighBits() = runBlocking {
        val out = mutableListOf<Long>()
        val sink = object : FlowCollector<Long> { override suspend fun emit(value: Long) { out += value } }
        // After extras 5 and 3, low bits map to offset + bit and high bits to offset + 64 + bit:
        // offset 10 gives 10, 12, 73 from the low word and 74, 77 from the high; the second set
        // gives 0 + 64 + 63 = 127.
        LongBitsEmitter(LongIdSet(0b101L or Long.MIN_VALUE, 0b1001L, 10, longArrayOf(5, 3))).emitAll(sink)
        LongBitsEmitter(LongIdSet(0, Long.MIN_VALUE, 0, null)).emitAll(sink)
        assertEquals(listOf<Long>(5, 3, 10, 12, 73, 74, 77, 127), out)
    }

    @Test
    fun invokeSuppressingRethrowsWithRaisedSuppressed() = runBlocking {
        suspend fun run(fail: Throwable?, raised: Throwable?) = runCatching {
            SuspendTryCatch.invokeSuppressing(object : ActionTarget {}, object : CompletionAction {
                override suspend fun perform(target: ActionTarget, cause: Throwable?) { assertSame(raised, cause); fail?.let { throw it } }
            }, raised)
        }.exceptionOrNull()
        val raised = Error()
        val failure = Exception()
        assertNull(run(null, raised))
        // A new failure from the action is rethrown with raised attached as suppressed; rethrowing
        // raised itself adds nothing.
        assertSame(failure, run(failure, raised))
        assertArrayEquals(arrayOf(raised), failure.suppressed)
        assertSame(raised, run(raised, raised))
        assertEquals(0, raised.suppressed.size + run(Exception(), null)!!.suppressed.size)
    }
}
