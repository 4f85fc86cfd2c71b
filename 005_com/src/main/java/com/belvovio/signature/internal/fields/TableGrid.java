package com.belvovio.signature.internal.fields;

import java.util.Iterator;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.IntKeyMap;

/**
 * Represents a two-dimensional layout of table cells.
 */
class TableGrid
{
    private Table table;
    /**
     * Keys are the distinct edge positions of all cells in all rows. Column i runs from key i to
     * key i + 1, so there is always one more key than columns.
     */
    private IntKeyMap columnBoundaries;
    private RowList rows;
    private int rowIndex;
    private int cellIndex;
    private boolean skipHiddenCells;
    private boolean useFetchedCellAttrs;
    private boolean useFetchedColumnAttrs;
    private boolean flagUnused;
    private boolean hasIrregularRows;
    private boolean hasEmptyRow;
    private boolean layoutDone;
    private BorderAttribute borderLine;
    private boolean hasLeftBorder;
    private boolean hasRightBorder;
    private boolean hasTopBorder;
    private boolean hasBottomBorder;
    private boolean hasInnerVerticalBorder;
    private boolean hasInnerHorizontalBorder;

    /**
     * Initializes a new grid for the specified table.
     *
     * @param table The table that this grid will represent.
     * @param traverseFlags The flags to use when traversing the table.
     */
    TableGrid(Table table, int traverseFlags)
    {
        columnBoundaries = new IntKeyMap();
        rows = new RowList();
        this.table = table;
        this.useFetchedCellAttrs = true;
        this.flagUnused = false;
        // Bit 1 picks fetched rather than direct values for the inherited attributes. Bit 2 can
        // only turn skipping on, because the field defaults to false.
        this.useFetchedColumnAttrs = (traverseFlags & 1) != 0;
        if ((traverseFlags & 2) != 0)
            skipHiddenCells = true;

        // Order matters. Boundaries must exist before buildCells sizes the rows, and spans are
        // resolved only after every slot is filled.
        addColumnBoundaries();
        buildCells();
        resolveHorizontalSpans();
        resolveVerticalSpans();
        if (hasIrregularRows)
            resolveBorders();
    }

    final void resetRow()
    {
        rowIndex = 0;
    }

    final void nextRow()
    {
        rowIndex++;
    }

    final void resetCellIndex()
    {
        // Starting at -1 lets nextCell land on column 0, or on the first cell it does not step
        // over.
        cellIndex = -1;
        nextCell();
    }

    final void nextCell()
    {
        // Without skipHiddenCells, the cursor advances exactly one column without checking the
        // hidden flag. With it set, it advances past hidden cells, stopping once the current cell
        // is null.
        if (!skipHiddenCells) {
            cellIndex++;
            return;
        }

        do {
            cellIndex++;
        } while (getCurrentCell() != null && getCurrentCell().getFormat().isHidden());
    }

    /**
     * Gets the width of the specified column.
     *
     * @param column The index of the column.
     * @return The width of the specified column.
     */
    final int getColumnWidth(int column)
    {
        return getSpanWidth(column, 1);
    }

    private int getSpanWidth(int index, int span)
    {
        // For example, keys 0, 1440, 2880 give getSpanWidth(0, 2) = 2880.
        return getColumnPosition(index + span) - getColumnPosition(index);
    }

    final int[] getColumnWidths()
    {
        // With no boundaries, the length is -1 and the array allocation throws.
        int[] widths = new int[columnBoundaries.getCount() - 1];
        for (int column = 0; column < widths.length; column++)
        {
            widths[column] = getSpanWidth(column, 1);
        }

        return widths;
    }

    private int getColumnPosition(int index)
    {
        return columnBoundaries.getKeyAt(index);
    }

    /**
     * Returns the table linked with this grid.
     *
     * @return The table linked with this grid.
     */
    final Table getTable()
    {
        return table;
    }

    /**
     * Gets the number of columns in the grid.
     *
     * @return The number of columns in the grid.
     */
    final int getColumnCount()
    {
        return columnBoundaries.getCount() - 1;
    }

    /**
     * Gets the width of the table represented by the grid.
     *
     * @return The width of the grid's table.
     */
    final int getTotalWidth()
    {
        return getSpanWidth(0, getColumnCount());
    }

    /**
     * Gets the row in the grid that the cursor is currently positioned on.
     *
     * @return The row in the grid that the cursor is currently position on.
     */
    final GridRow getCurrentRow()
    {
        // Null once the row cursor passes the last row.
        if (rowIndex < rows.size())
            return rows.getRow(rowIndex);
        else
            return null;
    }

    /**
     * Gets the cell in the grid that the cursor is currently positioned on.
     *
     * @return The cell in the grid that the cursor is currently positioned on.
     */
    final GridCell getCurrentCell()
    {
        if (getCurrentRow() != null) {
            if (cellIndex < getColumnCount())
                return getCurrentRow().getCells()[cellIndex];
            else
                return null;
        } else {
            return null;
        }
    }

    private void addColumnBoundaries()
    {
        // Each row adds its start and the running end of each cell. For example, one row with
        // cells 2000 + 2000 from 0 gives keys 0, 2000, 4000. A second row with cells 3000 + 1000
        // adds 3000, which makes 3 columns.
        for (TableRow row = table.getFirstRow(); row != null; row = (TableRow)row.getNextSibling()) {
            int position = getRowStart(row);
            columnBoundaries.set(position, null);
            Iterator cit = row.getShading().iterator();
            while (cit.hasNext()) {
                TableCell2 cell = (TableCell2)cit.next();
                position += cell.getCellAttrs().getEffective().getWidth();
                columnBoundaries.set(position, null);
            }
        }
    }

    private void buildCells()
    {
        RowCollection sourceRows = table.getRows();
        int rowCount = sourceRows.getCount();
        hasEmptyRow = false;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            // Every slot must be filled before spans are resolved. Columns outside the row get
            // empty cells, each real cell takes its first column, and merged placeholders fill the
            // rest.
            GridRow gridRow = new GridRow(getColumnCount(), sourceRows.getRow(rowIndex));
            Adapters.addToList(rows, gridRow);
            boolean hasCells = false;
            int rowPosition = getRowStart(gridRow.getRow());
            int columnStart = columnBoundaries.indexOfKey(rowPosition);
            for (int column = 0; column < columnStart; column++)
                gridRow.getCells()[column] = GridCell.createEmpty();

            int rowEnd = getCellStart(gridRow.getRow(),
                    gridRow.getRow().getShading().getCount());
            int columnEnd = columnBoundaries.indexOfKey(rowEnd);
            for (int column = columnEnd; column < getColumnCount(); column++)
                gridRow.getCells()[column] = GridCell.createEmpty();

            // A row that starts after the first boundary or ends before the last one marks the
            // grid irregular, which makes the constructor resolve borders.
            if (columnStart > 0 || columnEnd < getColumnCount())
                hasIrregularRows = true;

            FillCollection cells = gridRow.getRow().getShading();
            int cellCount = cells.getCount();
            for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
                TableCell2 cell = cells.itemAt(cellIndex);
                CellAttributes cellAttrs = cell.getCellAttrs().getEffective();
                int width = cellAttrs.getWidth();
                // A hidden zero-width cell has the same start position as the next cell, so
                // placing it would give both the same column.
                if (cellAttrs.isHidden() && width == 0)
                    continue;

                GridCell gridCell = GridCell.create(cellAttrs, cell);
                int cellPosition = getCellStart(gridRow.getRow(), cellIndex);
                int columnBegin = columnBoundaries.indexOfKey(cellPosition);
                columnEnd = columnBoundaries.indexOfKey(cellPosition + width);
                gridRow.getCells()[columnBegin] = gridCell;
                TableCell2 horizontalLinked = cell;
                TableCell2 verticalLinked = cell;
                // Walks forward through consecutive cells with merge value 2. The last of them
                // supplies attribute 3140.
                if (cellAttrs.getHorizontalMerge() == 1) {
                    for (int anchor = cellIndex + 1; anchor < cellCount; anchor++) {
                        TableCell2 linked = cells.itemAt(anchor);
                        if (linked.getCellAttrs().getEffective().getHorizontalMerge() != 2)
                            break;

                        horizontalLinked = linked;
                    }
                }

                // For each later row, find the cell that starts at the same position. Stop at the
                // first row where there is none or where its merge value is not 2.
                if (cellAttrs.getVerticalMerge() == 1) {
                    for (int rowNext = rowIndex + 1; rowNext < rowCount; rowNext++) {
                        // Find the cell of the next row that starts at the same position.
                        TableRow rowNextContent = sourceRows.getRow(rowNext);
                        TableCell2 linked = null;
                        int linkedPosition = getRowStart(rowNextContent);
                        // A row that starts to the right of cellPosition cannot have a cell
                        // starting there.
                        if (linkedPosition <= cellPosition) {
                            Iterator lit = rowNextContent.getShading().iterator();
                            while (lit.hasNext()) {
                                TableCell2 candidate = (TableCell2)lit.next();
                                if (linkedPosition == cellPosition) {
                                    linked = candidate;
                                    break;
                                }

                                linkedPosition += candidate.getCellAttrs().getEffective().getWidth();
                            }
                        }

                        if (linked == null || linked.getCellAttrs().getEffective().getVerticalMerge() != 2)
                            break;

                        verticalLinked = linked;
                    }
                }

                // Copy cell attributes, taking the far edges from the last merged cells.
                CellAttributes format = gridCell.getFormat();
                applyCellAttr(format, cell, 3110);
                applyCellAttr(format, cell, 3120);
                applyCellAttr(format, verticalLinked, 3130);
                applyCellAttr(format, horizontalLinked, 3140);
                applyCellAttr(format, cell, 3150);
                applyCellAttr(format, cell, 3160);
                applyInheritedCellAttr(format, cell, 3070);
                applyInheritedCellAttr(format, cell, 3090);
                applyInheritedCellAttr(format, cell, 3080);
                applyInheritedCellAttr(format, cell, 3100);

                // Put virtual cells in place.
                for (int column = columnBegin + 1; column < columnEnd; column++)
                    gridRow.getCells()[column] = GridCell.createMerged(format, cell);

                // A row counts as having cells only if some cell spans at least one grid column;
                // otherwise hasEmptyRow is set.
                if (columnEnd - columnBegin > 0)
                    hasCells = true;
            }

            if (!hasCells)
                hasEmptyRow = true;
        }
    }

    private void applyCellAttr(CellAttributes attrs, TableCell2 cell, int id)
    {
        // useFetchedCellAttrs is always true after construction, so these attributes are always
        // fetched.
        copyCellAttr(useFetchedCellAttrs, attrs, cell, id);
    }

    private void applyInheritedCellAttr(CellAttributes attrs, TableCell2 cell, int id)
    {
        copyCellAttr(useFetchedColumnAttrs, attrs, cell, id);
    }

    private static void copyCellAttr(boolean fetch, CellAttributes attrs, TableCell2 cell, int id)
    {
        Object value;
        if (fetch)
            value = cell.fetchCellAttr(id);
        else
            value = cell.getDirectCellAttr(id);

        // A null value leaves the attribute already present in the cloned format.
        if (value != null)
            attrs.setAttr(id, value);
    }

    private void resolveHorizontalSpans()
    {
        // Scans right to left so the count of continuation cells (value 2) is known on reaching
        // the starting cell. For example, values 1, 2, 2 give the first cell span 3 and the width
        // of three columns. Any other value throws.
        for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
            int span = 1;
            for (int columnIndex = getColumnCount() - 1; columnIndex >= 0; columnIndex--) {
                GridCell cell = rows.getRow(rowIndex).getCells()[columnIndex];
                int cellMerge = cell.getFormat().getHorizontalMerge();
                switch (cellMerge) {
                    case 0:
                    case 1:
                        int width = getSpanWidth(columnIndex, span);
                        cell.getFormat().setWidth(width);
                        cell.setColSpan(span);
                        span = 1;
                        break;
                    case 2:
                        span++;
                        break;
                    default:
                        throw new IllegalStateException("Unknown CellMerge type.");
                }
            }
        }
    }

    private void resolveVerticalSpans()
    {
        // Scans bottom to top in the same way. For example, values 1, 2, 2 down a column give the
        // top cell rowSpan 3.
        for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
            int span = 1;
            for (int rowIndex = rows.size() - 1; rowIndex >= 0; rowIndex--) {
                GridCell cell = rows.getRow(rowIndex).getCells()[columnIndex];
                int cellMerge = cell.getFormat().getVerticalMerge();
                switch (cellMerge) {
                    case 0:
                    case 1:
                        cell.setRowSpan(span);
                        span = 1;
                        break;
                    case 2:
                        span++;
                        break;
                    default:
                        throw new IllegalStateException("Unknown CellMerge type.");
                }
            }
        }
    }

    private void resolveBorders()
    {
        // For each row, only the run of virtual cells at the left and right ends is visited. Each
        // walk stops at the first cell backed by a source cell.
        for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
            GridRow gridRow = rows.getRow(rowIndex);
            for (int columnIndex = 0; applyCellBorders(gridRow.getCells()[columnIndex], rowIndex,
                    columnIndex); columnIndex++)
            {
            }

            for (int columnIndex = getColumnCount() - 1; applyCellBorders(gridRow.getCells()[columnIndex], rowIndex,
                    columnIndex); columnIndex--)
            {
            }
        }
    }

    private boolean applyCellBorders(GridCell cell, int rowIndex, int columnIndex)
    {
        // The return value tells resolveBorders whether to keep walking.
        boolean isVirtual = cell.isVirtual();
        if (isVirtual) {
            CellAttributes cellAttrs = cell.getFormat();
            boolean isTopRow = rowIndex == 0;
            boolean isBottomRow = rowIndex == rows.size() - 1;
            // The top edge takes attribute 3130 of the cell above, and the bottom edge takes 3110
            // of the cell below. The edge checks short-circuit, so the neighbour index never
            // leaves the grid.
            boolean hasTopCellBorder =
                    !isTopRow && copyAttrIfPresent(cellAttrs, 3110, rows.getRow(rowIndex - 1).getCells()[columnIndex].getFormat(),
                            3130);
            boolean hasBottomCellBorder =
                    !isBottomRow && copyAttrIfPresent(cellAttrs, 3130, rows.getRow(rowIndex + 1).getCells()[columnIndex].getFormat(),
                            3110);
            if (borderLine != null) {
                // Outer edges get borderLine when the matching outer flag is set. Inner edges get
                // it only when the neighbour supplied no value.
                if (isTopRow && hasTopBorder || !isTopRow && (hasInnerHorizontalBorder && !hasTopCellBorder))
                    cellAttrs.setTopBorder(borderLine);

                if (isBottomRow && hasBottomBorder || !isBottomRow && (hasInnerHorizontalBorder && !hasBottomCellBorder))
                    cellAttrs.setBottomBorder(borderLine);

                boolean isLeftColumn = columnIndex == 0;
                boolean isRightColumn = columnIndex == getColumnCount() - 1;
                boolean hasLeftCellBorder =
                        !isLeftColumn && copyAttrIfPresent(cellAttrs, 3120,
                                rows.getRow(rowIndex).getCells()[columnIndex - 1].getFormat(),
                                3140);
                boolean hasRightCellBorder =
                        !isRightColumn && copyAttrIfPresent(cellAttrs, 3140,
                                rows.getRow(rowIndex).getCells()[columnIndex + 1].getFormat(),
                                3120);
                if (isLeftColumn && hasLeftBorder || !isLeftColumn && (hasInnerVerticalBorder && !hasLeftCellBorder))
                    cellAttrs.setLeftBorder(borderLine);

                if (isRightColumn && hasRightBorder || !isRightColumn && (hasInnerVerticalBorder && !hasRightCellBorder))
                    cellAttrs.setRightBorder(borderLine);
            }
        }

        return isVirtual;
    }

    /**
     * Copies the specified source attribute to the target cell, if available.
     *
     * @param target      The destination of the copy.
     * @param cellAttr  The destination attribute.
     * @param source      The source of the copy.
     * @param sourceAttr The source attribute.
     * @return True if the source attribute is available and copied.
     */
    private static boolean copyAttrIfPresent(CellAttributes target, int cellAttr,
                                             CellAttributes source, int sourceAttr)
    {
        Object sourceAttrValue = source.getAttr(sourceAttr);
        boolean hasSourceAttr = sourceAttrValue != null;
        if (hasSourceAttr)
            target.setAttr(cellAttr, sourceAttrValue);

        return hasSourceAttr;
    }

    /**
     * Gets a value indicating whether some rows of this grid do not cover all of its columns.
     *
     * @return Value indicating whether some rows of this grid do not cover all of its columns.
     */
    final boolean hasIrregularRows()
    {
        return hasIrregularRows;
    }

    final boolean hasEmptyRow()
    {
        return hasEmptyRow;
    }

    /**
     * Gets a value indicating whether the layout of the grid is marked as done.
     *
     * @return True if the layout of the grid is marked as done, otherwise false.
     */
    final boolean isLayoutDone()
    {
        return layoutDone;
    }

    final void markLayoutDone(boolean flag)
    {
        layoutDone = true;
    }

    /**
     * For example, an available width of 500 plus a row indent of 200 gives a start of 700. All
     * rows use the same basis, so positions compare across rows.
     */
    private static int getRowStart(TableRow row)
    {
        ParentContext parentCtx = row.getRowAttributes().getIndentContext();
        int rowStart = row.getParentTable().getAvailableWidth();
        rowStart += parentCtx.getIndent();
        return rowStart;
    }

    private static int getCellStart(TableRow row, int cellIndex)
    {
        // Adds the widths of all preceding cells, hidden ones included. For example, widths 1000
        // and 1500 put the third cell at rowStart + 2500.
        int start = getRowStart(row);
        FillCollection cells = row.getShading();
        for (int i = 0; i < cellIndex; i++)
        {
            start += cells.itemAt(i).getCellAttrs().getEffective().getWidth();
        }

        return start;
    }
}
