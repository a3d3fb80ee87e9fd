package unnamed

import kotlinx.coroutines.flow.Flow

/** The value of [key] read in [mode] (see PreferenceValueFlow), then decoded by [store]. */
class StorePreferenceFlow(
    private val data: Flow<Map<String, *>>,
    private val key: PreferenceKey,
    private val store: SettingsStore,
    private val mode: Int,
) {
    suspend fun firstValue(): Any? = store.decode(PreferenceValueFlow(data, key, mode).firstValue())
}
