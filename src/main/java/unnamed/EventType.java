/*
 * A member-less interface with nothing to implement.
 */
package unnamed;

public interface EventType {
}
