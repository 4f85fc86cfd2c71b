/*
 * Reads and writes an element with a display attribute, an unsigned 32-bit outline level and its
 * character data. Attributes are parsed first. Then the text of node types 3, 13 and 14 is
 * appended to text in document order, while child elements and their content are skipped.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class OutlineLevelElement extends ElementBase {
	/**
	 * Holds the form NumberStyleType.parse gives for the attribute; initFields sets it to 0.
	 */
	private int display;
	/**
	 * Kept as a long so that the whole unsigned 32-bit range fits without going negative.
	 */
	private long outlineLevel;
	private String text;
	private static final NameTable elementNames = new NameTable("text:display",
			"text:outline-level");

	@Override
	protected void readXml(XmlReader reader) {
		boolean processing = false;
		boolean done;
		String expectedName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		processing = false;
		do {
			// after skip() the reader already stands on the next node, so no read() then
			done = !(processing && !reader.isEof() || reader.read());
			done = done || reader.getNodeType() == 15
					&& StringUtils.equalsNullSafe(reader.getLocalName(), expectedName);
			processing = false;
			if (done) {
				break;
			}
			done = reader.getNodeType() == 1;
			if (done) {
				switch (elementNames.indexOf(reader.getLocalName())) {
				default:
					processing = true;
					reader.skip();
					continue;
				}
			}
			// Reached only for nodes that are not elements. text grows across several text nodes,
			// so reading "ab" and then "c" gives "abc".
			done = reader.getNodeType() == 3 || reader.getNodeType() == 13
					|| reader.getNodeType() == 14;
			if (done) {
				text = StringUtils.concat(text, reader.getValue());
			}
		} while (true);
	}

	private void readAttributes(XmlReader reader) {
		do {
			boolean processToken = reader.moveToNextAttribute();
			if (!processToken) {
				break;
			}
			// check if attribute is ns declaration
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean isAttribute = true;
			switch (elementNames.indexOf(reader.getName())) {
			case 0:
				display = NumberStyleType.parse(reader.getValue());
				break;
			case 1:
				// The mask keeps the value non-negative: a parsed value of -1 becomes 4294967295.
				outlineLevel = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			default:
				isAttribute = false;
				break;
			}

			if (!isAttribute) {
				switch (elementNames.indexOf(resolveQualifiedName(reader))) {
				case 0:
					display = NumberStyleType.parse(reader.getValue());
					break;
				case 1:
					outlineLevel = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				default:
					break;
				}
			}
		} while (true);
		reader.moveToElement();
	}

	public OutlineLevelElement(XmlReader reader) {
		readFrom(reader);
	}

	public OutlineLevelElement() {
		resetState();
	}

	@Override
	protected void initFields() {
		display = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void initCustom() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		// Both attributes are written on every call, even if neither was read, in which case
		// display and outlineLevel are still 0.
		writer.writeStartElement(prefix, localName, null);
		// attribute
		writer.writeAttributeString("text:display", NumberStyleType.format(display));
		// attribute
		writer.writeAttributeString("text:outline-level", XmlConvert.formatUInt32(outlineLevel));
		// text
		if (text != null) {
			// Text is written only when at least one text node was read, as a single string after
			// the attributes.
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}
