/*
 * Holds the state that EffectSerializer reads and writes: a mode byte, an index kept in offset, an
 * owned effect format, and a color format. Each setter bumps a change counter.
 */
package com.belvovio.signature.internal.chart.layout;

class ShadowEffectState implements IChartElement
{
	private IChartElement parent;
	// Counts modifications of the state.
	private long version;
	/**
	 * 0 means no effect; EffectSerializer sets 1 for an inline effect and 2 for a reference.
	 */
	private byte readMode = 0;
	private long offset;
	private EffectFormat layout;
	private SolidColorFormat fillRef;

	public byte getMode()
	{
		return this.readMode;
	}

	public void setMode(byte value)
	{
		this.readMode = value;
		markChanged();
	}

	public ShapeEffects getLayout()
	{
		return this.layout;
	}

	public ColorFormat getFillRef()
	{
		return this.fillRef;
	}

	public long getOffset()
	{
		return this.offset;
	}

	public void setOffset(long value)
	{
		this.offset = value;
		markChanged();
	}

	/**
	 * The layout and color holder are created once here with this state as parent. Later changes
	 * mutate them in place and never replace them.
	 */
	ShadowEffectState(IChartElement parent)
	{
		this.parent = parent;
		this.layout = new EffectFormat(this);
		this.fillRef = new SolidColorFormat(this);
	}

	@Override
	public IChartElement getParent()
	{
		return this.parent;
	}

	private void markChanged()
	{
		++this.version;
	}
}
