/*
 * Lists nine constants, INT through MESSAGE, with no per-constant data.
 */
package unnamed;

public enum ProtoJavaType {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
