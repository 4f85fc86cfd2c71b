package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.formats.visio.model.support.core.collections.ListHelper;

/**
 * Collection of Visio elements.
 */
public class ElementIndex extends ObjectCollection
{
	/**
	 * Initializes a new instance of ElementIndex class.
	 */
	ElementIndex()
	{
	}

	/**
	 * Return zero-based index of the element.
	 *
	 * @param item The element.
	 * @return Index item.
	 */
	public int indexOf(VisioElement item)
	{
		// The index is zero-based and is looked up by the collection's own items.
		return ListHelper.indexOf(this.getItems(), item);
	}
}
