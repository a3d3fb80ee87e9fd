/*
 * An empty interface, so implementing it needs no methods.
 */
package unnamed;

public interface Writer {
}
