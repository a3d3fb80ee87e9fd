/* The status a stream closed with. Opaque here. */
package unnamed;

public class StreamStatus {
}
