/*
 * Task of combineLatest for one flow: sends each value of flows[index] as IndexedValue(index, value)
 * and, when the flow ends, counts down the active collectors; the last one closes the channel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.yield

class CollectToChannel(
    private val flows: Array<Flow<Any?>>,
    private val index: Int,
    private val active: AtomicInteger,
    private val channel: SendChannel<IndexedValue<Any?>>,
    // The caller's continuation slot; combineLatest passes null and it is not read.
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            flows[index].collect { value ->
                channel.send(IndexedValue(index, value))
                // Lets the other flows' tasks run, so one fast flow does not fill the channel alone.
                yield()
            }
        } finally {
            if (active.decrementAndGet() == 0) channel.close()
        }
    }
}
