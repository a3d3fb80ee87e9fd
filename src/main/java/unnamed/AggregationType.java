/* The kind of value an aggregation result holds. Opaque here. */
package unnamed;

public class AggregationType {
}
