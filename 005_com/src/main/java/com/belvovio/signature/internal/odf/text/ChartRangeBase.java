package com.belvovio.signature.internal.odf.text;

/**
 * Subclasses supply span count, name and an assignable cell range.
 */
public abstract class ChartRangeBase extends ElementBase
{
	/**
	 * Gets repeat span count.
	 */
	public abstract int getSpanCount(); 

	/**
	 * Gets range name.
	 */
	public abstract String getName(); 

	/**
	 * Gets explicit cell range.
	 */
	public abstract CameraStateBase getCellRange();

	public abstract void setCellRange(CameraStateBase value);
}
