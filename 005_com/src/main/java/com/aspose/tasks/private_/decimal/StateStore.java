/*
 * Holds one process-wide map from string keys to arbitrary objects, created on the first
 * getInstance call. get returns null both for a missing key and for a key stored with null.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.collections2.HashIntMap;

public final class StateStore {
    private static StateStore instance = null;
    private final HashIntMap<String, Object> store = new HashIntMap<String, Object>();

    private StateStore() {
    }

    public static StateStore getInstance() {
        if (instance == null) {
            instance = new StateStore();
        }
        return instance;
    }

    public Object get(final String key) {
        Object[] outputValue = {null};
        store.tryGetValue(key, outputValue);
        return outputValue[0];
    }

    public void put(final String key, final Object value) {
        store.put(key, value);
    }
}
