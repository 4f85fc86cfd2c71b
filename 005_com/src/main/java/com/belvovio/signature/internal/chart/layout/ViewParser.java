/*
 * Holds a mutable list of ShapeProvider children together with a parent, an index, a visibility
 * flag and an owner. The accessors read and write these fields directly, with no validation and no
 * change notification.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.collections.Generic.GenericList;

/// <summary>
/// Node holding child items, a parent, an index and an owner.
/// </summary>
class ViewParser extends ObservableBase
{
	private GenericList<ShapeProvider> itemList = new GenericList<ShapeProvider>();

	/**
	 * Returns the live list, so callers modify this node's children directly.
	 */
	public final GenericList<ShapeProvider> getItemList()
	{
		return itemList;
	}

	private ShapeProvider parent;

	public final ShapeProvider getParent()
	{
		return parent;
	}
	public final void setParent(ShapeProvider value)
	{
		parent = value;
	}

	/**
	 * Starts at Integer.MIN_VALUE until setIndex is called, so an unassigned index differs from 0.
	 */
	private int index = Integer.MIN_VALUE;

	public final int getIndex()
	{
		return index;
	}
	public final void setIndex(int value)
	{
		index = value;
	}

	private boolean visible;

	public final boolean isVisible()
	{
		return visible;
	}
	public final void setVisible(boolean value)
	{
		visible = value;
	}

	private Shape3 owner;

	public final Shape3 getOwner()
	{
		return owner;
	}
	public final void setOwner(Shape3 value)
	{
		owner = value;
	}
}
