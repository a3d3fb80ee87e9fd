/* Stand-in for Health Connect's record Metadata: how the record was recorded. */
package androidx.health.connect.client.records.metadata

class Metadata(val recordingMethod: Int = RECORDING_METHOD_UNKNOWN) {
    companion object {
        const val RECORDING_METHOD_UNKNOWN = 0
        const val RECORDING_METHOD_ACTIVELY_RECORDED = 1
        const val RECORDING_METHOD_AUTOMATICALLY_RECORDED = 2
        const val RECORDING_METHOD_MANUAL_ENTRY = 3
    }
}
