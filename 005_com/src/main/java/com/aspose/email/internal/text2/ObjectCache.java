/*
 * Keeps one shared string-keyed store of arbitrary objects, reached through a lazily created
 * single instance; put stores a value under a key and get looks it up.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.collections.generic.Dictionary;

public final class ObjectCache {

    // Internal mutatable hashtable
    private final Dictionary<String, Object> cache;

    private static ObjectCache instance;

    private ObjectCache() {
        cache = new Dictionary<String, Object>();
    }

    public static ObjectCache getInstance() {
        if (instance == null) {
            instance = new ObjectCache();
        }
        return instance;
    }

    public Object get(String key) {
        // Starts as null, so a key that tryGetValue does not find yields null, as does a key
        // stored with a null value.
        Object[] res = new Object[]{null};
        cache.tryGetValue(key, res);
        return res[0];
    }

    public void put(String key, Object value) {
        cache.set_Item(key, value);
    }
}
