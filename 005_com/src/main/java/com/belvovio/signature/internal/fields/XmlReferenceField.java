/*
 * Field whose content FieldContentLoader loads. Argument 0 names the source, argument 1 the
 * bookmark, \! locks fields, \n gives the namespace mappings and \x the XPath.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class XmlReferenceField extends Field2 implements FieldOptions, SwitchResolver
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
	public String getNamespaceMappings()
	{
		return getState().getSwitchValue("\\n");
	}
	
	@Override
	public String getXPath()
	{
		return getState().getSwitchValue("\\x");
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
		// \! gives 1; \c, \e, \m, \n, \t and \x give 2; unknown names give 0.
		switch (switchKeys.indexOfKey(name))
		{
			case 0:
				return 1;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				return 2;
			default:
				return 0;
		}
	}
	
	private static final ElementNameTable switchKeys = new ElementNameTable("\\!", "\\c", "\\e", "\\m", "\\n", "\\t", "\\x");
}
