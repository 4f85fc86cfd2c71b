/*
 * Converts between the six diagram node-type names, such as node or sibTrans, and integer codes in
 * both directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DiagramNodeType
{
	/**
	 * An unrecognised name returns 0 instead of an indexOf result.
	 */
	public static int parseName(String name)
	{
	    return LOOKUP.containsName(name) ? LOOKUP.indexOf(name) : 0;
	}
	
	public static String formatName(int value)
	{
	    return LOOKUP.nameAt(value);
	}

	private static final StringIndexTable LOOKUP = new StringIndexTable(1, new String[] {
			"node", 
			"asst",
			"doc",
			"pres",
			"parTrans",
			"sibTrans"
	});
}
