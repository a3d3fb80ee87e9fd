/*
 * Reports an AppFunctionException to a receiver of unknown type parameters by casting the receiver
 * first.
 */
package unnamed

import android.app.appfunctions.AppFunctionException
import android.os.OutcomeReceiver

object ReceiverBridge {
    @Suppress("UNCHECKED_CAST")
    fun sendError(receiver: OutcomeReceiver<*, *>, error: AppFunctionException) {
        (receiver as OutcomeReceiver<Any?, AppFunctionException>).onError(error)
    }
}
