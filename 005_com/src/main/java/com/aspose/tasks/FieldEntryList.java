/*
 * Adapts an IObjectCollection of FieldEntry objects to java.util.List by extending AbstractList.
 * The untyped get, add and remove methods forward to typed methods, and those call the collection.
 * The no-argument constructor creates a new ObjectList, while the other wraps the collection it is
 * given, so changes made through this list appear in that collection.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import java.util.AbstractList;
import java.util.Iterator;

public class FieldEntryList extends AbstractList {
    private IObjectCollection<FieldEntry> items;

    FieldEntryList() {
        this.items = new ObjectList<>();
    }

    FieldEntryList(IObjectCollection<FieldEntry> collection) {
        this.items = collection;
    }

    /**
     * Always returns true, as List.add requires of a list that accepts every element.
     */
    public boolean addItem(FieldEntry item) {
        this.items.append(item);
        return true;
    }

    public FieldEntry getItem(int index) {
        return this.items.getAt(index);
    }

    @Override
    public Iterator<FieldEntry> iterator() {
        return this.items.getGenericEnumerator();
    }

    /**
     * Reads the entry before removing it, so the removed entry can be returned.
     */
    public FieldEntry removeItem(int index) {
        FieldEntry result = this.items.getAt(index);
        this.items.removeAt(index);
        return result;
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public Object remove(int index) {
        return removeItem(index);
    }

    /**
     * set is not overridden, so AbstractList's default throws UnsupportedOperationException.
     */
    @Override
    public Object get(int index) {
        return getItem(index);
    }

    @Override
    public boolean add(Object item) {
        // The cast throws ClassCastException for any element that is not a FieldEntry; null passes
        // the cast.
        return addItem((FieldEntry) item);
    }
}
