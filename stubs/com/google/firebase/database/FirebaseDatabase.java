/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
 * is not served, and for its server: a small in-memory database, one tree per process. Only the
 * members that the app and FirebaseUI 8.0.2 call; see README.md.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Holds the tree. A node is a String, a Long, a Double, a Boolean or a sorted Map of child nodes;
 * an empty node does not exist. Written trees are never changed in place, so a snapshot keeps the
 * data it was taken with. Listeners hear of changes on the main looper, as with the real client.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    synchronized void write(List<String> path, Object value) {
        Object before = root;
        root = with(root, path, 0, value);
        for (Registration registration : registrations) {
            registration.changed(at(before, registration.ref.path), at(root, registration.ref.path), false);
        }
    }

    synchronized void listen(Registration registration) {
        registrations.add(registration);
        registration.changed(null, at(root, registration.ref.path), true);
    }

    synchronized void stopListening(List<String> path, Object listener, boolean children) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.children == children
                    && registration.ref.path.equals(path)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    private static Object with(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map ? new TreeMap<>(children(node)) : new TreeMap<>();
        Object child = with(copy.get(path.get(depth)), path, depth + 1, value);
        if (child == null) {
            copy.remove(path.get(depth));
        } else {
            copy.put(path.get(depth), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) {
            node = children(node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    /** One listener at one path: a value listener, or a child listener when children is set. */
    static final class Registration {
        final DatabaseReference ref;
        final Object listener;
        final boolean children;
        volatile boolean active = true;

        Registration(DatabaseReference ref, Object listener, boolean children) {
            this.ref = ref;
            this.listener = listener;
            this.children = children;
        }

        /**
         * Tells the listener what differs between the two values at its path; a value listener that
         * is new hears the value as it is.
         */
        void changed(Object before, Object now, boolean added) {
            if (!children) {
                if (added || !Objects.equals(before, now)) {
                    final DataSnapshot snapshot = new DataSnapshot(ref, now);
                    post(() -> ((ValueEventListener) listener).onDataChange(snapshot));
                }
                return;
            }
            final ChildEventListener childListener = (ChildEventListener) listener;
            Map<String, Object> old = children(before);
            Map<String, Object> current = children(now);
            for (Map.Entry<String, Object> entry : old.entrySet()) {
                if (!current.containsKey(entry.getKey())) {
                    final DataSnapshot snapshot = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                    post(() -> childListener.onChildRemoved(snapshot));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> entry : current.entrySet()) {
                final DataSnapshot snapshot = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                final String previousKey = previous;
                if (!old.containsKey(entry.getKey())) {
                    post(() -> childListener.onChildAdded(snapshot, previousKey));
                } else if (!old.get(entry.getKey()).equals(entry.getValue())) {
                    post(() -> childListener.onChildChanged(snapshot, previousKey));
                }
                previous = entry.getKey();
            }
        }

        private void post(final Runnable event) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (active) {
                    event.run();
                }
            });
        }
    }
}
