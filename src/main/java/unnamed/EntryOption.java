/*
 * An empty class; EntryOptions holds a shared instance of it.
 */
package unnamed;

public class EntryOption {
}
