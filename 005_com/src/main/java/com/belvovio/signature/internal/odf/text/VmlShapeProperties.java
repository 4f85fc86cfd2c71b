/*
 * Holds the attributes of an element: two free strings, id and style, five flags parsed by
 * StrictBooleanLiteral, and a text value stored in the attribute named string. readAttributes
 * fills each field from its matching attribute, and readXml then skips every child element,
 * because no child name has a case. initializeFields zeroes the five flags, and writeXml writes
 * each string only when non-null and each flag only when non-zero, in table order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/// <summary>
/// Element with the id, style, on, fitshape, fitpath, trim, xscale and string attributes.
/// </summary>
public class VmlShapeProperties extends ElementBase
{
	private String id;
	private String style;
	/**
	 * on, fitShape, fitPath, trim and xScale all hold StrictBooleanLiteral values; 0 counts as
	 * unset and is never written.
	 */
	private int on;
	private int fitShape;
	private int fitPath;
	private int trim;
	private int xScale;
	/**
	 * Maps to the XML attribute named string, not text.
	 */
	private String text;
	/**
	 * The index order here drives the cases 0 to 7 in readAttributes; inserting a name shifts
	 * every later case.
	 */
	private static final NameTable ATTRIBUTE_INDEX = new NameTable("id","style","on","fitshape","fitpath","trim","xscale","string");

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
				// No case exists, so each child element is skipped whatever its name.
				switch (ATTRIBUTE_INDEX.indexOf(reader.getName()))
				{
				default:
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
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;
			boolean isRecognized = true;
			// The plain name is tried first; the second switch, over the name from
			// resolveQualifiedName, runs only when this one misses and repeats the same
			// assignments, so any change must be made in both.
			switch (ATTRIBUTE_INDEX.indexOf(reader.getAttributeName()))
			{
			case 0:
				/* Attribute id */
				{
					this.id = reader.getValue();
					break;
				}
			case 1:
				/* Attribute style */
				{
					this.style = reader.getValue();
					break;
				}
			case 2:
				/* Attribute on */
				{
					// StrictBooleanLiteral.parse turns the text into the int kept in the field;
					// the same call fills the other four flags.
					this.on = StrictBooleanLiteral.parse(reader.getValue());
					break;
				}
			case 3:
				/* Attribute fitshape */
				{
					this.fitShape = StrictBooleanLiteral.parse(reader.getValue());
					break;
				}
			case 4:
				/* Attribute fitpath */
				{
					this.fitPath = StrictBooleanLiteral.parse(reader.getValue());
					break;
				}
			case 5:
				/* Attribute trim */
				{
					this.trim = StrictBooleanLiteral.parse(reader.getValue());
					break;
				}
			case 6:
				/* Attribute xscale */
				{
					this.xScale = StrictBooleanLiteral.parse(reader.getValue());
					break;
				}
			case 7:
				/* Attribute string */
				{
					this.text = reader.getValue();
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
				/* Attribute id */
				{
					this.id = reader.getValue();
					break;
				}
			case 1:
				/* Attribute style */
				{
					this.style = reader.getValue();
					break;
				}
			case 2:
				/* Attribute on */
				{
					this.on = StrictBooleanLiteral.parse(reader.getValue());
					break;
				}
			case 3:
				/* Attribute fitshape */
				{
					this.fitShape = StrictBooleanLiteral.parse(reader.getValue());
					break;
				}
			case 4:
				/* Attribute fitpath */
				{
					this.fitPath = StrictBooleanLiteral.parse(reader.getValue());
					break;
				}
			case 5:
				/* Attribute trim */
				{
					this.trim = StrictBooleanLiteral.parse(reader.getValue());
					break;
				}
			case 6:
				/* Attribute xscale */
				{
					this.xScale = StrictBooleanLiteral.parse(reader.getValue());
					break;
				}
			case 7:
				/* Attribute string */
				{
					this.text = reader.getValue();
					break;
				}
			}
		}
		// Returns the reader from the attributes to the element before readXml tests
		// isEmptyElement.
		reader.moveToContent();
	}

	public VmlShapeProperties(XmlReader reader)
	{
		readFrom(reader);
	}

	public VmlShapeProperties()
	{
		initialize();
	}

	@Override
	protected void initializeFields()
	{
		// All five flags start at 0, the value writeXml treats as absent; id, style and text keep
		// their Java default of null.
		on = 0;
		fitShape = 0;
		fitPath = 0;
		trim = 0;
		xScale = 0;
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
		if (id != null)
			writer.writeAttributeString("id", id);
		if (style != null)
			writer.writeAttributeString("style", style);
		// Each flag is written through StrictBooleanLiteral.nameOf only when non-zero, so a value
		// that parsed to 0 disappears on output.
		if (on != 0)
			writer.writeAttributeString("on", StrictBooleanLiteral.nameOf(on));
		if (fitShape != 0)
			writer.writeAttributeString("fitshape", StrictBooleanLiteral.nameOf(fitShape));
		if (fitPath != 0)
			writer.writeAttributeString("fitpath", StrictBooleanLiteral.nameOf(fitPath));
		if (trim != 0)
			writer.writeAttributeString("trim", StrictBooleanLiteral.nameOf(trim));
		if (xScale != 0)
			writer.writeAttributeString("xscale", StrictBooleanLiteral.nameOf(xScale));
		// text is written under the attribute name string, last, after the flags.
		if (text != null)
			writer.writeAttributeString("string", text);
		writer.writeEndElement();
	}
}
