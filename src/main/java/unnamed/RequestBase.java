/* A request made in a context, carrying its control state. */
package unnamed;

public abstract class RequestBase {
    public final RequestContext requestContext;
    public final String controlState;

    public RequestBase(RequestContext requestContext, String controlState) {
        this.requestContext = requestContext;
        this.controlState = controlState;
    }
}
