package unnamed;

import java.util.List;

/** An app function's declaration: its description, parameters (ParameterSpec) and response. */
public final class FunctionSpec {
    public final String description;
    public final List parameters;
    public final ResponseSpec response;

    public FunctionSpec(String description, List parameters, ResponseSpec response) {
        this.description = description;
        this.parameters = parameters;
        this.response = response;
    }
}
