/*
 * Holds an element's fill state, outline format and six border formats (four sides plus the two
 * diagonals) as a node in the chart element tree. All fields are set only in the constructor and
 * read back through getters, and the owner passed in is reported as the parent.
 */
package com.belvovio.signature.internal.chart.layout;

class BorderSet implements IChartElement
{
	private BorderSetOwner parent;
	private FillState fill;
	private ElementFormat outline;
	private FillFormat9 borderLeft;
	private FillFormat9 borderTop;
	private FillFormat9 borderRight;
	private FillFormat9 borderBottom;
	private FillFormat9 borderDiagonalUp;
	private FillFormat9 borderDiagonalDown;

	/**
	 * Sides arrive in top, right, bottom, left order, which differs from the field declarations.
	 * All four share one type, so swapping two of them still compiles and silently mixes up the
	 * borders.
	 */
	BorderSet(
		BorderSetOwner parent,
		FillState fill,
		ElementFormat outline,
		FillFormat9 borderTop,
		FillFormat9 borderRight,
		FillFormat9 borderBottom,
		FillFormat9 borderLeft,
		FillFormat9 borderDiagonalUp,
		FillFormat9 borderDiagonalDown)
	{
		this.parent = parent;
		this.fill = fill;
		this.outline = outline;
		this.borderTop = borderTop;
		this.borderRight = borderRight;
		this.borderBottom = borderBottom;
		this.borderLeft = borderLeft;
		this.borderDiagonalUp = borderDiagonalUp;
		this.borderDiagonalDown = borderDiagonalDown;
	}

	final FillState getFill()
	{
		return this.fill;
	}

	final ElementFormat getOutline()
	{
		return this.outline;
	}

	public final FillFormat9 getBorderTop()
	{
		return this.borderTop;
	}

	public final FillFormat9 getBorderRight()
	{
		return this.borderRight;
	}

	public final FillFormat9 getBorderBottom()
	{
		return this.borderBottom;
	}

	public final FillFormat9 getBorderLeft()
	{
		return this.borderLeft;
	}

	public final FillFormat9 getBorderDiagonalUp()
	{
		return this.borderDiagonalUp;
	}

	public final FillFormat9 getBorderDiagonalDown()
	{
		return this.borderDiagonalDown;
	}

	/**
	 * Returns the owner as an IChartElement so tree walks can climb from a border set to the
	 * element that owns it.
	 */
	@Override
	public final IChartElement getParent()
	{
		return this.parent;
	}
}
