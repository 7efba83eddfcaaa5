/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
 * is not served, and for its server: a small in-memory database, one tree per process. Only the
 * members that the app and FirebaseUI 8.0.2 call; see README.md.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/** The data at one location when the snapshot was taken. */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String key) {
        DatabaseReference childRef = ref.child(key);
        return new DataSnapshot(childRef, FirebaseDatabase.at(value, childRef.path.subList(ref.path.size(), childRef.path.size())));
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** A String, Long, Double, Boolean or Map of them; null where there is nothing. */
    public Object getValue() {
        return value;
    }

    /** The value as the given class: a plain object is filled by its setters or public fields. */
    public <T> T getValue(Class<T> valueType) {
        return convert(value, valueType);
    }

    private static <T> T convert(Object node, Class<T> type) {
        if (node == null || type.isInstance(node)) {
            return type.cast(node);
        }
        if (!(node instanceof Map)) {
            throw new DatabaseException("Failed to convert a value of type " + node.getClass().getName()
                    + " to " + type.getName());
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> entry : FirebaseDatabase.children(node).entrySet()) {
                set(object, entry.getKey(), entry.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not map the data onto " + type.getName(), e);
        }
    }

    /** A property that the class does not have is left out, as the real client does. */
    private static void set(Object object, String key, Object node) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : object.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                method.invoke(object, convert(node, method.getParameterTypes()[0]));
                return;
            }
        }
        for (Field field : object.getClass().getFields()) {
            if (field.getName().equals(key) && !Modifier.isStatic(field.getModifiers())) {
                field.set(object, convert(node, field.getType()));
                return;
            }
        }
    }
}
