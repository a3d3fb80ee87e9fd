/*
 * Pushes a LongIdSet's members to a FlowCollector one by one: first its extra values, then the set
 * bits of two packed 64-bit words.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LongBitsEmitter(
    private val source: LongIdSet
) {
    /**
     * Emits the values held by [source]: first its extra values, then the set bits of the
     * low word offset by the base, then the set bits of the high word offset by the base plus 64.
     */
    public suspend fun emitAll(collector: FlowCollector<Long>) {
        val highBits = source.highBits
        val base = source.base
        val lowBits = source.lowBits
        source.extraValues?.let { extraValues ->
            for (value in extraValues) {
                collector.emit(value)
            }
        }
        if (lowBits != 0L) {
            for (bit in 0 until 64) {
                // Bits are scanned from 0 upward, so lowBits 0b101 with base 10 emits 10 and then
                // 12.
                if (lowBits and (1L shl bit) != 0L) {
                    collector.emit(bit + base)
                }
            }
        }
        // A zero word is skipped. In the high word, bit 3 with base 10 emits 77.
        if (highBits != 0L) {
            for (bit in 0 until 64) {
                if (highBits and (1L shl bit) != 0L) {
                    collector.emit(bit + base + 64)
                }
            }
        }
    }
}
