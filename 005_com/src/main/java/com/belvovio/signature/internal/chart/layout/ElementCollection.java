package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.IBaseEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

/// <summary>
/// Represents a collection of OLE objects.
/// </summary>
public class ElementCollection implements IChartElement, OleObjectCollection {
    private final GenericList<OleObjectInfo> items = new GenericList<OleObjectInfo>();
    ArrayUtil parent;

    ElementCollection(ArrayUtil parent) {
        this.parent = parent;
    }

    /// <summary>
    /// Gets a number of items in the collection.
    /// </summary>
    @Override
    public final int size() {
        return items.size();
    }

    /// <summary>
    /// Creates a new item and adds it to the collection.
    /// </summary>
    final OleObjectInfo addNewItem() {
        // Each new item gets this collection passed in as its owner before it is added to the
        // list.
        Shape2 newItem = new Shape2(this);
        items.addItem(newItem);
        return newItem;
    }

    /// <summary>
    /// Deletes specified OLE object from the collection.
    /// </summary>
    /// <param name="item">OLE object to delete.</param>
    @Override
    public final void removeOleObject(OleObjectInfo item) {
        items.removeItem(item);
    }

    /// <summary>
    /// Gets an OLE object from collection by an zero-based index.
    /// </summary>
    /// <param name="index">Zero-based index of the OLE object.</param>
    @Override
    public final OleObjectInfo getOleObjectAt(int index) {
        // Any range check on index is left to the list itself.
        return items.get_Item(index);
    }

    /// <summary>
    /// Returns an enumerator that iterates through the collection.
    /// </summary>
    @Override
    public final IEnumerator<OleObjectInfo> getGenericEnumerator() {
        return items.getEnumerator();
    }

    /// <summary>
    /// Copies all OLE objects from collection to an array starting at the specified index.
    /// </summary>
    /// <param name="array">One-dimensional array that is the destination of elements.</param>
    /// <param name="arrayIndex">The zero-based index in array at which copying begins.</param>
    @Override
    public final void copyTo(SystemArray array, int arrayIndex) {
        items.copyTo(array, arrayIndex);
    }

    /**
     * The sync root is the collection itself, so callers that lock on it lock on this instance.
     */
    @Override
    public final Object getSyncRoot() {
        return this;
    }

    @Override
    public final IChartElement getParent() {
        return parent;
    }

    /**
     * The non-generic enumerator and the Java iterator both come from getGenericEnumerator, so all
     * three walk the same list.
     */
    @Override
    public IBaseEnumerator getEnumerator() {
        return getGenericEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getGenericEnumerator();
    }
}
