package unnamed

import android.os.CancellationSignal
import java.util.function.BiConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs, for Java, a suspend call written in continuation-passing form (`c -> logger.log(c)`),
 * starting on the calling thread; the signal cancels it. done gets (result, null) or (null, error)
 * once, a CancellationException when cancelled.
 */
object SuspendCall {
    /** Starts the call with [continuation]; answers its result or COROUTINE_SUSPENDED. */
    fun interface Call {
        @Throws(Exception::class)
        fun start(continuation: Continuation<Any?>): Any?
    }

    @JvmStatic
    fun start(signal: CancellationSignal, call: Call, done: BiConsumer<Any?, Throwable?>) {
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            val result = try {
                suspendCoroutineUninterceptedOrReturn<Any?> { call.start(it) }
            } catch (e: Throwable) {
                done.accept(null, e)
                return@launch
            }
            done.accept(result, null)
        }
        signal.setOnCancelListener { job.cancel() }
    }
}
