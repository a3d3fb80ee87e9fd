package unnamed;

/** A value whose type is the object schema registered under qualifiedName (Kotlin: ReferenceSchema). */
public final class ObjectTypeSpec {
    public final String qualifiedName;
    public final String description;
    public final boolean nullable;

    public ObjectTypeSpec(String qualifiedName, String description, boolean nullable) {
        this.qualifiedName = qualifiedName;
        this.description = description;
        this.nullable = nullable;
    }
}
