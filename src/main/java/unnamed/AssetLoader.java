/* Flutter's asset loader: settings.assetsDirectory is where the app's Flutter assets sit in the APK. */
package unnamed;

public final class AssetLoader {
    public static final class Settings {
        public final String assetsDirectory;

        public Settings(String assetsDirectory) { this.assetsDirectory = assetsDirectory; }
    }

    public final Settings settings;

    public AssetLoader(String assetsDirectory) { this.settings = new Settings(assetsDirectory); }
}
