/*
 * Keeps a table's rows in order together with its column collection, and caches two derived facts:
 * each row's index, and the rows' tops and total height. Changes mark these caches stale through
 * rowIndexValid and heightsValid. updateRowIndices and updateHeights rebuild them when a TableRow
 * getter or getTotalHeight asks; updateHeights first lets the table arrange itself. Rows tied
 * together by cells merged across rows form blocks: getRowRange finds a block, cloning and removal
 * work on whole blocks or refuse with SdtHandler, and the check helpers report or split merges an
 * operation would cut.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;

/**
 * Collection of {@link TableRow} objects.
 */

public final class TableRows implements IChartElement, IRowCollection
{
    TableRows(TableShape root)
    {
        this.table = root;
        columns = new GridColumnCollection(this);
    }

    /**
     * Holds only TableRow instances, since insertRow is the only place that adds to it; getRow and
     * getRowAt cast on that basis.
     */
    private GenericList<MinimalHeightSetting> rowList = new GenericList<MinimalHeightSetting>();

    private TableShape table;
    private boolean rowIndexValid = true;

    /**
     * False when tops or totalHeight may be stale; TableRow.setHeightInternal also clears it.
     */
    boolean heightsValid = true;
    double totalHeight = 0d;
    GridColumnCollection columns;


    /**
     Parent object containing the object.
     */
    @Override
    public final IChartElement getParent()
    {
        return table;
    }

    final TableShape getTable()
    {
        return table;
    }

    final double getTotalHeight()
    {
        updateHeights();
        return totalHeight;
    }

    /**
     * Gets number of rows in the collection.
     */
    @Override
    public final int size()
    {
        return rowList.size();
    }

    /**
     * Gets the row with the specified zero-based index.
     */
    @Override
    public final MinimalHeightSetting getRow(int index)
    {
        // The valid range is 0 to size - 1, so an empty collection rejects every index.
        if (index < 0 || index > size() - 1)
        {
            throw new IndexOutOfRangeException(
                    StringUtils.format("value of index = {0} is out of range 0..{1}", index, size() - 1));
        }

        return (TableRow) rowList.get_Item(index);
    }

    final TableRow getRowAt(int index)
    {
        // Does no range check of its own, unlike getRow.
        return (TableRow) rowList.get_Item(index);
    }

    final TableRow addRow(double minHeight)
    {
        return insertRow(-1, minHeight);
    }

    final TableRow insertRow(int index, double minHeight)
    {
        TableRow newRow = new TableRow(this, minHeight);
        // Index -1, or any index at or past the end, appends. In that case the row's index is set
        // directly and the cached indices stay valid, because no other row moves. An insert in the
        // middle shifts later rows, so indices are marked stale.
        if (index < 0 || index >= size())
        {
            newRow.rowIndex = rowList.size();
            rowList.addItem(newRow);
        }
        else
        {
            rowList.insertItem(index, newRow);
            rowIndexValid = false;
        }

        heightsValid = false;
        newRow.ensureCellCount(columns.size());
        return newRow;
    }

    /**
     * Clones the specified row and inserts the copies at the end of the table.
     */
    @Override
    public final MinimalHeightSetting[] cloneRow(MinimalHeightSetting row, boolean withCells)
    {
        return cloneRowAt(size(), row, withCells);
    }

    /**
     * Clones the specified row and inserts the copies into the table at the specified row index.
     */
    public final MinimalHeightSetting[] cloneRowAt(int index, MinimalHeightSetting row, boolean withCells)
    {
        TableRow sourceRow = (TableRow) row;

        TableShape sourceTableLayout = sourceRow.getTableLayout();
        TableShape tableLayout = this.getTable();

        // Rejects a source row from another table, a target outside 0..size, and a target that
        // would fall inside a cell merged across rows.
        if (tableLayout != sourceTableLayout)
        {
            throw new SdtHandler(
                    "Clonning rows between different tables isn't supported.");
        }

        if (index < 0 || index > this.size())
        {
            throw new ArgumentOutOfRangeException("index", index, "Wrong index of row");
        }

        if (checkMergedCellsAt(index, true))
        {
            throw new SdtHandler("Can't insert rows: target index breaks merged cells.");
        }

        //прошли проверки

        TableRow[] rowsToClone;

        // With cells, the whole block of rows joined to the source by row merges is cloned.
        // Otherwise only the single row is cloned, and it must have no cell spanning further rows
        // or merged from above.
        if (withCells)
        {
            int rowIndex = sourceRow.getRowIndex();
            rowsToClone = sourceRow.getRows().getRowsInRange(rowIndex);
        }
        else
        {
            int rowIndex = sourceRow.getRowIndex();
            if (checkRowSpanOverflow(rowIndex, true))
            {
                throw new SdtHandler("Some of row's cells lay outside row.");
            }
            rowsToClone = new TableRow[]{sourceRow};
        }

        TableRow[] newRows = new TableRow[rowsToClone.length];

        // Walks the sources from last to first and inserts each at the same index, so each new
        // copy pushes the later ones down. Example: cloning rows [A, B] at 5 leaves A at 5 and B
        // at 6, which matches the order of newRows.
        for (int i = rowsToClone.length; i > 0; )
        {
            --i;
            sourceRow = rowsToClone[i];

            TableRow newRow = insertRow(index, sourceRow.getMinimalHeight());
            // Setting the minimal height again turns an infinite value, which the constructor
            // keeps raw, into 0.
            newRow.setMinimalHeight(sourceRow.getMinimalHeight());

            for (int k = columns.size(); k > 0; )
            {
                --k;
                Cell sourceCell = sourceRow.getCellAt(k);
                Cell newCell = newRow.getCellAt(k);
                newCell.copyFrom(sourceCell);
                newCell.colSpan = sourceCell.colSpan;
                newCell.rowSpan = sourceCell.rowSpan;
                if (newCell.isMerged())
                {
                    // The new row's index is set and marked valid, so any getRowIndex call during
                    // unmerge returns index without renumbering. The reset after the loop forces a
                    // full renumbering at the next query.
                    newRow.rowIndex = index;
                    rowIndexValid = true;
                    newCell.unmerge(false);
                }
            }
            newRows[i] = newRow;
        }

        rowIndexValid = false;
        return newRows;
    }

    final void clearRows()
    {
        // removeRows leaves both caches invalid. They are then set valid with totalHeight 0, which
        // matches an empty table and avoids an arrange.
        removeRows(0, size());
        rowIndexValid = true;
        heightsValid = true;
        totalHeight = 0;
    }

    /**
     * Removes the row from the collection with the specified index of zero.
     */
    @Override
    public final void removeAt(int index, boolean removeBlock)
    {
        int was = size();

        // With removeBlock, the Size from getRowRange carries the block's first row as its width
        // and its row count as its height.
        if (removeBlock)
        {
            Size block = getRowRange(index).copy();
            removeRows(block.getWidth(), block.getHeight());
        }
        else
        {
            int cols = columns.size();

            TableRow row = getRowAt(index);

            // Without removeBlock, a cell spanning more than one row stops the removal with
            // SdtHandler before anything changes.
            for (int i = 0; i < cols; i++)
            {
                if (row.getParagraphAt(i).getRowSpan() > 1)
                {
                    throw new SdtHandler("Some of row's cells lay outside row.");
                }
            }

            removeRows(index, 1);
        }

        // Columns are compacted only when rows were actually removed and some rows remain.
        if (was != size() && size() > 0)
        {
            columns.compactAll();
        }
    }

    /**
     * Removes a range of rows from the collection.
     */
    private void removeRows(int startIndex, int count)
    {
        if (count == 0)
            return;
        // Indices go stale only when rows follow the removed range. With 5 rows, removing rows 1
        // and 2 shifts rows 3 and 4, while removing rows 3 and 4 moves nothing.
        if (startIndex + count < size())
        {
            rowIndexValid = false;
        }
        heightsValid = false;

        int cols = columns.size();
        int i = startIndex;

        // Each row's cells drop their merge state before the rows leave the list.
        for (int k = 0; k < count; k++)
        {
            getRowAt(i++).removeCells(0, cols);
        }

        if (startIndex != 0 || count != size())
        {
            rowList.removeRange(startIndex, count);
        }
        else
        {
            rowList.clear();
        }
    }

    /**
     * Removes rows whose cells are all merged into other cells and decreases the row span of the merged cells.
     */
    final void removeEmptyRows(int startIndex, int count)
    {
        // heightsValid is restored on exit, which undoes the invalidation that removeRows makes.
        boolean saveHeightsValid = this.heightsValid;
        //Move through rows and removes empty ones.
        int i = startIndex + count;

        int cols = columns.size();

        // Walks from the last row upward, so removing a row never shifts a row not yet visited.
        while (i > startIndex)
        {
            --i;
            TableRow row = getRowAt(i);

            boolean isAllMerged = true;

            for (int c = 0; c < cols; c++)
            {
                if (!row.getCellAt(c).hasMergedParent())
                {
                    isAllMerged = false;
                    break;
                }
            }

            if (isAllMerged)
            {
                // The removed row's minimal height moves to the row above, so the summed minimal
                // height is kept; row 0 has no row above to receive it.
                if (i > 0)
                {
                    TableRow prevRow = getRowAt(i - 1);
                    prevRow.setMinimalHeight(prevRow.getMinimalHeight() + row.getMinimalHeight());
                }

                Cell cell;
                // Each merged cell covering the row loses one row of span. Stepping by column span
                // visits each such cell once.
                for (int c = 0; c < cols; c += cell.getColSpan())
                {
                    cell = row.getCellAt(c).getMergedCell();
                    cell.rowSpan = cell.rowSpan - 1;
                }

                removeRows(i, 1);
            }
        }

        this.heightsValid = saveHeightsValid;
    }

    /**
     * Returns Size(first row, row count) for the block of rows linked to index through cells
     * merged across rows.
     */
    private Size getRowRange(int index)
    {
        int cols = columns.size();
        int start = index;
        int count = 1;
        TableRow rowi = getRowAt(start);
        // Upward pass: whenever a merged cell in the scanned row starts higher, start moves to
        // that row and the scan continues there, until no cell reaches above start.
        if (index > 0)
        {
            int colIndex = 0;
            while (colIndex < cols)
            {
                Cell cmc = rowi.getCellAt(colIndex).getMergedCell();
                if (cmc.getFirstRowIndex() < start)
                {
                    start = cmc.getFirstRowIndex();
                    rowi = getRowAt(start);
                    colIndex = 0;
                }
                colIndex += cmc.getColSpan();
            }
        }

        // Downward pass: end grows to the bottom of any merged cell that reaches lower, and
        // scanning moves to the new last row. Example: a cell at row 1 spanning 3 rows, with index
        // 2, gives start 1 and end 4, so Size(1, 3).
        int end = index + count;
        if (index + 1 < size())
        {
            rowi = getRowAt(index);
            int colIndex = 0;
            while (colIndex < cols)
            {
                Cell cmc = rowi.getCellAt(colIndex).getMergedCell();
                if (cmc.getFirstRowIndex() + cmc.getRowSpan() > end)
                {
                    end = cmc.getFirstRowIndex() + cmc.getRowSpan();
                    rowi = getRowAt(end - 1);
                    colIndex = 0;
                }
                colIndex += cmc.getColSpan();
            }
        }

        return new Size(start, end - start);
    }

    final TableRow[] getRowsInRange(int index)
    {
        Size range = getRowRange(index).copy();
        TableRow[] rows = new TableRow[range.getHeight()];
        for (int i = 0; i < rows.length; i++)
        {
            rows[i] = getRowAt(range.getWidth() + i);
        }
        return rows;
    }

    /**
     * Renumbers every row, but only when an earlier change has marked the indices stale.
     */
    final void updateRowIndices()
    {
        if (rowIndexValid)
        {
            return;
        }

        for (int i = 0; i < size(); i++)
        {
            TableRow row = getRowAt(i);
            row.rowIndex = i;
        }
        rowIndexValid = true;
    }

    final void updateHeights()
    {
        if (heightsValid)
        {
            return;
        }

        // The table is arranged first so each row's height is current. Tops are then running sums:
        // heights 20, 30 and 25 give tops 0, 20 and 50, and a total of 75.
        table.arrange();

        totalHeight = 0;
        for (int i = 0; i < size(); i++)
        {
            TableRow row = getRowAt(i);
            row.rowIndex = i;
            row.top = totalHeight;
            totalHeight += row.getHeight();
        }

        heightsValid = true;
        rowIndexValid = true;
    }

    /**
     * Checks merged cells which cross the row at index; unless checkOnly is set, splits them at that row.
     * Returns true if such a cell is found and checkOnly is set.
     */
    final boolean checkMergedCellsAt(int index, boolean checkOnly)
    {
        // No merge can cross the boundary above row 0 or at the end of the table, so these cases
        // return false.
        if (index < 1 || index == size())
        {
            return false;
        }

        int cols = columns.size();
        TableRow prevRow = getRowAt(index);

        int colIndex = 0;
        while (colIndex < cols)
        {
            Cell cmc = prevRow.getCellAt(colIndex);
            if (cmc.hasMergedParent())
            {
                cmc = cmc.getMergedCell();
            }
            int realTop = cmc.getFirstRowIndex();
            // A merged cell starting above index crosses the boundary between rows index - 1 and
            // index. It is split by index - realTop, the number of its rows above that boundary:
            // for example 2, for a cell starting at row 2 with index 4.
            if (realTop < index)
            {
                if (checkOnly)
                {
                    return true;
                }
                else
                {
                    cmc.splitVertically(index - realTop);
                }
            }
            colIndex += cmc.getColSpan();
        }
        return false;

    }

    /**
     * Checks merged cells which cross the row at index or span below it; unless checkOnly is set,
     * splits them to fit into the row. Returns true if such a cell is found and checkOnly is set.
     */
    final boolean checkRowSpanOverflow(int index, boolean checkOnly)
    {
        // At index == size there is no row to check. No lower bound is tested, so otherwise index
        // must be an existing row.
        if (index == size())
        {
            return false;
        }

        int cols = columns.size();
        TableRow currentRow = getRowAt(index);

        int colIndex = 0;
        while (colIndex < cols)
        {
            Cell cmc = currentRow.getCellAt(colIndex);
            if (cmc.hasMergedParent())
            {
                cmc = cmc.getMergedCell();
                int realTop = cmc.getFirstRowIndex();
                // A cell merged from a row above is split at this row, and the scan continues with
                // the cell that the split returns.
                if (realTop < index)
                {
                    if (checkOnly)
                    {
                        return true;
                    }
                    else
                    {
                        cmc = cmc.splitVertically(index - realTop);
                    }
                }
            }
            // Any cell still spanning more than one row is then reported, or split after its first
            // row.
            if (cmc.getRowSpan() > 1)
            {
                if (checkOnly)
                {
                    return true;
                }
                else
                {
                    cmc.splitVertically(1);
                }
            }
            colIndex += cmc.getColSpan();
        }

        return false;
    }




        @Override
        public final IEnumerator<MinimalHeightSetting> getRowEnumerator()
        {
            // Enumerates rows in list order; getEnumerator and iterator below return this same
            // enumerator.
            return rowList.getGenericEnumerator();
        }

    @Override
    public final void copyTo(SystemArray array, int index)
    {
        rowList.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot()
    {
        return this;
    }

    @Override
    public com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator getEnumerator() { return getRowEnumerator(); }

    @Override
    public Iterator iterator() { return getRowEnumerator(); }

}
