/* Marker for handles to platform objects. */
package unnamed;

public interface BaseHandle {}
