/*
 * Looks up a key and, when it is absent, builds a default value of the array's element type
 * without adding it to the map. rv[0] receives the value and the result says whether the key
 * existed.
 */
package com.aspose.tasks.private_.parse;

import com.aspose.tasks.private_.NumericConverter.ComponentBase;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

@Deprecated
public class MapSupport {
    public static <K, V> boolean getOrCreate(Map<K, V> map, K key, V[] rv) {
        boolean exists = map.containsKey(key);
        if (exists)
            rv[0] = map.get(key);
        else {
            try {
                rv[0] = createInstance((Class<V>) rv.getClass().getComponentType());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        return exists;
    }

    /**
     * Number types need a public int constructor and are built with 0; ComponentBase types use the
     * no-argument constructor; any other type gives null.
     */
    private static <V> V createInstance(Class<V> clazz) throws InvocationTargetException, IllegalAccessException, InstantiationException, NoSuchMethodException {
        if (Number.class.isAssignableFrom(clazz)) {
            return clazz.getConstructor(Integer.TYPE).newInstance(0);
        } else if (ComponentBase.class.isAssignableFrom(clazz)) {
            return clazz.newInstance();
        }

        return null;
    }
}
