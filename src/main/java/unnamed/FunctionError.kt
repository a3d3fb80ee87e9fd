package unnamed

import android.os.Bundle

/** An app function's failure, sent to the caller as a platform error with [errorCode]. */
open class FunctionError(val errorCode: Int, val errorMessage: String?, val extras: Bundle = Bundle()) :
    Exception(errorMessage) {
    companion object {
        // The platform's AppFunctionException codes.
        const val INVALID_ARGUMENT = 1001
        const val CANCELLED = 2001
        const val APP_UNKNOWN_ERROR = 3000
    }
}

typealias FunctionCallError = FunctionError
