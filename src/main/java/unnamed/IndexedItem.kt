/* A value of one of combineLatest's flows, with that flow's index. */
package unnamed

class IndexedItem(val index: Int, val value: Any?)
