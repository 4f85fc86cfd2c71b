/*
 * Holds the growing list of output lines that table cells write into, with a current index that
 * callers set freely.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

final class ColumnBuffer
{
	private int columnIndex;
	private ArrayList columns = new ArrayList();

	final StringBuilder currentColumn()
	{
		int emptyCols;
		// Empty lines are added up to the index, so index 3 with one line adds three; none are
		// added when the index is already inside.
		emptyCols = this.columnIndex - this.columns.size() + 1;

		for(int i = 0; i < emptyCols; ++i)
		{
			Adapters.add(this.columns, new StringBuilder());
		}

		return this.getColumn(this.columnIndex);
	}

	final int getColumnIndex()
	{
		return this.columnIndex;
	}

	final void setColumnIndex(int value)
	{
		this.columnIndex = value;
	}

	final int getCount()
	{
		return this.columns.size();
	}

	final StringBuilder getColumn(int index)
	{
		return (StringBuilder)this.columns.get(index);
	}
}
