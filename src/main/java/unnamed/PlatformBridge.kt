package unnamed

import android.app.appfunctions.AppFunctionException
import android.content.Context
import android.os.Bundle
import java.util.concurrent.Executor

/** The app-function platform types (Android 16) as this service uses them. */
object PlatformBridge {
    /** Fails when the running platform lacks the app-function types. */
    @JvmStatic
    fun ensureSupported() {
        try {
            Class.forName("android.app.appfunctions.AppFunctionException")
        } catch (e: ClassNotFoundException) {
            throw IllegalStateException("App functions need the Android 16 platform types.", e)
        }
    }

    @JvmStatic
    fun toPlatformError(code: Int, message: String?, extras: Bundle): AppFunctionException =
        AppFunctionException(code, message, extras)

    @JvmStatic
    fun mainExecutor(context: Context): Executor = context.mainExecutor
}
