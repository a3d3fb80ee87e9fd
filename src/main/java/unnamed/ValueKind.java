/*
 * The five kinds a TypedValue can have; NULL and OBJECT have no text.
 */
package unnamed;

public enum ValueKind {
    NULL, BOOLEAN, NUMBER, STRING, OBJECT
}
