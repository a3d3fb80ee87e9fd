package unnamed

import android.content.Context
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** An in-memory preferences store: [delegate] keeps the current preferences as a flow of maps. */
class PreferenceStore {
    val delegate = Backing()

    class Backing {
        private val state = MutableStateFlow<Map<String, Any?>>(emptyMap())

        /** The current preferences, then each new version after an edit. */
        val data: Flow<Map<String, Any?>> get() = state

        /** Applies [change] to a copy of the preferences and publishes it. */
        fun edit(change: (MutableMap<String, Any?>) -> Unit) {
            state.update { it.toMutableMap().apply(change) }
        }
    }
}

private val stores = WeakHashMap<Context, PreferenceStore>()

/** The app's one preferences store (shared by every context of the application). */
val Context.dataStore: PreferenceStore
    get() = synchronized(stores) { stores.getOrPut(applicationContext ?: this) { PreferenceStore() } }
