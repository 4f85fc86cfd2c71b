/*
 * Holds one optional name attribute of an element that has no recognised children. Parsing reads
 * the attributes, then skips every child element up to the matching end tag. Writing emits the
 * element with name only when a value is present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class FontFamilyName extends ElementBase
{
	
	public static abstract class FamilyNameVisitor extends Delegate
	{
	}
	
	public static abstract class FamilyNameDelegate extends Delegate
	{
	}
	
	private String name;
	/**
	 * Index 0 is the name attribute; the child switch in readXml has no case for it, so every
	 * child element falls to default and is skipped.
	 */
	private static final NameTable nameNames = new NameTable("name");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		String originalElementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After reader.skip() the reader already stands on the next node, so this flag keeps the
		// loop from calling read() and passing over that node.
		boolean readElementString = false;
		// node type 15 is an end element, 1 a start element
		while ((readElementString && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringExtensions.equalsNullSafe(reader.getLocalName(), originalElementName)))
		{
			readElementString = false;
			if (reader.getNodeType() == 1)
			{
				switch (nameNames.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						readElementString = true;
						break;
					}
				}
			}
		}
	}
	
	@Override
	protected void initFields()
	{
	}
	
	private void readAttributes(XmlReader reader)
	{
		boolean matchedName = false;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			matchedName = true;
			switch (nameNames.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					name = reader.readAttributeValue();
					break;
				default:
					matchedName = false;
					break;
			}
			if (!matchedName)
			{
				// Tried only when the local name did not match, using the name from
				// resolveQualifiedName.
				switch (nameNames.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						name = reader.readAttributeValue();
						break;
				}
			}
		}
		// Moves back from the attributes to the element before readXml asks isEmptyElement.
		reader.moveToElement();
	}
	
	public FontFamilyName(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public FontFamilyName()
	{
		resetState();
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	@Override
	protected void onInitialized()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// A null name, the state when no name attribute was read, produces the element with no
		// attributes at all.
		if (name != null)
		{
			writer.writeAttributeString("name", name);
		}
		writer.writeEndElement();
	}
	
}
