/* Stand-in for Health Connect's StepsRecord: a step count over an interval. */
package androidx.health.connect.client.records

import androidx.health.connect.client.records.metadata.Metadata
import java.time.Instant

class StepsRecord(
    val count: Long,
    override val startTime: Instant,
    override val endTime: Instant,
    override val metadata: Metadata = Metadata(),
) : Record
