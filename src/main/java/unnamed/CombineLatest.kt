/*
 * Merges several flows into one stream of combined snapshots. One task per flow pushes indexed
 * items into a shared channel. This loop keeps the latest value for each index and calls
 * `transform` once every slot is filled. Each pass of the outer loop is an epoch that takes at
 * most one queued update per flow.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects all [flows] at once and, as soon as every flow has produced a value, hands the
 * latest value of each flow to [transform] after every batch of updates.
 */
suspend fun CoroutineScope.combineLatest(
    flows: Array<Flow<Any?>>,
    arrayFactory: FlowArrayFactory,
    transform: CombineTransform,
    collector: FlowCollector<Any?>,
) {
    val size = flows.size
    if (size == 0) return
    val latestValues = arrayOfNulls<Any>(size)
    // The sentinel marks slots that have not received a value yet, so a real null value still
    // counts as received.
    latestValues.fill(Sentinels.UNINITIALIZED, 0, size)
    val resultChannel = Channel<IndexedValue<Any?>>(size)
    val activeCollectors = AtomicInteger(size)
    for (i in 0 until size) {
        launch(block = CollectToChannel(flows, i, activeCollectors, resultChannel, null))
    }
    val lastReceivedEpoch = ByteArray(size)
    var remainingAbsentValues = size
    var currentEpoch: Byte = 0
    while (true) {
        ++currentEpoch
        // A null result from the channel ends the combining.
        var element = resultChannel.receiveCatching().getOrNull() ?: return
        // Drain what is already queued, but take at most one update per flow for this epoch.
        while (true) {
            val index = element.index
            val previous = latestValues[index]
            latestValues[index] = element.value
            if (previous === Sentinels.UNINITIALIZED) --remainingAbsentValues
            // A second update for the same flow within an epoch has already replaced the earlier
            // value; it closes this batch, so the earlier value is never passed on.
            if (lastReceivedEpoch[index] == currentEpoch) break
            lastReceivedEpoch[index] = currentEpoch
            element = resultChannel.tryReceive().getOrNull() ?: break
        }
        // No output is produced until every flow has delivered at least one value.
        if (remainingAbsentValues == 0) {
            val results = arrayOfNulls<Any>(arrayFactory.flows.size)
            latestValues.copyInto(results)
            transform.emitCombined(collector, results)
        }
    }
}
