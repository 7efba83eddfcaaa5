/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
 * is not served, and for its server: a small in-memory database, one tree per process. Only the
 * members that the app and FirebaseUI 8.0.2 call; see README.md.
 */
package com.google.firebase.database;

import java.util.List;

/** A location that listeners can follow. */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(new FirebaseDatabase.Registration(getRef(), listener, false));
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(new FirebaseDatabase.Registration(getRef(), listener, true));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.stopListening(path, listener, false);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.stopListening(path, listener, true);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }
}
