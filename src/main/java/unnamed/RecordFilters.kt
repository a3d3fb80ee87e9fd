package unnamed

import androidx.health.connect.client.records.Record

/** Filters for records read from Health Connect. */
object RecordFilters {
    /** Keeps the records whose metadata recording method is not in [methods]. */
    fun filterByRecordingMethods(methods: List<Int>, records: List<*>): List<*> =
        records.filter { (it as? Record)?.metadata?.recordingMethod !in methods }
}
