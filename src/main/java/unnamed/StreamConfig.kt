package unnamed

/** One output stream a capture session is configured with; compared by identity. */
class StreamConfig
