/* Stand-in for Firebase Auth (not served here): nobody is signed in until setCurrentUser is called. */
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return currentUser; }

    /** Signs a user in (tests, launcher); null signs out. */
    public void setCurrentUser(FirebaseUser user) { currentUser = user; }
}
