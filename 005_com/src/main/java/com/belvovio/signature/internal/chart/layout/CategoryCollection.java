/*
 * Keeps the ordered list of chart categories for one CategoryHolder. In cell mode it also keeps an
 * index from each category cell's link formula to its ChartCategory, so adding a cell whose
 * formula is already known reuses that category. The useCells flag chooses between cell-backed and
 * literal categories. Every ChartCategory reads this flag through its owner on each access, so
 * flipping it after categories exist makes their cell or literal accessors throw. Categories leave
 * through ChartCategory.remove, which calls back into removeCategory, and clear goes the same way.
 * buildGroupingRange walks the categories and their grouping levels to build the worksheet range
 * address.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Enumerator;
import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

public class CategoryCollection implements IChartElement, CategoryCollection2
{
	/**
	 * Read live by each ChartCategory through getUseCells; it starts true, so a new collection is
	 * in cell mode.
	 */
	private boolean useCells;
	private final NotifyingList<CategoryItem> categories;
	/**
	 * Keyed by link formula. Only cell-mode categories that have a cell are entered, and only the
	 * first category registered for a formula is kept.
	 */
	private final Dictionary2<String, ChartCategory> categoryIndex;
	private final FormatCodeHolder categoryFlags;
	private final CategoryHolder chart;
	
	CategoryCollection(CategoryHolder chart)
	{
		this.chart = chart;
		useCells = true;
		categories = new NotifyingList<CategoryItem>(chart);
		categoryIndex = new Dictionary2<String, ChartCategory>();
		categoryFlags = new FormatCodeHolder();
	}

	@Override
	public final CategoryItem getCategoryAt(int index)
	{
		return categories.get_Item(index);
	}

	@Override
	public final boolean getUseCells()
	{
		return useCells;
	}

	@Override
	public final void setUseCells(boolean useCells)
	{
		this.useCells = useCells;
	}

	/**
	 * Returns one more than the highest grouping level over all categories, with literal
	 * categories and categories without levels counting as 0. Example: maximum levels of 0, 2 and
	 * 1 give 3, and an empty collection gives 1.
	 */
	@Override
	public final int getGroupingLevelCount()
	{
		int level = 0;
		Iterator iterator = categories.iterator();
		while (iterator.hasNext())
		{
			CategoryItem item = (CategoryItem)iterator.next();
			// getMaxLevel is the level list's size minus one, and that list starts with one slot,
			// so a category with only its level-0 cell yields 0.
			int itemLevel = (item.getGroupingLevel() != null) ? ((CategoryLevels)item.getGroupingLevel()).getMaxLevel() : 0;
			if (level < itemLevel)
			{
				level = itemLevel;
			}
		}
		
		return level + 1;
	}

	/**
	 * Works only in cell mode. A cell whose link formula is already indexed updates and returns
	 * the existing category instead of appending a duplicate. Otherwise a new category is appended
	 * first and then linked and indexed.
	 */
	@Override
	public final CategoryItem addCategory(CellItem cell)
	{
		if (useCells)
		{
			String linkFormula = ((CellDataPoint)cell).getLinkFormula();
			ChartCategory category;
			if (categoryIndex.containsKey(linkFormula))
			{
				category = categoryIndex.get_Item(linkFormula);
			}
			else
			{
				category = new ChartCategory(this);
				categories.addItem(category);
			}
			
			category.setCategoryCell(cell);
			registerCategory(category);
			return category;
		}

		throw new InvalidOperationException2("For using worksheet set UseCells property to true.");
	}

	/**
	 * Always creates and appends a new category without searching existing ones. In cell mode it
	 * takes a data cell from the workbook behind the chart's date axis, stores the value there and
	 * links the cell; in literal mode the value is stored directly.
	 */
	@Override
	public final CategoryItem findCategory(Object value)
	{
		ChartCategory category = new ChartCategory(this);
		if (useCells)
		{
			CellDataPoint cell = ((WorkbookPackage)chart.getDateAxis()).getChartDataCell();
			cell.setValue(value);
			category.setCategoryCell(cell);
			registerCategory(category);
		}
		else
		{
			category.setAsLiteral(value);
		}
		
		categories.addItem(category);
		return category;
	}

	@Override
	public final void clear()
	{
		synchronized(categories)
		{
			// The list is copied into an array first, because each item.remove() calls back into
			// removeCategory, which removes from the list being walked.
			CategoryItem[] items = (CategoryItem[])categories.toArray(new CategoryItem[0]);
			for (CategoryItem item : items)
			{
				unregisterCategory(item);
				item.remove();
			}
		}
	}

	@Override
	public final IEnumerator<CategoryItem> getCategoryIterator()
	{
		return categories.getEnumerator();
	}

	@Override
	public final int size()
	{
		return categories.size();
	}

	@Override
	public final void copyTo(SystemArray array, int index)
	{
		categories.copyTo(array, index);
	}

	/**
	 * The collection itself is the lock that ChartCategory.remove synchronises on.
	 */
	@Override
	public final Object getSyncRoot()
	{
		return this;
	}

	final FormatCodeHolder getCategoryFlagsRef()
	{
		return categoryFlags;
	}

	/**
	 * Called from ChartCategory.remove. The index entry is dropped before the list removal, so a
	 * category that is not in the list still loses its index entry before the exception is thrown.
	 */
	final void removeCategory(ChartCategory category)
	{
		unregisterCategory((CategoryItem)category);
		if (!categories.removeItem(category))
		{
			throw new ArgumentException2("The value parameter was not found in the collection.");
		}
	}

	/**
	 * Collects all level-0 cells first, then, for each level from 1 upward, every grouping cell
	 * that exists. With a single level it returns the plain cells address, otherwise the absolute
	 * address.
	 */
	final String buildGroupingRange()
	{
		CellRange cellRange = (CellRange)chart.getDateAxis().findByName("", true);
		Iterator iterator = categories.iterator();
		while (iterator.hasNext())
		{
			CategoryItem item = (CategoryItem)iterator.next();
			cellRange.addCell(item.getCategoryCell());
		}
		
		if (getGroupingLevelCount() == 1)
		{
			return cellRange.getCellsAddress();
		}
		else
		{
			// getGroupingLevelCount is recomputed on every pass, and a category with a null entry
			// at a level is skipped for that level.
			for (int level = 1; level < getGroupingLevelCount(); level++)
			{
				Iterator iterator2 = categories.iterator();
				while (iterator2.hasNext())
				{
					CategoryItem item = (CategoryItem)iterator2.next();
					if (item.getGroupingLevel() != null && item.getGroupingLevel().getGroupingItemAt(level) != null)
					{
						cellRange.addCell(item.getGroupingLevel().getGroupingItemAt(level));
					}
				}
			}
		}

		return cellRange.getAbsoluteAddress();
	}

	private void unregisterCategory(CategoryItem item)
	{
		if (useCells && item.getCategoryCell() != null)
		{
			String linkFormula = ((CellDataPoint)item.getCategoryCell()).getLinkFormula();
			categoryIndex.removeItemByKey(linkFormula);
		}
	}

	/**
	 * Does nothing in literal mode or when no cell is set, and leaves an existing entry for the
	 * same formula in place.
	 */
	private void registerCategory(CategoryItem item)
	{
		if (useCells && item.getCategoryCell() != null)
		{
			String linkFormula = ((CellDataPoint)item.getCategoryCell()).getLinkFormula();
			if (!categoryIndex.containsKey(linkFormula))
			{
				categoryIndex.addItem(linkFormula, (ChartCategory)item);
			}
		}
	}

	@Override
	public final IChartElement getParent()
	{
		return chart;
	}

	@Override
	public Enumerator getEnumerator()
	{
		return getCategoryIterator();
	}

	@Override
	public Iterator iterator()
	{
		return getCategoryIterator();
	}

}
