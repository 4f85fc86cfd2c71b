/*
 * Plain mutable holder for one parsed name and value; both start null and are set separately.
 */
package com.aspose.email;

/*package*/class VCardProperty2
{
	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	private String name;

	public final String getValue()
	{
		return value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	private String value;
}
