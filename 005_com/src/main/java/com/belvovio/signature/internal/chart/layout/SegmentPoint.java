/*
 * Mutable position and alignment pair on top of CameraStateBase; it starts at NaN and 0 until
 * copied from another segment point, a tick or a tab stop. The base-class hooks apply, applyTo and
 * isEqualTo cast their arguments to TabStop or SegmentPoint and route into these copies and
 * comparisons.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;

final class SegmentPoint extends CameraStateBase implements PositionReadOnly
{
	private double position = Double.NaN;

	@Override
	public final double getPosition()
	{
		return position;
	}

	private int alignment = 0;

	@Override
	public final int getAlignment()
	{
		return alignment;
	}

	@Override
	public final int compareTo(Object b)
	{
		// Orders by position and expects a TabStop argument.
		return DoubleUtil.compare(getPosition(), ((TabStop)b).getPosition());
	}

	void copyFrom(SegmentPoint segmentPoint)
	{
		this.position = segmentPoint.position;
		this.alignment = segmentPoint.alignment;
	}

	final void copyFrom(PositionedTick point)
	{
		position = point.getPosition();
		alignment = point.getAlignment();
	}

	void copyFrom(TabStop other)
	{
		// Copying from a tab stop also passes it to the base apply, which the other two overloads
		// don't do.
		super.apply(other);
		position = other.getPosition();
		alignment = other.getAlignment();
	}

	@Override
	void readChildWith(ISlide handle, RenderOptions2 additionalData)
	{
	}

	@Override
	void readChild(ISlide handle)
	{
	}

	boolean equalsPoint(SegmentPoint other)
	{
		if (other == null)
			return false;
		return ArrayHelper.doubleEquals(position, other.position) &&
					   alignment == other.alignment;
	}

	@Override
	boolean isEqualTo(CameraStateBase other)
	{
		return equalsPoint((SegmentPoint)other);
	}

	@Override
	void apply(Object data)
	{
		copyFrom((TabStop)data);
	}

	@Override
	void applyTo(CameraStateBase other)
	{
		copyFrom((SegmentPoint)other);
	}
}
