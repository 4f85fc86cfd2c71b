/*
 * Walks the rows between the given bounds and, inside each row, the cells from startColumn to
 * endColumn, yielding one Cell2 per cell. The constructor positions on the first row that has a
 * column iterator, without taking a cell. Each advance() asks that row's ColumnIterator for the
 * next index. When the row runs out, seekNextRow(true) moves to the next row with at least one
 * cell in range. hasNext() advances, and next() builds the cell lazily from cached data and style.
 */
package com.belvovio.signature.internal.biff.records;

class RangeCellIterator implements CellIterator {

    private CellCollection cells;
    private RowIterator rowIterator;
    private ElementList currentRow;
    private ListItemFormat currentCellData;
    private ColumnIterator columnCellIterator;
    private int currentRowIndex;
    private short startColumn;
    private short endColumn;
    private boolean hasSharedStyle;
    private Key2 sharedStyle;
    private Key2 currentStyle;
    private Cell2 currentCell;
    private boolean finished;
    private boolean includeMergedCells;
    private boolean exhausted;
    private int currentRowOffset;
    private int columnIndexBase;

    RangeCellIterator(PointCollection worksheet, boolean copyStyle, int columnIndexBase) {
        // Passes -1 for every bound and leaves merged-cell handling off.
        this(worksheet, -1, (short) -1, -1, (short) -1, copyStyle, columnIndexBase, false);
    }

    RangeCellIterator(PointCollection worksheet, DataLabels range, boolean copyStyle, int columnIndexBase) {
        this(worksheet, range.StartRow, (short) range.StartColumn, range.EndRow, (short) range.EndColumn, copyStyle, columnIndexBase, false);
    }

    RangeCellIterator(PointCollection worksheet, int startRow, short startColumn, int endRow, short endColumn, boolean copyStyle, int columnIndexBase, boolean includeMergedCells) {
        this.startColumn = startColumn;
        this.endColumn = endColumn;
        this.cells = worksheet.getCells();
        if (worksheet.getSettings().isMemoryOptimized()) {
            if (copyStyle) {
                this.hasSharedStyle = true;
                this.sharedStyle = new Key2();
            } else {
                this.hasSharedStyle = false;
                this.sharedStyle = null;
            }
        } else {
            this.hasSharedStyle = true;
            this.sharedStyle = null;
        }
        this.rowIterator = worksheet.getCells().rows.getRowIterator(startRow, endRow, false);
        this.currentRowIndex = -1;
        if (this.rowIterator == null) {
            this.finished = true;
            this.exhausted = false;
            this.includeMergedCells = false;
            this.columnIndexBase = columnIndexBase;
            return;
        }
        // Runs before the merged-cell fields are set, and with false, so no cell index is taken;
        // the first advance() takes it. If no row has cells in range, finished is set here.
        seekNextRow(false);
        if (includeMergedCells) {
            this.includeMergedCells = true;
            this.currentRowOffset = -1;
            // Masking with -2 clears the lowest bit, so 7 becomes 6. exhausted is set only for a
            // non-sequential row iterator, and it makes advance() refresh and reposition the row
            // iterator before leaving each row.
            this.columnIndexBase = columnIndexBase & -2;
            if (this.rowIterator.isSequential()) {
                this.exhausted = false;
            } else {
                this.exhausted = true;
            }
        } else {
            this.exhausted = false;
            this.includeMergedCells = false;
            this.columnIndexBase = columnIndexBase;
        }
    }

    @Override
    public boolean hasNext() {
        return advance();
    }

    @Override
    public Object next() {
        return currentCell();
    }

    @Override
    public void remove() {
        throw new FillException(19, "Removing cells data while iteration is not supported");
    }

    public boolean advance() {
        if (this.finished) {
            return false;
        }
        if (this.includeMergedCells) {
            // The column iterator receives the last cell's offset and index before it is stepped.
            this.columnCellIterator.sync(this.currentRowOffset, this.currentRowIndex);
        }
        this.currentStyle = null;
        this.currentCell = null;
        // While the current row still yields indices, the row stays the same and only the cell
        // changes.
        this.currentRowIndex = this.columnCellIterator.nextIndex();
        if (this.currentRowIndex > -1) {
            if (this.includeMergedCells) {
                this.currentRowOffset = this.currentRow.getOffset(this.currentRowIndex);
            }
            return true;
        }
        // Row data is cleared only on moving to another row, so all cells of one row share one
        // fetch from the row iterator.
        this.currentCellData = null;
        if (this.exhausted) {
            this.rowIterator.refresh();
            this.rowIterator.moveTo(this.currentRow.getRowIndex(), this.rowIterator.getPosition());
        }
        seekNextRow(true);
        if (this.finished) {
            return false;
        }
        return true;
    }

    public Object currentCell() {
        return buildCell();
    }

    // Moves to the next row that has cells in the column range.
    private void seekNextRow(boolean createCellIterator) {
        if (!this.rowIterator.hasNext()) {
            this.finished = true;
            return;
        }
        this.currentRow = this.rowIterator.nextRow();
        this.columnCellIterator = this.currentRow.getColumnIterator(this.startColumn, this.endColumn, false);
        if (this.columnCellIterator != null) {
            // With false, a row is accepted as soon as it has a column iterator. With true, it
            // must also yield a first index, otherwise the search goes on to the next row.
            if (!createCellIterator) {
                return;
            }
            this.currentRowIndex = this.columnCellIterator.nextIndex();
            if (this.currentRowIndex > -1) {
                if (this.includeMergedCells) {
                    this.currentRowOffset = this.currentRow.getOffset(this.currentRowIndex);
                }
                return;
            }
        }
        while (this.rowIterator.hasNext()) {
            this.currentRow = this.rowIterator.nextRow();
            this.columnCellIterator = this.currentRow.getColumnIterator(this.startColumn, this.endColumn, false);
            if (this.columnCellIterator != null) {
                if (createCellIterator) {
                    this.currentRowIndex = this.columnCellIterator.nextIndex();
                    if (this.currentRowIndex > -1) {
                        if (this.includeMergedCells) {
                            this.currentRowOffset = this.currentRow.getOffset(this.currentRowIndex);
                        }
                        return;
                    }
                } else {
                    return;
                }
            }
        }
        this.finished = true;
    }

    @Override
    public ElementList getCurrentRow() {
        return this.currentRow;
    }

    public ListItemFormat getCellData() {
        if (this.currentCellData == null) {
            this.currentCellData = this.rowIterator.getCurrentData();
        }
        return this.currentCellData;
    }

    @Override
    public Key2 getCellStyle() {
        if (this.currentStyle == null) {
            if (this.hasSharedStyle) {
                this.currentStyle = this.currentRow.getStyle(this.currentRowIndex, this.sharedStyle, this.columnIndexBase);
            } else {
                this.currentStyle = this.currentRow.getStyle(this.currentRowIndex, new Key2(), this.columnIndexBase);
            }
        }
        return this.currentStyle;
    }

    public Cell2 buildCell() {
        if (this.currentCell == null) {
            // The last argument tells Cell2 whether its style is the shared Key2 instance, which
            // is passed to getStyle again for later cells.
            this.currentCell = new Cell2(getCellData(), this.currentRowIndex, getCellStyle(), this.currentStyle == this.sharedStyle);
        }
        return this.currentCell;
    }
}
