/*
 * Gives out integer ids for objects and maps ids back to them, holding each object only through a
 * weak reference so the registry does not keep it alive. All access to the shared map happens
 * under one lock, and register also prunes entries whose objects have been collected.
 */
package com.belvovio.signature.internal.c.a.s.i.segment;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Assigns integer ids to objects, which are held through weak references.
 */
class ObjectIdRegistry {

    private static final HashMap<Integer, WeakReference<Object>> registry = new HashMap<Integer, WeakReference<Object>>();
    private static final Object lock = new Object();
    private static int counter = 0;
    private static BigInteger totalAdded = BigInteger.ZERO;
    private static long lastCleanup = 0;

    /**
     * Pruning runs only once the map holds more than 100 entries and more than 100 ms have passed
     * since the last prune.
     */
    private static boolean needsCleanup() {
        return registry.size() > 100 && (System.currentTimeMillis() - lastCleanup) > 100;
    }

    private static void cleanup() {
        ArrayList<Integer> removeKeys = new ArrayList<Integer>();
        for (Map.Entry<Integer, WeakReference<Object>> pair : registry.entrySet()) {
            WeakReference<Object> ref = pair.getValue();
            if (ref.get() == null) {
                removeKeys.add(pair.getKey());
            }
        }

        for (Integer key : removeKeys) {
            registry.remove(key);
        }

        lastCleanup = System.currentTimeMillis();
    }

    private static Integer register(WeakReference<Object> refKey) {
        synchronized (lock) {
            if (needsCleanup())
                cleanup();

            Integer id;
            // Ids that still have an entry are skipped, so after the counter wraps an id is not
            // given out twice while it is registered.
            do {
                id = nextId();
            } while (registry.containsKey(id));

            registry.put(id, refKey);
            totalAdded = totalAdded.add(BigInteger.ONE);

            return id;
        }
    }

    /**
     * Get next candidate ID, wrapping to 0 after Integer.MAX_VALUE
     * @return New candidate ID
     */
    private static int nextId() {
        // The counter starts at 0 and is incremented before use, so the first id is 1; 0 is
        // produced only after a wrap.
        if (counter == Integer.MAX_VALUE)
            counter = 0;
        else
            counter++;

        return counter;
    }

    public static int add(Object data) {
        if (data == null)
            throw new ArgumentNullException2("data");

        WeakReference<Object> refKey = new WeakReference<Object>(data);
        Integer id = ObjectIdRegistry.register(refKey);
        return id;
    }

    public static Object get(int key) {
        synchronized (lock) {
            WeakReference<Object> ref = registry.get(key);
            if (ref == null)
                return null;

            Object data = ref.get();
            // A collected referent drops its entry here, and the caller gets null, the same as for
            // an id that was never registered.
            if (data == null)
                registry.remove(key);

            return data;
        }
    }
}
