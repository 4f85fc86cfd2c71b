/*
 * Holds a row count and a column count, a FloatRectangle whose values are copied by copyTo into an
 * instance the entry owns, an AxisLayout style kept by reference, and an automatic flag, all set
 * once in the constructor. getFormatList returns the owned instance, not the caller's.
 */
package com.belvovio.signature.internal.chart.layout;

class IndexedMarkerEntry
{
	private int rowCount, columnCount;
	public int getRowCount()
	{
		return rowCount;
	}
	public int getColumnCount()
	{
		return columnCount;
	}
	private com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle formatList = new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle();
	public com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle getFormatList()
	{
		return formatList;
	}
	private AxisLayout markerStyle;

	public AxisLayout getMarkerStyle()
	{
		return markerStyle;
	}
	private boolean automatic;
	public boolean isAutomatic()
	{
		return automatic;
	}

	public IndexedMarkerEntry(int rowCnt, int columnCnt, com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle range, AxisLayout style,
		boolean value)
	{
		rowCount = rowCnt;
		columnCount = columnCnt;
		range.copyTo(formatList);
		markerStyle = style;
		automatic = value;
	}
}
