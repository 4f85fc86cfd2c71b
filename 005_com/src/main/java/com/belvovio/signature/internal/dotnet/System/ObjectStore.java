/*
 * Process-wide name-to-object store, reached through one lazily created instance.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.shared.platform.runtime.collections.Generic.Dictionary2;

public final class ObjectStore {
    private final Dictionary2<String, Object> map = new Dictionary2<String, Object>();
    private static ObjectStore instance;

    private ObjectStore() {
    }

    public static ObjectStore getInstance() {
        if (instance == null)
            instance = new ObjectStore();
        return instance;
    }

    /**
     * Returns null both for an unknown name and for a name stored with null.
     */
    public Object get(String name) {
        Object[] os = new Object[]{null};
        map.tryGetValue(name, os);
        return os[0];
    }

    /**
     * Setting an existing name replaces its value.
     */
    public void set(String name, Object data) {
        map.set_Item(name, data);
    }

}
