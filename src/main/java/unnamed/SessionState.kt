package unnamed

/** The life state of a capture session. */
enum class SessionState {
    ACTIVE,
    CLOSED;

    /** Surfaces can only be configured on a session that has not been closed. */
    fun canConfigure(): Boolean = this == ACTIVE
}
