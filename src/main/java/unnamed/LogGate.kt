package unnamed

import android.util.Log

/** Asks Android whether [tag] logs at [priority] (Log.DEBUG 3, INFO 4, WARN 5...). */
object LogGate {
    fun isLoggable(priority: Int, tag: String): Boolean = Log.isLoggable(tag, priority)
}
