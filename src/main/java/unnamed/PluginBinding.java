/* The asset-manager plugin's binding: the instance registration callback and the one asset host. */
package unnamed;

public final class PluginBinding {
    public final HandleCallback callback;
    public final AssetHost assetHost;

    public PluginBinding(HandleCallback callback, AssetHost assetHost) {
        this.callback = callback;
        this.assetHost = assetHost;
    }
}
