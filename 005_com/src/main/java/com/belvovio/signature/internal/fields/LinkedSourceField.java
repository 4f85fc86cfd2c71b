/*
 * Field whose result ImageFieldLoader builds. The source name comes from argument 0, and \d marks
 * it as linked. Only \c and \d are known switches.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class LinkedSourceField extends Field2 implements LinkedSource, SwitchResolver
{
	@Override
	final FieldAction findResultObject() throws Exception
	{
		return ImageFieldLoader.create(this);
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
	
	@Override
	@Deprecated
	public int getSwitchType(String name)
	{
		// \c gives 2, \d gives 1, and any other name gives 0.
		switch (switchKeys.indexOfKey(name))
		{
			case 0:
				return 2;
			case 1:
				return 1;
			default:
				return 0;
		}
	}
	
	private static final ElementNameTable switchKeys = new ElementNameTable("\\c", "\\d");
}
