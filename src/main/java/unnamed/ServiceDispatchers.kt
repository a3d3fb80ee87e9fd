package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where the app-function service runs its work: off the main thread, on the I/O pool. */
object ServiceDispatchers {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
