/* A plugin object handed to its channel handlers (the cloud-functions host API is one). */
package unnamed;

public interface PluginHolder {
}
