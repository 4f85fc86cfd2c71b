package com.belvovio.signature.internal.c.a.s.i.dictionary;

import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

/**
 * Live view over the owner's values, not a copy.
 */
class ValueCollection implements ICollection // View
{
    final DictionaryWrapper owner;

    ValueCollection(DictionaryWrapper dictionaryWrapper) {
        this.owner = dictionaryWrapper;
    }

    /**
     * Gets the number of values
     * 
     * @return The number of values
     */
    @Override
    public int size() {
        // Read through the owner, so it always reflects the current map.
        return owner.size();
    }

    /**
     * Gets an object to synchronize access
     * 
     * @return The object to synchronize access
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
     *            The array of objects
     * @param index
     *            The staring index
     */
    @Override
    public void copyTo(SystemArray array, int index) {
        // No bounds or null checks are made here. The array must have room for every value from
        // index onward.
        for (Object entry : owner.map.values()) {
            array.setValue(entry, index++);
        }
    }

    /**
     * Gets an enumerator to iterate through values
     * 
     * @return The enumerator over values
     */
    @Override
    public IEnumerator getEnumerator() {
        return new IEnumerator() {

            final ValueCollection owner;
            final Iterator iterator;
            {
                this.owner = ValueCollection.this;
                this.iterator = this.owner.owner.map.values().iterator();
            }

            @Override
            public Object next() {
                return iterator.next();
            }

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public void remove() {
                // Removes the entry of the last returned value from the owner's map without
                // changing the owner's version.
                iterator.remove();
            }
        };
    }

    /**
     * Return a iterator on the values objects contained in this collection
     * 
     * @return a iterator on the collection
     */
    @Override
    public Iterator iterator() {
        return getEnumerator();
    }
}
