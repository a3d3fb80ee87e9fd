/* Stand-in for Health Connect's ReadRecordsResponse: the records a read found. */
package androidx.health.connect.client.response

import androidx.health.connect.client.records.Record

class ReadRecordsResponse<T : Record>(val records: List<T>)
