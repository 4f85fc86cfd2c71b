package com.belvovio.signature.internal.chart.layout;

class FillFormat9 implements IChartElement
{
	/**
	 * 0 means no fill, 1 solid and 2 theme reference, as resolveFill reads it.
	 */
	private byte fillType = 0;

	/// <summary>
	/// Gets or sets the type of fill.
	/// </summary>
	public final byte getFillType()
	{
		return fillType;
	}

	/**
	 * Every call bumps the version, even when the value is unchanged.
	 */
	public final void setFillType(byte value)
	{
		fillType = value;
		markChanged();
	}

	private LineFormat5 solidFill;

	/// <summary>
	/// Gets the solid fill.
	/// </summary>
	public final FillHolder getSolidFill()
	{
		return solidFill;
	}

	private SolidColorFormat blipFill;

	/// <summary>
	/// Gets the reference color.
	/// </summary>
	public final ColorFormat getBlipFill()
	{
		return blipFill;
	}

	private long refIndex;

	/// <summary>
	/// Gets or sets the reference index.
	/// </summary>
	public final long getRefIndex()
	{
		return refIndex;
	}

	public final void setRefIndex(long value)
	{
		refIndex = value;
		markChanged();
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="FillFormat9"/> class.
	/// </summary>
	/// <param name="parentFormat">The parent format.</param>
	FillFormat9(IChartElement parentFormat)
	{
		this.parentFormat = parentFormat;
		// Both sub-formats are created once with this as parent, so their getters never return
		// null.
		solidFill = new LineFormat5(this);
		blipFill = new SolidColorFormat(this);
	}

	/// <summary>
	/// Resolves the format based on the current fill type.
	/// </summary>
	/// <param name="k">The source of the theme.</param>
	/// <returns>The resolved format, or null when there is no fill.</returns>
	final LineFormat resolveFill(ArrayUtil k)
	{
		switch (fillType)
		{
			case 1:
				return solidFill.getCachedFormat();

			case 2:
				// refIndex is cast to int. The reference colour is copied into the theme's line
				// style before it is returned.
				LineFormat fillData = ((ThemeDefinition) k.getTheme()).getLineStyle((int) refIndex);
				((FillFormat2) fillData.getStrokeData()).getGradientFill().copyFrom(blipFill);
				return fillData;

			default:
				return null;
		}
	}

	/// <summary>
	/// Gets the parent format.
	/// </summary>
	private IChartElement parentFormat;

	@Override
	public final IChartElement getParent()
	{
		return parentFormat;
	}


	/// <summary>
	/// Marks the format as changed.
	/// </summary>
	private void markChanged()
	{
		version++;
	}

	private long version;
}
