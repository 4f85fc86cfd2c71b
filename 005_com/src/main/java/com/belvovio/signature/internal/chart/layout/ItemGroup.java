/*
 * Plain holder for a group's id, title and item list. The list is created with the object, and
 * getItems returns that same instance for callers to fill.
 */
package com.belvovio.signature.internal.chart.layout;

class ItemGroup
{
	private ItemList3 items = new ItemList3();

	public final ItemList3 getItems()
	{
		return this.items;
	}

	private long itemId;

	public final long getItemId()
	{
		return itemId;
	}
	public final void setItemId(long value)
	{
		itemId = value;
	}

	private String title;

	public final String getTitle()
	{
		return title;
	}
	public final void setTitle(String value)
	{
		title = value;
	}
}
