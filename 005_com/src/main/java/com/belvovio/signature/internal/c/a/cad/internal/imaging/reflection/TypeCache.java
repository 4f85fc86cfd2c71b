/*
 * Caches one SystemType per Java class, so repeated lookups for the same class return the same
 * object. On a miss, getType builds a NestedTypeMember and stores it. Every method synchronizes on
 * the TypeCache class, so the check and the insert in getType run under one lock.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.util.Holder;

import java.util.LinkedHashMap;

public final class TypeCache
{
    /**
     * Insertion-ordered map with no eviction, so entries stay for the lifetime of the class.
     */
    private static final LinkedHashMap<Class, SystemType> cache = new LinkedHashMap<>();

    private static synchronized boolean tryGetCached(Class type, Holder<SystemType> systemType)
    {
        if (!cache.containsKey(type))
            return false;

        systemType.value = cache.get(type);

        return true;
    }

    private static synchronized void addToCache(Class type, SystemType systemType)
    {
        // If the class is already present, the first stored type is kept and never replaced.
        if (cache.containsKey(type))
            return;

        cache.put(type, systemType);
    }

    public synchronized static SystemType getType(Class<?> aClass)
    {
        if (aClass == null)
            throw new ArgumentNullException2("aClass", "Class should be not null");

        Holder<SystemType> holder = new Holder<>(null);

        boolean isCached = tryGetCached(aClass, holder);

        SystemType type = holder.value;

        // On a miss the new type is both stored and returned, so the next call for the same class
        // returns this same instance.
        if (!isCached)
        {
            type = new NestedTypeMember(aClass);
            addToCache(aClass, type);
        }

        return type;
    }


}
