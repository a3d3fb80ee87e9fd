/* Lists for channel replies: one value, or the elements of an array (a fixed-size view). */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    private ListUtils() {}

    public static <T> List<T> listOfValue(T value) {
        return Collections.singletonList(value);
    }

    public static <T> List<T> listOf(T[] values) {
        return Arrays.asList(values);
    }
}
