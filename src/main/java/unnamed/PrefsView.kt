package unnamed

import android.content.SharedPreferences

/** A read-only view of [prefs] limited to [keys] (all keys when null). */
class PrefsView(private val prefs: SharedPreferences, private val keys: Set<String>?) {
    fun get(key: String): Any? {
        require(keys?.contains(key) ?: true) { "Can't access key outside migration: $key" }
        return prefs.all[key]
    }
}
