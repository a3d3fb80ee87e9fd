/* The stream map form chosen on API 34 and later; the platform answers the same queries there. */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;

public class StreamMapImplApi34 extends StreamMapImpl {
    public StreamMapImplApi34(StreamConfigurationMap map, int minApi) {
        super(map, minApi);
    }
}
