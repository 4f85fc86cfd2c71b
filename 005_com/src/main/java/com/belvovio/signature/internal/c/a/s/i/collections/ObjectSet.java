/*
 * Keeps a set of objects as the keys of a dictionary made by CollectionFactory.createSet, each key
 * mapped to null. Adding goes through set_Item, so storing an element already present assigns its
 * entry again instead of adding a second one. Membership, size, copying, enumeration and the sync
 * root all delegate to that same dictionary.
 */
package com.belvovio.signature.internal.c.a.s.i.collections;

import com.belvovio.signature.internal.ported.base.runtime.collections.IDictionary;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerable;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.c.a.s.i.util.CollectionFactory;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

public class ObjectSet implements ObjectCollection {
    private final IDictionary backingSet;

    public ObjectSet() {
        this.backingSet = CollectionFactory.createSet();
    }

    /**
     * Fills the new set from any enumerable source, and duplicates in the source collapse into one
     * entry.
     */
    public ObjectSet(IEnumerable source) {
        this();
        Iterator iterator = source.getEnumerator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            addElement(element);
        }
    }

    @Override
    public void addElement(Object element) {
        this.backingSet.set_Item(element, null);
    }

    @Override
    public boolean containsElement(Object element) {
        return this.backingSet.contains(element);
    }

    @Override
    public void copyTo(SystemArray array, int index) {
        this.backingSet.getCollection().copyTo(array, index);
    }

    @Override
    public int size() {
        return this.backingSet.size();
    }

    @Override
    public IEnumerator getEnumerator() {
        return this.backingSet.getCollection().getEnumerator();
    }

    @Override
    public Object getSyncRoot() {
        return this.backingSet.getSyncRoot();
    }

    /**
     * Returns the same enumerator as getEnumerator, so Java for-each loops work on the set.
     */
    @Override
    public Iterator iterator() {
        return getEnumerator();
    }
}
