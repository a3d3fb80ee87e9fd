/* Stand-in for Firebase Auth's signed-in user (not served here). */
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    public FirebaseUser(String uid) { this.uid = uid; }

    public String getUid() { return uid; }
}
