/* Metadata sent with one channel call (none is read here). */
package unnamed

class CallMetadata
