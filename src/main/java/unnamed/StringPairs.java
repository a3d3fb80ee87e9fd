package unnamed;

import kotlin.Pair;

public final class StringPairs {
    private StringPairs() {}

    public static Pair<String, String> pair(String first, String second) {
        return new Pair<>(first, second);
    }
}
