/* Context a request is made in. Opaque here. */
package unnamed;

public class RequestContext {
}
