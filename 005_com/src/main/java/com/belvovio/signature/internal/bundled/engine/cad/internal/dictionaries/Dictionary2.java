/*
 * Wraps a HashMap as an IDictionary, taking entries either as a key and value or as a BigDecimal2
 * pair, and walks them through an inner Enumerator. Each enumerator copies the map's entries into
 * an array when it is created, so entries added later are not seen by it, and entry order follows
 * the HashMap key set.
 */
package com.belvovio.signature.internal.bundled.engine.cad.internal.dictionaries;

import com.belvovio.signature.internal.bundled.engine.cad.core.collections.generic.IDictionary;
import com.belvovio.signature.internal.bundled.engine.cad.core.collections.generic.IEnumerator;
import com.belvovio.signature.internal.bundled.engine.cad.core.collections.generic.BigDecimal2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class Dictionary2<TKey, TValue> implements IDictionary<TKey, TValue> {
    private final HashMap<TKey, TValue> map = new HashMap<TKey, TValue>();

    /**
     * Returns the backing map itself, so changes made through it show in size, lookups and later
     * enumerators.
     */
    public HashMap<TKey, TValue> getMap() {
        return map;
    }

    @Override
    public IEnumerator<BigDecimal2<TKey, TValue>> getEnumerator() {
        return new Enumerator<TKey, TValue>(map);
    }

    @Override
    public int size() {
        return map.size();
    }

    public void addPair(BigDecimal2<TKey, TValue> pair) {
        // A key already present has its value replaced, so size does not grow.
        map.put(pair.getKey(), pair.getValue());
    }

    public void addItem(TKey key, TValue value) {
        map.put(key, value);
    }

    public boolean containsKey(TKey key) {
        return map.containsKey(key);
    }

    public TValue get_Item(TKey key) {
        return map.get(key);
    }

    // Adds a key/value pair passed as an untyped item
    @Override
    public void addItem(Object item) {
        // The item must be a BigDecimal2; anything else fails the cast with ClassCastException.
        addPair((BigDecimal2<TKey, TValue>) item);
    }

    @Override
    public Iterator iterator() {
        return this.getEnumerator();
    }

    class Enumerator<TKey, TValue> implements com.belvovio.signature.internal.bundled.engine.cad.core.collections.generic.IEnumerator {
        /**
         * Starts before the first entry; the first hasNext call moves it to 0.
         */
        private int index = -1;
        private BigDecimal2<TKey, TValue>[] entries;

        public Enumerator(HashMap<TKey, TValue> map) {
            entries = new BigDecimal2[map.size()];
            Iterator<TKey> enumerator = map.keySet().iterator();
            int i = 0;
            while (enumerator.hasNext()) {
                TKey key = enumerator.next();
                entries[i++] = new BigDecimal2<TKey, TValue>(key, map.get(key));
            }
        }

        @Override
        public void dispose() {
            if (entries != null) {
                Arrays.fill(entries, null);
                entries = null;
            }
        }

        @Override
        public boolean hasNext() {
            // hasNext itself advances the cursor, so call it exactly once before each next; with
            // two entries, successive calls give true, true, false.
            return ++index < entries.length;
        }

        public BigDecimal2<TKey, TValue> currentEntry() {
            return entries[index];
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        @Override
        public Object next() {
            // Returns the entry at the current cursor without advancing it.
            return currentEntry();
        }
    }
}
