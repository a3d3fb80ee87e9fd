/*
 * Declares no members; ProtoLists.EMPTY is one shared instance of it.
 */
package unnamed;

public class ProtoList {
}
