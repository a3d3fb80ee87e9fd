package unnamed

import android.view.Surface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Collects the surfaces handed in for each stream and keeps the surface-to-stream map of the
 * configured session; [listener] hears of each stream that got configured.
 */
class SurfaceManager(val listener: Listener) {
    interface Listener {
        fun onConfigured(id: StreamId, stream: StreamConfig, graph: SurfaceGraph)
    }

    val lock = Any()
    var surfaceMap: Map<Surface, StreamConfig> = emptyMap()
    private var streamSurfaces: Map<StreamConfig, Surface> = emptyMap()

    // The surface handed in for each stream; null marks a stream whose surface was closed.
    private val provided = MutableStateFlow<Map<StreamConfig, Surface?>>(emptyMap())

    /** Hands in the surface of [stream], or null when that surface was closed. */
    fun provideSurface(stream: StreamConfig, surface: Surface?) {
        provided.update { it + (stream to surface) }
    }

    /** The surface [stream] is configured with, after the last refresh. */
    fun surfaceFor(stream: StreamConfig): Surface? = synchronized(lock) { streamSurfaces[stream] }

    companion object {
        /**
         * Waits up to [timeoutMs] until every stream has been handed a surface, or one of them a
         * closed one, and answers them in the order of [streams]; a surface that is no longer valid
         * comes back as null.
         */
        suspend fun awaitSurfaces(manager: SurfaceManager, streams: List<StreamConfig>, timeoutMs: Long): List<Surface?> {
            // The first of streams whose surface was handed in closed.
            fun closedIn(map: Map<StreamConfig, Surface?>) = streams.firstOrNull { it in map && map[it] == null }
            val handed = withTimeoutOrNull(timeoutMs) {
                manager.provided.first { map -> streams.all { it in map } || closedIn(map) != null }
            } ?: throw SurfaceTimeoutException("Surfaces not available within $timeoutMs ms")
            closedIn(handed)?.let { throw SurfaceClosedException(it) }
            return streams.map { stream -> handed[stream]?.takeIf { it.isValid } }
        }

        /** Rebuilds the stream lookup from surfaceMap; call it holding the manager's lock. */
        fun refresh(manager: SurfaceManager) {
            manager.streamSurfaces = manager.surfaceMap.entries.associate { (surface, stream) -> stream to surface }
        }
    }
}
