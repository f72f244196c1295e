/*
 * Stand-in for Firebase Realtime Database's DatabaseReference, at the root only: a read gives the
 * root JSON object of the local file as a Map, nested objects as maps, or is cancelled when there
 * is no file to read.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DatabaseReference {
    private final String file;

    DatabaseReference(String file) {
        this.file = file;
    }

    /**
     * Answers once, on the main thread, after the caller's own code.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Object value = null;
        String error = "firebase.database.json is not set";
        if (file != null) {
            try {
                // The local file is read anew on every call, where Firebase reads the remote
                // database.
                value = toMap(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                error = "cannot read " + file + ": " + e;
            }
        }
        final Object root = value;
        final String reason = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (root != null) {
                    listener.onDataChange(new DataSnapshot(root));
                } else {
                    listener.onCancelled(new DatabaseError(reason));
                }
            }
        });
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // JSON arrays stay JSONArray here, where Firebase gives lists.
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}
