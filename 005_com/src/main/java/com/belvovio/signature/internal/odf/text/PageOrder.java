package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/// <summary>
/// Maps the page order names downThenOver and overThenDown to values and back.
/// </summary>
public class PageOrder
{
	private static final StringIndexTable ORDER_TABLE = new StringIndexTable(1, new String[]{"downThenOver","overThenDown"});
	/// Parse a string to get a PageOrder value.
	/// 
	/// @param name Source name.
	/// 
	/// @return Result value, or 0 for an unknown name.
	public static int parse(String name)
	{
		// Names other than downThenOver and overThenDown give 0, since containsName is checked
		// before indexOf.
		return ORDER_TABLE.containsName(name) ? ORDER_TABLE.indexOf(name) : 0;
	}

	/// Formats the PageOrder to get a string.
	/// 
	/// @param pageOrder Source pageOrder.
	/// 
	/// @return Result string.
	public static String format(int pageOrder)
	{
		return ORDER_TABLE.nameAt(pageOrder);
	}
}
