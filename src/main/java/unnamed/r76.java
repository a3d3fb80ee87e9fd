/* A named option key (compared by identity; shows its name). */
package unnamed;

public final class r76 {
    public final String name;
    // Which kind of key this is; ClientStreamTracer's is 4. Not read here.
    public final int kind;

    public r76(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
