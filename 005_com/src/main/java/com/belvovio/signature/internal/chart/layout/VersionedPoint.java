/*
 * Tick with a position and alignment that belongs to a TabStopCollection and carries a version
 * counter; attaching it to a collection bumps the version and invalidates that collection.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;

class VersionedPoint implements Versioned, PositionedTick
{
	VersionedPoint(double position, int alignment)
	{
		this.position = position;
		this.alignment = alignment;
	}

	private double position;

	@Override
	public final double getPosition()
	{
		return position;
	}

	@Override
	public final void setPosition(double value)
	{
		position = value;
	}

	private int alignment;

	@Override
	public final int getAlignment()
	{
		return alignment;
	}

	@Override
	public final int compareTo(Object b)
	{
		// Expects a TabStop argument and orders by position.
		return DoubleUtil.compare(getPosition(), ((TabStop)b).getPosition());
	}

	private VersionedPoint()
	{
		this.position = 0;
		this.alignment = 0;
	}

	/**
	 * Shared instance at position 0 and alignment 0 with no owner.
	 */
	static final VersionedPoint DEFAULT = new VersionedPoint();

	private TabStopCollection owner;

	final void setOwner(TabStopCollection linesCollection)
	{
		// The owner is set before the bump, so the newly attached collection is the one
		// invalidated.
		this.owner = linesCollection;
		bumpVersion();
	}

	private long version;

	@Override
	public final long getVersion()
	{
		return version;
	}

	private void bumpVersion()
	{
		version++;
		if (owner != null)
		{
			owner.invalidate();
		}
	}

	@Override
	public final IChartElement getOwner()
	{
		return owner;
	}
}
