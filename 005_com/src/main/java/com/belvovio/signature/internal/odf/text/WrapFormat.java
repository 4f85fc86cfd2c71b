/*
 * Element holding text wrapping settings, each stored as an integer code: wrap type, wrap side,
 * and the horizontal and vertical anchors. readChildren turns the type, side, anchorx and anchory
 * attributes into codes through WrapType, WrapSide, HorizontalRelative and VerticalRelative.
 * writeXml turns them back with the format methods of the same classes. Child elements are read
 * past and discarded. Zero marks an unset field: initDefaults sets every field to 0, and writeXml
 * emits only the non-zero fields.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.shared.model.names.NameTable;
import com.belvovio.signature.internal.core.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlWriter;

/** 
 Text wrapping settings: type, side and anchors.
 
*/
public class WrapFormat extends ElementBase
{
	private int wrapType;

	private int wrapSide;

	private int horizontalRelative;

	private int verticalRelative;

	private static final NameTable ATTRIBUTE_NAMES;
        static {
                // Position in this table picks the switch case in readChildren: 0 is type, 1 is
                // side, 2 is anchorx and 3 is anchory.
                ATTRIBUTE_NAMES = new NameTable("type", "side", "anchorx", "anchory");
        }

	/** 
	 Reads the attributes, then skips the child elements.
	 
	*/
	@Override
	protected void readXml(XmlReader reader)
	{
		// Read before readChildren, which leaves the reader on attributes until moveToElement is
		// called.
		String elementName = reader.getLocalName();
		readChildren(reader);

		// Check empty element
		if (reader.isEmptyElement())
		{
			return;
		}

		// node type 1 is an element, 15 an end element
		boolean skipReadAttr = false;
		// Loops until the end tag with this element's name. After a skip() the reader is already
		// on the next node, so the flag avoids calling read() past it.
		while ((skipReadAttr && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName)))
		{
			skipReadAttr = false;
			if (reader.getNodeType() == 1)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skipReadAttr = true;
						break;
				}

				continue;
			}

		}
	}

	private void readChildren(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String prefix = reader.getPrefix();

			// Skip namespace declarations
			if ("xmlns".equals(prefix))
			{
				continue;
			}

			boolean handle = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
					this.wrapType = WrapType.parse(reader.getValue());
					break;
				case 1:
					// An unknown side such as "center" is not in the WrapSide table, so parse
					// returns 0 and writeXml later omits side.
					this.wrapSide = WrapSide.parse(reader.getValue());
					break;
				case 2:
					this.horizontalRelative = HorizontalRelative.parse(reader.getValue());
					break;
				case 3:
					this.verticalRelative = VerticalRelative.parse(reader.getValue());
					break;
				default:
					handle = false;
					break;
			}

			if (!handle)
			{
				// Retries with the name from resolveQualifiedName; attributes that match neither
				// lookup are ignored.
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						this.wrapType = WrapType.parse(reader.getValue());
						break;
					case 1:
						this.wrapSide = WrapSide.parse(reader.getValue());
						break;
					case 2:
						this.horizontalRelative = HorizontalRelative.parse(reader.getValue());
						break;
					case 3:
						this.verticalRelative = VerticalRelative.parse(reader.getValue());
						break;
				}
			}
		}

		// Returns to the element node, so isEmptyElement in readXml applies to the element.
		reader.moveToElement();
	}

	/** 
	 Initializes a new instance of the WrapFormat class.
	 
	*/
	public WrapFormat(XmlReader reader)
	{
		readFrom(reader);
	}

	/** 
	 Initializes a new instance of the WrapFormat class.
	 
	*/
	public WrapFormat()
	{
		resetState();
	}

	/** 
	 Resets the state of object to defaults.
	 
	*/
	@Override
	protected void initDefaults()
	{
		this.wrapType = 0;
		this.wrapSide = 0;
		this.horizontalRelative = 0;
		this.verticalRelative = 0;
	}

	@Override
	protected void checkData()
	{
	}

	@Override
	protected void adjustData()
	{
	}

	/** 
	 Writes the element and its attributes.
	 
	*/
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if (this.wrapType != 0)
		{
			writer.writeAttributeString("type", WrapType.format(this.wrapType));
		}

		if (this.wrapSide != 0)
		{
			writer.writeAttributeString("side", WrapSide.format(this.wrapSide));
		}

		if (this.horizontalRelative != 0)
		{
			writer.writeAttributeString("anchorx", HorizontalRelative.format(this.horizontalRelative));
		}

		if (this.verticalRelative != 0)
		{
			writer.writeAttributeString("anchory", VerticalRelative.format(this.verticalRelative));
		}

		writer.writeEndElement();
	}
}
