package unnamed;

/** A decimal value's type (Kotlin: DecimalSchema). */
public final class NumberTypeSpec {
    public final boolean nullable;
    public final String description;

    public NumberTypeSpec(boolean nullable, String description) {
        this.nullable = nullable;
        this.description = description;
    }
}
