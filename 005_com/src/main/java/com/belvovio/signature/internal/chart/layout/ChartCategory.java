/*
 * One chart category, either bound to worksheet cells or holding a literal value, with the mode
 * read from the owning collection on every call rather than stored. In cell mode the category cell
 * and any grouping cells live in a CategoryLevels, with slot 0 as the category cell; in literal
 * mode only literalValue is used. Accessors for the inactive mode throw, and remove detaches the
 * category from its owner once.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;

public class ChartCategory implements IChartElement, CategoryItem
{
	private CategoryCollection owner;
	private CategoryLevels groupingItems;
	private Object literalValue;
	private Object tag;
	
	public boolean getUseCell()
	{
		return owner.getUseCells();
	}

	@Override
	public CellItem getCategoryCell()
	{
		if (!getUseCell())
		{
			throw new InvalidOperationException2("See ChartCategory.UseCell property summary.");
		}
		
		return groupingItems.getGroupingItemAt(0);
	}

	public void setCategoryCell(CellItem cell)
	{
		if (!getUseCell())
		{
			throw new InvalidOperationException2("See ChartCategory.UseCell property summary.");
		}
		
		groupingItems.setGroupingItem(0, cell);
	}

	public Object getAsLiteral()
	{
		if (getUseCell())
		{
			throw new InvalidOperationException2("See ChartCategory.UseCell property summary.");
		}
		
		return literalValue;
	}

	public void setAsLiteral(Object literalValue)
	{
		if (getUseCell())
		{
			throw new InvalidOperationException2("See ChartCategory.UseCell property summary.");
		}
		
		this.literalValue = literalValue;
	}

	/**
	 * Reads the cell's current value in cell mode and the stored literal otherwise, so a mode
	 * mismatch never makes it throw.
	 */
	@Override
	public Object getValue()
	{
		if (getUseCell())
		{
			return getCategoryCell().getValue();
		}

		return getAsLiteral();
	}

	/**
	 * Returns null in literal mode, which CategoryCollection counts as grouping level 0.
	 */
	@Override
	public GroupingSetter getGroupingLevel()
	{
		if (!getUseCell())
		{
			return null;
		}

		return groupingItems;
	}

	final Object getTag()
	{
		return tag;
	}

	final void setTag(Object tag)
	{
		this.tag = tag;
	}

	/**
	 * Locks the owner's sync root, which is the collection itself. Clearing owner afterwards makes
	 * a second call throw instead of removing the category again.
	 */
	@Override
	public void remove()
	{
		if (owner == null)
		{
			throw new PortionInUseException("Category is already removed from chart.");
		}

		synchronized(owner.getSyncRoot())
		{
			owner.removeCategory(this);
			owner = null;
		}
	}

	/**
	 * Each category starts with a level list holding one null slot, so getCategoryCell returns
	 * null until a cell is set.
	 */
	ChartCategory(CategoryCollection owner)
	{
		this.owner = owner;
		groupingItems = new CategoryLevels();
	}

	@Override
	public IChartElement getParent()
	{
		return owner;
	}
}
