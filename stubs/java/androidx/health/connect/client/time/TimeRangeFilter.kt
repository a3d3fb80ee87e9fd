/*
 * Stand-in for Health Connect's TimeRangeFilter: [startTime, endTime), either bound open when null.
 * A record matches when its start time lies in the range.
 */
package androidx.health.connect.client.time

import androidx.health.connect.client.records.Record
import java.time.Instant

class TimeRangeFilter(val startTime: Instant?, val endTime: Instant?) {
    // The form with a third (local-time) slot, which this stand-in does not use.
    constructor(startTime: Instant?, endTime: Instant?, @Suppress("UNUSED_PARAMETER") local: Any?) :
        this(startTime, endTime)

    fun matches(record: Record): Boolean =
        (startTime == null || !record.startTime.isBefore(startTime)) &&
            (endTime == null || record.startTime.isBefore(endTime))

    companion object {
        @JvmStatic
        fun between(startTime: Instant, endTime: Instant): TimeRangeFilter {
            require(startTime.isBefore(endTime)) { "end time needs be after start time" }
            return TimeRangeFilter(startTime, endTime)
        }
    }
}
