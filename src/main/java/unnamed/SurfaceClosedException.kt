package unnamed

/** The surface of [stream] was closed before the session could use it. */
class SurfaceClosedException(val stream: StreamConfig) : Exception("Surface closed for $stream")
