/* Stand-in for the Flutter embedding's MethodChannel.Result: the reply to one method call. */
package unnamed;

public interface ResultCallback {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
