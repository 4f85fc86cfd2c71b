package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/// <summary>
/// Maps the names OLEUPDATE_ALWAYS and OLEUPDATE_ONCALL to values and back.
/// </summary>
public class OleUpdateMode
{
	private static final StringIndexTable UPDATE_TABLE = new StringIndexTable(1, new String[]{"OLEUPDATE_ALWAYS","OLEUPDATE_ONCALL"});
	/// Parse a string to get a OleUpdateMode value.
	/// 
	/// @param name Source name.
	/// 
	/// @return Result value, or 0 for an unknown name.
	public static int parse(String name)
	{
		// An unknown name returns 0; containsName guards indexOf, so the miss result of indexOf is
		// never returned.
		return UPDATE_TABLE.containsName(name) ? UPDATE_TABLE.indexOf(name) : 0;
	}

	/// Formats the OleUpdateMode to get a string.
	/// 
	/// @param mode Source mode.
	/// 
	/// @return Result string.
	public static String format(int mode)
	{
		return UPDATE_TABLE.nameAt(mode);
	}
}
