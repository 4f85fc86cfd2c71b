/*
 * Keeps a process-wide store of objects keyed by string behind one lazily created instance.
 * setData writes or replaces a value, and getData reads it back.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.collections.generic.Dictionary;

/**
 * Call context utility used to save and restore userData.
 */
public final class CallContext {
    private static CallContext instance;
    private final Dictionary<String, Object> dataStore = new Dictionary<String, Object>();

    private CallContext() {
    }

    public static CallContext getInstance() {
        if (instance == null) {
            instance = new CallContext();
        }
        return instance;
    }

    public Object getData(String key) {
        Object[] v = {null};
        // tryGetValue leaves v[0] null when the key is missing, so a missing key and a stored null
        // both return null.
        dataStore.tryGetValue(key, v);
        return v[0];
    }

    public void setData(String key, Object value) {
        dataStore.set_Item(key, value);
    }
}
