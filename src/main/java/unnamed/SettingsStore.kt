package unnamed

import android.content.Context
import org.json.JSONArray

/**
 * The preferences plugin's store over [context]'s data store. A string list is stored as one
 * string: [LIST_PREFIX] followed by the list as a JSON array.
 */
class SettingsStore(val context: Context) {
    /** Turns an encoded string list back into a list; any other value comes back unchanged. */
    fun decode(value: Any?): Any? {
        if (value !is String || !value.startsWith(LIST_PREFIX)) return value
        val array = JSONArray(value.substring(LIST_PREFIX.length))
        return List(array.length()) { array.getString(it) }
    }

    companion object {
        const val LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu!"
    }
}
