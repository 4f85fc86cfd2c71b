/*
 * Image field: ImageFieldLoader builds the result from the field. The source name comes from
 * argument 0, and \d marks the source as linked.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class LinkedImageField extends Field2 implements LinkedSource, SwitchResolver
{
	@Override
	final FieldAction findResultObject() throws Exception
	{
		return ImageFieldLoader.create(this);
	}
	
	@Override
	@Deprecated
	public int getSwitchType(String name)
	{
		// \c gives 2; \d, \x and \y give 1; unknown names give 0.
		switch (switchKeys.indexOfKey(name))
		{
			case 0:
				return 2;
			case 1:
			case 2:
			case 3:
				return 1;
			default:
				return 0;
		}
	}
	
	@Override
	public String getSourceFullName()
	{
		return getState().getStringArgument(0);
	}
	
	@Override
	public boolean isLinked()
	{
		return getState().hasSwitch("\\d");
	}
	
	private static final ElementNameTable switchKeys = new ElementNameTable("\\c", "\\d", "\\x", "\\y");
}
