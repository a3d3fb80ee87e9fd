/* Stand-in for FlutterFire core's FlutterFirebasePlugin: the shared background thread pool (daemon threads). */
package io.flutter.plugins.firebase.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface FlutterFirebasePlugin {
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "FlutterFirebase");
        t.setDaemon(true);
        return t;
    });
}
