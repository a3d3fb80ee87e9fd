/*
 * Pairs the ObjectTypeSpec naming the returned value's schema with a description; both fields are
 * final.
 */
package unnamed;

/** What an app function returns. */
public final class ResponseSpec {
    public final ObjectTypeSpec valueType;
    public final String description;

    public ResponseSpec(ObjectTypeSpec valueType, String description) {
        this.valueType = valueType;
        this.description = description;
    }
}
