/* What combineLatest does with each full set of latest values (one per flow, in flow order). */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface CombineTransform {
    suspend fun emitCombined(collector: FlowCollector<Any?>, values: Array<Any?>)
}
