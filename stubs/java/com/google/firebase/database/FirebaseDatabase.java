// Stand-in for the Firebase Realtime Database (not served here): logs its settings.
package com.google.firebase.database;

import android.util.Log;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public void setPersistenceEnabled(boolean enabled) {
        Log.i("FirebaseDatabase", "persistence enabled: " + enabled);
    }
}
