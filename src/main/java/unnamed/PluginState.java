/* The asset-manager plugin's state: its binding and the instances Dart has registered by identifier. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PluginState {
    public final Map<Long, AssetHost> instances = new HashMap<>();
    public final PluginBinding binding;

    public PluginState(AssetHost host) {
        binding = new PluginBinding((id, h) -> {
            synchronized (instances) {
                if (instances.containsKey(id)) throw new IllegalArgumentException("Identifier has already been added: " + id);
                instances.put(id, h);
            }
        }, host);
    }
}
