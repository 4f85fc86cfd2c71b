/*
 * Tracks per-level table state while rows and cells are read. It keeps a stack of TableLevelState
 * objects with ROOT at the bottom, the current row state, and a pending counter. pushLevel and
 * popLevel move between levels, startRow and startCell reset the row state and set the counter to
 * 1, and endCell counts it down. The query methods compare the counter with the current level. Row
 * and cell properties, the cell index, and the header and last-row flags are delegated to the
 * current row state.
 */
package com.belvovio.signature.internal.fields;

class TableStateTracker
{
    private com.belvovio.signature.internal.pdf.ObjectStack<TableLevelState> stack = new com.belvovio.signature.internal.pdf.ObjectStack<TableLevelState>();
    private TableLevelState currentRowState;
    private int remainingCells;

    TableStateTracker() {
        this.initialize();
    }

    /**
     * Does not clear the stack, so each call adds another ROOT entry above the existing ones.
     */
    final void initialize() {
        this.remainingCells = 0;
        this.currentRowState = new TableLevelState(1);
        this.stack.push(TableLevelState.ROOT);
    }

    /**
     * If the current level is 0, the level-1 state prepared by initialize or popLevel is pushed as
     * it is. At any deeper level, a fresh state one level deeper than the current row state is
     * created first; for example, level 1 leads to a pushed level-2 state.
     */
    final void pushLevel() {
        if (this.getCurrentLevel() > 0) {
            this.currentRowState = new TableLevelState(this.currentRowState.getLevel() + 1);
        }

        this.stack.push(this.currentRowState);
    }

    /**
     * After the pop, the state below becomes current again. If that state is at level 0, a fresh
     * level-1 state is prepared for the next pushLevel. The counter is then set to the level
     * reached, for example 1 after leaving a second-level table.
     */
    final void popLevel() {
        this.stack.pop();
        this.currentRowState = this.stack.peek();

        if (this.getCurrentLevel() == 0) {
            this.currentRowState = new TableLevelState(1);
        }

        this.remainingCells = this.getCurrentLevel();
    }

    /**
     * Resets the row state and then starts the row's first cell with the given shift.
     */
    final void startRow(int cellShift) {
        this.currentRowState.reset();
        this.startCell(cellShift);
    }

    /**
     * Sets the counter to 1 and stores the given shift as the row state's depth.
     */
    final void startCell(int cellShift) {
        this.remainingCells = 1;
        this.currentRowState.setDepth(cellShift);
    }

    final void endCell(int cellShift) {
        // Counts down only when the counter is exactly 1 and the stored depth is greater than the
        // shift passed. For example, depth 2, shift 1 and counter 1 leave the counter at 0.
        if (this.remainingCells > 0 && !this.isMultiCell() && this.currentRowState.getDepth() > cellShift) {
            this.remainingCells--;
        }
    }

    final void clearPending() {
        this.remainingCells = 0;
    }

    /**
     * A zero or negative value leaves the counter unchanged, so clearPending is the way to reset
     * it to zero.
     */
    final void setPending(int imageRowNum) {
        if (imageRowNum > 0) {
            this.remainingCells = imageRowNum;
        }
    }

    final boolean hasPending() {
        if (this.remainingCells > 0) {
            return true;
        }
        return false;
    }

    final boolean isMultiCell() {
        if (this.remainingCells > 1) {
            return true;
        }
        return false;
    }

    /**
     * Compares the current level with the counter: level 2 with counter 1 is deeper, and level 1
     * with counter 2 is shallower.
     */
    final boolean isDeeper() {
        if (this.getCurrentLevel() > this.remainingCells) {
            return true;
        }
        return false;
    }

    final boolean isShallower() {
        if (this.getCurrentLevel() < this.remainingCells) {
            return true;
        }
        return false;
    }

    final ParentContext getRowProperties() {
        return this.currentRowState.getRowProperties();
    }

    /**
     * Unlike getRowProperties, this returns the result of deepClone on the row state's properties,
     * cast to ParentContext.
     */
    final ParentContext getCellProperties() {
        return (ParentContext)this.currentRowState.getRowProperties().deepClone();
    }

    final int getCellIndex() {
        return this.currentRowState.getCellIndex();
    }

    final void setCellIndex(int value) {
        this.currentRowState.setCellIndex(value);
    }

    final boolean isLastRow() {
        return this.currentRowState.isLastRow();
    }

    final void setLastRow(boolean value) {
        this.currentRowState.setLastRow(true);
    }

    final int getDepth() {
        return this.currentRowState.getDepth();
    }

    final boolean isHeaderRow() {
        return this.currentRowState.isHeaderRow();
    }

    final void setHeaderRow(boolean value) {
        this.currentRowState.setHeaderRow(true);
    }

    final int getCurrentLevel() {
        return this.stack.peek().getLevel();
    }
}
