package unnamed

/** The surfaces did not all arrive in time. */
class SurfaceTimeoutException(message: String) : Exception(message)
