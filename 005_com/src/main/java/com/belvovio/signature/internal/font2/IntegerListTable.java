/*
 * Holds integers read by the shared readIntegerList helper from the table's offset; parse replaces
 * the initially empty list, so getIntegerList returns an empty list until parse runs.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.common.runtime.collections.Generic.GenericList;

/** 
 Base class for tables with an <c>Integer</c> list
*/
public class IntegerListTable extends FontTable
{
	public IntegerListTable(long offset, long length)
	{
		super(offset, length);
	}

	private GenericList<Integer> integerList = new GenericList<>();
	public final GenericList<Integer> getIntegerList()
	{
		return integerList;
	}

	@Override
	public void parse(GlyphReader reader)
	{
		reader.seek(offset & 0xffffffffL);
		integerList = readIntegerList(reader);
	}
}
