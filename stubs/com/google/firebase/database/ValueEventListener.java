/*
 * Stand-in for Firebase Realtime Database's ValueEventListener (a remote database that no
 * reachable registry serves).
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
