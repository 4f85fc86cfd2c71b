package com.belvovio.signature.internal.c.a.w;

/**
 * Provides layout information for the table cell that is being measured or laid out for content.
 */
final class CellLayoutProps
{
	private int span;
	private int left;
	private int right;
	private PreferredWidth width;
	/**
	 * Width and height start automatic. Only the disable methods change them, and only to false.
	 */
	private boolean widthAuto = true;
	private boolean heightAuto = true;
	/**
	 * Starts false. The setter can only turn it true.
	 */
	private boolean merged = false;
	/**
	 * Top and bottom start at 0, and both extents stay null until set.
	 */
	private double top = 0;
	private double bottom = 0;
	private Extent3 startExtent;
	private Extent3 endExtent;

	/**
	 * Gets the properties: Left.
	 */
	final int getLeft()
	{
		return left;
	}
	/**
	 * Sets the properties: Left.
	 */
	final void setLeft(int value)
	{
		left = value;
	}

	/**
	 * Gets the properties: Right.
	 */
	final int getRight()
	{
		return right;
	}
	/**
	 * Sets the properties: Right.
	 */
	final void setRight(int value)
	{
		right = value;
	}

	/**
	 * Gets the properties: Span.
	 */
	final int getSpan()
	{
		return span;
	}
	/**
	 * Sets the properties: Span.
	 */
	final void setSpan(int value)
	{
		span = value;
	}

	/**
	 * Gets the properties: Width.
	 */
	final PreferredWidth getWidth()
	{
		return width;
	}
	/**
	 * Sets the properties: Width.
	 */
	final void setWidth(PreferredWidth value)
	{
		width = value;
	}

	/**
	 * Gets the properties: WidthAuto.
	 */
	final boolean isWidthAuto()
	{
		return widthAuto;
	}
	/**
	 * Clears the properties: WidthAuto.
	 */
	final void disableWidthAuto(boolean value)
	{
		widthAuto = false;
	}

	/**
	 * Gets the properties: HeightAuto.
	 */
	final boolean isHeightAuto()
	{
		return heightAuto;
	}
	/**
	 * Clears the properties: HeightAuto.
	 */
	final void disableHeightAuto(boolean value)
	{
		heightAuto = false;
	}

	/**
	 * Gets the properties: Merged.
	 */
	final boolean isMerged()
	{
		return merged;
	}
	/**
	 * Sets the properties: Merged.
	 */
	final void setMerged(boolean value)
	{
		merged = true;
	}

	/**
	 * Gets the properties: Top.
	 */
	final double getTop()
	{
		return top;
	}
	/**
	 * Sets the properties: Top.
	 */
	final void setTop(double value)
	{
		top = value;
	}

	/**
	 * Gets the properties: Bottom.
	 */
	final double getBottom()
	{
		return bottom;
	}
	/**
	 * Sets the properties: Bottom.
	 */
	final void setBottom(double value)
	{
		bottom = value;
	}

	/**
	 * Gets the properties: StartExtent.
	 */
	final Extent3 getStartExtent()
	{
		return startExtent;
	}
	/**
	 * Sets the properties: StartExtent.
	 */
	final void setStartExtent(Extent3 value)
	{
		startExtent = value;
	}

	/**
	 * Gets the properties: EndExtent.
	 */
	final Extent3 getEndExtent()
	{
		return endExtent;
	}
	/**
	 * Sets the properties: EndExtent.
	 */
	final void setEndExtent(Extent3 value)
	{
		endExtent = value;
	}
}
