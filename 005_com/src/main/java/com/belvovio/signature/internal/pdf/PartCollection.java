package com.belvovio.signature.internal.pdf;

import java.util.Iterator;

/**
 Part collection.
 */
public final class PartCollection implements Iterable
{
	/*
		 Initializes a new instance of the {@link PartCollection} class.
		 */
	public PartCollection()
	{
		this.parts = new OrderedMap(false);
	}

	private OrderedMap parts;
	/**
	 * Keyed by part name. Iteration follows the map's value order, and the packages' save methods
	 * write parts in that order.
	 */
	public final void add(Part part)
	{
		this.parts.add(part.getName(), part);
	}

	public final boolean contains(String name)
	{
		return this.parts.contains(name);
	}
	/**
	 Retrieves a part by the specified name.
	 @param name The part name.
	 @return Returns a {@link Part} object when present, otherwise null.
	 */
	public final Part getPart(String name)
	{
		// Returns null for an unknown name, unlike OpcPackage.getPart.
		return (Part) this.parts.get(name);
	}

	public final void remove(String name)
	{
		this.parts.remove(name);
	}
	/**
	 Returns an enumerator that iterates through the collection.
	 @return Enumerator.
	 */
	@Override
	public final Iterator iterator()
	{
		return this.parts.getValues().iterator();
	}
}
