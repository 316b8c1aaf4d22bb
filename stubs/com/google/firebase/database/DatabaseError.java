/* Stand-in for Firebase Realtime Database, not served here: see DatabaseReference. */
package com.google.firebase.database;

/** A tree that can't be read; nothing reads its details. */
public class DatabaseError {
}
