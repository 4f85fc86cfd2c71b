/*
 * Holds a row count and a column count, a FloatRectangle whose values are copied by copyTo into an
 * instance the entry owns, and an enabled flag, all set once in the constructor. The caller's
 * rectangle reference is never kept, but getFormatList returns the owned instance.
 */
package com.belvovio.signature.internal.chart.layout;

class EnabledFormatEntry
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
	private boolean enabled;
	public boolean isEnabled()
	{
		return enabled;
	}

	public EnabledFormatEntry(int rowCnt, int columnCnt, com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle rectangle, boolean value)
	{
		rowCount = rowCnt;
		columnCount = columnCnt;
		rectangle.copyTo(formatList);
		enabled = value;
	}
}
