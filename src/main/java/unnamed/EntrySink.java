/*
 * Collects entries in a list, in the order add receives them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Receives entries in order.
public final class EntrySink {
    public final List<Object> entries = new ArrayList<>();

    public void add(Object entry) {
        entries.add(entry);
    }
}
