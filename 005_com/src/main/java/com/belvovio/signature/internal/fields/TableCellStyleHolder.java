/*
 * Carries the cell attributes parsed from a table-cell style, staying null when none were set.
 */
package com.belvovio.signature.internal.fields;

class TableCellStyleHolder extends WriterState
{
	private CellAttributes cellStyle;
	
	final CellAttributes getCellStyle()
	{
		return this.cellStyle;
	}
	
	final void setCellStyle(CellAttributes value)
	{
		this.cellStyle = value;
	}
}
