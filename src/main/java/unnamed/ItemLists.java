/*
 * Holds one shared ItemList, created once when this class initializes.
 */
package unnamed;

public final class ItemLists {
    public static final ItemList DEFAULT = new ItemList();
}
