package com.belvovio.signature.internal.chart.layout;

/**
 * Contains marker settings.
 */
public class MarkerFormat implements IChartElement, SymbolSettings
{
	private IChartElement parent;
	private ChartSeries owner;
	private ShapeExtras fontHolder = new ShapeExtras();
	
	/**
	 * Marker size.
	 */
	int size;
	
	/**
	 * The marker symbol. See {@link MarkerStyle}
	 */
	int symbol = -1;
	
	/**
	 * The fill formatting of the marker.
	 */
	StyleContext fillFormat;

	/**
	 * The marker symbol. See {@link MarkerStyle}
     *
	 * @return the int value.
	 */
	@Override
	public int getSymbol()
	{
		return this.symbol;
	}

	/**
	 * The marker symbol. See {@link MarkerStyle}
     *
	 * @param value the int value.
	 */
	@Override
	public void setSymbol(int value)
	{
		// Only a real change notifies the owning series. Setting the same symbol again skips
		// normalizeType. owner must be non-null once the symbol changes.
		if (this.symbol != value)
		{
			this.symbol = value;
			owner.normalizeType();
		}
	}

	/**
	 * The fill formatting of the marker.
     *
	 * @return the {@link TextFormat} value.
	 */
	@Override
	public TextFormat getFillFormat()
	{
		return this.fillFormat;
	}

	/**
	 * Marker size.
     *
	 * @return the int value.
	 */
	@Override
	public int getSize()
	{
		return this.size;
	}

	/**
	 * Marker size.
     *
	 * @param value the int value.
	 */
	@Override
	public void setSize(int value)
	{
		// Size is stored without a range check and, unlike setSymbol, does not notify the owning
		// series.
		this.size = value;
	}

	MarkerFormat(IChartElement parent, ChartSeries owner)
	{
		this.parent = parent;
		this.owner = owner;
		// The fill format takes this marker as its parent and is created once per marker.
		this.fillFormat = new StyleContext(this);
	}

	ShapeExtras getFontHolder()
	{
		return this.fontHolder;
	}

	@Override
	public IChartElement getParent()
	{
		return this.parent;
	}
}
