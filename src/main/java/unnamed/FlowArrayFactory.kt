/* The flows whose count sizes the array handed to combineLatest's transform. */
package unnamed

import kotlinx.coroutines.flow.Flow

class FlowArrayFactory(val flows: Array<Flow<Any?>>)
