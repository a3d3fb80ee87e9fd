/*
 * A mutable pair of untyped public slots, first and second.
 */
package unnamed;

public final class Holder {
    public Object first;
    public Object second;
}
