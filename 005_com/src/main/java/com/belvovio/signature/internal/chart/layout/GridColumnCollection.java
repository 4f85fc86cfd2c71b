/*
 * Keeps a table's grid columns in order and keeps every row's cells in step when columns are
 * inserted, removed or compacted. Each GridColumn caches its index and offset, and two flags,
 * indicesValid and widthsValid, say whether those caches are current. Edits clear the flags, and
 * refreshIndices or refreshOffsets recompute the values on demand. The total width is the running
 * sum computed in the same pass as the offsets.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Enumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.utils.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import java.util.Iterator;

public final class GridColumnCollection implements IChartElement, LineWidthCollection {
    private GenericList<LineWidthSettings> columns = new GenericList<LineWidthSettings>();
    private TableRows owner;
    private boolean indicesValid = true;
    private boolean widthsValid = true;
    private double totalWidth = 0;

    GridColumnCollection(TableRows owner) {
        this.owner = owner;
    }

    @Override
    public final IChartElement getParent() {
        return owner;
    }

    final TableShape getLayoutContext() {
        return owner.getTable();
    }

    final TableRows getOwnerRows() {
        return owner;
    }

    /**
     * Refreshes first, so the sum includes any width change made since the last refresh.
     */
    final double getTotalWidth() {
        refreshOffsets();
        return totalWidth;
    }


    @Override
    public final int size() {
        return columns.size();
    }

    @Override
    public final LineWidthSettings getLineWidthAt(int index) {
        // Accepts 0 through size()-1. On an empty collection every index throws, and the message
        // shows the range 0..-1.
        if (index < 0 || index > size() - 1)
            throw new IndexOutOfRangeException(StringUtils.format("value of index = {0} is out of range 0..{1}", index, size() - 1));

        return columns.get_Item(index);
    }

    final GridColumn getColumnAt(int index) {
        return (GridColumn) columns.get_Item(index);
    }

    final void addColumn(double width) {
        insertColumn(-1, width);
    }

    /**
     * An index inside 0..size()-1 inserts the column there and marks indices stale, because later
     * columns shift. Any other index, including the -1 used by addColumn, appends the column with
     * an index equal to the old size. For 3 columns, insertColumn(1, w) lands at 1 and
     * insertColumn(7, w) lands at 3.
     */
    final GridColumn insertColumn(int index, double width) {
        GridColumn column = new GridColumn(this, width);
        int currentRows = owner.size();
        int columnIndex = -1;

        if ((index >= 0) && (index < size())) {
            columns.insertItem(index, column);
            column.index = index;
            columnIndex = index;
            indicesValid = false;
        } else {
            column.index = columns.size();
            columns.addItem(column);
        }

        widthsValid = false;

        // Each existing row gets one new cell. In the append case the cell position passed is -1.
        for (int i = 0; i < currentRows; i++) {
            owner.getRowAt(i).insertCells(columnIndex, 1);
        }

        return column;
    }

    /**
     * Once every column is gone the caches are correct by definition, so both flags are set and
     * the total width goes back to zero.
     */
    final void clear() {
        removeColumns(0, size());
        indicesValid = true;
        widthsValid = true;
        totalWidth = 0;
    }

    /**
     * Indices go stale only when columns remain after the removed range. With 5 columns, removing
     * 2 at index 1 shifts the later columns, while removing 2 at index 3 leaves columns 0 to 2
     * where they were.
     */
    private void removeColumns(int index, int count) {
        if (count == 0) return;
        if (index + count < size()) indicesValid = false;
        widthsValid = false;
        int rows = owner.size();

        // Rows are walked from last to first, and the same cell range is removed from each.
        while (rows > 0)
            owner.getRowAt(--rows).removeCells(index, count);

        if ((index == 0) && (count == size()))
            columns.clear();
        else
            columns.removeRange(index, count);
    }

    final void compactAll() {
        compactRange(0, size());
    }

    final void compactRange(int index, int count) {
        // The width flag is saved because folding a column into its left neighbour and removing it
        // marks widths stale, yet the remaining columns keep their offsets. For widths 10, 20, 30
        // with the middle column folded, the result is 30 and 30, and the last column still starts
        // at 30.
        boolean currentWidthsValid = widthsValid;
        int current = index + count;
        int rows = owner.size();

        // Walk the range backwards, dropping columns whose cells are all covered by merged cells
        while (current > index) {
            current--;
            GridColumn src = getColumnAt(current);
            // With no rows the inner loop never clears this flag, so every column in the range
            // counts as covered and is removed.
            boolean hasClones = true;

            for (int i = 0; i < rows; i++) {
                if (!src.getCellAt(i).hasMergedParent()) {
                    hasClones = false;
                    break;
                }
            }

            if (hasClones) {
                // A covered column at position 0 has no left neighbour, so its width is not
                // carried over to another column.
                if (current > 0) {
                    GridColumn prev = getColumnAt(current - 1);
                    prev.setWidth(prev.getWidth() + src.getWidth());
                }

                Cell mergedCell;
                // Each merged cell that crosses this column loses one column of span. Stepping by
                // row span visits each merged cell only once.
                for (int i = 0; i < rows; i += mergedCell.getRowSpan()) {
                    mergedCell = src.getCellAt(i).getMergedCell();
                    mergedCell.colSpan--;
                }

                removeColumns(current, 1);
            }
        }

        widthsValid = currentWidthsValid;
    }

    final void refreshIndices() {
        if (indicesValid)
            return;

        for (int i = 0; i < size(); ++i) {
            getColumnAt(i).index = i;
        }

        indicesValid = true;
    }

    /**
     * Offsets are running sums of the widths: widths 10, 20, 30 give offsets 0, 10, 30 and a total
     * of 60. Indices are rewritten in the same pass, so both flags end valid.
     */
    final void refreshOffsets() {
        if (widthsValid)
            return;

        GridColumn col;
        double offset = 0;

        for (int i = 0; i < size(); ++i) {
            col = getColumnAt(i);
            col.index = i;
            col.offset = offset;
            offset += col.getWidth();
        }

        totalWidth = offset;
        widthsValid = true;
        indicesValid = true;
    }

    final void markWidthsDirty() {
        widthsValid = false;
    }

    /**
     * Resets the per-column flag set by GridColumn.invalidate, and disposes the iterator if it is
     * Disposable.
     */
    final void clearDirtyFlags() {
        Iterator iterator = columns.getIterator();
        try {
            while (iterator.hasNext()) {
                ((GridColumn) iterator.next()).dirty = false;
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public final IEnumerator<LineWidthSettings> getItems() {
        return columns.getIterator();
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        columns.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

    @Override
    public Enumerator getEnumerator() {
        return getItems();
    }

    @Override
    public Iterator iterator() {
        return getItems();
    }

}
