package unnamed;

/** One parameter of an app function: the argument key, whether it must be given, its type spec. */
public final class ParameterSpec {
    public final String name;
    public final boolean required;
    public final Object type;
    public final String description;

    public ParameterSpec(String name, boolean required, Object type, String description) {
        this.name = name;
        this.required = required;
        this.type = type;
        this.description = description;
    }
}
