/*
 * Maps the eight value type names to integer codes and back through one shared table.
 */
package com.belvovio.signature.internal.odf.text;

public class ValueTypes
{
	private static final com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable TYPE_NAMES =
			new com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable(1,
				new String[] {"boolean", "short", "int", "long", "double", "string", "datetime", "base64Binary"});

	public static int lookupTypeCode(String typeName)
	{
		// Names not in the table, such as "float", yield 0.
		return TYPE_NAMES.containsName(typeName) ? TYPE_NAMES.indexOf(typeName) : 0;
	}

	public static String lookupTypeName(int typeCode)
	{
		return TYPE_NAMES.nameAt(typeCode);
	}
}
