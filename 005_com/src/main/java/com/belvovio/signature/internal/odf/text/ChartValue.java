/*
 * Reads and writes an element whose only data is one byte attribute, val, held in a field with a
 * getter and a setter. readXml first takes the attributes through readAttributes, then skips every
 * child element, because the name table lists no child names. writeXml always writes the element
 * under the c14 prefix and its fixed namespace, with val included. The two nested abstract classes
 * are delegate types, and only the factory declares a member, create.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.serialization.parser.Name_Table;

public class ChartValue extends ShapeElementBase
{
	private byte val;

	private static final Name_Table ATTRIBUTE_NAMES = new Name_Table(
		"val");

	@Override
	protected void readXml(com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader reader)
	{
		// The name is taken before attributes are read, because the loop below stops only at an
		// end element with this same name.
		String endName = reader.getName();

		// Read attributes.
		readAttributes(reader);
		// An empty element has no end tag, so returning here keeps the loop from reading on into
		// the parent's content.
		if (reader.isEmptyElement())
			return;

		// Read sub-elements; after a skip the reader already stands on the next node.
		boolean skip = false;
		// After reader.skip() the reader already stands on the next node, so read() is not called
		// again; calling it would lose that node.
		while ((skip && !reader.isEOF()) || reader.read())
		{
			skip = false;
			if (reader.getNodeType() == 15 /* end element */
				&& com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils.equalsNullSafe(reader.getName(), endName))
			{
				break;
			}

			if (reader.getNodeType() != 1 /* element */)
				continue;

			// The table holds only "val" and the switch has no case label, so every child element,
			// even one named val, is skipped.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					skip = true;
					break;
			}
		}
	}

	private void readAttributes(com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// A namespace declaration carries no data for this element.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			// The local name is tried first and then the name from resolveQualifiedName, so val is
			// set under either form; any other attribute is ignored.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					val = XmlConvert.toByte(reader.readValue());
					break;
				default:
					switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
					{
						case 0:
							val = XmlConvert.toByte(reader.readValue());
							break;
						default:
							break;
					}
					break;
			}
		}
		// Moving back from the last attribute to the element lets readXml's isEmptyElement check
		// refer to the element itself.
		reader.moveToElement();
	}

	public ChartValue(com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public ChartValue()
	{
		resetState();
	}

	@Override
	protected void initAttributes()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initElements()
	{
	}

	/**
	 * The prefix argument is not used, and val is written unconditionally, so a value of 0 still
	 * yields val="0".
	 */
	@Override
	public void writeXml(String prefix, com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter writer, String localName)
	{
		// The element is always written with the c14 prefix.
		writer.writeStartElement("c14", localName, "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");

		// Write attributes.
		writer.writeAttributeString("val", XmlConvert.toString(val));

		writer.writeEndElement();
	}

	public final byte getVal()
	{
		return val;
	}

	public final void setVal(byte value)
	{
		val = value;
	}

	public abstract static class ChartValueBase extends com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate
	{
	}

	public abstract static class ChartValueFactory extends com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate
	{
	public abstract ChartValue create();
	}
}
