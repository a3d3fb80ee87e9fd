/*
 * Holds EMPTY, a single ProtoList created when the class loads.
 */
package unnamed;

public final class ProtoLists {
    public static final ProtoList EMPTY = new ProtoList();
}
