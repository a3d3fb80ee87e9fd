/*
 * Runs the platform's app-function requests in a coroutine scope that lives as long as the
 * service. onExecuteFunction launches each request in that scope, hands it to
 * AppFunctionCoroutine, and turns any exception other than cancellation into an APP_UNKNOWN_ERROR
 * for the receiver. Binding returns a LocalBinder, through which a client in the same process
 * reaches the service object. onDestroy cancels the scope, so requests still running are cancelled
 * with it.
 */
package unnamed

import android.app.Service
import android.app.appfunctions.AppFunctionException
import android.app.appfunctions.ExecuteAppFunctionRequest
import android.app.appfunctions.ExecuteAppFunctionResponse
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.CancellationSignal
import android.os.IBinder
import android.os.OutcomeReceiver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The app-function service base (AndroidX AppFunctionService): runs the platform's requests. */
abstract class AppFunctionService : Service() {
    /**
     * SupervisorJob keeps one request's failure from cancelling the others. Unconfined starts each
     * request on the caller's thread and runs it there until its first suspension.
     */
    private val requests = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    /** The platform's entry: every outcome reaches receiver. */
    fun onExecuteFunction(
        request: ExecuteAppFunctionRequest,
        callingPackage: String,
        cancellationSignal: CancellationSignal,
        receiver: OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException>,
    ) {
        requests.launch {
            try {
                AppFunctionCoroutine(this@AppFunctionService, request, receiver, cancellationSignal, callingPackage, 0).invoke(null)
            } catch (e: Exception) {
                // Cancellation is rethrown so the scope can end the coroutine; it is not reported
                // to the receiver as an error.
                if (e is CancellationException) throw e
                ReceiverBridge.sendError(
                    receiver,
                    PlatformBridge.toPlatformError(FunctionError.APP_UNKNOWN_ERROR, e.message, Bundle()),
                )
            }
        }
    }

    /** A bound client in this process gets the service itself. */
    inner class LocalBinder : Binder() {
        val service: AppFunctionService get() = this@AppFunctionService
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder()

    override fun onDestroy() {
        // The scope is cancelled before the service's own teardown.
        requests.cancel()
        super.onDestroy()
    }
}
