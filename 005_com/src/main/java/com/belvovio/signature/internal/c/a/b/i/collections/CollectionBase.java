/*
 * Abstract list base that stores items in a lazily created ItemList and wraps each change in
 * overridable hooks, so subclasses can validate, observe or veto changes. Reads such as size,
 * getItem, contains and enumeration go straight to the inner list. Adds run onValidate, onInsert,
 * the append, then onInserted. Removals run onValidate, onRemove, the removal, then onRemoved. The
 * default onValidate rejects null, so while it is in place the list holds no null items.
 */
package com.belvovio.signature.internal.c.a.b.i.collections;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.exceptions.ArgumentNullException2;

import java.util.Iterator;

public abstract class CollectionBase implements ICollection, IEnumerable, IList {

    /**
     * Accessed only through getInnerList, which creates it on first use.
     */
    private ItemList innerList;

    protected CollectionBase() {
    }

    @Override
    public int size() {
        return this.getInnerList().size();
    }

    @Override
    public IEnumerator getEnumerator() {
        return this.getInnerList().getEnumerator();
    }

    /**
     * Clears the collection. Calls onClearing before and onCleared after clearing the list.
     */
    public void clear() {
        this.onClearing();
        this.getInnerList().clear();
        this.onCleared();
    }

    /**
     * Removes the element at the specified index. Calls onRemove before removing the element, and calls onRemoved after removing the element.
     *
     * @param index The 0-based index of the element to remove.
     */
    public void removeAt(int index) {
        Object v = this.getInnerList().getItem(index);
        // Validating the stored item before the hooks lets an onValidate override block the
        // removal of particular items.
        this.onValidate(v);
        this.onRemove(index, v);
        this.getInnerList().removeAt(index);
        this.onRemoved(index, v);
    }

    protected ItemList getInnerList() {
        if (this.innerList == null) {
            this.innerList = new ItemList();
        }

        return this.innerList;
    }

    protected IList asList() {
        return this;
    }

    protected void onClearing() {
    }

    protected void onCleared() {
    }

    protected void onInsert(int index, Object o) {
    }

    protected void onInserted(int index, Object o) {
    }

    protected void onRemove(int index, Object o) {
    }

    protected void onRemoved(int index, Object o) {
    }

    protected void onValidate(Object o) {
        if (null == o) {
            throw new ArgumentNullException2("CollectionBase.OnValidate: Invalid parameter value passed to method: null");
        }
    }

    @Override
    public void copyTo(SystemArray array, int index) {
        this.getInnerList().copyTo(array, index);
    }

    @Override
    public Object getSyncRoot() {
        return this.getInnerList().getSyncRoot();
    }

    @Override
    public int add(Object value) {
        onValidate(value);
        // The new item's index is the current size because it is appended at the end; for example,
        // with 3 items it lands at index 3.
        int index = getInnerList().size();
        onInsert(index, value);
        getInnerList().add(value);

        // If onInserted throws, the append is undone and the exception propagates, so the list is
        // left as it was. An onInsert failure needs no rollback because nothing has been added
        // yet.
        try {
            this.onInserted(index, value);
            return index;
        } catch (RuntimeException e) {
            this.getInnerList().removeAt(index);
            throw e;
        }
    }

    public boolean contains(Object value) {
        return this.getInnerList().contains(value);
    }

    @Override
    public Object getItem(int index) {
        return this.getInnerList().getItem(index);
    }

    @Override
    public Iterator iterator() {
        return this.getEnumerator();
    }
}
