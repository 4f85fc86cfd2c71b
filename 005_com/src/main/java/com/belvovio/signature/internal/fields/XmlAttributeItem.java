/*
 * One XML attribute with a name and namespace URI fixed at construction and a value that can
 * change.
 */
package com.belvovio.signature.internal.fields;

final class XmlAttributeItem implements Cloneable
{
	private String name;
	private String uri;
	private String value;

	XmlAttributeItem(String name, String uri, String value)
	{
		this.name = name;
		this.uri = uri;
		this.value = value;
	}

	final String getName()
	{
		return this.name;
	}

	final String getUri()
	{
		return this.uri;
	}

	final String getValue()
	{
		return this.value;
	}

	final void setValue(String value)
	{
		this.value = value;
	}

	final XmlAttributeItem cloneAttribute()
	{
		// Object.clone copies the three fields, which are strings, so the copy can change its
		// value without affecting the original.
		return (XmlAttributeItem) memberwiseClone();
	}

	private Object memberwiseClone()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
