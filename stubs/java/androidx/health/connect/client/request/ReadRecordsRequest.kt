/* Stand-in for Health Connect's ReadRecordsRequest: a record type, a time range and the page to read (null for the first). */
package androidx.health.connect.client.request

import androidx.health.connect.client.records.Record
import androidx.health.connect.client.time.TimeRangeFilter
import kotlin.reflect.KClass

class ReadRecordsRequest<T : Record>(val recordType: KClass<T>, val timeRangeFilter: TimeRangeFilter, val pageToken: String? = null)
