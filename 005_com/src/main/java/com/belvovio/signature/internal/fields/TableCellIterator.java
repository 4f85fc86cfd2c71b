package com.belvovio.signature.internal.fields;

import java.util.Iterator;

/**
 * Represents iterator that iterates cells in table.
 */
abstract class TableCellIterator implements Iterator {
    /**
     * Source range.
     */
    protected TableRange tableRange;
    /**
     * Taken from the table once at construction. All movement goes through it.
     */
    protected TableView cellEnumerator;
    private TableCell2 currentCell;

    protected TableCellIterator(TableRange tableRange) {
        this.tableRange = tableRange;
        this.cellEnumerator = this.tableRange.getTable().getCellEnumerator();
    }

    /**
     * Moves to the next cell.
     *
     * @return Returns true if moved to the next cell.
     */
    protected abstract boolean moveToNextCell();

    /**
     * Not implemented.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Directions 2 and 3 use CellCursor; 0 and 1 use DirectionalRangeRule. Any other value throws,
     * so the result is never null.
     */
    public static TableCellIterator create(TableRange tableRange) {
        TableCellIterator result = null;
        switch (tableRange.getDirection()) {
            case 2:
            case 3:
                result = new CellCursor(tableRange);
                break;
            case 1:
            case 0:
                result = new DirectionalRangeRule(tableRange);
                break;
            default:
                throwUnknownDirection();
        }
        return result;
    }

    protected static void throwUnknownDirection() {
        throw new IllegalStateException("Unknown cell enumeration direction.");
    }

    @Override
    public Object next() {
        // Returns the cell found by the last hasNext call, or null if that call found none.
        return currentCell;
    }

    @Override
    public boolean hasNext() {
        // hasNext advances the position, so it must be called exactly once before each next.
        // Calling it twice skips a cell.
        boolean success;
        do {
            success = moveToNextCell();
            currentCell = success ? cellEnumerator.nextCell() : null;
            // Ignore the cell if it being vertically merged "from above" or horizontally merged from the left.
        } while (success && ((currentCell.getCellAttrs().getVerticalMerge() == 2) || (currentCell.getCellAttrs().getHorizontalMerge() == 2)));
        return success;
    }
}
