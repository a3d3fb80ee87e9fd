/*
 * Builds a suspending block that reads every StepsRecord in the given millisecond interval from
 * Health Connect, page by page. RecordFilters.filterByRecordingMethods drops records according to
 * the recording-method list, and the block sums the step counts of the rest. It hands the total to
 * result.success. Any exception is logged and reported as success(null) rather than as an error.
 */
package unnamed

import android.util.Log
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import kotlinx.coroutines.CoroutineScope

// Sums the step records in the interval, leaving out the filtered recording methods,
// and reports the total (or null on failure) to the result.
internal fun readTotalSteps(
    startMillis: Long,
    endMillis: Long,
    bridge: HealthConnectBridge,
    recordingMethodsToFilter: List<Int>,
    result: ResultCallback,
): suspend CoroutineScope.() -> Unit = {
    try {
        val startTime = Instant.ofEpochMilli(startMillis)
        val endTime = Instant.ofEpochMilli(endMillis)
        val timeRange = TimeRangeFilter.between(startTime, endTime)
        // Health Connect answers a page at a time; the next page's token is null after the last.
        var pageToken: String? = null
        // Each record's count is converted with toInt before it is added to this Int total.
        var total = 0
        do {
            val request = ReadRecordsRequest(StepsRecord::class, timeRange, pageToken = pageToken)
            val response = bridge.healthConnectClient.readRecords(request)
            for (record in RecordFilters.filterByRecordingMethods(recordingMethodsToFilter, response.records)) {
                total += (record as StepsRecord).count.toInt()
            }
            pageToken = response.pageToken
        } while (pageToken != null)
        Log.i("FLUTTER_HEALTH::SUCCESS", "returning $total steps (excluding manual entries)")
        result.success(total)
    } catch (e: Exception) {
        Log.e("FLUTTER_HEALTH::ERROR", "Unable to return steps due to the following exception:")
        Log.e("FLUTTER_HEALTH::ERROR", Log.getStackTraceString(e))
        result.success(null)
    }
}
