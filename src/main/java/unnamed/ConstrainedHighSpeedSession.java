/*
 * Capture session that keeps the constrained high-speed session so that unwrap can hand it back
 * directly.
 */
package unnamed;

import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.os.Handler;

public final class ConstrainedHighSpeedSession extends CaptureSessionBase {
    public final CameraConstrainedHighSpeedCaptureSession highSpeedSession;

    public ConstrainedHighSpeedSession(DeviceState deviceState, CameraConstrainedHighSpeedCaptureSession session, CameraSettings cameraSettings, Handler handler) {
        super(deviceState, session, cameraSettings, handler);
        this.highSpeedSession = session;
    }

    @Override
    public final Object unwrap(ClassRef type) {
        // Only an exact match with the high-speed session class returns the stored session; any
        // other type is resolved by the base class.
        return !type.equals(ClassRefs.of(CameraConstrainedHighSpeedCaptureSession.class)) ? super.unwrap(type) : this.highSpeedSession;
    }
}
