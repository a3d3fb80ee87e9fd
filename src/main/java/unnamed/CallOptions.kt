/* Options of one channel call (none are read here). */
package unnamed

class CallOptions
