/* The flows whose count sizes the array handed to combineLatest's transform. */
package unnamed

class FlowArrayFactory(val flows: Array<ValueFlow>)
