/* Stand-in for the Flutter embedding's MethodChannel.Result under the name the health plugin uses. */
package unnamed

typealias PluginResult = ResultCallback
