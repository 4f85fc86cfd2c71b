package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.compat.runtime.shared.ms.System.ClrType;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache for ClrType instances
 */
public final class TypeCache {
    /**
     * Map to cache of ClrType instances, keyed by class.
     */
    private static final Map<Class<?>, ClrType> cache = new HashMap<Class<?>, ClrType>();

    /**
     * Return specific ClrType instance for specified class.
     * @param clazz the class to look up
     * @return instance of ClrType for specified class
     */
    public static ClrType forClass(Class<?> clazz) {
        // Null is rejected before hashCode is called on it.
        if (clazz == null) {
            throw new ArgumentNullException2("aClass", "Class should be not null");
        }
        ClrType result;
        // Holding the map lock across lookup and insert gives each key exactly one ReflectedType,
        // even under concurrent calls. Entries are never removed.
        synchronized (cache) {
            result = cache.get(clazz);

            if (result == null) {
                result = new ReflectedType(clazz);
                cache.put(clazz, result);
            }
        }
        return result;
    }
}
