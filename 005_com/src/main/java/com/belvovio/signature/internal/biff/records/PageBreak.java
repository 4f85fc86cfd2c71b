/*
 * Holds one break's row and the column span it covers; a new break spans columns 0 to 255 until
 * the setters change it.
 */
package com.belvovio.signature.internal.biff.records;

public class PageBreak
{
	private int row;
	private int startColumn;
	private int endColumn;

	PageBreak(int row)
	{
		this.startColumn = 0;
		this.endColumn = 255;
		this.row = row;
	}

	public int getStartColumn()
	{
		return startColumn;
	}

	public int getEndColumn()
	{
		return endColumn;
	}

	void setStartColumn(int value)
	{
		startColumn = value;
	}

	void setEndColumn(int value)
	{
		endColumn = value;
	}

	public int getRow()
	{
		return row;
	}

	void setRow(int value)
	{
		row = value;
	}
}
