/*
 * Holds six page margin numbers read from the l, r, t, b, header and footer attributes of one
 * element, and writes all six back. readXml takes the attributes, then skips every child element
 * until the element's own end tag. A margin missing from the input keeps its NaN start value from
 * initFields, and writeXml still writes it, since no attribute is ever omitted.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class PageMargins extends ElementBase
{
	/**
	 * Empty Delegate subclass, as is MarginsObserver.
	 */
	public abstract static class MarginsListener extends
			Delegate
	{
	}

	public abstract static class MarginsObserver extends
			Delegate
	{
	}

	/**
	 * All six margins start as NaN; a parsed value replaces only the margin whose attribute name
	 * matches.
	 */
	private double left;
	private double right;
	private double top;
	private double bottom;
	private double header;
	private double footer;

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
				// Child names are matched against the margin table, but the switch has only a
				// default branch, so each child, even one named l or header, is skipped with its
				// subtree.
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
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean processed = true;
			// Table order fixes the case numbers: l=0, r=1, t=2, b=3, header=4, footer=5. So
			// t="0.75" sets top through case 2.
			switch (attributeIndex.indexOf(reader.getAttributeLocalName()))
			{
				case 0: // LEFT
					left = parseDoubleValue(reader.getValue());
					break;
				case 1: // RIGHT
					right = parseDoubleValue(reader.getValue());
					break;
				case 2: // TOP
					top = parseDoubleValue(reader.getValue());
					break;
				case 3: // BOTTOM
					bottom = parseDoubleValue(reader.getValue());
					break;
				case 4: // HEADER
					header = parseDoubleValue(reader.getValue());
					break;
				case 5: // FOOTER
					footer = parseDoubleValue(reader.getValue());
					break;
				default:
					processed = false;
			}

			// fall back to the qualified attribute name
			if (!processed)
			{
				// Reached only when the local name missed; the qualified name is resolved and
				// matched against the same six indexes.
				int attrIdx = attributeIndex
						.indexOf(resolveQualifiedName(reader));
				switch (attrIdx)
				{
					case 0:
						left = parseDoubleValue(reader.getValue());
						break;
					case 1:
						right = parseDoubleValue(reader.getValue());
						break;
					case 2:
						top = parseDoubleValue(reader.getValue());
						break;
					case 3:
						bottom = parseDoubleValue(reader.getValue());
						break;
					case 4:
						header = parseDoubleValue(reader.getValue());
						break;
					case 5:
						footer = parseDoubleValue(reader.getValue());
						break;
				}
			}
		}

		reader.moveToElement();
	}

	public PageMargins(XmlReader reader)
	{
		readFrom(reader);
	}

	public PageMargins()
	{
		resetState();
	}

	@Override
	protected void initFields()
	{
		left = Double.NaN;
		right = Double.NaN;
		top = Double.NaN;
		bottom = Double.NaN;
		header = Double.NaN;
		footer = Double.NaN;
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
		// Output order is l, r, t, b, header, footer, whatever order the attributes had on input.
		writer.writeStartElement(prefix, localName, null);

		{
			writer.writeAttributeString("l", XmlConvert.toDoubleString(left));
			writer.writeAttributeString("r", XmlConvert.toDoubleString(right));
			writer.writeAttributeString("t", XmlConvert.toDoubleString(top));
			writer.writeAttributeString("b", XmlConvert.toDoubleString(bottom));
			writer.writeAttributeString("header", XmlConvert.toDoubleString(header));
			writer.writeAttributeString("footer", XmlConvert.toDoubleString(footer));
		}
		writer.writeEndElement();
	}

	private static final NameTable attributeIndex = new NameTable(
			"l", "r", "t", "b", "header", "footer");
}
