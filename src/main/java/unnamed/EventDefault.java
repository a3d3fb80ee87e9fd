/*
 * A single-value enum; DEFAULT is its only constant.
 */
package unnamed;

public enum EventDefault {
    DEFAULT
}
