package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The value of [key] in a flow of preferences. [mode] 0 reads the stored value as it is, 1 as a
 * string, 2 as a set of strings (a single value becomes a one-element set).
 */
class PreferenceValueFlow(private val data: Flow<Map<String, *>>, private val key: PreferenceKey, private val mode: Int) {
    suspend fun firstValue(): Any? {
        val value = data.first()[key.name] ?: return null
        return when (mode) {
            0 -> value
            1 -> value.toString()
            else -> if (value is Collection<*>) value.mapTo(LinkedHashSet()) { it.toString() } else setOf(value.toString())
        }
    }
}
