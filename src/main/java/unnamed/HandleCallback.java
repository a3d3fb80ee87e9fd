/* Registers a Dart-created instance under its identifier (pigeon's instance manager). */
package unnamed;

public interface HandleCallback {
    void accept(long identifier, AssetHost host);
}
