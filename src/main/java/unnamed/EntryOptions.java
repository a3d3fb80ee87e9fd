/*
 * Holds one shared EntryOption, created once when the class loads.
 */
package unnamed;

public final class EntryOptions {
    public static final EntryOption DEFAULT_OPTION = new EntryOption();
}
