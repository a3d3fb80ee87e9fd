/*
 * Runs one call, picked by kind. 0: an app function on the service's main executor — reads the
 * request's arguments, calls the function, and sends its result encoded as AppFunctionData under the
 * response's return-value key (or a platform error) to the receiver, once. 29: a cloud-functions
 * call whose outcome completes the source.
 */
package unnamed;

import android.app.appfunctions.ExecuteAppFunctionRequest;
import android.app.appfunctions.ExecuteAppFunctionResponse;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import androidx.appfunctions.internal.serializableproxies.$LocalDateFactory;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.soltazo.evan_health.appfunctions.$DayNutritionFactory;
import com.soltazo.evan_health.appfunctions.$LoggedFoodFactory;
import com.soltazo.evan_health.appfunctions.DayNutrition;
import com.soltazo.evan_health.appfunctions.HealthAppFunctionService;
import com.soltazo.evan_health.appfunctions.LoggedFood;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

/**
 * Each constructor sets only its own fields, and run reads only those: kind 29 uses plugin,
 * arguments and source, any other kind uses the app-function fields, which otherwise stay null.
 */
public final class FunctionCallTask implements Runnable {
    private final int kind;
    private Context context;
    private ExecuteAppFunctionRequest request;
    private FunctionMetadata metadata;
    private CancellationSignal signal;
    private String callingPackage;
    private OutcomeReceiver receiver;
    private FunctionsPlugin plugin;
    private Map arguments;
    private TaskCompletionSource source;
    /**
     * Lets finish reach the receiver at most once, however many times and from whichever threads
     * it is called.
     */
    private final AtomicBoolean sent = new AtomicBoolean();

    public FunctionCallTask(Context context, ExecuteAppFunctionRequest request, FunctionMetadata metadata,
            CancellationSignal signal, String callingPackage, OutcomeReceiver receiver, int kind) {
        this.kind = kind;
        this.context = context;
        this.request = request;
        this.metadata = metadata;
        this.signal = signal;
        this.callingPackage = callingPackage;
        this.receiver = receiver;
    }

    public FunctionCallTask(FunctionsPlugin plugin, Map arguments, TaskCompletionSource source, int kind) {
        this.kind = kind;
        this.plugin = plugin;
        this.arguments = arguments;
        this.source = source;
    }

    @Override
    public void run() {
        // plugin.callFunction blocks until the backend answers, so kind 29 must run off the main
        // thread; its value or exception completes source.
        if (kind == 29) {
            try {
                source.setResult(plugin.callFunction(arguments));
            } catch (Exception e) {
                source.setException(e);
            }
            return;
        }
        // A signal already cancelled before start reports the cancellation at once, so the
        // function body never runs.
        if (signal.isCanceled()) {
            finish(null, new CancellationException("Cancelled by the caller."));
            return;
        }
        SuspendCall.start(signal, this::call, this::finish);
    }

    /** Starts the requested function (see SuspendCall.Call). */
    private Object call(Continuation<Object> continuation) throws Exception {
        // The cast requires the given context to be the HealthAppFunctionService itself; any other
        // context throws ClassCastException here.
        HealthAppFunctionService service = (HealthAppFunctionService) context;
        Bundle args = request.getExtras();
        String id = metadata.getId().getId();
        // Matches the text after the first '#': "...BaseHealthAppFunctionService#logCoffee" gives
        // "logCoffee"; with no '#', indexOf returns -1 and the whole id is matched.
        switch (id.substring(id.indexOf('#') + 1)) {
            case "logFood":
                // All arguments are read before the logger is built, so a missing or wrongly typed
                // one throws INVALID_ARGUMENT and nothing is logged.
                return new FoodEntryLogger(text(args, "foodName", true), number(args, "grams", true),
                        number(args, "kcalPer100g", true), number(args, "proteinPer100g", true),
                        number(args, "carbsPer100g", true), number(args, "fatPer100g", true),
                        text(args, "meal", false), number(args, "saltPer100g", false),
                        number(args, "sodiumPer100g", false), service,
                        (LocalDateTime) time(args, "consumedAt", true), text(args, "brand", false),
                        number(args, "fiberPer100g", false), number(args, "sugarsPer100g", false),
                        number(args, "saturatedFatPer100g", false)).log(continuation);
            case "logCoffee":
                // count arrives as a double and intValue truncates it, so 2.7 passes 2; a missing
                // count passes 1.
                Double count = number(args, "count", false);
                return new CoffeeLogger().logCoffees(service, text(args, "type", true),
                        count == null ? 1 : count.intValue(), (LocalDateTime) time(args, "time", true),
                        continuation);
            case "getDayNutrition":
                // false selects date-only parsing; a missing date falls back to today in the
                // device's default time zone.
                LocalDate day = (LocalDate) time(args, "date", false);
                return service.getDayNutrition(day == null ? LocalDate.now() : day, continuation);
            default:
                // Thrown with code 0, which finish forwards unchanged through its FunctionError
                // branch.
                throw new FunctionNotFoundError("No body for app function " + id, 0);
        }
    }

    /** Sends the outcome to the receiver, unless one was sent already. */
    private void finish(Object result, Throwable error) {
        if (!sent.compareAndSet(false, true)) return;
        Bundle data = null;
        if (error == null) {
            try {
                // Only LoggedFood and DayNutrition results are converted; any other result, null
                // included, gives an empty Bundle with no return value.
                Bundle value = result instanceof LoggedFood ? new $LoggedFoodFactory().toAppFunctionData(null, (LoggedFood) result).bundle
                        : result instanceof DayNutrition ? new $DayNutritionFactory().toAppFunctionData(null, (DayNutrition) result).bundle
                        : null;
                // The platform's caller reads the return value under PROPERTY_RETURN_VALUE.
                data = new Bundle();
                if (value != null) data.putBundle(ExecuteAppFunctionResponse.PROPERTY_RETURN_VALUE, value);
            } catch (RuntimeException e) {
                error = e;
            }
        }
        if (error == null) {
            receiver.onResult(new ExecuteAppFunctionResponse(data));
            return;
        }
        PlatformBridge.ensureSupported();
        // A FunctionError keeps its own code, message and extras; anything else becomes CANCELLED
        // (2001) for a CancellationException, such as the pre-start cancel, or APP_UNKNOWN_ERROR
        // (3000) otherwise.
        if (error instanceof FunctionError) {
            FunctionError e = (FunctionError) error;
            receiver.onError(PlatformBridge.toPlatformError(e.getErrorCode(), e.getErrorMessage(), e.getExtras()));
        } else {
            int code = error instanceof CancellationException ? FunctionError.CANCELLED : FunctionError.APP_UNKNOWN_ERROR;
            receiver.onError(PlatformBridge.toPlatformError(code, error.getMessage(), new Bundle()));
        }
    }

    /** A string argument; a required one must be there. */
    private static String text(Bundle args, String key, boolean required) throws FunctionError {
        Object value = args.get(key);
        // An absent optional argument gives null; an absent required one falls through to the type
        // check and fails there, as does a value of the wrong type.
        if (value == null && !required) return null;
        if (!(value instanceof String)) throw invalid("Argument \"" + key + "\" must be a string.");
        return (String) value;
    }

    /** A number argument as a double; a required one must be there. */
    private static Double number(Bundle args, String key, boolean required) throws FunctionError {
        Object value = args.get(key);
        if (value == null && !required) return null;
        if (!(value instanceof Number)) throw invalid("Argument \"" + key + "\" must be a number.");
        // Any Number is widened to double, so an int 150 becomes 150.0.
        return ((Number) value).doubleValue();
    }

    /**
     * An optional date-time (or date): the fields of the LocalDateTime (LocalDate) schema in a
     * Bundle, or ISO text.
     */
    private static Object time(Bundle args, String key, boolean withTime) throws FunctionError {
        Object value = args.get(key);
        try {
            // withTime is not a required flag: a missing value always gives null, so an absent
            // consumedAt or time reaches the logger as null.
            if (value == null) return null;
            // A non-Bundle value is parsed from its toString as ISO-8601 text, a date, T and a
            // time, or a date alone; a number fails here.
            if (!(value instanceof Bundle)) return withTime ? LocalDateTime.parse(value.toString())
                    : LocalDate.parse(value.toString());
            Bundle fields = (Bundle) value;
            if (!withTime) return new $LocalDateFactory(0).fromAppFunctionData(
                    new AppFunctionData(fields));
            // getInt reads a missing field as 0, so a Bundle without month or dayOfMonth fails in
            // LocalDateTime.of and becomes INVALID_ARGUMENT.
            return LocalDateTime.of(fields.getInt("year"), fields.getInt("month"),
                    fields.getInt("dayOfMonth"), fields.getInt("hour"), fields.getInt("minute"),
                    fields.getInt("second"), fields.getInt("nanoOfSecond"));
        } catch (RuntimeException e) {
            throw invalid("Argument \"" + key + "\" is not a valid date: " + e.getMessage());
        }
    }

    private static FunctionError invalid(String message) {
        return new FunctionError(FunctionError.INVALID_ARGUMENT, message, new Bundle());
    }
}
