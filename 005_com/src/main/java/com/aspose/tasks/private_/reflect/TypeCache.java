/*
 * Maps each Class to a MetaType created on its first wrap call while holding the map's lock, so
 * callers wrapping the same class receive the same descriptor instance; a null class raises
 * ArgumentNullException2.
 */
package com.aspose.tasks.private_.reflect;

import com.aspose.tasks.private_.decimal.TypeDescriptor;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares one wrapped descriptor per class. Entries are never removed.
 */
public final class TypeCache {
    private static final Map<Class<?>, TypeDescriptor> cache = new HashMap<>();

    public static TypeDescriptor wrap(Class<?> aClass) {
        if (aClass == null)
            throw new ArgumentNullException2("aClass", "Class should be not null");

        TypeDescriptor type;
        synchronized (cache) {
            type = cache.get(aClass);
            if (type == null) {
                type = new MetaType(aClass);
                cache.put(aClass, type);
            }
        }
        return type;
    }
}
