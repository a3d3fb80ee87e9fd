/* Stand-in for Android 16's android.app.appfunctions.AppFunctionException (absent from SDK 35): an app function's error as the caller receives it. */
package android.app.appfunctions;

import android.os.Bundle;

public final class AppFunctionException extends Exception {
    private final int errorCode;
    private final String errorMessage;
    private final Bundle extras;

    public AppFunctionException(int errorCode, String errorMessage, Bundle extras) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.extras = extras;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }

    public Bundle getExtras() { return extras; }
}
