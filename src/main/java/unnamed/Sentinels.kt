/* Marker values that can never be a real value. */
package unnamed

object Sentinels {
    // A slot that has not received a value yet.
    @JvmField
    val UNINITIALIZED: Any = object {
        override fun toString() = "UNINITIALIZED"
    }
}
