/*
 * An interface with no members, so it can be used only as a type.
 */
package unnamed;

public interface EntryKey {
}
