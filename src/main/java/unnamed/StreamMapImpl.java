/*
 * The output sizes a camera's StreamConfigurationMap lists for an image format. minApi is the lowest
 * API level the form serves (21, camera2's first); high-resolution sizes exist from API 23.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

public class StreamMapImpl {
    public final StreamConfigurationMap map;
    public final int minApi;

    public StreamMapImpl(StreamConfigurationMap map, int minApi) {
        this.map = map;
        this.minApi = minApi;
    }

    public Size[] getOutputSizes(int format) {
        return map.getOutputSizes(format);
    }

    public Size[] getHighResolutionOutputSizes(int format) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? map.getHighResolutionOutputSizes(format) : null;
    }
}
