/*
 * Stand-in for the Firebase Cloud Functions backend and client: callables are registered by name
 * per region, or by their full URL, and run in memory. An unknown name or URL fails with
 * NOT_FOUND; a callable's own FirebaseFunctionsException reaches the caller, any other error
 * arrives as INTERNAL (like an HTTPS callable's server error).
 */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.functions.FirebaseFunctionsException.Code;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseFunctions {
    public interface Handler {
        Object call(Object data) throws Exception;
    }

    private static final Map<String, FirebaseFunctions> REGIONS = new HashMap<>();
    private final Map<String, Handler> callables = new ConcurrentHashMap<>();

    public static synchronized FirebaseFunctions getInstance(String region) {
        return REGIONS.computeIfAbsent(region, r -> new FirebaseFunctions());
    }

    public void register(String name, Handler handler) { callables.put(name, handler); }

    private static final Map<String, Handler> URLS = new ConcurrentHashMap<>();

    /** A callable served at a full URL (e.g. a 2nd-gen function's Cloud Run URL). */
    public static void registerUrl(String url, Handler handler) { URLS.put(url, handler); }

    /** getHttpsCallableFromUrl(url).call(data): the URL alone picks the function, whatever the region. */
    public Task<Object> callUrl(URL url, Object data) { return run(URLS.get(url.toString()), data); }

    public Task<Object> call(String name, Object data) { return run(callables.get(name), data); }

    /** Like a network call, the Task completes later, on a thread of its own. */
    private Task<Object> run(Handler handler, Object data) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                if (handler == null) throw new FirebaseFunctionsException("NOT_FOUND", Code.NOT_FOUND, null);
                source.setResult(handler.call(data));
            } catch (FirebaseFunctionsException e) {
                source.setException(e);
            } catch (Exception e) {
                source.setException(new FirebaseFunctionsException("INTERNAL", Code.INTERNAL, null));
            }
        }).start();
        return source.getTask();
    }
}
