/* Stand-in for Firebase Realtime Database (not served): one in-process, in-memory tree. */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root of the shared tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
