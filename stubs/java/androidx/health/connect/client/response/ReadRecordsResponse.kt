/* Stand-in for Health Connect's ReadRecordsResponse: one page of the records a read found, and the next page's token (null on the last). */
package androidx.health.connect.client.response

import androidx.health.connect.client.records.Record

class ReadRecordsResponse<T : Record>(val records: List<T>, val pageToken: String? = null)
