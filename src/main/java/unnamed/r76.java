/* A named option key (compared by identity; shows its name). ClientStreamTracer's has the number 4. */
package unnamed;

public final class r76 extends NamedConstant {
    public r76(String name, int kind) {
        super(name, kind);
    }
}
