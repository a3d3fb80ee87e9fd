/* Makes ClassRefs. */
package unnamed;

public final class ClassRefs {
    private ClassRefs() {}

    /**
     * Each call makes a new ClassRef; refs to one class compare equal.
     */
    public static ClassRef of(Class<?> type) {
        return new ClassRef(type);
    }
}
