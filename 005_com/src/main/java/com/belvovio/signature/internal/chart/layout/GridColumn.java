/*
 * Models one table grid column as a view over the cells at its position in every row, with a
 * width, a lazily refreshed index and offset, and a dirty flag. The index and offset are only
 * current after the owning GridColumnCollection refreshes them, so their getters ask it to refresh
 * first. Changing the width marks the collection's widths stale and invalidates the column, which
 * happens once until the collection clears the dirty flags.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.FilteredIterator;
import com.belvovio.signature.internal.c.a.s.i.utils.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public final class GridColumn extends CellCollectionBase implements LineWidthSettings {
    private double width;
    int index = -1;
    double offset = 0;
    boolean dirty = false;

    GridColumn(GridColumnCollection collection, double width) {
        super(collection);
        this.width = width;
    }

    @Override
    public final double getWidth() {
        return width;
    }

    @Override
    public final void setWidth(double value) {
        // Only a real change triggers invalidation. Setting the same width just repeats the
        // assignment.
        if (width != value) {
            getCollection().markWidthsDirty();
            invalidate();
        }

        width = value;
    }

    final GridColumnCollection getCollection() {
        return TypeHelper.<GridColumnCollection>castTo(getParent(), GridColumnCollection.class);
    }

    final int getIndex() {
        getCollection().refreshIndices();
        return index;
    }

    final double getOffset() {
        getCollection().refreshOffsets();
        return offset;
    }

    @Override
    TableShape getTableLayout() {
        return getCollection().getLayoutContext();
    }

    /**
     * The dirty flag makes repeated invalidations return at once until
     * GridColumnCollection.clearDirtyFlags resets it. Each merged cell is marked once: for a cell
     * spanning rows 0 to 2, the loop goes from row 0 straight to row 3.
     */
    final void invalidate() {
        if (dirty)
            return;

        dirty = true;

        // Merged cells span several rows, so step over each by its row span
        Cell mergedCell;
        for (int i = 0; i < size(); i += mergedCell.getRowSpan()) {
            mergedCell = getCellAt(i).getMergedCell();
            mergedCell.markChanged();
        }

        getTableLayout().resetTransient();
    }

    @Override
    int getCount() {
        return getCollection().getOwnerRows().size();
    }

    @Override
    Cell getCellAt(int index) {
        // Goes through getIndex, so each lookup first brings the collection's column indices up to
        // date.
        return getCollection().getOwnerRows().getRowAt(index).getCellAt(getIndex());
    }

    @Override
    IEnumerator<CellBase> getCellEnumerator() {
        // Collects the column's cells from top to bottom into a list, then wraps that list's
        // iterator in a FilteredIterator using the inherited equality comparer.
        GenericList<CellBase> cells = new GenericList<CellBase>(size());

        for (int i = 0; i < size(); ++i) {
            cells.addItem(getCellAt(i));
        }

        return new FilteredIterator<CellBase>(cells.getIterator().toIterator(), equalityComparer, null);
    }

    @Override
    void copyTo(SystemArray array, int index) {
        // With no cells, nothing is written to the array.
        if (size() < 1) return;

        {
            ObjectList list = new ObjectList(size());

            for (int i = 0; i < size(); i++) {
                list.addItem(getParagraphAt(i));
            }

            list.copyTo(0, array, index, size());
        }
    }
}
