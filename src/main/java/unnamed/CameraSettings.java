/* Settings of the camera a capture session runs with. Opaque here. */
package unnamed;

public class CameraSettings {
}
