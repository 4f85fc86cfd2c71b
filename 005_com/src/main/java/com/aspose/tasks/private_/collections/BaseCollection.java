/*
 * Keeps a list of non-null objects in a lazily created ObjectList and routes clear, add and
 * removal through overridable hooks so subclasses can react before and after each change. Reads
 * such as size, indexing, enumeration and copying go straight to the storage list. Adding
 * validates the value, calls onInserting, appends, then calls onSet, and takes the appended item
 * back out if onSet throws.
 */
package com.aspose.tasks.private_.collections;

import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;

import java.util.Iterator;

public abstract class BaseCollection implements ICollection, IEnumerable, IList {
    @Override
    public int size() {
        return getStorage().size();
    }

    @Override
    public IEnumerator getEnumerator() {
        return getStorage().getEnumerator();
    }

    /**
     * Created on first use by getStorage, so every member reads it through that method rather than
     * directly.
     */
    private ObjectList storage;

    public void clear2() {
        onClearing();
        getStorage().clear();
        onCleared();
    }

    /**
     * The stored value is fetched and validated first, so the removing and removed hooks both
     * receive the same index and value.
     */
    public void removeAt(int index) {
        Object value = getStorage().getByIndex(index);
        validate(value);
        onRemoving(index, value);
        getStorage().removeAt(index);
        onRemoved(index, value);
    }

    protected BaseCollection() {
    }

    protected ObjectList getStorage() {
        if (storage == null)
            storage = new ObjectList();

        return storage;
    }

    protected IList getInterfaceView() {
        return this;
    }

    protected void onClearing() {
    }

    protected void onCleared() {
    }

    protected void onInserting(int index, Object value) {
    }

    protected void onSet(int index, Object value) {
    }

    protected void onRemoving(int index, Object value) {
    }

    protected void onRemoved(int index, Object value) {
    }

    protected void validate(Object value) {
        if (null == value)
            throw new ArgumentNullException2("CollectionBase.OnValidate: Invalid parameter value passed to method: null");
    }

    @Override
    public void copyTo(SystemArray array, int index) {
        getStorage().copyTo(array, index);
    }

    @Override
    public Object getSyncRoot() {
        return getStorage().getSyncRoot();
    }

    @Override
    public int add(Object value) {
        validate(value);
        // The current size is the index the new item will take: for a list of three items the
        // value lands at index 3, and 3 is returned.
        final int size = getStorage().size();
        onInserting(size, value);

        getStorage().add(value);

        try {
            onSet(size, value);

            return size;
        } catch (final RuntimeException e) {
            // undo the insertion if the post-insert hook fails
            getStorage().removeAt(size);
            throw e;
        }
    }

    public boolean contains2(Object value) {
        return getStorage().contains(value);
    }

    @Override
    public Object getByIndex(int index) {
        return getStorage().getByIndex(index);
    }

    @Override
    public Iterator iterator() {
        return getEnumerator();
    }
}
