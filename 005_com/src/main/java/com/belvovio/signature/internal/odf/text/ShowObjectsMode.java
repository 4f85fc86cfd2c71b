package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/// <summary>
/// Maps the mode names all, placeholders and none to values and back.
/// </summary>
public class ShowObjectsMode
{
	private static final StringIndexTable MODE_TABLE = new StringIndexTable(1, new String[]{"all","placeholders","none"});

	/// Parse a string to get a ShowObjectsMode value.
	/// 
	/// @param name Source name.
	/// 
	/// @return Result value, or 0 for an unknown name.
	public static int parse(String name)
	{
		// containsName is checked first, so an unknown name gives 0 instead of whatever indexOf
		// returns for a miss.
		return MODE_TABLE.containsName(name) ? MODE_TABLE.indexOf(name) : 0;
	}

	/// Formats the ShowObjectsMode to get a string.
	/// 
	/// @param mode Source mode.
	/// 
	/// @return Result string.
	public static String format(int mode)
	{
		return MODE_TABLE.nameAt(mode);
	}
}
