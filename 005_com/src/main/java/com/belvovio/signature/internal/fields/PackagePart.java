/*
 * Holds one package part: its name, relationship type, external flag, content type and data bytes,
 * plus source and target URIs that only code in this package can set. The public strings and data
 * start empty and their setters check the value for null, while both URIs start null and are not
 * checked.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.ByteArrays;

public class PackagePart implements Cloneable
{
	private String targetUri;
	private String name = "";
	private String relationshipType = "";
	private boolean external;
	private String contentType = "";
	private byte[] data = ByteArrays.EMPTY_BYTE_ARRAY;
	private String sourceUri;

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		Adapters.checkNotNull((Object)value, "name");
		name = value;
	}

	public String getRelationshipType()
	{
		return relationshipType;
	}

	public void setRelationshipType(String value)
	{
		Adapters.checkNotNull((Object)value, "relationshipType");
		relationshipType = value;
	}

	public boolean isExternal()
	{
		return external;
	}

	public void isExternal(boolean value)
	{
		external = value;
	}

	public String getContentType()
	{
		return contentType;
	}

	public void setContentType(String value)
	{
		Adapters.checkNotNull((Object)value, "contentType");
		contentType = value;
	}

	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] value)
	{
		Adapters.checkNotNull(value, "data");
		data = value;
	}

	/**
	 * The copy comes from Object.clone, which copies fields shallowly, so it shares the data array
	 * with this part.
	 */
	public PackagePart copy()
	{
		return (PackagePart)memberwiseClone();
	}

	final String getSourceUri()
	{
		return sourceUri;
	}

	final void setSourceUri(String value)
	{
		sourceUri = value;
	}

	final String getTargetUri()
	{
		return targetUri;
	}

	final void setTargetUri(String value)
	{
		targetUri = value;
	}

	/**
	 * Wraps the checked exception that Object.clone declares into an unchecked one.
	 */
	protected Object memberwiseClone()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
