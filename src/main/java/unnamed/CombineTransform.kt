/* What combineLatest does with each full set of latest values (one per flow, in flow order). */
package unnamed

interface CombineTransform {
    suspend fun emitCombined(collector: ValueCollector, values: Array<FlowValue?>)
}
