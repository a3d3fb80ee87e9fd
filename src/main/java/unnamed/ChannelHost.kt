/*
 * Holds the call channel NutritionQueryRunner uses. The channel runs each call through [transport]
 * in [scope] at once and answers a Deferred: a request answers the transport's reply, a send only
 * that the transport took the message (Unit). A transport failure fails the Deferred.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ChannelHost(
    scope: CoroutineScope,
    transport: suspend (Map<String, Any?>, CallOptions, CallMetadata) -> Any?,
) {
    val channel = CallChannel(scope, transport)

    class CallChannel(
        private val scope: CoroutineScope,
        private val transport: suspend (Map<String, Any?>, CallOptions, CallMetadata) -> Any?,
    ) {
        fun requestAsync(arguments: Map<String, Any?>, options: CallOptions, metadata: CallMetadata): Deferred<Any?> =
            scope.async { transport(arguments, options, metadata) }

        fun sendAsync(arguments: Map<String, Any?>, options: CallOptions, metadata: CallMetadata): Deferred<Unit> =
            scope.async { transport(arguments, options, metadata); Unit }
    }
}
