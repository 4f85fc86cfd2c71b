/*
 * Wraps an ObjectList of Column objects behind the raw java.util.List interface for one Row. The
 * single-element paths (add, add at an index, and set) cast the element to Column and stamp it
 * with the collection's Row before storing it, so a non-Column element fails there with
 * ClassCastException. The bulk addAll methods and every read and remove method pass straight to
 * the inner list and set no owner. Typed helpers such as getColumn, removeColumn and setColumn
 * cast the raw results back to Column. findByField does a linear search by field code.
 */
package com.aspose.tasks;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import com.aspose.tasks.private_.collections2.ObjectList;

public class ColumnCollection implements List {

    /**
     * Backing store that all the List methods forward to.
     */
    private ObjectList<Column> items;

    /**
     * The Row that add and set write onto each incoming column; it is fixed at construction.
     */
    private Row owner;

    {
        items = new ObjectList<Column>();
    }

    /**
     * Package-private: Row builds its one collection in its own initializer and passes itself as
     * owner.
     */
    ColumnCollection(Row owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean add(Object o) {
        Column item = (Column) o;
        // A null element passes the cast but fails here with NullPointerException before anything
        // is stored.
        item.setOwner(owner);
        return items.add(item);
    }

    public boolean addColumn(Column c) {
        return this.add(c);
    }

    public void insertColumn(int index, Column c) {
        this.add(index, c);
    }

    @Override
    public boolean addAll(Collection collection) {
        // Bulk adds skip setOwner, so these columns keep whatever owner they had before.
        return items.addAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        return items.addAll(index, collection);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public boolean containsAll(Collection collection) {
        return items.containsAll(collection);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    public Column getColumn(int i) {
        return (Column) this.get(i);
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public Iterator<Column> iterator() {
        return items.getItemEnumerator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @Override
    public ListIterator<Column> listIterator() {
        return items.listIterator();
    }

    @Override
    public ListIterator<Column> listIterator(int index) {
        return items.listIterator(index);
    }

    @Override
    public boolean remove(Object o) {
        return items.remove(o);
    }

    @Override
    public Object remove(int index) {
        return items.remove(index);
    }

    public Column removeColumn(int index) {
        return (Column) this.remove(index);
    }

    @Override
    public boolean removeAll(Collection collection) {
        return items.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        return items.retainAll(collection);
    }

    @Override
    public Object set(int index, Object element) {
        Column column = (Column) element;
        column.setOwner(owner);
        return items.set(index, column);
    }

    public Column setColumn(int index, Column element) {
        return (Column) set(index, element);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public List<Column> subList(int fromIndex, int toIndex) {
        // Elements added through the returned list never pass through add or set here, so they get
        // no owner.
        return items.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public Object[] toArray(Object[] a) {
        return items.toArray(a);
    }

    /**
     * Returns the first column in list order whose field equals the argument, or null when none
     * matches or the list is empty. For example, with fields 3, 7, 7, a search for 7 returns the
     * second column.
     */
    Column findByField(int field) {
        Iterator iterator = items.getItemEnumerator();
        while (iterator.hasNext()) {
            Column item = (Column) iterator.next();
            if (item.getField() == field) {
                return item;
            }
        }
        return null;
    }

    /**
     * Positional insert used by insertColumn; the owner is stamped before the inner list places
     * the column at index.
     */
    @Override
    public void add(int index, Object element) {
        Column item = (Column) element;
        item.setOwner(owner);
        items.add(index, item);
    }
}
