package unnamed

import android.content.SharedPreferences

/**
 * Moves values from SharedPreferences into another store. It applies when [condition] holds for
 * the current value and the SharedPreferences hold one of [keys] (any key when [keys] is null);
 * [cleanUp] then removes the migrated keys from the SharedPreferences.
 */
class PrefsMigration(
    val sharedPreferences: Lazy<SharedPreferences>,
    val keys: Set<String>?,
    val migrator: Migrator,
    private val condition: suspend (Any?) -> Boolean = { true },
) {
    /** Turns the view of the old preferences and the current value into the migrated value. */
    interface Migrator {
        suspend fun migrate(view: PrefsView, current: Any?): Any?
    }

    suspend fun shouldMigrate(current: Any?): Boolean {
        if (!condition(current)) return false
        val prefs = sharedPreferences.value
        return keys?.any { prefs.contains(it) } ?: prefs.all.isNotEmpty()
    }

    fun cleanUp() {
        val editor = sharedPreferences.value.edit()
        if (keys == null) editor.clear() else keys.forEach { editor.remove(it) }
        check(editor.commit()) { "Unable to delete migrated keys from SharedPreferences." }
    }
}
