package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/// <summary>
/// Maps the orientation names default, portrait and landscape to values and back.
/// </summary>
public class PageOrientation2
{
	private static final StringIndexTable ORIENTATION_TABLE = new StringIndexTable(1, new String[]{"default","portrait","landscape"});

	/// Parse a string to get an orientation value.
	/// 
	/// @param name Source name.
	/// 
	/// @return Result value, or 0 for an unknown name.
	public static int parse(String name)
	{
		// A name outside default, portrait and landscape parses to 0; containsName guards indexOf
		// so its miss result never leaks out.
		return ORIENTATION_TABLE.containsName(name) ? ORIENTATION_TABLE.indexOf(name) : 0;
	}

	/// Formats the orientation to get a string.
	/// 
	/// @param orientation Source orientation.
	/// 
	/// @return Result string.
	public static String format(int orientation)
	{
		return ORIENTATION_TABLE.nameAt(orientation);
	}
}
