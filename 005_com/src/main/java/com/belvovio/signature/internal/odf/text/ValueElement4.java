/*
 * Holds one float read from and written to a val attribute. The text is either a percentage or an
 * integer count of thousandths. parseAttributes fills the value while reading, then readXml skips
 * every child element. writeXml always writes the value back as thousandths.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class ValueElement4 extends ElementBase {
	@Override
	protected void initDefaults() {
		value = Float.NaN;
	}

	/**
	 * <p>Initializes properties adders/setters/creaters.</p>
	 */
	@Override
	protected void initDelegates() {
	}

	/**
	 * <p>Initializes all properties.</p>
	 */
	@Override
	protected void initRequiredElements() {
	}

	/**
	 * <p>Serializes content XML to specified XML writer with given name.</p>
	 * 
	 * @param writer XML output writer.
	 * @param name XML tag name.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		// Start node.
		writer.writeStartElement(prefix, name, null);

		// Attributes.
		writer.writeAttributeString("val", XmlConvert.toXmlString((long) MathUtils.roundToEven(value * 1000.0f)));

		// End node.
		writer.writeEndElement();
	}

	/**
	 * The value is stored unscaled. writeXml multiplies it by 1000 and rounds half to even, so 0.5
	 * is written as 500 and 1.25 as 1250.
	 */
	private float value;

	public ValueElement4(XmlReader reader) {
		readFrom(reader);
	}

	public ValueElement4() {
		resetState();
	}

	public final float getValue()
	{
		return value;
	}

	public final void setValue(float value)
	{
		this.value = value;
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		String endName = reader.getName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			// End current element.
			return;
		}

		// Node type 15 is an end element, 1 is an element.
		boolean subtreeChecked = false;
		// Reads the next node unless a subtree was just skipped, and stops at the matching end tag
		// or when read() returns false.
		while ((subtreeChecked && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.equalsNullSafe(reader.getName(), endName)))
		{
			subtreeChecked = false;
			if (reader.getNodeType() == 1)
			{
				// No child names are matched, so every child subtree is skipped.
				switch (childNames.indexOf(reader.getName()))
				{
				default:
					reader.skip();
					subtreeChecked = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean handled = true;
			// The attribute is first looked up by its name exactly as written.
			switch (childNames.indexOf(reader.getQualifiedName()))
			{
			// A trailing % sends the text without the sign to the percent parser. Otherwise the
			// text is an integer divided by 1000, so val="75000" gives 75.0.
			case 0:
				// -- val : percentage or thousandths
				value = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%' ?
						(float) XmlConvert.parsePercent(StringExtensions.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1)) :
						(XmlConvert.parseLong(reader.getAttributeValue()) / 1000.0f);
				break;

			default:
				handled = false;
				break;
			}
			// If the written name misses, the name from resolveQualifiedName gets the same
			// parsing, and anything else is ignored.
			if (!handled)
			{
				// Retry with the prefix-resolved attribute name.
				switch (childNames.indexOf(resolveQualifiedName(reader)))
				{
				case 0:
					value = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%' ?
							(float) XmlConvert.parsePercent(StringExtensions.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1)) :
							(XmlConvert.parseLong(reader.getAttributeValue()) / 1000.0f);
					continue;

				default:
					continue;
				}
			}
		}
		// Moves back to the element node so that readXml's isEmptyElement check and child loop
		// start from the element.
		reader.moveToElement();
	}

	/**
	 * This table serves both the val attribute lookup and the child lookup in readXml.
	 */
	private static final NameTable childNames = new NameTable("val");
}
