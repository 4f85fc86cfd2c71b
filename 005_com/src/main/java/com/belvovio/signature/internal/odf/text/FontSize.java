/*
 * Holds a numeric size from the val attribute as a double, parsed with the inherited
 * parseDoubleValue and written with XmlConvert.toXmlDouble. Child elements are skipped during
 * parsing. value is NaN until a val attribute is parsed.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class FontSize extends ElementBase
{
	/**
	 * writeXml emits this on every call, so an instance with no val parsed writes whatever
	 * toXmlDouble produces for NaN.
	 */
	private double value;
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
		// reader.skip() leaves the reader on the next node, so the flag makes the loop test that
		// node instead of reading past it.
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
					value = parseDoubleValue(reader.readAttributeValue());
					break;
				default:
					matchedName = false;
					break;
			}
			if (!matchedName)
			{
				// Tried only when the local name was not val, using the resolveQualifiedName
				// result.
				switch (valueNames.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						value = parseDoubleValue(reader.readAttributeValue());
						break;
				}
			}
		}
		// Returns from the attribute nodes to the element before readXml checks isEmptyElement.
		reader.moveToElement();
	}
	
	public FontSize(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public FontSize()
	{
		resetState();
	}
	
	@Override
	protected void initFields()
	{
		// NaN rather than 0, so a size of zero read from a document stays distinguishable from no
		// size at all.
		value = Double.NaN;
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
		writer.writeAttributeString("val", XmlConvert.toXmlDouble(value));
		writer.writeEndElement();
	}
	
}
