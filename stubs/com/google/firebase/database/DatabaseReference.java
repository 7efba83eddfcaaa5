/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
 * is not served, and for its server: a small in-memory database, one tree per process. Only the
 * members that the app and FirebaseUI 8.0.2 call; see README.md.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A path in the tree, such as Users/<key>. */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Writes a String, a Boolean, a number, a Map or a plain object (by its public getters and
     * fields) here, replacing what was there; null deletes it.
     */
    public void setValue(Object value) {
        database.write(path, toNode(value));
    }

    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            try {
                for (Method getter : value.getClass().getMethods()) {
                    String name = getter.getName();
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix > 0 && name.length() > prefix && getter.getParameterCount() == 0
                            && !Modifier.isStatic(getter.getModifiers()) && getter.getDeclaringClass() != Object.class) {
                        String key = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                        put(node, key, getter.invoke(value));
                    }
                }
                for (Field field : value.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        put(node, field.getName(), field.get(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not serialize " + value.getClass().getName(), e);
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        Object child = toNode(value);
        if (child != null) {
            node.put(key, child);
        }
    }
}
