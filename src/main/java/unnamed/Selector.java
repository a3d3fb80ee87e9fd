package unnamed;

// Evaluates against an input (a Context2, or a Throwable in FieldComparator's default case).
public interface Selector {
    Object invoke(Object input);
}
