package unnamed

import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

/** The record class a deletion applies to (e.g. StepsRecord::class). */
typealias RecordType = KClass<out Record>
