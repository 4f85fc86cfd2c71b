/*
 * Abstract base for list-style collections that keeps its items in a lazily created ObjectList and
 * calls overridable hooks around each change. Adds and removals run onValidate first, then
 * onInsert or onRemove before the list changes, then the matching Complete hook after it. clear
 * runs the list clear between onClear and onClearComplete. The default onValidate rejects null, so
 * nulls cannot be added unless a subclass overrides it.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.ported.base.runtime.ms.System.SystemArray;

import java.util.Iterator;

public abstract class CollectionBase implements ICollection, IEnumerable, IList {
    /**
     * Created on first use by getInnerList, so read it only through that method.
     */
    private ObjectList innerList;

    @Override
    public int size() {
        return this.getInnerList().size();
    }

    @Override
    public IEnumerator getEnumerator() {
        return this.getInnerList().getEnumerator();
    }

    public void clear() {
        this.onClear();
        this.getInnerList().clear();
        this.onClearComplete();
    }

    public void removeAt(int index) {
        // The item is fetched before any hook runs, so onValidate and both remove hooks receive
        // it.
        Object item = this.getInnerList().get_Item(index);
        this.onValidate(item);
        this.onRemove(index, item);
        this.getInnerList().removeAt(index);
        this.onRemoveComplete(index, item);
    }

    protected CollectionBase() {
    }

    protected ObjectList getInnerList() {
        if (this.innerList == null) {
            this.innerList = new ObjectList();
        }

        return this.innerList;
    }

    protected IList asList() {
        return this;
    }

    protected void onClear() {
    }

    protected void onClearComplete() {
    }

    protected void onInsert(int index, Object value) {
    }

    protected void onInsertComplete(int index, Object value) {
    }

    protected void onRemove(int index, Object value) {
    }

    protected void onRemoveComplete(int index, Object value) {
    }

    protected void onValidate(Object value) {
        if (null == value) {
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
    public int addItem(Object value) {
        this.onValidate(value);
        // The new item's index is the current size, because the item is appended at the end.
        int index = this.getInnerList().size();
        this.onInsert(index, value);
        this.getInnerList().addItem(value);

        // If onInsertComplete throws, the item just appended is removed again and the exception is
        // rethrown, so the list is left as it was before the call.
        try {
            this.onInsertComplete(index, value);
            return index;
        } catch (RuntimeException ex) {
            this.getInnerList().removeAt(index);
            throw ex;
        }
    }

    @Override
    public boolean contains(Object value) {
        return this.getInnerList().contains(value);
    }

    @Override
    public void removeItem(Object value) {
        this.onValidate(value);
        // The remove hooks get the position that indexOf finds, and a value that is not present
        // raises an error before either remove hook runs.
        int index = this.getInnerList().indexOf(value);
        if (index == -1) {
            throw new ArgumentException2("The element cannot be found.", "value");
        } else {
            this.onRemove(index, value);
            this.getInnerList().removeItem(value);
            this.onRemoveComplete(index, value);
        }
    }

    @Override
    public Object get_Item(int index) {
        return this.getInnerList().get_Item(index);
    }

    @Override
    public Iterator iterator() {
        return this.getEnumerator();
    }
}
