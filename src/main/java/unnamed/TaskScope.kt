/*
 * The scope combineLatest runs in: starts child tasks and makes the channel they report into.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class TaskScope(scope: CoroutineScope) : CoroutineScope by scope {
    fun startTask(block: suspend () -> Unit): Job = launch { block() }

    fun newResultChannel(capacity: Int): Channel<IndexedItem> = Channel(capacity)

    // Waits for the next item; the result is closed once every sender has finished.
    suspend fun <E> ReceiveChannel<E>.receiveResult(): ChannelResult<E> = receiveCatching()

    // The next item if one is already queued.
    fun <E> ReceiveChannel<E>.tryReceiveResult(): ChannelResult<E> = tryReceive()

    fun <E> ChannelResult<E>.valueOrNull(): E? = getOrNull()
}
