/*
 * Tracks the position inside nested tables during a walk, using a stack of TableGrid states with
 * one per entered table, and calls subclass hooks for rows and cells. enterElement and exitElement
 * push and pop states. visitStart and visitEnd bracket a row and emit an onPadBegin and onPadEnd
 * pair for each pad cell before the first real cell and after the last. visitRange and
 * closeCurrent bracket a real cell and advance the cell index. With checkParent on, a row or cell
 * from a table other than the top one pushes a fresh state positioned at it, so a walk may begin
 * partway through a table.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.GenericStack;

abstract class StateVisitor
{
	private boolean checkParent;
	private GenericStack stateStack;

	protected StateVisitor(boolean allowParentReset)
	{
		this.checkParent = allowParentReset;
		this.stateStack = new GenericStack();
	}

	protected abstract void onStart(TableRow row) throws Exception;

	protected abstract void onPadBegin() throws Exception;

	protected abstract void onPadEnd() throws Exception;

	protected abstract void onEndNode(TableRow row) throws Exception;

	protected abstract void onEnter(Table table) throws Exception;

	protected abstract void onExit(Table table) throws Exception;

	final void enterElement(Table table) throws Exception
	{
		pushState(table);
		this.currentState().resetRow();
		this.onEnter(table);
	}

	final void exitElement(Table table) throws Exception
	{
		this.onExit(table);
		this.stateStack.pop();
	}

	/**
	 * With checkParent on, a missing state or a different table pushes a new state scrolled to
	 * this row before onStart.
	 */
	final void visitStart(TableRow row) throws Exception
	{
		boolean needReset = this.checkParent && (!this.hasState() || this.currentState().getTable() != row
			.getParentTable());
		if (needReset)
			this.closeOpen(row);

		this.onStart(row);
		this.currentState().resetCellIndex();
		while (this.currentState().getCurrentCell() != null && this.currentState().getCurrentCell().isPadCell())
		{
			this.onPadBegin();
			this.onPadEnd();
			this.currentState().nextCell();
		}
	}

	/**
	 * Only pad cells may remain at the row's end; a real cell left unvisited throws
	 * IllegalStateException.
	 */
	final void visitEnd(TableRow row) throws Exception
	{
		while (this.currentState().getCurrentCell() != null)
		{
			if (this.currentState().getCurrentCell().isPadCell())
			{
				this.onPadBegin();
				this.onPadEnd();
				this.currentState().nextCell();
			}
			else
			{
				throw new IllegalStateException("Expected pad cells only.");
			}
		}

		this.onEndNode(row);
		this.currentState().nextRow();
	}

	/**
	 * On a resync, the new state's cell index is advanced until it reaches this cell, or until no
	 * cells remain.
	 */
	final void visitRange(TableCell2 cell) throws Exception
	{
		boolean needReset = this.checkParent && (!this.hasState() || this.currentState().getTable() != cell.getRow()
			.getParentTable());

		if (needReset)
		{
			this.closeOpen(cell.getRow());
			this.currentState().resetCellIndex();
			while (this.currentState().getCurrentCell() != null && this.currentState().getCurrentCell().getCell() != cell)
				this.currentState().nextCell();
		}

		this.onPadBegin();
	}

	/**
	 * Must follow visitRange for the same cell, because it ends the cell and moves the index on.
	 */
	final void closeCurrent() throws Exception
	{
		this.onPadEnd();
		this.currentState().nextCell();
	}

	/**
	 * Column widths are in twips at 20 per point, so 1440 twips gives 72 points.
	 */
	protected final double twipsToPoints(int column)
	{
		int width = this.currentState().getColumnWidth(column);
		// 20 twips per point
		double points = (double) width / 20d;
		return points;
	}

	/**
	 * Pushes a state for the row's table and advances it row by row until it reaches this row, or
	 * until no rows remain.
	 */
	private void closeOpen(TableRow row)
	{
		TableGrid state = this.pushState(row.getParentTable());
		state.resetRow();
		while (state.getCurrentRow() != null && state.getCurrentRow().getRow() != row)
		{
			state.nextRow();
		}
	}

	private TableGrid pushState(Table table)
	{
		TableGrid state = new TableGrid(table, 1);
		this.stateStack.push(state);
		return state;
	}

	final boolean hasState()
	{
		return this.stateStack.size() != 0;
	}

	protected final TableGrid currentState()
	{
		this.stateStack.size();
		return (TableGrid) this.stateStack.peek();
	}
}
