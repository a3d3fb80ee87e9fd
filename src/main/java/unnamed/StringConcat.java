/* String building shortcuts for toString and error texts. */
package unnamed;

public final class StringConcat {
    private StringConcat() {}

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String concat(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}
