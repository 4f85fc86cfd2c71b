/*
 * Element holding a line's border type, width and shadow flag as integer codes. On read,
 * BorderStyle3.parse, XmlConvert.toInt32 and OnOffValue.parse convert the attributes, and on write
 * the matching format calls turn them back into text. Child elements are skipped, so only the
 * attributes survive a read. Zero is the shared unset value: initDefaults writes it, and writeXml
 * omits any attribute whose field is 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.shared.model.names.NameTable;
import com.belvovio.signature.internal.core.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlWriter;

/** 
 Element with the type, width and shadow of a line.
 
*/
public class LineStyle extends ElementBase
{
	private int borderStyle;

	private int borderWidth;

	private int shadow;

	private static final NameTable ATTRIBUTE_NAMES;
        static {
                ATTRIBUTE_NAMES = new NameTable("type", "width", "shadow");
        }

	/** 
	 Reads the attributes, then skips the child elements.
	 
	*/
	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept before readChildren, because getLocalName reports the attribute's name while the
		// reader is on an attribute node.
		String elementName = reader.getLocalName();
		readChildren(reader);

		// Check empty element
		if (reader.isEmptyElement())
		{
			return;
		}

		// node type 1 is an element, 15 an end element
		boolean skipReadAttr = false;
		// The flag avoids calling read() after skip(), which has already advanced to the next
		// node; without it, one node after each skipped child would go unexamined.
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
					this.borderStyle = BorderStyle3.parse(reader.getValue());
					break;
				case 1:
					this.borderWidth = XmlConvert.toInt32(reader.getValue());
					break;
				case 2:
					// OnOffValue keeps t, true, f and false as separate codes, so the spelling
					// that was read is the spelling written back.
					this.shadow = OnOffValue.parse(reader.getValue());
					break;
				default:
					handle = false;
					break;
			}

			if (!handle)
			{
				// Second lookup on the name from resolveQualifiedName; attributes that are
				// unmatched here too are ignored.
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						this.borderStyle = BorderStyle3.parse(reader.getValue());
						break;
					case 1:
						this.borderWidth = XmlConvert.toInt32(reader.getValue());
						break;
					case 2:
						this.shadow = OnOffValue.parse(reader.getValue());
						break;
				}
			}
		}

		// Moves back from the last attribute to the element, so the empty-element test in readXml
		// sees the element.
		reader.moveToElement();
	}

	/** 
	 Initializes a new instance of the LineStyle class.
	 
	*/
	public LineStyle(XmlReader reader)
	{
		readFrom(reader);
	}

	/** 
	 Initializes a new instance of the LineStyle class.
	 
	*/
	public LineStyle()
	{
		resetState();
	}

	/** 
	 Resets the state of object to defaults.
	 
	*/
	@Override
	protected void initDefaults()
	{
		this.borderStyle = 0;
		this.borderWidth = 0;
		this.shadow = 0;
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

		if (this.borderStyle != 0)
		{
			writer.writeAttributeString("type", BorderStyle3.format(this.borderStyle));
		}

		// A width of 0, whether from width="0" or from no width attribute, produces no width
		// attribute, so reading and then writing drops width="0".
		if (this.borderWidth != 0)
		{
			writer.writeAttributeString("width", XmlConvert.formatInt32(this.borderWidth));
		}

		if (this.shadow != 0)
		{
			writer.writeAttributeString("shadow", OnOffValue.format(this.shadow));
		}

		writer.writeEndElement();
	}
}
