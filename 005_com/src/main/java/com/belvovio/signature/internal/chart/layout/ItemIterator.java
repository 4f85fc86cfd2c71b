/*
 * Enumerates a list of CellDataPoint items by position, starting one place before the first item.
 * hasNext moves the cursor forward as a side effect, so it must be called exactly once before each
 * call to next. next and currentItem only return the item at the cursor and never move it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;

class ItemIterator implements IEnumerator
{
	private int index = -1;
	private GenericList<CellDataPoint> items;

	ItemIterator(GenericList<CellDataPoint> items)
	{
		this.items = items;
	}

	public final XCells currentItem()
	{
		try
		{
			return items.get_Item(index);
		}
		catch (IndexOutOfRangeException e)
		{
			// An out-of-range error from the list is rethrown as InvalidOperationException2,
			// keeping the same message and cause.
			throw new InvalidOperationException2(e.getMessage(), e);
		}
	}
	
	@Override
	public final boolean hasNext()
	{
		index += 1;
		return index < items.size();
	}

	@Override
	public final void dispose()
	{
	}

  @Override
  public void remove()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object next()
  {
    return currentItem();
  }
}
