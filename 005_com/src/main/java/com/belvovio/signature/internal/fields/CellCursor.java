/*
 * Walks vertically through a table from a start cell, one row at a time, choosing in each reached
 * row the cell whose cumulative width first reaches the start cell's right edge. The constructor
 * fixes the step and sums the widths, and moveToNextCell rescans every new row against that sum.
 */
package com.belvovio.signature.internal.fields;

final class CellCursor extends TableCellIterator
{

	// Field section
	private double targetWidth;
	private int step;
	private boolean finished;

	// Constructor
	CellCursor(TableRange cellRange)
	{
		super(cellRange);

		// Direction 1 steps one row index forward and direction 0 one back; any other value goes
		// to throwUnknownDirection.
		switch (cellRange.getDirection())
		{
			case 1:
				step = 1;
				break;
			case 0:
				step = -1;
				break;
			default:
				throwUnknownDirection();
		}

		TableCell2 cell = cellEnumerator.getCell();
		double targetWidth = 0;

		TableRow row = cell.getRow();
		// The sum includes the start cell itself: widths 10 and 20 with cell index 1 give 30.
		for (int i = 0; i <= cell.getCellIndex(); i++)
		{
			targetWidth += row.getShading().itemAt(i).getBorders().getWidth();
		}

		this.targetWidth = targetWidth;
	}

	// Method section
	@Override
	protected final boolean moveToNextCell()
	{
		if (finished)
		{
			return false;
		}

		boolean result = cellEnumerator.moveRow(step);
		if (result)
		{
			FillCollection targetCells = cellRange.getTable().getCell().getRow().getParentTable().getRows().rowAt(cellEnumerator.getRowIndex()).getShading();
			int i = 0;
			boolean found = false;
			double currentWidth = 0;
			while (i < targetCells.getCount())
			{
				double newWidth = currentWidth + targetCells.itemAt(i).getBorders().getWidth();
				// The 1e-13 tolerance lets a row whose cells add up to the same edge within
				// floating-point error still match.
				if (newWidth >= targetWidth - 1e-13)
				{
					found = true;
					break;
				}

				else
				{
					currentWidth = newWidth;
					i++;
				}

			}

			if (found)
			{
				cellEnumerator = new CellEnumerator(targetCells.itemAt(i));
			}

			result = found;

			// When no cell reaches the edge in a row next to the range's table row, the cursor
			// moves to the range's column index instead and stops after this move.
			if (!found && Math.abs(cellEnumerator.getRowIndex() - cellRange.getTable().getRowIndex()) == 1)
			{
				cellEnumerator.setCellIndex(0);
				result = cellEnumerator.moveToCell(cellRange.getTable().getColumnIndex());

				finished = true;
			}

		}

		return result;
	}
}
