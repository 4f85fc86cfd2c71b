/*
 * Reads and writes an element that carries only three attributes: a font id, a kana conversion
 * type and an alignment. readXml parses the attributes through readAttributes and then skips every
 * child element until its own closing tag, because no child name has a case. Type and alignment
 * start at the static defaults set in initDefaults and are written back only when they differ from
 * them. The font id is written every time.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.sheets.io.util.NameTable;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.sheets.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlWriter;

public class PhoneticProperties extends ElementBase
{

	/**
	 * Unsigned 32-bit font id kept in a long, so values above 2147483647 stay positive.
	 */
	private long fontId;
	private int type;
	private int alignment;
	/**
	 * Callback type whose subclasses implement apply to act on one PhoneticProperties instance.
	 */
	public static abstract class PhoneticVisitor extends Delegate
	{
		public abstract void apply(PhoneticProperties prop);
	}

	public static abstract class PhoneticAdapter extends Delegate
	{
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		String nodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean endElementRead = false;
		for (;;)
		{
			// After a skip the reader already stands on the next node
			if (!(endElementRead && !reader.isEOF() || reader.read()))
			{
				break;
			}

			int nodeType = reader.getNodeType();
			// Node type 15 carrying this element's own local name is its closing tag and ends the
			// walk.
			if (nodeType == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), nodeName))
			{
				break;
			}

			endElementRead = false;
			switch (nodeType)
			{
				case 1:
				{
					final int VALUE_ELEMENT_ID = attributeNames.indexOf(reader.getLocalName());
					switch (VALUE_ELEMENT_ID)
					{
						// No case is listed, so every child element reaches default and is
						// skipped; child content never changes this object.
						default:
							reader.skip();
							// After skip the reader already sits on the next node, and the flag
							// keeps the loop from reading past it.
							endElementRead = true;
							break;
					}

					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean valueAssigned = true;

			final int ATTRIBUTE_ID = attributeNames.indexOf(reader.getName());
			switch (ATTRIBUTE_ID)
			{
				case 0:
				{
					// Masking with 0xFFFFFFFFL keeps the low 32 bits as an unsigned value, so an
					// int result of -1 becomes 4294967295.
					this.fontId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				case 1:
				{
					this.type = KanaConversionType.fromName(reader.getValue());
					break;
				}
				case 2:
				{
					this.alignment = TextAlignType.parse(reader.getValue());
					break;
				}
				default:
					valueAssigned = false;
					break;
			}

			if (!valueAssigned)
			{
				// Fallback match on the name from resolveQualifiedName, for attributes whose
				// written name missed the table.
				final String ATTRIBUTE_FULL_NAME = resolveQualifiedName(reader);
				switch (attributeNames.indexOf(ATTRIBUTE_FULL_NAME))
				{
					case 0:
					{
						this.fontId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 1:
					{
						this.type = KanaConversionType.fromName(reader.getValue());
						break;
					}
					case 2:
					{
						this.alignment = TextAlignType.parse(reader.getValue());
						break;
					}
				}
			}
		}
		// Puts the reader back on the element so that readXml's isEmptyElement check applies to
		// the element rather than an attribute.
		reader.moveToElement();
	}

	public PhoneticProperties(XmlReader reader)
	{
		load(reader);
	}

	public PhoneticProperties()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// fontId gets no default here, and writeXml emits it whatever its value is.
		this.type = PhoneticProperties.defaultType;
		this.alignment = PhoneticProperties.defaultAlignment;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initCollections()
	{
	}


	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// fontId is written unconditionally, unlike the other two attributes.
		writer.writeAttributeString("fontId", XmlConvert.formatUInt32(fontId));
		if (type != PhoneticProperties.defaultType)
		{
			writer.writeAttributeString("type", KanaConversionType.toName(type));
		}
		if (alignment != PhoneticProperties.defaultAlignment)
		{
			writer.writeAttributeString("alignment", TextAlignType.toName(alignment));
		}
		writer.writeEndElement();
	}

	/**
	 * Shared by initDefaults and writeXml. A type equal to this code is omitted on output, so an
	 * explicit type of fullwidthKatakana is not written back.
	 */
	public static final int defaultType = KanaConversionType.fromName("fullwidthKatakana");

	public static final int defaultAlignment = TextAlignType.parse("left");

	/**
	 * Attribute names in case order: fontId is 0, type is 1 and alignment is 2.
	 */
	private static final NameTable attributeNames = new NameTable(
		"fontId",
		"type",
		"alignment");
}
