/*
 * Wraps a camera StreamConfigurationMap behind an implementation chosen by API level. It caches
 * size arrays per format after passing them through the OutputSizeCorrector. Both getters check
 * their own LinkedHashMap by format first and return clones, so callers cannot change the cached
 * arrays. The caches differ in what they keep: output sizes are stored even when null or empty,
 * while high-resolution sizes are stored only when non-empty.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class StreamConfigCompat {
    public final OutputSizeCorrector sizeCorrector;
    public final LinkedHashMap highResolutionSizeCache;
    public final LinkedHashMap outputSizeCache;
    public final StreamMapImpl impl;

    public StreamConfigCompat(StreamConfigurationMap streamConfigurationMap, OutputSizeCorrector sizeCorrector) {
        Objects.requireNonNull(sizeCorrector);
        this.sizeCorrector = sizeCorrector;
        this.highResolutionSizeCache = new LinkedHashMap<>();
        this.outputSizeCache = new LinkedHashMap<>();
        // API 34 and later use StreamMapImplApi34. Both implementations receive the LOLLIPOP level
        // constant as their second argument.
        this.impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                ? new StreamMapImplApi34(streamConfigurationMap, Build.VERSION_CODES.LOLLIPOP)
                : new StreamMapImpl(streamConfigurationMap, Build.VERSION_CODES.LOLLIPOP);
    }

    public final Size[] getHighResolutionOutputSizes(int format) {
        try {
            Integer key = format;
            LinkedHashMap map = this.highResolutionSizeCache;
            boolean containsKey = map.containsKey(key);
            Size[] sizes = null;
            if (containsKey) {
                Size[] cached = (Size[]) map.get(format);
                if (cached != null) {
                    return cached.clone();
                }
                return null;
            }
            // A failure from the implementation is logged and leaves sizes null, so the method
            // returns null instead of throwing.
            try {
                sizes = this.impl.getHighResolutionOutputSizes(format);
            } catch (Throwable th) {
                Log.e("StreamConfigurationMapCompat", "Failed to get output sizes for " + format, th);
            }
            if (sizes != null && sizes.length != 0) {
                // Only non-empty arrays are corrected and cached. For a format with three sizes,
                // the corrected array is stored, and later calls return clones of it without
                // querying again.
                Size[] corrected = this.sizeCorrector.correct(sizes, format);
                map.put(format, corrected);
                return corrected.clone();
            }
            // Empty or missing results are not cached, so a later call queries again
            Log.w("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + format);
            // Returns the raw null or empty array, without correction.
            return sizes;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    public final Size[] getOutputSizes(int format) {
        try {
            Integer key = format;
            LinkedHashMap map = this.outputSizeCache;
            // Unlike the high-resolution path, a null result is cached too, so a format with no
            // sizes returns null from the cache without another query.
            if (map.containsKey(key)) {
                Size[] sizes = (Size[]) map.get(format);
                if (sizes != null) {
                    return sizes.clone();
                }
            } else {
                // Exceptions from the implementation are not caught here; they pass through the
                // outer catch unchanged.
                Size[] sizes = this.impl.getOutputSizes(format);
                if (sizes != null && sizes.length != 0) {
                    sizes = this.sizeCorrector.correct(sizes, format);
                }
                map.put(format, sizes);
                if (sizes != null) {
                    return sizes.clone();
                }
            }
            return null;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * The generic cast lets any throwable, checked or not, be rethrown without declaring it. The
     * RuntimeException return type lets callers write throw rethrow(...), so the compiler treats
     * that branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
