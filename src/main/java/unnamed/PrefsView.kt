package unnamed

import android.content.SharedPreferences

/** A read-only view of [prefs] limited to [keys] (all keys when null). */
class PrefsView(private val prefs: SharedPreferences, private val keys: Set<String>?) {
    private fun checkKey(key: String): String {
        require(keys?.contains(key) ?: true) { "Can't access key outside migration: $key" }
        return key
    }

    operator fun contains(key: String): Boolean = prefs.contains(checkKey(key))

    fun get(key: String): Any? = prefs.all[checkKey(key)]

    fun getAll(): Map<String, Any?> = prefs.all.filter { (key, _) -> keys?.contains(key) ?: true }
}
