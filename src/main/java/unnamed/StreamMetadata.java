/* Information about a stream a tracer is told of. Opaque here. */
package unnamed;

public class StreamMetadata {
}
