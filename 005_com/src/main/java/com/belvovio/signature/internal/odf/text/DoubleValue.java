/*
 * Holds one double read from the val attribute of an XML element and writes it back as a single
 * val attribute. readXml first pulls the attributes through readAttributes, then walks the
 * element's content, skipping every child element until the matching end tag. writeXml emits the
 * start tag, the val attribute and the end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class DoubleValue extends ElementBase
{
	/**
	 * Starts as NaN from initFields and stays NaN when the element has no val attribute; writeXml
	 * still writes it in that case.
	 */
	private double value;

	@Override
	protected void readXml(XmlReader reader)
	{
		final String elementName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		// after a skipped subtree the reader already stands on the next node
		while ((skip && !reader.isEof()) || reader.read())
		{
			skip = false;
			if (reader.getNodeType() == 15) // EndElement
			{
				if (StringUtils.equalsNullSafe(reader.getName(),
						elementName))
				{
					break;
				}
			}
			else if (reader.getNodeType() == 1) // Element
			{
				// The child's name is looked up in the attribute table, but the switch has only a
				// default branch, so every child element is skipped whatever index comes back.
				int attrIdx = attributeIndex.indexOf(reader.getName());
				switch (attrIdx)
				{
					default:
					{
						reader.skip();
						skip = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// The local name is tried first and the qualified name only after it misses, so a prefixed
		// val still reaches case 0.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean processed = true;
			switch (attributeIndex.indexOf(reader.getAttributeLocalName()))
			{
				case 0: // VAL
					value = parseDoubleValue(reader.getValue());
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
						value = parseDoubleValue(reader.getValue());
						break;
				}
			}
		}

		// Returns from the last attribute to the element node, so the isEmptyElement check and
		// content walk in readXml see the element itself.
		reader.moveToElement();
	}

	public DoubleValue(XmlReader reader)
	{
		readFrom(reader);
	}

	public DoubleValue()
	{
		resetState();
	}

	@Override
	protected void initFields()
	{
		value = Double.NaN;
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
			writer.writeAttributeString("val", XmlConvert.toDoubleString(value));
		}
		writer.writeEndElement();
	}

	private static final NameTable attributeIndex = new NameTable("val");
}
