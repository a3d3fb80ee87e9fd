/* A value a combined flow emits (any object; combineLatest's arrays hold them untyped). */
package unnamed

typealias FlowValue = Any
