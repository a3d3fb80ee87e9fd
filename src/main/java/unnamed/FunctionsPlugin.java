/*
 * The cloud-functions host API (FlutterFire cloud_functions): runs the call an argument map
 * describes (functionName or functionUri, region, parameters) on the Firebase Functions backend.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FirebaseFunctionsException;

import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public final class FunctionsPlugin implements PluginHolder {
    public final FunctionsRegistry registry;

    public FunctionsPlugin(FunctionsRegistry registry) { this.registry = registry; }

    public static FunctionsStreamSink createSink(Map arguments) { return new FunctionsStreamSink(arguments); }

    public Object callFunction(Map arguments) throws Exception { return call(arguments); }

    static Object call(Map<?, ?> arguments) throws Exception {
        Object region = arguments.get("region");
        FirebaseFunctions functions = FirebaseFunctions.getInstance(region == null ? "us-central1" : (String) region);
        String name = (String) arguments.get("functionName");
        String uri = (String) arguments.get("functionUri");
        if (name == null && uri == null) throw new IllegalArgumentException("Either functionName or functionUri must be set");
        // A URL picks the function by itself (getHttpsCallableFromUrl), whatever the region.
        Task<Object> task = name != null ? functions.call(name, arguments.get("parameters"))
                : functions.callUrl(new URL(uri), arguments.get("parameters"));
        // The backend answers later: wait for it (callers run this off the main thread).
        try {
            return Tasks.await(task);
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    /** FlutterFire's error: "firebase_functions", details {code, message, additionalData}. */
    static ChannelError toChannelError(Exception e) {
        Throwable cause = e instanceof FirebaseFunctionsException ? e : e.getCause();
        Map<String, Object> details = new HashMap<>();
        String code = "unknown";
        if (cause instanceof FirebaseFunctionsException) {
            FirebaseFunctionsException fe = (FirebaseFunctionsException) cause;
            code = fe.getCode().name().replace('_', '-').toLowerCase(Locale.ROOT);
            if (fe.getDetails() != null) details.put("additionalData", fe.getDetails());
        }
        details.put("code", code);
        details.put("message", e.getMessage());
        return new ChannelError("firebase_functions", e.getMessage(), details);
    }
}
