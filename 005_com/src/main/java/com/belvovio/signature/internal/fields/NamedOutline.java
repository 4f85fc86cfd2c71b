/*
 * Pairs an OutlineText built from a string with an optional GeometryPoint.
 */
package com.belvovio.signature.internal.fields;

/// 
/// Represents named outline (guide).
/// 
final class NamedOutline implements Cloneable
{
	private OutlineText text;
	private GeometryPoint attributes;

	NamedOutline(String text)
	{
		this.text = new OutlineText(text);
	}

	/**
	 * The copy shares the text object with the original; only attributes gets its own copy, and a
	 * null attributes stays null.
	 */
	public final NamedOutline copy()
	{
		NamedOutline res = (NamedOutline)this.memberwiseClone();

		if (this.attributes != null)
		{
			res.attributes = this.attributes.copy();
		}

		return res;
	}

	final OutlineText getText()
	{
		return this.text;
	}

	final GeometryPoint getAttributes()
	{
		return this.attributes;
	}

	final void setAttributes(GeometryPoint value)
	{
		this.attributes = value;
	}

	/**
	 * Wraps Object.clone and rethrows the checked exception unchecked.
	 */
	private Object memberwiseClone()
	{
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
