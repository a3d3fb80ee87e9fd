/* Array copying for copy-on-write tree edits. */
package unnamed;

import java.util.Arrays;

public final class ArrayHelpers {
    private ArrayHelpers() {}

    // The elements from index `from` (inclusive) to `to` (exclusive), in a new array of the same type.
    public static <T> T[] copyRange(T[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }
}
