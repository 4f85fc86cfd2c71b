package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.ObjectConverter;

/**
 * This class encapsulates attributes of individual IMAP server namespace.
 */
public class ImapNamespace
{
	private final String description;

	private final int namespaceType;

	/**
	* Gets a type of the namespace. Refer to {@link com.aspose.email.ImapNamespaceType} for details.
	*/
	public final int getNamespaceType()
	{
		return this.namespaceType;
	}

	private final String prefix;

	/**
	* Gets a namespace prefix.
	*/
	public final String getPrefix()
	{
		return this.prefix;
	}

	private final String hierarchyDelimiter;

	/**
	* Gets a folder hierarchy delimiter used by the namespace.
	*/
	public final String getHierarchyDelimiter()
	{
		return this.hierarchyDelimiter;
	}

	ImapNamespace(int namespaceType, String prefix, String delimiter)
	{
		this.namespaceType = namespaceType;
		this.prefix = prefix;
		this.hierarchyDelimiter = delimiter;
		this.description = StringHelper.format(zbnx.a(new byte[]{}),
				new Object[]{ObjectConverter.box(namespaceType), prefix, delimiter});
	}

	@Override
	public String toString()
	{
		return description;
	}
}
