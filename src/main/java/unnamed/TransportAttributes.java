/* Attributes of the transport a stream runs on. Opaque here. */
package unnamed;

public class TransportAttributes {
}
