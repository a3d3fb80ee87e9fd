/*
 * Registers the plugins whose channel side this app holds on the engine's messenger: the cloud
 * functions host API, the CameraX LiveData API and the asset-manager API (pigeon channel names).
 */
package unnamed;

public final class PluginRegistrant {
    private static final String FUNCTIONS = "dev.flutter.pigeon.cloud_functions_platform_interface.CloudFunctionsHostApi.";
    private static final String ASSETS = "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.";
    private static final String[] ASSET_METHODS = {"instance", "list", "getAssetFilePathByName"};

    private PluginRegistrant() {}

    public static void registerWith(FlutterEngine engine) {
        BinaryMessenger messenger = engine.dartExecutor.binaryMessenger;
        // Flutter keeps the app's assets under "flutter_assets" in the APK's assets.
        PluginState assets = new PluginState(new AssetHost(engine.context.getAssets(), new AssetLoader("flutter_assets")));
        MessageCodec codec = new Fallback(0, assets.instances);
        FunctionsPlugin functions = new FunctionsPlugin(new FunctionsRegistry(messenger));
        new MessageChannel(messenger, FUNCTIONS + "call", codec, null, 0)
                .setMessageHandler(new FunctionsMessageHandler(functions, 0));
        new MessageChannel(messenger, FUNCTIONS + "registerEventChannel", codec, null, 0)
                .setMessageHandler(new FunctionsMessageHandler(functions, 1));
        LiveDataChannels.setUp(messenger, new LiveDataApi(() -> codec));
        for (int kind = 0; kind < ASSET_METHODS.length; kind++) {
            new MessageChannel(messenger, ASSETS + ASSET_METHODS[kind], codec, null, 0)
                    .setMessageHandler(new FileOperationHandler(assets, kind));
        }
    }
}
