/* Stand-in for Flutter's MethodChannel.MethodCallHandler (the MethodCall given as method name + arguments). */
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(String method, Object arguments, ResultCallback result);
}
