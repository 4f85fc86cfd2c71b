/*
 * One numeric point: an unsigned idx attribute plus the element's text. readXml reads the
 * attributes, then takes the value of the node that follows the start tag. writeXml writes idx and
 * then that text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class NumericPoint extends ElementBase
{
	public abstract static class AddPtDelegate extends
			Delegate
	{
	}

	public abstract static class AppendPtDelegate extends
			Delegate
	{
	}

	/**
	 * Unsigned 32-bit index held in a long; initFields leaves it at 0.
	 */
	private long index;
	/**
	 * Stays null when the element is empty, because readXml returns before reading content and
	 * initFields sets nothing.
	 */
	private String value;

	@Override
	protected void readXml(XmlReader reader)
	{
		// The returned name is discarded, and no end-tag matching loop follows in this reader.
		reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// the element content is the point's text
		reader.read();
		// For <pt idx="3">1.5</pt> this lands on the text node and sets value to "1.5".
		value = reader.getValue();
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean processed = true;
			switch (attributeIndex.indexOf(reader.getAttributeLocalName()))
			{
				case 0: // IDX
					// Uses the same low-32-bit mask as ptCount in NumericCache, so idx never goes
					// negative.
					index = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				default:
					processed = false;
			}
			// fall back to the qualified attribute name
			if (!processed)
			{
				int attrIdx = attributeIndex
						.indexOf(resolveQualifiedName(reader));
				switch (attrIdx)
				{
					case 0:
						index = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
				}
			}
		}

		reader.moveToElement();
	}

	public NumericPoint(XmlReader reader)
	{
		readFrom(reader);
	}

	public NumericPoint()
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
	protected void postInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		{
			writer.writeAttributeString("idx", XmlConvert.toInvariantString(index));
		}
		writer.writeString(value);
		writer.writeEndElement();
	}

	private static final NameTable attributeIndex = new NameTable("idx");

}
