package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

class GradientStopImpl implements Versioned, GradientStop3
{
private float position;
	private final SolidColorFormat colorRef;
	/**
	 * Built in the static block before any instance can read it; its position 0 is the default for
	 * the parent-only constructor.
	 */
	static final GradientStopImpl EMPTY;

	static
	{
		EMPTY = new GradientStopImpl();
	}

	private long version;

	private IChartElement parent;

	GradientStopImpl(final IChartElement parent, final SolidColorFormat colorRef)
	{
		this.parent = parent;
		this.colorRef = colorRef;
		// Goes through setPosition, so the new stop starts at version 1.
		this.setPosition(EMPTY.getPosition());
	}

	GradientStopImpl(final IChartElement parent, final float position, final SolidColorFormat colorRef)
	{
		this.parent = parent;
		this.colorRef = colorRef;
		this.setPosition(position);
	}

	/**
	 * Creates the empty stop, whose color format belongs to the stop itself.
	 */
	private GradientStopImpl()
	{
		this.position = 0;
		// Sets the field directly, so EMPTY keeps version 0. Its color format is owned by EMPTY
		// itself.
		this.colorRef = new SolidColorFormat(this);
	}

	/**
	 * Gets the relative transition point of a color within a color gradient (value between {@code 0} and {@code 1}).
	 * 
	 * @return The relative position of the gradient stop.
	 */
	@Override
	public final float getPosition()
	{
		return this.position;
	}

	/**
	 * Sets the relative transition point of a color within a color gradient; the value is clamped to {@code 0}..{@code 1}.
	 * 
	 * @param value
	 *            The relative position of the gradient stop.
	 */
	@Override
	public final void setPosition(float value)
	{
		// Example: -0.5 becomes 0 and 1.2 becomes 1. NaN fails both tests and is stored as NaN.
		if (value < 0)
			value = 0;
		if (value > 1)
			value = 1;

		this.position = value;

		// Incremented even when the value is unchanged.
		this.incrementVersion();
	}

	/**
	 * Gets the format of the gradient stop color.
	 * 
	 * @return The format of the gradient stop color.
	 */
	@Override
	public final ColorFormat getColorFormat()
	{
		return this.colorRef;
	}

	final void copyFrom(final GradientStop3 stop)
	{
		// Same as copyValues plus one version step.
		this.copyValues(stop);
		this.incrementVersion();
	}

	/**
	 * Does not clamp the position and does not change this stop's own counter.
	 */
	final void copyValues(final GradientStop3 stop)
	{
		this.position = stop.getPosition();
		this.colorRef.copyFrom2(stop.getColorFormat());
	}

	final void copyFromStop(final GradientStopInfo stop)
	{
		this.position = stop.getPosition();
		this.colorRef.copyFromColor((ArgbColor.fromColor(stop.getColor()).copyOf()));

		this.incrementVersion();
	}

		@Override
		public final long getVersion()
		{
			// versions are summed as unsigned 32-bit values
			return ((this.version & 0xFFFFFFFFL)
					+ (this.colorRef.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
		}

		private void incrementVersion()
		{
			++this.version;
		}

	/**
	 * Gets the object-parent.
	 * 
	 * @return The object-parent.
	 */
		@Override
		public final IChartElement getParent()
		{
			return this.parent;
		}

	/**
	 * Checks that the position and color format of two gradient stops are equal.
	 * 
	 * @param obj
	 *            The object to compare with the current object.
	 * @return True if the specified object is equal to the current object; otherwise False.
	 */
		@Override
		public boolean equals(Object obj)
		{
			GradientStop3 other = TypeHelper.tryCast(obj, GradientStop3.class);
			if (other == null)
				return super.equals(obj);

			// Exact float comparison; stops GradientStopComparer treats as equal may differ here.
			if (this.position != other.getPosition())
				return false;

			return this.colorRef.equals(other.getColorFormat());
		}

	/**
	 * Creates a hash code for object.
	 * 
	 * @return Hash code that does not change during lifetime of an object to be compatible with Equals method.
	 */
		@Override
		public int hashCode()
		{
			// Constant because position and color are mutable. Every instance lands in the same
			// hash bucket.
			return 23456;
		}
}
