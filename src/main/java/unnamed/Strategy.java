/*
 * Enum with the single constant DEFAULT and no further data.
 */
package unnamed;

public enum Strategy {
    DEFAULT
}
