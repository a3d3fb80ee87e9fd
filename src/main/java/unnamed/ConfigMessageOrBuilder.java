/*
 * A member-less interface: it declares no methods or constants.
 */
package unnamed;

public interface ConfigMessageOrBuilder {
}
