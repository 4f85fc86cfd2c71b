/*
 * Holds one table row's cells together with its cached index, top and height, which the parent
 * TableRows maintains. The getters for height, index and top first ask the table or the collection
 * to bring its lazy state up to date. Cell inserts, cell removals and height changes end by
 * calling updateEditorBounds on the table.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.FilteredIterator;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 Represents a row in the table.
 */
public final class TableRow extends CellCollectionBase implements MinimalHeightSetting
{
    TableRow(TableRows parent, double minimalHeight)
    {
        super(parent);
        this.minimalHeightValue = minimalHeight;
        // Height starts equal to the minimal height, so setting that same finite value again later
        // triggers no change notification.
        height = minimalHeightValue;
    }

    /**
     * Stays -1 until TableRows assigns it; it is refreshed through updateRowIndices.
     */
    int rowIndex = -1;
    double top = 0;
    GenericList<CellBase> cells = new GenericList<CellBase>();

    private double minimalHeightValue;

    private double height;

    public final double getHeight()
    {
        // arrange runs first so the returned height reflects the current layout.
        getTableLayout().arrange();
        return height;
    }

    /**
     Gets minimal height of the row.<br>
     An infinite value passed to the setter is stored as 0.
     */
    @Override
    public final double getMinimalHeight()
    {
        return minimalHeightValue;
    }

    @Override
    public final void setMinimalHeight(double value)
    {
        // Example: +Infinity is stored as 0. The stored value is then compared with the current
        // height, not with the old minimal height, to decide whether to notify.
        if (!DoubleUtil.isInfinity(value))
        {
            minimalHeightValue = value;
        }
        else
        {
            minimalHeightValue = 0;
        }

        if (minimalHeightValue != height)
        {
            onHeightChanged();
        }
    }

    final TableRows getRows()
    {
        return TypeHelper.asType(getParent(), TableRows.class);
    }

    final int getRowIndex()
    {
        getRows().updateRowIndices();
        return rowIndex;
    }

    final double getTop()
    {
        getRows().updateHeights();
        return top;
    }


    /**
     * Gets {@link TableShape}.
     */
    @Override
    TableShape getTableLayout() { return getRows().getTable(); }

    /**
     * Get count of cells in row.
     */
    @Override
    int getCount() { return cells.size();    }

    final void ensureCellCount(int value)
    {
        if (cells.size() < value)
        {
            // Only appends; a row that already holds value or more cells is left as it is.
            insertCells(-1, value - cells.size());
        }
    }

    final void insertCells(int index, int count)
    {
        if (count < 1)
        {
            return;
        }

        int loc = index;

        // Example: with 3 cells, insertCells(1, 2) puts new cells at 1 and 2 and shifts the old
        // ones to 3 and 4. Each new cell gets the column at its own slot.
        if (index >= 0 && index < size())
        {
            for (; count > 0; count--, loc++)
            {
                Cell newCell = new Cell(this, (GridColumn) getRows().columns.getLineWidthAt(loc));
                cells.insertItem(loc, newCell);
            }
        }
        else
        {
            //append if index is out of range
            for (; count > 0; count--)
            {
                Cell newCell = new Cell(this, (GridColumn) getRows().columns.getLineWidthAt(cells.size()));
                cells.addItem(newCell);
                // Only cells added in this append branch get their text set to an empty string.
                newCell.getTextFrame().setText("");
            }
        }

        getTableLayout().updateEditorBounds();
    }

    /**
     * Gets the specified Cell in the collection, or null if the index is out of range.
     */
    @Override
    Cell getCellAt(int index)
    {
        if (index < 0 || index >= size())
        {
            return null;
        }

        return (Cell) cells.get_Item(index);
    }

    final void removeCells(int startIndex, int count)
    {
        int index = startIndex;

        // startIndex through startIndex + count - 1 must be existing cells, because getCellAt
        // returns null past the end. Merge state is cleared before the cells leave the list.
        for (int i = 0; i < count; i++)
        {
            getCellAt(index++).clearMergeState();
        }

        cells.removeRange(startIndex, count);

        getTableLayout().updateEditorBounds();
    }

    /**
     Returns an enumerator object that can be used to traverse through the collection.
     */
    @Override
    IEnumerator<CellBase> getCellEnumerator()
    {
        return new FilteredIterator<CellBase>(cells.getGenericEnumerator().toIterator(), equalityComparer, null);
    }

    /**
     Copies the elements of the collection to an array, starting at a particular index.
     */
    @Override
    void copyTo2(SystemArray array, int index)
    {
        if (size() < 1)
            return;
        cells.copyTo(array, index);
    }

    final void setHeightInternal(double value)
    {
        // A changed height invalidates the collection's cached tops and total height, which
        // updateHeights then rebuilds.
        if (height != value)
        {
            //Mark row heights of the collection as invalid.
            getRows().heightsValid = false;
        }

        height = value;
    }

    final void onHeightChanged()
    {
        // While dirty is true, further calls return at once, so the merged cells are marked only
        // once.
        if (dirty)
        {
            return;
        }

        dirty = true;

        Cell ci;
        // Steps by the span of each merged cell, so a cell covering columns 0 and 1 is marked once
        // and i jumps from 0 to 2.
        for (int i = 0; i < size(); i += ci.getColSpan())
        {
            ci = getCellAt(i).getMergedCell();
            ci.markChanged();
        }

        getTableLayout().updateEditorBounds();
    }

    boolean dirty = false;
}
