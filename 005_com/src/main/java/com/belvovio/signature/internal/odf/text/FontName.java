/*
 * Carries one val attribute as a string, read from the element's attributes while any child
 * elements are skipped up to the matching end tag. writeXml emits val on every call, without
 * checking that a value was read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class FontName extends ElementBase
{
	private String value;
	/**
	 * Index 0 is the val attribute; readXml's child switch has no case, so children are always
	 * skipped.
	 */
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
		// After reader.skip() the reader already sits on the next node, so the flag stops the loop
		// from calling read() and skipping that node as well.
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
					value = reader.readAttributeValue();
					break;
				default:
					matchedName = false;
					break;
			}
			if (!matchedName)
			{
				// Second attempt with the resolveQualifiedName result, made only when the local
				// name did not match val.
				switch (valueNames.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						value = reader.readAttributeValue();
						break;
				}
			}
		}
		// Puts the reader back on the element so that isEmptyElement and the end-tag search in
		// readXml refer to it.
		reader.moveToElement();
	}
	
	public FontName(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public FontName()
	{
		resetState();
	}
	
	@Override
	protected void initFields()
	{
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
		writer.writeAttributeString("val", value);
		writer.writeEndElement();
	}
	
}
