/*
 * Reads a single current value of one preference key. Kind 1 reads through a flow that also holds
 * the store; kinds 0 and 2 select modes 0 and 1, and any other kind selects mode 2.
 */
package unnamed

/**
 * Reads the first value of the preference [name] from the data store of [store];
 * [kind] selects how the stored value is read.
 */
suspend fun readPreference(name: String, store: SettingsStore, kind: Int): Any? {
    val key = PreferenceKey(name)
    val data = store.context.dataStore.delegate.data
    return when (kind) {
        0 -> PreferenceValueFlow(data, key, 0).firstValue()
        1 -> StorePreferenceFlow(data, key, store, 1).firstValue()
        2 -> PreferenceValueFlow(data, key, 1).firstValue()
        else -> PreferenceValueFlow(data, key, 2).firstValue()
    }
}
