package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/// <summary>
/// Maps the data type names str, num and clr to byte values and back.
/// </summary>
public class DataType
{
	private static final StringIndexTable TYPE_TABLE = new StringIndexTable(new String[]{"str","num","clr"});
	/// Parse a string to get a DataType value.
	/// 
	/// @param name Source name.
	/// 
	/// @return Result value.
	public static byte parse(String name)
	{
		// Unlike the other name tables, there is no containsName check: an unknown name gives
		// indexOf's miss result cast to byte.
		return (byte)TYPE_TABLE.indexOf(name);
	}

	/// Formats the DataType value to get a string.
	/// 
	/// @param dataType Source DataType.
	/// 
	/// @return Result string.
	public static String format(byte dataType)
	{
		return TYPE_TABLE.nameAt(dataType);
	}
}
