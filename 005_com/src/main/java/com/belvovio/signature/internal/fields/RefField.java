/*
 * Field whose content FieldContentLoader loads: argument 0 names the source, argument 1 names the
 * bookmark, and \! locks fields. It has no namespace or XPath, so both accessors return null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class RefField extends Field2 implements FieldOptions, SwitchResolver
{
	@Override
	final FieldAction findResultObject() throws Exception
	{
		return FieldContentLoader.create(this);
	}
	
	@Override
	public String getSourceFullName()
	{
		return getState().getStringArgument(0);
	}
	
	@Override
	public String getBookmarkName()
	{
		return getState().getStringArgument(1);
	}
	
	@Override
	public boolean getLockFields()
	{
		return getState().hasSwitch("\\!");
	}
	@Override
	@Deprecated
	public String getNamespaceMappings()
	{
		return null;
	}
	@Override
	@Deprecated
	public String getXPath()
	{
		return null;
	}
	@Override
	@Deprecated
	public int getSourceFullNameArgumentIndex()
	{
		return 0;
	}
	@Override
	@Deprecated
	public int getSwitchType(String name)
	{
		// \! gives 1, \c gives 2, and unknown names give 0.
		switch (switchKeys.indexOfKey(name))
		{
			case 0:
				return 1;
			case 1:
				return 2;
			default:
				return 0;
		}
	}
	
	private static final ElementNameTable switchKeys = new ElementNameTable("\\!", "\\c");
}
