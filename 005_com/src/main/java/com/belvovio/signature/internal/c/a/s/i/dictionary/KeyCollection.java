package com.belvovio.signature.internal.c.a.s.i.dictionary;

import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

/**
 * Live view over the owner's keys, not a copy.
 */
class KeyCollection implements ICollection // View
{
    final DictionaryWrapper owner;

    KeyCollection(DictionaryWrapper dictionaryWrapper) {
        this.owner = dictionaryWrapper;
    }

    /**
     * Gets the number of keys
     * 
     * @return The number of keys
     */
    @Override
    public int size() {
        // Read through the owner, so it always reflects the current map.
        return owner.size();
    }

    /**
     * Get lock object to synchronize access
     * 
     * @return Object to synchronize access
     */
    @Override
    public Object getSyncRoot() {
        // The view, not the owner, serves as the lock object.
        return this;
    }

    /**
     * Copies the items to provided array
     * 
     * @param array
     *            Array of objects
     * @param index
     *            Staring index
     */
    @Override
    public void copyTo(SystemArray array, int index) {
        // No bounds or null checks are made here. The array must have room for every key from
        // index onward.
        for (Object entry : owner.map.keySet()) {
            array.setValue(entry, index++);
        }
    }

    /**
     * Gets an enumerator to iterate through keys
     * 
     * @return Enumerator over keys
     */
    @Override
    public IEnumerator getEnumerator() {
        return new IEnumerator() {
            final KeyCollection owner;
            private Iterator keys;
            {
                this.owner = KeyCollection.this;
            }

            private Iterator keys() {
                if (keys == null) {
                    keys = owner.owner.map.keySet().iterator();
                }
                return keys;
            }

            @Override
            public Object next() {
                return keys().next();
            }

            @Override
            public boolean hasNext() {
                return keys().hasNext();
            }

            @Override
            public void remove() {
                // Removes the last returned key from the owner's map without changing the owner's
                // version.
                keys().remove();
            }
        };
    }

    /**
     * Return an iterator on the keys contained in this collection
     * 
     * @return an iterator on the collection
     */
    @Override
    public Iterator iterator() {
        return getEnumerator();
    }
}
