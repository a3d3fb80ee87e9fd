/*
 * Holds DEFAULT, one shared PropertyList created when the class loads.
 */
package unnamed;

public final class PropertyLists {
    public static final PropertyList DEFAULT = new PropertyList();
}
