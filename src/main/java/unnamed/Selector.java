package unnamed;

// Evaluates against an input (an EvaluationContext, or a Throwable in FieldComparator's default case).
public interface Selector {
    Object invoke(Object input);
}
