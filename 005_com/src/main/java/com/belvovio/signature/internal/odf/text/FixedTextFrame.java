/*
 * Reads an element's optional text:fixed boolean and its direct text, dropping every child
 * element, and writes both back out. readXml reads the attributes first, then gathers text up to
 * the matching end tag; writeXml emits each part only when it was set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.bundled.office.odf.util.NameTable;
import com.belvovio.signature.internal.core.bundled.office.ms.System.StringUtils;
import com.belvovio.signature.internal.core.bundled.office.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.bundled.office.ms.System.Xml.XmlWriter;

public class FixedTextFrame extends ElementBase
{

	/**
	 * A table holding one name, so indexOf yields 0 only for text:fixed and takes the default
	 * branch for any other name.
	 */
	private static final NameTable fixedKey = new NameTable("text:fixed");
	/**
	 * -1 marks the attribute as absent; initAttributes sets this, and writeXml checks for it.
	 */
	private byte fixedFlag;

	private String textValue;

	@Override
	protected void readXml(XmlReader reader) {
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// child elements are skipped; text and whitespace nodes are collected up to the closing tag
		boolean skipped = false;
		// After reader.skip() the reader already sits on the next node, so the skipped flag keeps
		// the condition from calling read() again and losing that node.
		while (((skipped && (!reader.isEOF())) || reader.read()) && (reader.getNodeType() != 15 || (!StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))) {
			skipped = false;
			switch (reader.getNodeType()) {
				case 1:
					// This switch has only a default branch, so every child element is skipped
					// whatever its name, and the fall-through into the text cases is never taken.
					switch (fixedKey.indexOf(reader.getLocalName())) {
						default:
							reader.skip();
							skipped = true;
							break;
					}
					if (skipped) break;
				case 3:
				case 13:
				case 14:
					textValue = StringUtils.concat(textValue, reader.getValue());
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		boolean matched;
		while (reader.moveToNextAttribute()) {
			if (!"xmlns".equals(reader.getPrefix())) {
				matched = true;
				switch (fixedKey.indexOf(reader.getName())) {
					case 0:
						fixedFlag = parseBooleanValue(reader.getValue());
						break;
					default:
						matched = false;
						break;
				}
				if (!matched) {
					// This is the fallback when the raw attribute name is not text:fixed; it
					// matches against the name that resolveQualifiedName derives.
					switch (fixedKey.indexOf(this.resolveQualifiedName(reader))) {
						case 0:
							fixedFlag = parseBooleanValue(reader.getValue());
							break;
						default:
							break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	public FixedTextFrame(XmlReader reader) {
		this.readFrom(reader);
	}

	public FixedTextFrame() {
		initialize();
	}

	@Override
	protected void initAttributes() {
		fixedFlag = -1;
	}

	@Override
	protected void initChildren() {
	}

	@Override
	protected void initContent() {
	}


	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		if (fixedFlag != -1) {
			// Only the stored value 1 is written as true; any other set value is written as false.
			writer.writeAttributeString("text:fixed", fixedFlag == 1 ? "true" : "false");
		}
		if (textValue != null) {
			writer.writeString(textValue);
		}

		writer.writeEndElement();
	}
}
