/*
 * Holds six page margin values taken from the attributes of one XML element and writes them back
 * as attributes. readXml applies the attributes through readAttributes and then skips every child
 * element, since no child name is handled. Each margin starts as NaN in initDefaults, so a margin
 * missing from the input stays NaN, and writeXml writes all six whether or not they were read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.compat.office.slides.io.util.NameTable;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.compat.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlWriter;

public class PageMargins2 extends ShapeElementBase {

	/**
	 * Margins are parsed by parseDoubleValue; NaN is the start value that initDefaults gives each
	 * of them.
	 */
	private double left;
	private double right;
	private double top;
	private double bottom;
	private double header;
	private double footer;

	// attribute names, matched by index
	private static final NameTable attributeNames = new NameTable(new String[] {
		"left",
		"right",
		"top",
		"bottom",
		"header",
		"footer"
	}
	);

	@Override
	protected void readXml(XmlReader reader)
	{
        String name = reader.getName();

        readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so no read is needed
		boolean end = false;
		while ((end && !reader.isEOF()) || reader.read())
		{
			end = false;
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name))
			{
				break;
			}

			if (reader.getNodeType() == 1)
			{
				// The switch has only a default branch, so any child element, whatever its name,
				// is skipped together with its subtree.
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						end = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (("xmlns").equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = true;
			// The local name is matched first and resolveQualifiedName is only a fallback; the
			// first match wins, so each attribute sets at most one margin.
			switch(attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// Two attributes that share the local name "left" under different prefixes
					// both land here, and the later one wins.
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

				default:
					processed = false;
					break;
			}

			if (!processed)
			{
				switch (attributeNames.indexOf(resolveQualifiedName(reader)))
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
		// Puts the reader back on the element node so that readXml's empty check and child loop
		// start from there.
		reader.moveToElement();
	}

	public PageMargins2(XmlReader reader)
	{
		readFrom(reader);
	}

	public PageMargins2()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// NaN marks a margin that has no value; for example, an element carrying only left="0.5"
		// leaves the other five at NaN.
		this.left = Double.NaN;
		this.right = Double.NaN;
		this.top = Double.NaN;
		this.bottom = Double.NaN;
		this.header = Double.NaN;
		this.footer = Double.NaN;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void afterInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// Unlike the other page classes here, every attribute is written unconditionally, so the
		// output always holds all six, including any still at NaN.
		writer.writeAttributeString("left", XmlConvert.formatDouble(left));

		writer.writeAttributeString("right", XmlConvert.formatDouble(right));

		writer.writeAttributeString("top", XmlConvert.formatDouble(top));

		writer.writeAttributeString("bottom", XmlConvert.formatDouble(bottom));

		writer.writeAttributeString("header", XmlConvert.formatDouble(header));

		writer.writeAttributeString("footer", XmlConvert.formatDouble(footer));

		writer.writeEndElement();
	}

	public abstract static class MarginsHandler extends Delegate
	{
		public abstract void handle(PageMargins2 ref);
	}

	public abstract static class MarginsListener extends Delegate
	{
	}
}
