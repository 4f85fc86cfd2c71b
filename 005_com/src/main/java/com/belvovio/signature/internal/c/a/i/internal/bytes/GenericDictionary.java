/*
 * Adapts a java.util.HashMap to the IDictionary interface, offering typed KeyValuePair operations
 * alongside Object-based ones that cast to the type parameters without checks. Enumeration runs
 * over a snapshot taken when the enumerator is created, so map changes made afterwards are not
 * seen by an enumerator already in use. Entry order follows HashMap iteration order, which is
 * unspecified.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.vendor.graphics.drawing.internal.iteration.IteratorBase;
import com.belvovio.signature.internal.vendor.graphics.drawing.system.collections.Generic.ICollection;
import com.belvovio.signature.internal.vendor.graphics.drawing.system.collections.Generic.IDictionary;
import com.belvovio.signature.internal.vendor.graphics.drawing.system.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.vendor.graphics.drawing.system.collections.Generic.KeyValuePair;
import com.belvovio.signature.internal.vendor.graphics.drawing.system.collections.Generic.ObjectList;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GenericDictionary<TKey, TValue> implements IDictionary {

    @Override
    public IEnumerator<KeyValuePair<TKey, TValue>> getEntryEnumerator() {
        return new DictionaryEnumerator(this.entries);
    }

    private HashMap<TKey, TValue> entries;

    public GenericDictionary() {
        entries = new HashMap<TKey, TValue>();
    }

    @Override
    public int size() {
        return this.entries.size();
    }

    /**
     * A duplicate key overwrites the existing value instead of failing.
     */
    public void addEntry(KeyValuePair<TKey, TValue> item) {
        this.entries.put(item.getKey(), item.getValue());
    }

    @Override
    public void clear() {
        this.entries.clear();
    }

    public void copyTo(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        // Fails when fewer than size() slots remain after arrayIndex. For example, a 5-slot array
        // at index 3 has only 2 free slots and cannot take 3 entries.
        if (array.length - arrayIndex < this.entries.size()) {
            throw new ArrayIndexOutOfBoundsException(arrayIndex + this.entries.size());
        }
        int i = arrayIndex;
        for (Map.Entry<TKey, TValue> entry : this.entries.entrySet()) {
            array[i++] = new KeyValuePair<TKey, TValue>(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void addItem(Object key, Object value) {
        // The casts are unchecked, so a wrongly typed key or value is only detected later, where
        // it is used as TKey or TValue.
        this.entries.put((TKey) key, (TValue) value);
    }

    @Override
    public boolean removeItemByKey(Object key) {
        if (entries.containsKey(key)) {
            entries.remove(key);
            return true;
        }
        return false;
    }

    @Override
    public boolean tryGetValue(Object key, Object[] value) {
        // A key mapped to null reports false, the same as a missing key, because HashMap.get
        // returns null for both. value must have at least one slot.
        Object v = this.entries.get(key);
        if (v != null) {
            value[0] = v;
            return true;
        }
        return false;
    }

    @Override
    public Object get_Item(Object key) {
        // Returns null for a missing key instead of throwing.
        return this.entries.get(key);
    }

    @Override
    public void set_Item(Object key, Object value) {
        this.entries.put((TKey) key, (TValue) value);
    }

    @Override
    public ICollection<TValue> getValueCollection() {
        return new ObjectList(this.entries.values());
    }

    @Override
    public void copyToTArray(Object[] array, int arrayIndex) {
        this.copyTo((KeyValuePair[]) array, arrayIndex);
    }

    @Override
    public void addItem(Object item) {
        this.addEntry((KeyValuePair) item);
    }

    @Override
    public IteratorBase getEnumerator() {

        return this.getEntryEnumerator();
    }

    @Override
    public Iterator iterator() {
        return this.getEntryEnumerator();
    }

    /**
     * hasNext both advances and tests, so each hasNext call must be followed by at most one next
     * or getCurrent. Calling hasNext twice in a row skips an entry, while the usual for-each
     * pattern fits this rule.
     */
    class DictionaryEnumerator<TKey, TValue> implements IEnumerator {
        private KeyValuePair<TKey, TValue>[] snapshot;
        private int index = -1;

        public DictionaryEnumerator(HashMap<TKey, TValue> entries) {
            this.snapshot = new KeyValuePair[entries.size()];
            int i = 0;
            for (Object key : entries.keySet().toArray()) {
                this.snapshot[i] = new KeyValuePair<TKey, TValue>((TKey) key, entries.get(key));
                i++;
            }
        }

        @Override
        public void dispose() {
            // After dispose the snapshot is null, so any further hasNext call throws
            // NullPointerException.
            if (this.snapshot != null) {
                Arrays.fill(this.snapshot, null);
                this.snapshot = null;
            }
        }

        @Override
        public boolean hasNext() {
            this.index++;
            return this.index < this.snapshot.length;
        }

        public KeyValuePair<TKey, TValue> getCurrent() {
            return this.snapshot[this.index];
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        @Override
        public java.lang.Object next() {
            // Does not advance; it returns the entry selected by the last hasNext.
            return this.getCurrent();
        }
    }
}
