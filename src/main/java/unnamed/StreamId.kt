package unnamed

/** Identifies a stream in the surface graph. */
data class StreamId(val value: Int) {
    override fun toString(): String = "Stream-$value"
}
