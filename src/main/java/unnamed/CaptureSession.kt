package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A capture session; it closes when a stream it needs loses its surface. */
class CaptureSession {
    private val mutableState = MutableStateFlow(SessionState.ACTIVE)
    val state: StateFlow<SessionState> = mutableState

    /** The streams whose surface went away, in the order they were reported. */
    val unavailableStreams: MutableList<StreamConfig> = mutableListOf()

    fun onSurfaceUnavailable(stream: StreamConfig) {
        synchronized(unavailableStreams) { unavailableStreams.add(stream) }
        close()
    }

    fun close() {
        mutableState.value = SessionState.CLOSED
    }
}
