/*
 * Holds one unsigned 16-bit attribute, val, whose default is 5. readHeader reads it from the
 * element's attributes, readXml then skips every child element, and writeXml writes val only when
 * its low 16 bits differ from 5.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.bundled.office.presentation.serialization.util.NameTable;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Xml.XmlWriter;

public class MarkerSizeElement extends ShapeElementBase
{
	/**
	 * Parsed with XmlConvert.toUInt16, so values read from XML fall between 0 and 65535, while
	 * setVal stores any int.
	 */
	private int val;

	private static final NameTable ATTRIBUTE_NAMES = new NameTable("val");

	@Override
	protected void readXml(XmlReader reader)
	{
		String oldNs = reader.getLocalName();
		readHeader(reader);
		if (reader.isEmptyElement()) return;
		boolean deep = false;
		// after a skipped subtree the reader already stands on the next node;
		// node type 15 is an end element, 1 is an element
		while ((deep && !reader.isEof() || reader.read())
		&& (reader.getNodeType() != 15
		|| !StringUtils.equalsNullSafe(reader.getLocalName(), oldNs)))
		{
			deep = false;
			if (reader.getNodeType() == 1)
			{
				// No child name has a case, so every child element goes to the skip branch.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
				default:
					{
						deep = true;
						reader.skip();
						break;
					}
				}
			}
		}
	}

	private void readHeader(XmlReader reader)
	{
		// Walks all attributes and passes over namespace declarations that carry the xmlns prefix.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean found = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
			case 0:
				{
					val = XmlConvert.toUInt16(reader.getValue());
					break;
				}
			default:
				found = false;
				break;
			}
			if (!found)
			{
				// When the plain name matches nothing, the name produced by resolveQualifiedName
				// is looked up instead.
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
				case 0:
					{
						val = XmlConvert.toUInt16(reader.getValue());
						break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element, which readXml needs before
		// the isEmptyElement check and the child loop.
		reader.moveToElement();
	}

	public MarkerSizeElement(XmlReader reader)
	{
		readFrom(reader);
	}

	public MarkerSizeElement()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// This default is used when no val is given, and writeXml omits val whenever its low 16
		// bits equal this default.
		val = 5;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void finishInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Only the low 16 bits are compared: val 7 writes val="7", val 5 writes nothing, and so
		// does 65541, whose low 16 bits are 5.
		if ((val & 0xFFFF) != 5) writer.writeAttributeString("val", XmlConvert.toString(val));
		writer.writeEndElement();
	}

	public final int getVal()
	{
		return val;
	}

	public final void setVal(int value)
	{
		val = value;
	}

	public abstract static class MarkerSizeFactory extends Delegate {
		public abstract MarkerSizeElement createMarkerSize();
	}

	public abstract static class MarkerSizeBuilder extends Delegate {
	}
}
