/*
 * Tracks how an element's fill is chosen: mode 1 uses its own picture fill holder, mode 2 refers
 * by index into a theme, and mode 0 means no fill. Both resolve methods read the mode and index
 * together, so set both before resolving.
 */
package com.belvovio.signature.internal.chart.layout;

class FillState implements IChartElement
{
	private IChartElement parent;
	// Counts modifications of the state.
	private long version;
	/**
	 * Theme index, used only in mode 2. It is narrowed to int when resolving, so values beyond int
	 * range wrap.
	 */
	private long index;
	private byte readMode;
	private FillFormat4 colorHolder;
	private SolidColorFormat fillRef;

	public final long getIndex()
	{
		return this.index;
	}

	public final void setIndex(long value)
	{
		this.index = value;
		// Each setter bumps the version counter through markChanged.
		markChanged();
	}

	public final PictureFill getColorHolder()
	{
		return this.colorHolder;
	}

	public final ColorFormat getFillRef()
	{
		return this.fillRef;
	}

	public final byte getMode()
	{
		return this.readMode;
	}

	public final void setMode(byte value)
	{
		this.readMode = value;
		markChanged();
	}

	/**
	 * Mode starts at 0, so a new state resolves to null until a mode is set. The holder and color
	 * format are created with this state as their parent.
	 */
	FillState(IChartElement parent)
	{
		this.readMode = 0;
		this.parent = parent;
		this.colorHolder = new FillFormat4(this);
		this.fillRef = new SolidColorFormat(this);
	}

	final ObjectBase resolveFill(ArrayUtil arrayUtil, ColorFormat2 format)
	{
		switch (this.readMode)
		{
		case 1:
			return this.colorHolder;
		case 2:
			// Casts the format to ThemeDefinition, so any other ColorFormat2 throws
			// ClassCastException. For example, index 3 asks the theme for fill info at position 3,
			// passing fillRef along.
			return ((ThemeDefinition)format).resolveFillInfo(arrayUtil, (int)this.index, this.fillRef);
		default:
			return null;
		}
	}

	final FillStyle resolveStyle(ArrayUtil arrayUtil)
	{
		switch (this.readMode)
		{
		case 1:
			return this.colorHolder.getLineFormat();
		case 2:
			// Unlike resolveFill, this method takes the theme from arrayUtil rather than from a
			// parameter.
			return ((ThemeDefinition)arrayUtil.getColorFormat()).getFillStyleByIndex((int)this.index);
		default:
			return null;
		}
	}

	@Override
	public final IChartElement getParent()
	{
		return this.parent;
	}

	private void markChanged()
	{
		++this.version;
	}
}
