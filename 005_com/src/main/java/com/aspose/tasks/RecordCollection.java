/*
 * Collection of CellStyle records that stamps each added style with its position and with the
 * owning Context.
 */
package com.aspose.tasks;

public class RecordCollection extends java.util.AbstractCollection
{
	private final com.aspose.tasks.private_.collections2.ObjectList<CellStyle>
			items;
	private Context owner;

	RecordCollection(Context owner)
	{
		this.owner = owner;
		items =
				new com.aspose.tasks.private_.collections2.ObjectList<CellStyle
						>();
	}

	public boolean addItem(CellStyle item)
	{
		try
		{
			items.append(item);
			// The index is set after append from the new size, so it is one-based: the first style
			// gets 1 and the third gets 3.
			item.setIndex(items.size());
			item.setParent(owner);
			return true;
		}
		catch (Exception e)
		{
			// A failure in append or in either setter is reported as false.
			return false;
		}
	}

	@Override
	public java.util.Iterator<CellStyle> iterator()
	{
		return items.getEnumerator();
	}

	@Override
	public int size()
	{
		return items.size();
	}

	@Override
	public boolean add(Object item)
	{
		return addItem((CellStyle) item);
	}
}
