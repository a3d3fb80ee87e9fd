/*
 * Marker subtype of BaseHandle that adds no members of its own.
 */
package unnamed;

public interface PlatformHandle extends BaseHandle {}
