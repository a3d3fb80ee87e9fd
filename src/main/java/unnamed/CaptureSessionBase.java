/*
 * Wraps a camera2 capture session for its device. unwrap answers the platform session when asked
 * for CameraCaptureSession, else null; subclasses add the session kinds they hold.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;

public class CaptureSessionBase {
    public final DeviceState deviceState;
    public final CameraCaptureSession session;
    public final CameraSettings cameraSettings;
    public final Handler handler;

    public CaptureSessionBase(DeviceState deviceState, CameraCaptureSession session, CameraSettings cameraSettings, Handler handler) {
        this.deviceState = deviceState;
        this.session = session;
        this.cameraSettings = cameraSettings;
        this.handler = handler;
    }

    public Object unwrap(ClassRef type) {
        return type.equals(ClassRefs.of(CameraCaptureSession.class)) ? session : null;
    }
}
