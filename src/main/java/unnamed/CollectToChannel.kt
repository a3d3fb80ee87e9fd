/*
 * Task of combineLatest for one flow: sends each value of flows[index] as IndexedItem(index, value)
 * and, when the flow ends, counts down the active collectors; the last one closes the channel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.yield

class CollectToChannel(
    private val flows: Array<ValueFlow>,
    private val index: Int,
    private val active: AtomicInteger,
    private val channel: SendChannel<IndexedItem>,
    // The caller's continuation slot; combineLatest passes null and it is not read.
    @Suppress("unused") private val completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            flows[index].collect { value ->
                channel.send(IndexedItem(index, value))
                // Lets the other flows' tasks run, so one fast flow does not fill the channel alone.
                yield()
            }
        } finally {
            if (active.decrementAndGet() == 0) channel.close()
        }
    }
}
