/*
 * Fixed-capacity least-recently-used cache. A Dictionary holds the values, and a LinkedHashSet
 * keeps the keys in use order with the oldest first. Every public method locks on the order set,
 * so the map and the set change together.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

import java.util.Iterator;
import java.util.LinkedHashSet;

class LruCache<K, V>
{
    private final Dictionary<K, V> map;
    private final LinkedHashSet<K> order = new LinkedHashSet<K>();
    private int capacity;

    public LruCache()
    {
        this(10);
    }

    public LruCache(int capacity)
    {
        map = new Dictionary<K, V>(capacity);
        this.capacity = capacity;
    }

    public final void put(K key, V value)
    {
        synchronized (order)
        {
            // An existing key is removed first, so replacing it moves it to the newest position
            // and does not count toward the capacity check.
            if (map.removeItemByKey(key))
            {
                order.remove(key);
            }
            // Eviction runs before the insert: with capacity 10 and ten keys present, adding an
            // eleventh drops the key at the head of the order.
            evictOldest();
            order.add(key);
            map.set_Item(key, value);
        }
    }

    private void evictOldest()
    {
        // Only the key at the head of the order set is removed, since that key has gone longest
        // without a put or a successful get.
        if (map.size() == capacity)
        {
            Object oldestKey = null;
            Iterator itr = order.iterator();
            if (itr != null && itr.hasNext())
            {
                oldestKey = itr.next();
            }

            map.removeItemByKey((K) oldestKey);
            order.remove(oldestKey);
        }
    }

    public final void remove(K key)
    {
        synchronized (order)
        {
            if (map.removeItemByKey(key))
            {
                order.remove(key);
            }

        }
    }

    public final V get(K key)
    {
        synchronized (order)
        {
            Object item = null;
            Object[] outObj = {item};
            boolean exist = map.tryGetValue(key, outObj);
            item = outObj[0];
            // A hit is moved to the end of the order, so a key that is read often is never the one
            // evicted.
            if (exist)
            {
                order.remove(key);
                order.add(key);
            }
            return (V) item;
        }
    }
}
