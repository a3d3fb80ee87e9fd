/* Flutter's asset manager as the asset plugin sees it: the AssetManager and the loader that knows the asset directory. */
package unnamed;

import android.content.res.AssetManager;

public final class AssetHost {
    public static final class LoaderHolder {
        public final AssetLoader loader;

        public LoaderHolder(AssetLoader loader) { this.loader = loader; }
    }

    public final AssetManager assetManager;
    public final LoaderHolder loaderHolder;

    public AssetHost(AssetManager assetManager, AssetLoader loader) {
        this.assetManager = assetManager;
        this.loaderHolder = new LoaderHolder(loader);
    }
}
