/*
 * Stand-in for Firebase Realtime Database (a remote database that no reachable registry serves):
 * the database is the JSON file that the system property firebase.database.json names.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("firebase.database.json"));
    }
}
