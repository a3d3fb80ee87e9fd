/* A flow that combineLatest combines. */
package unnamed

import kotlinx.coroutines.flow.Flow

typealias ValueFlow = Flow<FlowValue?>
