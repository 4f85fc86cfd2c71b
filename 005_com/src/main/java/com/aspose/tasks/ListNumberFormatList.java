/*
 * Adapts an IObjectCollection of ListNumberFormat objects to java.util.List through AbstractList,
 * with untyped get, add and remove forwarding to typed methods. The no-argument constructor starts
 * an empty ObjectList, while the other wraps the collection passed in, so both share changes.
 * appendAll adds everything from any IEnumerable source.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IEnumerable;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import java.util.AbstractList;
import java.util.Iterator;

public class ListNumberFormatList extends AbstractList {
    /**
     * Final, so the list stays bound to the same collection for its whole life.
     */
    private final IObjectCollection<ListNumberFormat> items;

    ListNumberFormatList() {
        this.items = new ObjectList<>();
    }

    ListNumberFormatList(IObjectCollection<ListNumberFormat> items) {
        this.items = items;
    }

    public boolean addItem(ListNumberFormat item) {
        this.items.append(item);
        return true;
    }

    public ListNumberFormat getItem(int index) {
        return this.items.getAt(index);
    }

    @Override
    public Iterator<ListNumberFormat> iterator() {
        return this.items.getGenericEnumerator();
    }

    /**
     * Reads the element before removing it, so it can be returned to the caller.
     */
    public ListNumberFormat removeItem(int index) {
        ListNumberFormat result = this.items.getAt(index);
        this.items.removeAt(index);
        return result;
    }

    @Override
    public int size() {
        return this.items.size();
    }

    /**
     * Walks the source's enumerator and appends each element in the order it is yielded. Nothing
     * is cleared first. The raw Iterator needs the cast, which throws ClassCastException if the
     * source yields anything that is not a ListNumberFormat.
     */
    void appendAll(IEnumerable<ListNumberFormat> source) {
        Iterator iterator = source.getGenericEnumerator();
        while (iterator.hasNext()) {
            ListNumberFormat item = (ListNumberFormat) iterator.next();
            this.items.append(item);
        }
    }

    @Override
    public Object remove(int index) {
        return removeItem(index);
    }

    @Override
    public Object get(int index) {
        return getItem(index);
    }

    /**
     * set is not overridden, so AbstractList's default throws UnsupportedOperationException.
     */
    @Override
    public boolean add(Object item) {
        return addItem((ListNumberFormat) item);
    }
}
