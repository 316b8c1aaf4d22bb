/* Stand-in for Firebase Realtime Database, not served here: see DatabaseReference. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The stand-in server's data is the JSON tree in stubs/firebase-database.json, or in the file that
 * the system property firebase.database.file names.
 */
public class DatabaseReference {

    static final long ANSWER_DELAY_MS = 500;

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /**
     * Answers once, on the main thread after a short delay as a network would, with the snapshot
     * at this path; a tree that can't be read gives onCancelled.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            JSONObject tree;
            try {
                String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
                tree = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                listener.onCancelled(new DatabaseError());
                return;
            }
            listener.onDataChange(new DataSnapshot(tree).child(path));
        }, ANSWER_DELAY_MS);
    }
}
