/*
 * Holds one integer direction, read from and written to the dir attribute of its element. readXml
 * parses the attributes first and then skips every child element up to the matching end tag,
 * because no child names are handled. writeXml emits dir only when the value differs from
 * DEFAULT_DIRECTION. ArrowPosition does both the parsing and the formatting, so the field holds
 * whatever int ArrowPosition.parse returns.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DirectionElement4 extends ShapeElementBase
{

	private int direction;
	/**
	 * initDefaults starts the field at this value. writeXml leaves a direction equal to it without
	 * a dir attribute, so reading that output back gives the default again.
	 */
	public static final int DEFAULT_DIRECTION = ArrowPosition.parse("l");

	private static final NameTable DIRECTION_ATTRS = new NameTable("dir");

	@Override
	protected void readXml(XmlReader reader)
	{
		String startElemName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Read child nodes up to the end tag of this element.
		boolean goToNext = false;
		// After skipElement has already moved past a child, goToNext is true, so the condition
		// tests only for end of input instead of calling hasMoreNodes. A node of type 15 whose
		// local name equals startElemName stops the loop.
		while (((goToNext && !reader.isEof()) || reader.hasMoreNodes())
				&& (reader.getNodeType() != 15
						|| !StringUtils.equalsNullSafe(reader.getLocalName(), startElemName)))
		{
			goToNext = false;
			if (reader.getNodeType() == 1)
			{
				// DIRECTION_ATTRS holds only an attribute name, so every child element falls to
				// default and is skipped, including one named dir.
				switch (DIRECTION_ATTRS.indexOf(reader.getLocalName()))
				{
					default:
						reader.skipElement();
						goToNext = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean skipSwitch = true;
			switch (DIRECTION_ATTRS.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					direction = ArrowPosition.parse(reader.getAttributeValue());
					break;

				default:
					skipSwitch = false;
					break;
			}

			if (skipSwitch)
			{
				continue;
			}

			// Not matched by local name; try the qualified name.
			switch (DIRECTION_ATTRS.indexOf(resolveQualifiedName(reader)))
			{
				case 0:
					direction = ArrowPosition.parse(reader.getAttributeValue());
					continue;
			}
		}
		// Moves the reader from the last attribute back to the element node, so that readXml's
		// isEmptyElement check applies to the element itself.
		reader.moveToElement();
	}

	public DirectionElement4(XmlReader reader)
	{
		super();
		readFrom(reader);
	}

	public DirectionElement4()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		direction = DEFAULT_DIRECTION;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initChildElements()
	{
	}

	@Override
	public void writeXml(XmlWriter writer, String elemNS, String elemName)
	{
		writer.writeStartElement(elemNS, elemName, null);
		if (direction != DEFAULT_DIRECTION)
		{
			writer.writeAttributeString("dir", ArrowPosition.format(direction));
		}
		writer.writeEndElement();
	}

	public final int getDirection()
	{
		return direction;
	}

	public final void setDirection(int value)
	{
		direction = value;
	}
}
