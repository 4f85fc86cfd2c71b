/*
 * Pairs a row count and a column count with a PointF whose values are copied by copyTo into an
 * instance the entry owns, so the caller's point is never kept. All fields are set once in the
 * constructor.
 */
package com.belvovio.signature.internal.chart.layout;

class IndexedValueEntry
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
	private com.belvovio.signature.internal.c.a.s.i.codec.PointF valueList = new com.belvovio.signature.internal.c.a.s.i.codec.PointF();
	public com.belvovio.signature.internal.c.a.s.i.codec.PointF getValueList()
	{
		return valueList;
	}

	public IndexedValueEntry(int rowCnt, int columnCnt, com.belvovio.signature.internal.c.a.s.i.codec.PointF value)
	{
		rowCount = rowCnt;
		columnCount = columnCnt;
		value.copyTo(valueList);
	}
}
