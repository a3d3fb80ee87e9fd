/*
 * Compiles the pattern anew on each call, then requires the whole text to match, not just a part
 * of it.
 */
package unnamed;

import java.util.regex.Pattern;

// Whole-text regular-expression match; a bad pattern throws PatternSyntaxException.
public final class StringMatcher {
    private StringMatcher() {}

    public static boolean matches(String text, String pattern, boolean ignoreCase) {
        // UNICODE_CASE joins CASE_INSENSITIVE so letters beyond ASCII also fold case.
        int flags = ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
        return Pattern.compile(pattern, flags).matcher(text).matches();
    }

    public static boolean matches(String text, String pattern) {
        return matches(text, pattern, false);
    }
}
