/*
 * Converts text-case names to integer codes and back through a fixed name table.
 */
package com.belvovio.signature.internal.core.api.shared.impl.odf;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextCaseKind
{
    private static final StringIndexTable caseNames = new StringIndexTable(1, new String[]{"none", "lowercase", "uppercase", "capitalize"});
	
	public static int parseTextCase( String value)
	{
		// Names absent from the table map to 0 instead of being passed to indexOf.
		return caseNames.containsName(value)
			? caseNames.indexOf(value)
			: 0;
	}
	
	public static String formatTextCase(int textCase)
	{
		return caseNames.nameAt(textCase);
	}

}
