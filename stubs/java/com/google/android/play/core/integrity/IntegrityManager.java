/*
 * Stand-in for Play Integrity's IntegrityManager (no Play services here). requestIntegrityToken
 * answers a completed Task: a token made from the request's project number and nonce, or a failure
 * when the nonce is missing or shorter than 16 characters (as Play Integrity rejects it).
 * lastRequest is the last request received.
 */
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IntegrityManager {
    public volatile IntegrityTokenRequest lastRequest;

    public Task<String> requestIntegrityToken(IntegrityTokenRequest request) {
        lastRequest = request;
        String nonce = request.nonce();
        if (nonce == null || nonce.length() < 16) {
            return Tasks.forException(new IllegalArgumentException("Nonce is missing or too short"));
        }
        return Tasks.forResult("integrity-token:" + request.cloudProjectNumber() + ":" + nonce);
    }
}
