/*
 * Mutable point with double coordinates, compared and hashed by its two values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DoubleHelper;
import com.belvovio.signature.internal.pdf.MathHelper;

/// 
/// Represents point with double type coordinates of path segments.
/// 
final class PathPoint
{
	private double xCoord;
	private double yCoord;

	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		// The cast below runs only once isSameType accepts obj. Each coordinate is then compared
		// with MathHelper.equals.
		if (!Adapters.isSameType(this, obj))
		{
			return false;
		}
		boolean ret = MathHelper.equals(((PathPoint)((obj instanceof PathPoint) ? obj : null)).xCoord, this.xCoord);
		ret = ret && MathHelper.equals(((PathPoint)((obj instanceof PathPoint) ? obj : null)).yCoord, this.yCoord);
		return ret;
	}

	@Override
	public final int hashCode()
	{
		int h = 0;

		// The two coordinate hashes are XORed, so swapped points such as (1,2) and (2,1) hash
		// alike.
		h ^= DoubleHelper.getHashCode(this.xCoord);

		h ^= DoubleHelper.getHashCode(this.yCoord);
		return h;
	}

	/// 
	/// Returns X coordinate of point.
	/// 
	final double getXCoord()
	{
		return this.xCoord;
	}

	final void setXCoord(double value)
	{
		this.xCoord = value;
	}

	/// 
	/// Returns Y coordinate of point.
	/// 
	final double getYCoord()
	{
		return this.yCoord;
	}

	final void setYCoord(double value)
	{
		this.yCoord = value;
	}
}
