/*
 * Static helpers for tallying in a Dictionary2: counting occurrences per key, keeping a per-key
 * maximum, grouping values into per-key lists, and finding the keys with the highest count.
 */
package com.belvovio.signature.internal.components.barcode.core.support.util;

import com.belvovio.signature.internal.components.barcode.core.impl.collections.ObjectList;
import com.belvovio.signature.internal.components.barcode.core.impl.generic.Dictionary2;




public class MapCounter {

    /**
     * A missing key starts at 0, so the first call stores 1.
     */
    public static <TKey> void increment(Dictionary2<TKey, Integer> map, TKey key) {
        if (!map.containsKey(key)) {
            map.put(key, 0);
        }

        map.set(key, map.get(key) + 1);
    }

    /**
     * The first value for a key is stored as given, even when negative.
     */
    public static <TKey> void updateMax(Dictionary2<TKey, Integer> map, TKey key, int value) {
        if (!map.containsKey(key)) {
            map.put(key, value);
        } else if (value > map.get(key)) {
            map.set(key, value);
        }
    }

    public static <TValueItem> void addToBucket(Dictionary2<Integer, ObjectList<TValueItem>> map, int keyIndex, TValueItem newValue) {
        if (!map.containsKey(keyIndex)) map.put(keyIndex, new ObjectList<TValueItem>());
        map.get(keyIndex).addItem(newValue);
    }

    /**
     * Ties return every key with the top count. Because the maximum starts at 0, an empty map
     * gives an empty list, all-zero counts return every key, and all-negative counts return none.
     */
    public static ObjectList<Integer> getMaxKeys(Dictionary2<Integer, Integer> map) {
        ObjectList<Integer> maxKeys = new ObjectList<Integer>();
        int maxValue = 0;

        for (int key : map.keys()) {
            if (map.get(key) > maxValue) {
                maxValue = map.get(key);
            }
        }

        for (int key : map.keys()) {
            if (map.get(key) == maxValue) {
                maxKeys.add(key);
            }
        }

        return maxKeys;
    }

}
