package unnamed

import kotlinx.coroutines.CoroutineScope

// Starts a request on the host's channel and waits for its result.
internal fun awaitRequest(
    host: ChannelHost,
    arguments: Map<String, Any?>,
    options: CallOptions,
    metadata: CallMetadata,
): suspend CoroutineScope.() -> Any? = {
    host.channel.requestAsync(arguments, options, metadata).await()
}

// Starts a send on the host's channel and waits for its result.
internal fun awaitSend(
    host: ChannelHost,
    arguments: Map<String, Any?>,
    options: CallOptions,
    metadata: CallMetadata,
): suspend CoroutineScope.() -> Any? = {
    host.channel.sendAsync(arguments, options, metadata).await()
}
