/*
 * A set of longs: bit i of lowBits stands for base + i, bit i of highBits for base + 64 + i, and
 * extraValues holds members outside that window.
 */
package unnamed

class LongIdSet(val lowBits: Long, val highBits: Long, val base: Long, val extraValues: LongArray?)
