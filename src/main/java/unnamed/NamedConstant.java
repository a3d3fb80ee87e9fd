/* A constant with a name and a numeric value; shows its name. */
package unnamed;

public class NamedConstant {
    public final String name;
    public final int value;

    public NamedConstant(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
