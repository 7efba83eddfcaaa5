/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
 * is not served, and for its server: a small in-memory database, one tree per process. Only the
 * members that the app and FirebaseUI 8.0.2 call; see README.md.
 */
package com.google.firebase.database;

/** A failed read, handed to onCancelled; this in-memory database has none. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
