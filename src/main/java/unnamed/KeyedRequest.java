/*
 * RequestBase subtype that only forwards its context and control state.
 */
package unnamed;

public final class KeyedRequest extends RequestBase {
    public KeyedRequest(RequestContext requestContext, String controlState) {
        super(requestContext, controlState);
    }
}
