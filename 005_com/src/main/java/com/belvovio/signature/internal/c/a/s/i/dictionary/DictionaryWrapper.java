package com.belvovio.signature.internal.c.a.s.i.dictionary;

import com.belvovio.signature.internal.ported.base.runtime.collections.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.ported.base.runtime.collections.IDictionaryEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 *         Wrapper class for .NET IDictionary like Java Map
 */
public class DictionaryWrapper extends HashTable {
    /**
     * The map is held by reference, not copied. Changes made directly to it show through this
     * wrapper.
     */
    Map map;
    /**
     * Counts changes made through this wrapper. It is read only when the wrapped map is not a
     * HashTable.
     */
    private int version2;

    public DictionaryWrapper(Map map) {
        this.map = map;
        this.version2 = map instanceof HashTable ? ((HashTable) map).getVersion() : 0;
    }

    /**
     * Get dictionary version id
     * 
     * @return The version ID
     */
    @Override
    public int getVersion() {
        // Using a HashTable's own version lets enumerators also detect changes made directly to
        // that map.
        if (map instanceof HashTable)
            return ((HashTable) map).getVersion();
        return version2;
    }

    /**
     * Adds the provided key/value pair
     * 
     * @param key
     *            The key
     * @param value
     *            The value
     */
    @Override
    public void addItem(Object key, Object value) {
        map.put(key, value);
        // The version is bumped so that open enumerators fail on their next hasNext.
        version2++;
    }

    /**
     * Removes all entries
     */
    @Override
    public void clear() {
        map.clear();
        version2++;
    }

    /**
     * Copies the entries into a new Hashtable
     */
    @Override
    public Object deepClone() {
        // This is a shallow copy: keys and values are shared. java.util.Hashtable throws
        // NullPointerException on a null key or value.
        Map map = new Hashtable(this.map.size());
        for (Object key : this.map.keySet()) {
            map.put(key, this.map.get(key));
        }

        return map;
    }

    /**
     * Determines whether the key exists
     * 
     * @param key
     *            The key
     * @return True if it exists
     */
    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    /**
     * Determines whether the key exists
     * 
     * @param key
     *            The key
     * @return boolean
     */
    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    /**
     * Determines whether the value exists
     * 
     * @param value
     *            The value
     * @return True if it exists, false if it does not
     */
    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    /**
     * Copies the entries to the provided array
     * 
     * @param array
     * @param index
     */
    @Override
    public void copyTo(SystemArray array, int index) {
        if (array == null) {
            throw new ArgumentNullException2("array", "Array cannot be null");
        }

        if (array.getRank() != 1) {
            throw new ArgumentException2("Only single dimensional arrays are supported for the requested action");
        }

        if (index < 0) {
            throw new ArgumentOutOfRangeException2("arrayIndex", "Non-negative number required");
        }

        // Example: with length 10, index 7 and 4 entries, only 3 slots remain, so the copy is
        // rejected.
        if (array.getLength() - index < this.size()) {
            throw new ArgumentException2(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length");
        }

        for (Object key : this.map.keySet()) {
            // Entries are written as cloned DictionaryEntry objects, in the map's key order.
            array.setValue(new DictionaryEntry(key, this.map.get(key)).clone(), index++);
        }
    }

    /**
     * Returns a dictionary enumerator
     * 
     * @return The dictionary enumerator
     */
    @Override
    public IDictionaryEnumerator getEntryEnumerator() {
        return new IDictionaryEnumerator() {
            // The iterator and the expected version are fixed when the enumerator is created.
            private Iterator enumerator = entrySet().iterator();
            private int expectedVersion = getVersion();
            private Map.Entry currentEntry = null;

            @Override
            public DictionaryEntry getEntry() {
                // currentEntry stays null until the first call to next.
                if (currentEntry == null)
                    throw new InvalidOperationException2("Enumeration has either not started or has already finished");

                return new DictionaryEntry(currentEntry.getKey(), currentEntry.getValue());
            }

            @Override
            public Object getKey() {
                if (currentEntry == null)
                    throw new InvalidOperationException2("Enumeration has either not started or has already finished");

                return currentEntry.getKey();
            }

            @Override
            public Object getValue() {
                if (currentEntry == null)
                    throw new InvalidOperationException2("Enumeration has either not started or has already finished");

                return currentEntry.getValue();
            }

            @Override
            public Object next() {
                Map.Entry entry = (Map.Entry) enumerator.next();
                currentEntry = entry;
                return entry;
            }

            @Override
            public boolean hasNext() {
                // Only hasNext checks the version, and it sees only changes that bump it.
                if (expectedVersion != getVersion())
                    throw new InvalidOperationException2(
                            "Collection was modified; enumeration operation may not execute");

                return enumerator.hasNext();
            }

            @Override
            public void remove() {
                // Removes through the map's own iterator without bumping the version, so
                // enumeration can continue.
                enumerator.remove();
            }
        };
    }

    /**
     * Returns the hash code of the wrapped map; the key is not used
     * 
     * @param keyObject
     *            Key object
     * @return Hash code of the wrapped map
     */
    @Override
    protected int getHash(Object keyObject) {
        return map.hashCode();
    }

    /**
     * Method to check is two objects are equal
     * 
     * @param key1
     *            First key object
     * @param key2
     *            Second key object
     * @return True if the objects are equal
     */
    @Override
    protected boolean keyEquals(Object key1, Object key2) {
        // A null key1 never matches, not even another null.
        return key1 != null && key1.equals(key2);
    }

    /**
     * Removes the entry with the provided key
     * 
     * @param key
     *            The entry key
     */
    @Override
    public void removeItem(Object key) {
        map.remove(key);
    }

    /**
     * Gets the number of keys contained
     * 
     * @return The number of keys
     */
    @Override
    public int size() {
        return map.size();
    }

    /**
     * Gets the value of the provided key
     * 
     * @param key
     *            The key
     * @return The value
     */
    @Override
    public Object get_Item(Object key) {
        return map.get(key);
    }

    /**
     * Sets the value of the provided key
     * 
     * @param key
     *            The key
     * @param value
     *            The value
     */
    @Override
    public void set_Item(Object key, Object value) {
        map.put(key, value);
        version2++;
    }

    /**
     * Returns collection of keys
     * 
     * @return Collection of keys
     */
    @Override
    public ICollection getCollection() {
        // Each call returns a new view, with an iterator taken from the map at that moment.
        return new KeyCollection(this);
    }

    /**
     * Gets lock object to synchronize access
     * 
     * @return Returns object to synchronize access
     */
    @Override
    public Object getSyncRoot() {
        // The wrapper itself is the lock object; the wrapped map is not locked by it.
        return this;
    }

    /**
     * Returns collection of values
     * 
     * @return Collection of values
     */
    @Override
    public ICollection valuesView() {
        return new ValueCollection(this);
    }

    @Override
    public boolean isEmpty() {
        return map.size() == 0;
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        // The version is bumped before delegating, so a put that throws still counts as a change.
        this.version2++;
        return map.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        this.version2++;
        return map.remove(key);
    }

    @Override
    public void putAll(Map m) {
        map.putAll(m);
        this.version2++;
    }

    @Override
    public Set keySet() {
        return map.keySet();
    }

    @Override
    public Collection values() {
        return map.values();
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }

    /**
     * Gets the enumerator.
     * 
     * @return The enumerator
     */
    @Override
    public IEnumerator getEnumerator() {
        // Its next returns Map.Entry objects, not DictionaryEntry.
        return this.getEntryEnumerator();
    }

    /**
     * Return a iterator on the map entries contained in this
     * collection
     * 
     * @return a iterator on the collection
     */
    @Override
    public Iterator iterator() {
        // Returns a new entry enumerator on each call, with the same version check.
        return getEntryEnumerator();
    }
}
