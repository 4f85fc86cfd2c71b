/*
 * Holds a graphics element together with an item list and exposes that list through three
 * enumeration entry points: the generic enumerator, the object enumerator and the Java iterator,
 * the latter two delegating to the first.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.collections.Enumerator;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.collections.Generic.GenericSource;
import com.belvovio.signature.internal.collections.Generic.IEnumerator;
import java.util.Iterator;

public class ShapeEnumerator implements GenericSource <Object>
{
	/**
	 The shape.
	 */
	private GraphicsElement __shape;

	/**
	 The enumerated items.
	 */
	private GenericList <Object> __items;

	/**
	 * Keeps the given shape reference and starts with a new empty list.
	 */
	public ShapeEnumerator(GraphicsElement shape)
	{
		this.__shape = shape;
		this.__items = new GenericList <Object> ();
	}

	@Override
	public final IEnumerator <Object> getGenericEnumerator()
	{
		return this.__items.getEnumerator();
	}

	@Override
	public Enumerator getObjectEnumerator()
	{
		return this.getGenericEnumerator();
	}

	@Override
	public Iterator iterator()
	{
		return this.getGenericEnumerator();
	}
}
