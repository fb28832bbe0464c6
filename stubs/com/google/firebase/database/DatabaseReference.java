/* Stand-in for Firebase Realtime Database (not served): a path into one shared in-memory tree. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {

    // The whole database: a leaf value, or nested maps keyed by path segment; null when empty.
    private static Object root;
    private static final Object LOCK = new Object();

    // Characters in ASCII order, so push keys sort by creation time.
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static int pushSeq;

    private final String[] parts; // empty for the root

    DatabaseReference(String[] parts) {
        this.parts = parts;
    }

    /** A reference to a child path, e.g. "reported_messages" or "a/b". */
    public DatabaseReference child(String childPath) {
        String clean = childPath.replaceAll("^/+|/+$", "");
        if (clean.isEmpty()) {
            throw new IllegalArgumentException("Empty child path");
        }
        String[] extra = clean.split("/+");
        String[] all = new String[parts.length + extra.length];
        System.arraycopy(parts, 0, all, 0, parts.length);
        System.arraycopy(extra, 0, all, parts.length, extra.length);
        return new DatabaseReference(all);
    }

    /** A child with a new unique, time-ordered key. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /** Last segment of the path; null at the root. */
    public String getKey() {
        return parts.length == 0 ? null : parts[parts.length - 1];
    }

    /** Stores the value at this path (null removes it); the write completes at once. */
    public Task<Void> setValue(Object value) {
        synchronized (LOCK) {
            root = put(root, 0, copy(value));
        }
        return Tasks.forResult(null);
    }

    /**
     * Test helper (not in Firebase): what is stored at this path, or null. Inner nodes come back
     * as a copied Map of child key to value, in insertion (so push) order.
     */
    public Object getValue() {
        synchronized (LOCK) {
            Object node = root;
            for (String part : parts) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(part);
            }
            return copy(node);
        }
    }

    @Override
    public String toString() {
        return "/" + String.join("/", parts);
    }

    // Returns the node with value placed at parts[i..]; empty maps are dropped.
    private Object put(Object node, int i, Object value) {
        if (i == parts.length) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? castNode(node) : new LinkedHashMap<>();
        Object child = put(map.get(parts[i]), i + 1, value);
        if (child == null) {
            map.remove(parts[i]);
        } else {
            map.put(parts[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    // Deep copy of maps, so stored and returned trees are never shared with callers.
    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            Object child = copy(e.getValue());
            if (child != null) {
                out.put(String.valueOf(e.getKey()), child);
            }
        }
        return out.isEmpty() ? null : out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castNode(Object node) {
        return (Map<String, Object>) node;
    }

    private static synchronized String nextPushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        pushSeq = (now == lastPushTime) ? pushSeq + 1 : 0;
        lastPushTime = now;
        StringBuilder key = new StringBuilder();
        for (int i = 7; i >= 0; i--) {
            key.append(PUSH_CHARS.charAt((int) ((now >>> (6 * i)) & 63)));
        }
        for (int i = 3; i >= 0; i--) {
            key.append(PUSH_CHARS.charAt((pushSeq >>> (6 * i)) & 63));
        }
        return key.toString();
    }
}
