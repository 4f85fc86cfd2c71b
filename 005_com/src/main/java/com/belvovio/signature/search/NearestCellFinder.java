/*
 * Finds, among visited items that carry a cell, the one whose position lies closest to an origin
 * set beforehand through setOrigin. Each visit compares the squared distance from the origin and
 * keeps the column and row of the best cell found so far.
 */
package com.belvovio.signature.search;

import com.belvovio.signature.internal.lib.cells.records.Cell2;
import com.belvovio.signature.internal.lib.cells.records.ItemRecord;
import com.belvovio.signature.internal.lib.cells.records.ItemVisitor;
import com.belvovio.signature.internal.lib.cells.ms.lang.TypeConverter;

class NearestCellFinder extends ItemVisitor
{
	public int getColumn()
	{
		return column;
	}

	public void setColumn(int value)
	{
		column = value;
	}

	public int getRow()
	{
		return row;
	}

	public void setRow(int value)
	{
		row = value;
	}

	public void setOrigin(int x, int y)
	{
		originX = x;
		originY = y;
	}

	@Override
	public void visit(ItemRecord item, float x, float y, float width, float height)
	{
		Cell2 cell = item.getCell();
		if (cell == null)
			return;

		// Coordinates are converted to int before subtracting, so the distance is measured in
		// whole units.
		int dx = TypeConverter.castToInt32(x, 13) - originX;
		int dy = TypeConverter.castToInt32(y, 13) - originY;
		int dist = dx * dx + dy * dy;
		// The first cell is always taken; later cells replace it only when strictly closer, so
		// with origin (0, 0) a cell at (3, 4) with distance 25 is kept over a later one at (5, 0),
		// also 25.
		if (first || dist < bestDistance)
		{
			bestDistance = dist;
			this.setColumn(cell.getColumn());
			this.setRow(cell.getRow());
			first = false;
		}
	}

	private int originX;
	private int originY;
	private int bestDistance;
	private boolean first = true;
	private int column;
	private int row;
}
