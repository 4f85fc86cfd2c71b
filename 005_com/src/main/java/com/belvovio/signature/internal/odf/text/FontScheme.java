/*
 * Holds one enumerated val attribute as an int, converted from text by UpdateLevel.parse when read
 * and back to text by UpdateLevel.nameOf when written. Child elements are skipped while parsing,
 * and val is written on every call.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class FontScheme extends ElementBase
{
	/**
	 * Starts at 0 from initFields and changes only when a val attribute is parsed.
	 */
	private int value;
	private static final NameTable valueNames = new NameTable("val");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		String originalElementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// The flag records that reader.skip() already advanced to the next node, so the loop tests
		// that node without another read().
		boolean readElementString = false;
		// node type 15 is an end element, 1 a start element
		while ((readElementString && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringExtensions.equalsNullSafe(reader.getLocalName(), originalElementName)))
		{
			readElementString = false;
			if (reader.getNodeType() == 1)
			{
				switch (valueNames.indexOf(reader.getLocalName()))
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
		value = 0;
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
			switch (valueNames.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					// The fallback below uses the same conversion, so a match by either name
					// yields the same stored value.
					value = UpdateLevel.parse(reader.readAttributeValue());
					break;
				default:
					matchedName = false;
					break;
			}
			if (!matchedName)
			{
				// Fallback match on the resolveQualifiedName result when the local name was not
				// val.
				switch (valueNames.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						value = UpdateLevel.parse(reader.readAttributeValue());
						break;
				}
			}
		}
		// Returns to the element so readXml can test isEmptyElement on it rather than on an
		// attribute.
		reader.moveToElement();
	}
	
	public FontScheme(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public FontScheme()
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
		// nameOf turns the stored int back into text; with no val read it receives the initial 0.
		writer.writeAttributeString("val", UpdateLevel.nameOf(value));
		writer.writeEndElement();
	}
	
}
