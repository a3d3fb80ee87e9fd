/* Stand-in for Google Play services Tasks' Continuation (not served here). */
package com.google.android.gms.tasks;

public interface Continuation<R, C> {
    C then(Task<R> task) throws Exception;
}
