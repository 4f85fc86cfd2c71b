/*
 * Implements the project's IDictionary contract on top of a java.util.HashMap. Keys and values
 * arrive as Object and are cast to the type parameters, and those casts are unchecked, so a wrong
 * type is not caught here. Enumeration goes through EntryEnumerator, which copies the entries into
 * an array when it is created, so getEnumerator and iterator walk a snapshot rather than the live
 * map.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.collections.generic.ICollection;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.collections.generic.IDictionary;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.collections.generic.IEnumerator;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.collections.generic.KeyValuePair;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.collections.generic.ObjectList;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 *
 * Dictionary backed by a HashMap.
 * 
 */
public class Dictionary2<TKey, TValue> implements IDictionary
{
    private HashMap<TKey, TValue> map = new HashMap<TKey, TValue>();

    @Override
    public IEnumerator<KeyValuePair<TKey, TValue>> getEnumerator()
    {
        return new EntryEnumerator<TKey, TValue>(map);
    }

    @Override
    public int size()
    {
        return this.map.size();
    }

    public void addEntry(KeyValuePair<TKey, TValue> entry)
    {
        // A repeated key replaces the earlier value, as HashMap.put does.
        this.map.put(entry.getKey(), entry.getValue());
    }

    @Override
    public void clear()
    {
        this.map.clear();
    }

    @Override
    public void addItem(Object key, Object value)
    {
        this.map.put((TKey)key, (TValue)value);
    }

    public boolean containsKey(TKey key)
    {
        return this.map.containsKey(key);
    }

    @Override
    public boolean removeItemByKey(Object key)
    {
        // Checking containsKey first lets the method report whether a mapping existed, including
        // one whose value is null.
        if (this.map.containsKey(key))
        {
            this.map.remove(key);
            return true;
        }
        return false;
    }

    @Override
    public boolean tryGetValue(Object key, Object[] value)
    {
        Object valueOfKey = this.map.get(key);
        // A key mapped to null is reported as absent here. value[0] is left untouched when false
        // is returned, and value must have at least one slot.
        if (valueOfKey != null)
        {
            value[0] = valueOfKey;
            return true;
        }
        return false;
    }

    @Override
    public Object get_Item(Object key)
    {
        // Returns null both for a missing key and for a key mapped to null.
        return this.map.get(key);
    }

    @Override
    public void set_Item(Object key, Object value)
    {
        this.map.put((TKey)key, (TValue)value);
    }

    @Override
    public ICollection<TValue> getValues()
    {
        return new ObjectList<TValue>(this.map.values());
    }

    @Override
    public void addItem(Object item)
    {
        // The item must be a KeyValuePair; any other object throws ClassCastException at this
        // cast.
        this.addEntry((KeyValuePair<TKey, TValue>) item);
    }

    @Override
    public Iterator iterator() 
    {
        // Each call builds a new snapshot enumerator.
        return getEnumerator();
    }

    class EntryEnumerator<TKey, TValue> implements IEnumerator
    {
        /**
         * index starts at -1 so that the first hasNext call moves onto entry 0.
         */
        private KeyValuePair<TKey, TValue>[] entries;
        private int index = -1;

        @SuppressWarnings("unchecked")
        public EntryEnumerator(HashMap<TKey, TValue> map)
        {
            this.entries = new KeyValuePair[map.size()];
            int counter = 0;
            // Each key is copied together with its current value, so later changes to the map are
            // not seen by this enumerator.
            for (TKey key : map.keySet())
            {
                this.entries[counter++] = new KeyValuePair<TKey, TValue>(key, map.get(key));
            }
        }

        @Override
        public void dispose()
        {
            if (this.entries != null)
            {
                Arrays.fill(entries, null);
                // After dispose the array is null, and any further hasNext call throws
                // NullPointerException.
                this.entries = null;
            }
        }

        @Override
        public boolean hasNext()
        {
            // hasNext advances the position itself, so callers must call it exactly once before
            // each next. A second call skips an entry, and next alone never moves.
            this.index++;
            return this.index < this.entries.length;
        }

        public KeyValuePair<TKey, TValue> getCurrentEntry()
        {
            return this.entries[this.index];
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException("remove");
        }

        @Override
        public Object next()
        {
            return this.getCurrentEntry();
        }
    }
}
