/*
 * Abstract list base that keeps its items in an ArrayList2 created on first use and wraps the
 * changing operations in overridable hooks. clear runs onClearing then onCleared, removeAt runs
 * validate then onRemoving and onRemoved, and addItem runs validate then onInserting and
 * onInserted. Read operations such as size, get_Item, contains, copyTo and enumeration go straight
 * to the backing list with no hooks. By default validate rejects null.
 */
package com.aspose.email.internal.collections2;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.array.collections.ArrayList2;
import com.aspose.email.array.collections.ICollection;
import com.aspose.email.array.collections.IEnumerable;
import com.aspose.email.array.collections.IEnumerator;
import com.aspose.email.array.collections.IList;
import com.aspose.email.exceptions.ArgumentNullException2;

import java.util.Iterator;

public abstract class CollectionBase implements ICollection, IEnumerable, IList {
    /**
     * Stays null until the first getList call creates it.
     */
    private ArrayList2 list;

    @Override
    public int size() {
        return getList().size();
    }

    @Override
    public IEnumerator getEnumerator() {
        return getList().getEnumerator();
    }

    public void clear() {
        onClearing();
        this.getList().clear();
        onCleared();
    }

    public void removeAt(int index) {
        Object o = this.getList().get_Item(index);
        // Validation runs before any hook, so an item that fails validate is never removed.
        validate(o);
        onRemoving(index, o);

        this.getList().removeAt(index);
        onRemoved(index, o);
    }

    protected CollectionBase() {
    }

    protected ArrayList2 getList() {
        if (list == null) {
            list = new ArrayList2();
        }
        return list;
    }

    protected IList getCollection() {
        return this;
    }

    protected void onClearing() {
    }

    protected void onCleared() {
    }

    protected void onInserting(int index, Object value) {
    }

    protected void onInserted(int index, Object value) {
    }

    protected void onRemoving(int index, Object value) {
    }

    protected void onRemoved(int index, Object value) {
    }

    protected void validate(Object value) {
        if (null == value) {
            throw new ArgumentNullException2("CollectionBase.OnValidate: Invalid parameter value passed to method: null");
        }
    }

    @Override
    public void copyTo(ArrayBase array, int index) {
        getList().copyTo(array, index);
    }

    @Override
    public Object getSyncRoot() {
        return getList().getSyncRoot();
    }

    @Override
    public int addItem(Object o) {
        validate(o);

        // The current size is the index the new item will take; e.g. with 3 items the new one
        // lands at index 3 and 3 is returned.
        int size = getList().size();
        onInserting(size, o);
        getList().addItem(o);
        // If onInserted throws, the item just appended at index size is removed before rethrowing,
        // so the list returns to its prior contents.
        try {
            onInserted(size, o);
            return size;
        } catch (RuntimeException e) {
            getList().removeAt(size);
            throw e;
        }
    }

    public boolean contains(Object o) {
        return getList().contains(o);
    }

    @Override
    public Object get_Item(int index) {
        return getList().get_Item(index);
    }

    @Override
    public Iterator iterator() {
        return this.getEnumerator();
    }
}
