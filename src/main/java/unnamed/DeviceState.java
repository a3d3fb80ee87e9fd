/* State of the camera device a capture session belongs to. Opaque here. */
package unnamed;

public class DeviceState {
}
