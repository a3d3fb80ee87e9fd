package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import java.util.LinkedHashMap;

public final class StreamConfigCompat {
    public final OutputSizeCorrector sizeCorrector;
    public final LinkedHashMap highResolutionSizeCache;
    public final LinkedHashMap outputSizeCache;
    public final StreamMapImpl legacyMap;

    public StreamConfigCompat(StreamConfigurationMap streamConfigurationMap, OutputSizeCorrector sizeCorrector) {
        sizeCorrector.getClass();
        this.sizeCorrector = sizeCorrector;
        this.highResolutionSizeCache = new LinkedHashMap<>();
        this.outputSizeCache = new LinkedHashMap<>();
        new LinkedHashMap<>();
        this.legacyMap = Build.VERSION.SDK_INT >= 34 ? new StreamMapImplApi34(streamConfigurationMap, 21) : new StreamMapImpl(streamConfigurationMap, 21);
    }

    public final Size[] getHighResolutionOutputSizes(int i) {
        try {
            Integer key = i;
            LinkedHashMap map = this.highResolutionSizeCache;
            boolean containsKey = map.containsKey(key);
            Size[] sizeArr = null;
            if (containsKey) {
                Size[] cached = (Size[]) map.get(i);
                if (cached != null) {
                    return (Size[]) cached.clone();
                }
                return null;
            }
            try {
                sizeArr = this.legacyMap.getHighResolutionOutputSizes(i);
            } catch (Throwable th) {
                Log.e("StreamConfigurationMapCompat", "Failed to get output sizes for " + i, th);
            }
            if (sizeArr != null && sizeArr.length != 0) {
                Size[] corrected = this.sizeCorrector.correct(sizeArr, i);
                map.put(i, corrected);
                return (Size[]) corrected.clone();
            }
            // Empty or missing results are not cached, so a later call queries again
            Log.w("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + i);
            return sizeArr;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    public final Size[] getOutputSizes(int i) {
        try {
            Integer key = i;
            LinkedHashMap map = this.outputSizeCache;
            if (map.containsKey(key)) {
                Size[] sizeArr = (Size[]) map.get(i);
                if (sizeArr != null) {
                    return (Size[]) sizeArr.clone();
                }
            } else {
                Size[] sizeArr = this.legacyMap.getOutputSizes(i);
                if (sizeArr != null && sizeArr.length != 0) {
                    sizeArr = this.sizeCorrector.correct(sizeArr, i);
                }
                map.put(i, sizeArr);
                if (sizeArr != null) {
                    return (Size[]) sizeArr.clone();
                }
            }
            return null;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
