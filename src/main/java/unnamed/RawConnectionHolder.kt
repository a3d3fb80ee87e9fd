package unnamed

/** Gives the underlying database connection. */
interface RawConnectionHolder {
    fun rawConnection(): Any?
}
