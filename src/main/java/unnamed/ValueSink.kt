/* Receives values one at a time. */
package unnamed

interface ValueSink<T> {
    suspend fun emit(value: T)
}
