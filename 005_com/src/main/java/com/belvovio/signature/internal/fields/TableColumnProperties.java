/*
 * Holds a table column's absolute width, relative width and optimal-width mode as set by
 * TableStyleParser.
 */
package com.belvovio.signature.internal.fields;

/// <summary>Style for a table:table-column.</summary>
class TableColumnProperties extends FamilyStyle
{
	/**
	 * Integer.MIN_VALUE marks a width that no attribute set.
	 */
	private int columnWidth = Integer.MIN_VALUE;
	private int relColumnWidth = Integer.MIN_VALUE;
	/**
	 * Stays 0 unless use-optimal-column-width was read, which stores 2 for true and 1 for false.
	 */
	private int optimalWidthMode = 0;
	
	final int getColumnWidth()
	{
		return this.columnWidth;
	}
	
	final void setColumnWidth(int value)
	{
		this.columnWidth = value;
	}
	
	final int getRelColumnWidth()
	{
		return this.relColumnWidth;
	}
	
	final void setRelColumnWidth(int value)
	{
		this.relColumnWidth = value;
	}
	
	final int getOptimalWidthMode()
	{
		return this.optimalWidthMode;
	}
	
	final void setOptimalWidthMode(int value)
	{
		this.optimalWidthMode = value;
	}
}
