/*
 * Base item that belongs to a ShapeBody and carries its own run styles; attachShape records the
 * parent and merges the parent's paragraph-level run properties into those styles.
 */
package com.belvovio.signature.internal.fields;

class ShapeItem implements Cloneable
{
	public ShapeItem deepCopy()
	{
		// The clone keeps the same parent reference and only the styles are copied; ShapeBody.copy
		// re-attaches each copy through addItem.
		final ShapeItem ret = (ShapeItem)this.memberwiseClone();
		if (this.styles != null)
		{
			ret.styles = this.styles.copyProperties();
		}
		return ret;
	}

	private ShapeBody shape;

	public void attachShape(ShapeBody parent)
	{
		this.shape = parent;
		this.getStyles().mergeProperties(parent.getParagraphProps().getRunProperties());
	}

	public final ShapeBody getShape()
	{
		return shape;
	}

	private RunProperties3 styles;

	public final RunProperties3 getStyles()
	{
		if (styles == null)
		{
			styles = new RunProperties3();
		}
		return styles;
	}

	protected final void setStyles(RunProperties3 value)
	{
		styles = value;
	}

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
