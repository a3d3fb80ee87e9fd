/* Stand-in for Health Connect's Record: a stored record with its metadata and time span. */
package androidx.health.connect.client.records

import androidx.health.connect.client.records.metadata.Metadata
import java.time.Instant

interface Record {
    val metadata: Metadata
    val startTime: Instant
    val endTime: Instant
}
