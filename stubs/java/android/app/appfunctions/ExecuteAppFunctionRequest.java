/* Stand-in for Android 16's android.app.appfunctions.ExecuteAppFunctionRequest (absent from SDK 35): which function to run and its arguments (extras). */
package android.app.appfunctions;

import android.os.Bundle;

public final class ExecuteAppFunctionRequest {
    private final String targetPackageName;
    private final String functionIdentifier;
    private final Bundle extras;

    public ExecuteAppFunctionRequest(String targetPackageName, String functionIdentifier, Bundle extras) {
        this.targetPackageName = targetPackageName;
        this.functionIdentifier = functionIdentifier;
        this.extras = extras == null ? new Bundle() : extras;
    }

    public String getTargetPackageName() { return targetPackageName; }

    public String getFunctionIdentifier() { return functionIdentifier; }

    public Bundle getExtras() { return extras; }
}
