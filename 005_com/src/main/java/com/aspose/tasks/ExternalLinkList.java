/*
 * Adapts an object collection to java.util.AbstractList: the typed methods do the work, and the
 * raw list methods cast their arguments and delegate to them. remove is not overridden, so
 * AbstractList rejects it with UnsupportedOperationException.
 */
package com.aspose.tasks;

public class ExternalLinkList extends java.util.AbstractList
{
	private final com.aspose.tasks.private_.collections2.IObjectCollection<ExternalLink>
			items;

	ExternalLinkList()
	{
		items =
				new com.aspose.tasks.private_.collections2.ObjectList<ExternalLink
						>();
	}

	/**
	 * Keeps the given collection itself, so later changes through either reference are visible
	 * through both.
	 */
	ExternalLinkList(com.aspose.tasks.private_.collections2.IObjectCollection<ExternalLink> values)
	{
		items = values;
	}

	/**
	 * Any exception from append becomes a false result instead of propagating.
	 */
	public boolean addItem(ExternalLink item)
	{
		try
		{
			items.append(item);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public ExternalLink getItem(int index)
	{
		return items.getAt(index);
	}

	@Override
	public java.util.Iterator<ExternalLink> iterator()
	{
		return items.createIterator();
	}

	/**
	 * Reads the old element before overwriting it so it can be returned, as List.set requires.
	 */
	public ExternalLink setItem(int index, ExternalLink value)
	{
		ExternalLink oldValue = items.getAt(index);
		items.setAt(index, value);
		return oldValue;
	}

	@Override
	public int size()
	{
		return items.size();
	}

	@Override
	public Object set(int index, Object value)
	{
		return this.setItem(index, (ExternalLink) value);
	}

	@Override
	public Object get(int index)
	{
		return this.getItem(index);
	}

	@Override
	public boolean add(Object value)
	{
		return this.addItem((ExternalLink) value);
	}
}
