/*
 * Holds three optional string attributes, namespaceUri, name and url, read from an element and
 * written back. readXml first stores the attributes, then skips every child element, because no
 * child name has a case. writeXml emits only the attributes that are non-null, so a value that was
 * never read stays absent on output. SmartTagTypeCollection builds one of these for each
 * smartTagType child it reads.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/// <summary>
/// Element with the namespaceUri, name and url attributes.
/// </summary>
public class NamespaceReference extends ElementBase
{
	private String namespaceUri;
	private String name;
	private String url;
	private static final NameTable ATTRIBUTE_INDEX = new NameTable("namespaceUri","name","url");

	@Override
	protected void readXml(XmlReader reader)
	{
		String localName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipReadToNextNode = false;
		// node type 15 closes an element, node type 1 opens one
		while ((skipReadToNextNode && !reader.isEOF() || reader.moveNext())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), localName)))
		{
			skipReadToNextNode = false;
			if (reader.getNodeType() == 1)
			{
				// The switch has only a default branch, so each child element is skipped whatever
				// its name.
				switch (ATTRIBUTE_INDEX.indexOf(reader.getName()))
				{
				default:
					// The flag stops the loop test from calling moveNext, since skip has already
					// moved to the next node.
					reader.skip();
					skipReadToNextNode = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;
			boolean isRecognized = true;
			// The plain attribute name is tried first; only when it misses is the name from
			// resolveQualifiedName tried, with the same assignments. A repeated attribute
			// overwrites the earlier value.
			switch (ATTRIBUTE_INDEX.indexOf(reader.getAttributeName()))
			{
			case 0:
				/* Attribute namespaceUri (namespaceUri) */
				{
					this.namespaceUri = reader.getValue();
					break;
				}
			case 1:
				/* Attribute name (name) */
				{
					this.name = reader.getValue();
					break;
				}
			case 2:
				/* Attribute url (url) */
				{
					this.url = reader.getValue();
					break;
				}
			default:
				isRecognized = false;
				break;
			}
			if (isRecognized)
				continue;
			switch (ATTRIBUTE_INDEX.indexOf(resolveQualifiedName(reader)))
			{
			case 0:
				/* Attribute namespaceUri (namespaceUri) */
				{
					this.namespaceUri = reader.getValue();
					break;
				}
			case 1:
				/* Attribute name (name) */
				{
					this.name = reader.getValue();
					break;
				}
			case 2:
				/* Attribute url (url) */
				{
					this.url = reader.getValue();
					break;
				}
			}
		}
		// Moves the reader back from the attributes so readXml's isEmptyElement check tests the
		// element itself.
		reader.moveToContent();
	}

	public NamespaceReference(XmlReader reader)
	{
		readFrom(reader);
	}

	public NamespaceReference()
	{
		initialize();
	}

	@Override
	protected void initializeFields()
	{
	}

	@Override
	protected void initializeDelegates()
	{
	}

	@Override
	protected void finishInitialization()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Null fields are left out; an empty string is still written.
		if (namespaceUri != null)
			writer.writeAttributeString("namespaceUri", namespaceUri);
		if (name != null)
			writer.writeAttributeString("name", name);
		if (url != null)
			writer.writeAttributeString("url", url);
		writer.writeEndElement();
	}

	public abstract static class NamespaceReferenceFactory extends Delegate
	{
	}

	public abstract static class NamespaceReferenceVisitor extends Delegate
	{
	}
}
