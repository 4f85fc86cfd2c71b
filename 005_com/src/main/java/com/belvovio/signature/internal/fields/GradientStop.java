/*
 * A gradient stop holding a position and a fill color spec. Stops order by position, then by an
 * index that is set separately through setIndex. Equality and hashing use only the fill and
 * position, so two stops that differ only in index are equal yet compare as non-zero. toPaintStop
 * resolves the fill into a concrete paint stop at a caller-supplied scale.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DoubleHash;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PaintStop;

class GradientStop implements Comparable
{
	/**
	 * Tie-breaker for compareTo when positions are equal; it stays 0 until setIndex is called.
	 */
	private int index;
	private ColorSpec fill;
	private double position;

	GradientStop()
	{
	}

	GradientStop(double position, ColorSpec fill)
	{
		this.position = position;
		this.fill = fill;
	}

	@Override
	public int compareTo( Object other)
	{
		if (other == null)
		{
			throw new NullPointerException("obj");
		}

		GradientStop stop = Adapters.castTo(other, GradientStop.class);
		// A null result from castTo falls through to the IllegalArgumentException below.
		if (stop != null)
		{
			int cmp = Adapters.compareDouble(this.position, stop.position);

			return cmp == 0 ? ((Adapters.compareInt(this.index, stop.index))) : cmp;
		}

		throw new IllegalArgumentException("Object is not DmlGradientStop.");
	}

	@Override
	public boolean equals(Object value)
	{
		if (value == this)
		{
			return true;
		}

		if (!Adapters.sameType(this, value))
		{
			return false;
		}

		GradientStop other = (GradientStop)value;
		return Adapters.equals(other.getFill(), getFill()) 
			&& MathHelper.equals(other.position, this.position);
	}

	@Override
	public int hashCode()
	{
		int h = 0;
		// Uses getFill rather than the field, so hashing a stop that has no fill first creates a
		// default SolidColor, matching what equals compares.
		h ^= getFill().hashCode();
		h ^= DoubleHash.hash(position);
		return h;
	}

	final PaintStop toPaintStop(float scale, FontResolver resolver, RenderContext context)
	{
		return new PaintStop(getFill().resolve(resolver, context), scale);
	}

	final ColorSpec getFill()
	{
		// Lazily creates an empty SolidColor, so getFill never returns null, even after
		// setFill(null).
		if (this.fill == null)
		{
			this.fill = new SolidColor();
		}

		return this.fill;
	}
	final void setFill(ColorSpec value)
	{
		this.fill = value;
	}

	final double getPosition()
	{
		return position;
	}
	final void setPosition(double value)
	{
		position = value;
	}

	final void setIndex(int value)
	{
		index = value;
	}
}
