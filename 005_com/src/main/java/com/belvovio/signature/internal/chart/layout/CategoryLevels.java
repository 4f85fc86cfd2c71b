/*
 * Holds the cells of one category by grouping level, where slot 0 is the category's own cell and
 * each higher level sits one column further left in the same row. The list starts with one empty
 * slot and grows with null padding when a higher level is set. getMaxLevel reports its last index,
 * which CategoryCollection uses to count levels. Values that are not cells are turned into
 * worksheet cells placed relative to the level-0 cell.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.support.types.TypeHelper;

public class CategoryLevels implements GroupingSetter
{
	private GenericList<CellItem> levelItems = new GenericList<CellItem>();
	
	/**
	 * Returns null both for levels past the end of the list and for padded slots, so callers can
	 * probe any non-negative level.
	 */
	@Override
	public final CellItem getGroupingItemAt(int level)
	{
		if (level < 0)
		{
			throw new ArgumentOutOfRangeException2("level must be >= 0");
		}
		
		if (level >= levelItems.size())
		{
			return null;
		}
		
		if (levelItems.get_Item(level) != null)
		{
			return levelItems.get_Item(level);
		}

		return null;
	}

	@Override
	public final void setGroupingItem(int level, Object item)
	{
		CellDataPoint firstCell = (CellDataPoint)levelItems.get_Item(0);
		if (level < 0)
		{
			throw new ArgumentOutOfRangeException2("level must be >= 0");
		}
		
		// Until a level-0 cell exists there is nothing to position other levels against, so the
		// first level-0 value must itself be a cell.
		if (level == 0 && !TypeHelper.isInstanceOf(item, CellDataPoint.class) && firstCell == null)
		{
			throw new ArgumentException2("Undefined workbook cell for category of level 0.");
		}

		// Each grouping level takes the next column to the left of the level 0 cell
		if (firstCell != null && firstCell.getColumn() - level < 0)
		{
			// Example: a level-0 cell in column 2 allows levels 0 to 2, while level 3 gives 2 - 3
			// < 0 and throws.
			throw new ArgumentException2(StringUtils.concatAll("Cell for category of level 0 has Name \"", firstCell.getLinkFormula(), "\". ", "It's zero-based column number is ", Int32Helper.intToString(firstCell.getColumn()), ". ", "So max level for this category is ", Int32Helper.intToString(firstCell.getColumn()), "."));
		}

		// Pads with nulls up to the target index. Example: with size 1 and level 3, three slots
		// are added, the list holds 4 and getMaxLevel returns 3.
		for (int size = levelItems.size(); size <= level; size++)
		{
			levelItems.addItem(null);
		}

		CellDataPoint point = TypeHelper.asType(item, CellDataPoint.class);
		if (point != null)
		{
			levelItems.set_Item(level, point);
		}
		else
		{
			// A non-cell value is written through the workbook into the level-0 cell's sheet, on
			// the same row, with the column shifted left by the level.
			WorkbookPackage workbook = ((Worksheet)firstCell.getCellFormat()).getWorkbook();
			levelItems.set_Item(level, workbook.getCell(firstCell.getCellFormat().getIndex(), firstCell.getRow(), firstCell.getColumn() - level, item));
		}
	}

	final int getMaxLevel()
	{
		return levelItems.size() - 1;
	}

	/**
	 * Starts with a single null slot so that level 0 always exists and getMaxLevel starts at 0.
	 */
	CategoryLevels()
	{
		levelItems.addItem(null);
	}
}
