package com.belvovio.signature.internal.fields;

/////// <summary>
/////// Effect that holds a fill and an index.
/////// </summary>
final class TileFillStyle extends Effect2 implements Cloneable
{
	/////// <summary>
	/////// Gets or sets the fill.
	/////// </summary>
	/////// <value>The fill.</value>
	private FillBase fill;

	/////// <summary>
	/////// Gets or sets the index.
	/////// </summary>
	/////// <value>The index.</value>
	private int index;

	/////// <summary>
	/////// Gets the effect type.
	/////// </summary>
	/////// <value>The type.</value>
	@Override
	final int getType()
	{
		return 12;
	}

	/////// <summary>
	/////// Determines whether the specified object is equal to this instance.
	/////// </summary>
	/////// <param name="obj">Another TileFillStyle object.</param>
	/////// <returns>
	/////// true if the current object is equal to the other parameter; otherwise, false.
	/////// </returns>
	@Override
	public final boolean equals(Object obj)
	{
		// The cast below depends on super.equals returning false for objects that are not a
		// TileFillStyle.
		if (!super.equals(obj))
			return false;

		TileFillStyle other = (TileFillStyle)obj;
		return com.belvovio.signature.internal.pdf.Adapters.equals(other.fill, fill) && other.index == index;
	}

	/////// <summary>
	/////// Returns a hash code for this instance.
	/////// </summary>
	/////// <returns>
	/////// A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	/////// </returns>
	@Override
	public final int hashCode()
	{
		int result = super.hashCode();
		// Uses the same fields as equals, so equal instances hash alike; a null fill contributes
		// 0.
		result = result ^ (fill == null ? 0 : fill.hashCode());
		result = result ^ index;
		return result;
	}

	/// <summary>
	/// Creates a copy of this object.
	/// </summary>
	@Override
	final Effect2 copy()
	{
		// The clone copies index by value; fill is duplicated so the copy and the source don't
		// share one fill object.
		TileFillStyle result = (TileFillStyle)this.memberwiseClone();
		if (fill != null)
			result.fill = fill.duplicate();
		return result;
	}

	/// <summary>
	/// Gets the fill.
	/// </summary>
	/// <value> The fill. </value>
	final FillBase getFill()
	{
		return fill;
	}

	final void setFill(FillBase value)
	{
		fill = value;
	}

	/// <summary>
	/// Gets the index.
	/// </summary>
	/// <value> The index. </value>
	final int getIndex()
	{
		return index;
	}

	final void setIndex(int value)
	{
		index = value;
	}

	@Override
	protected final Object memberwiseClone()
	{
		try
		{
			// The class implements Cloneable, so clone does not throw here; the catch only
			// satisfies the checked exception.
			return clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
