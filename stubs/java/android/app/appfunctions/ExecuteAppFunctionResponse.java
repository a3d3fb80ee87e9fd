/* Stand-in for Android 16's android.app.appfunctions.ExecuteAppFunctionResponse (absent from SDK 35): the function's result data. */
package android.app.appfunctions;

import android.os.Bundle;

public final class ExecuteAppFunctionResponse {
    /** As on the platform: the key under which resultDocument holds the function's return value. */
    public static final String PROPERTY_RETURN_VALUE = "androidAppfunctionsReturnValue";

    private final Bundle resultDocument;

    public ExecuteAppFunctionResponse(Bundle resultDocument) {
        this.resultDocument = resultDocument;
    }

    /** The encoded return value under PROPERTY_RETURN_VALUE; empty when the function returned null. */
    public Bundle getResultDocument() { return resultDocument; }
}
