/* Stand-in for Firebase Realtime Database, not served here: see DatabaseReference. */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }
}
