/* A named option key (compared by identity; shows its name). ClientStreamTracer's has the number 4. */
package unnamed;

public final class OptionKey extends NamedConstant {
    public OptionKey(String name, int value) {
        super(name, value);
    }
}
