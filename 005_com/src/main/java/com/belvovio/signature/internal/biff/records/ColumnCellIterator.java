/*
 * Walks the worksheet rows between startRow and endRow and yields a Cell2 for each row that holds
 * an entry at one column. hasNext() calls advance(), which clears the per-cell caches and lets
 * seekNextRow() skip rows with nothing at the column. next() then builds the Cell2 lazily from
 * getCellData() and getCellStyle(), both cached until the next advance.
 */
package com.belvovio.signature.internal.biff.records;

class ColumnCellIterator implements CellIterator {

    private CellCollection cells;
    private RowIterator rowIterator;
    private ElementList currentRow;
    private ListItemFormat currentCellData;
    private int currentRowIndex;
    private short startColumn;
    private boolean hasSharedStyle;
    private Key2 sharedStyle;
    private Key2 currentStyle;
    private Cell2 currentCell;
    private boolean finished;
    private boolean includeMergedCells;
    private int columnIndexBase;

    /**
     * In memory-optimized mode, copyStyle gives one Key2 reused for every cell, and false gives
     * each cell a fresh Key2. Otherwise the shared flag is set with a null shared instance. A null
     * row iterator leaves the iterator finished from the start.
     */
    ColumnCellIterator(PointCollection worksheet, int startRow, int endRow, int column, boolean copyStyle, int columnIndexBase, boolean includeMergedCells) {
        this.startColumn = (short) column;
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
            this.includeMergedCells = false;
            this.columnIndexBase = columnIndexBase;
            return;
        }
        this.finished = false;
        if (includeMergedCells) {
            // Masking with -2 clears the lowest bit, so a base of 5 becomes 4. Merged-cell
            // handling is switched on only when the row iterator is not sequential.
            this.columnIndexBase = columnIndexBase & -2;
            if (this.rowIterator.isSequential()) {
                this.includeMergedCells = false;
            } else {
                this.includeMergedCells = true;
            }
        } else {
            this.includeMergedCells = false;
            this.columnIndexBase = columnIndexBase;
        }
    }

    /**
     * Not free of side effects: each call moves on to the next matching row, so calling it twice
     * skips a row.
     */
    @Override
    public boolean hasNext() {
        return advance();
    }

    /**
     * Needs a successful hasNext() first; before that call no row is current.
     */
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
        this.currentStyle = null;
        this.currentCell = null;
        this.currentCellData = null;
        // With merged-cell handling, the row iterator is refreshed and moved back to the current
        // row's index before seeking on from it.
        if (this.includeMergedCells && this.currentRow != null) {
            this.rowIterator.refresh();
            this.rowIterator.moveTo(this.currentRow.getRowIndex(), this.rowIterator.getPosition());
        }
        seekNextRow();
        if (this.finished) {
            return false;
        }
        return true;
    }

    public Object currentCell() {
        return buildCell();
    }

    // Moves to the next row that has a cell in the column.
    private void seekNextRow() {
        if (!this.rowIterator.hasNext()) {
            this.finished = true;
            return;
        }
        this.currentRow = this.rowIterator.nextRow();
        // indexOf gives the entry's position inside the row, or -1 when the row has nothing at the
        // column. That position is what getStyle and Cell2 receive.
        this.currentRowIndex = this.currentRow.indexOf(this.startColumn);
        if (this.currentRowIndex > -1) {
            return;
        }
        while (this.rowIterator.hasNext()) {
            this.currentRow = this.rowIterator.nextRow();
            this.currentRowIndex = this.currentRow.indexOf(this.startColumn);
            if (this.currentRowIndex > -1) {
                return;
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
