/*
 * Both methods lock the instance, so concurrent reads and writes never interleave.
 */
package unnamed

import android.view.Surface

/** The surfaces bound to each stream id. */
class SurfaceGraph {
    private val surfaces = HashMap<StreamId, Surface>()

    @Synchronized
    fun setSurface(id: StreamId, surface: Surface?) {
        // A null surface unbinds the id; surfaceOf then answers null.
        if (surface == null) surfaces.remove(id) else surfaces[id] = surface
    }

    @Synchronized
    fun surfaceOf(id: StreamId): Surface? = surfaces[id]
}
