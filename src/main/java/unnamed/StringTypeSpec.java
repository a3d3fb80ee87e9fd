package unnamed;

/** A string value's type (Kotlin: StringSchema); the last three narrow it (allowed values, format, default) or are null. */
public final class StringTypeSpec {
    public final boolean nullable;
    public final String description;
    public final Object enumValues;
    public final Object format;
    public final Object defaultValue;

    public StringTypeSpec(boolean nullable, String description, Object enumValues, Object format, Object defaultValue) {
        this.nullable = nullable;
        this.description = description;
        this.enumValues = enumValues;
        this.format = format;
        this.defaultValue = defaultValue;
    }
}
