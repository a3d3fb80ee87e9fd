/*
 * Stand-in for the Health Connect client: an in-memory record store. Records are put in with
 * insertRecords, read by type and time range a page at a time, and deleted by type and time range.
 */
package androidx.health.connect.client

import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import kotlin.reflect.KClass

class HealthConnectClient {
    private val records = mutableListOf<Record>()

    fun insertRecords(list: List<Record>) {
        synchronized(records) { records.addAll(list) }
    }

    suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> {
        val type = request.recordType
        val found = synchronized(records) {
            records.filter { type.isInstance(it) && request.timeRangeFilter.matches(it) }
        }
        // Like Health Connect, at most 1000 records a page; the token is the next page's start.
        val from = request.pageToken?.toInt() ?: 0
        val to = minOf(found.size, from + 1000)
        @Suppress("UNCHECKED_CAST")
        return ReadRecordsResponse(found.sortedBy { it.startTime }.subList(from, to) as List<T>, if (to < found.size) to.toString() else null)
    }

    suspend fun deleteRecords(recordType: KClass<out Record>, timeRangeFilter: TimeRangeFilter) {
        synchronized(records) { records.removeAll { recordType.isInstance(it) && timeRangeFilter.matches(it) } }
    }
}
