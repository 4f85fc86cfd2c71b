/*
 * Reads and writes an element with a select-page value, an optional string value and text content.
 * readAttributes parses select-page through SelectPageValues and keeps string-value as written.
 * The content loop skips child elements and joins text and whitespace nodes into one string.
 * writeXml always writes select-page, and writes string-value and the text only when they are
 * present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlWriter;

public class PageSelectElement extends ElementBase {
	/**
	 * Code returned by SelectPageValues.parse; it is 0 when the attribute is missing.
	 */
	private int selectPage;
	private String stringValue;
	private String text;
	private static final NameTable nameTable = new NameTable("text:select-page", "text:string-value");

	@Override
	protected void readXml(XmlReader reader) {
		String defaultns = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node, so it is not read again
		for (boolean shouldBreak = false; shouldBreak && !reader.isEof() || reader.read();) {
			shouldBreak = false;
			if (reader.getNodeType() == 15) {
				if (StringUtils.equalsNullSafe(reader.getLocalName(), defaultns))
					break;
				continue;
			}
			if (reader.getNodeType() == 1) {
				switch (nameTable.indexOf(reader.getLocalName())) {
					default:
						reader.skip();
						shouldBreak = true;
						break;
				}
				continue;
			}
			// collect text and whitespace content
			if (reader.getNodeType() != 3 && reader.getNodeType() != 13
					&& reader.getNodeType() != 14)
				continue;
			// Text runs are joined in document order, also across skipped children.
			text = StringUtils.concat(text, reader.getValue());
		}
	}

	private void readAttributes(XmlReader reader) {
		for (; reader.moveToNextAttribute();) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (nameTable.indexOf(reader.getName())) {
				case 0:
					// A repeated attribute overwrites the earlier value, so the last one wins.
					selectPage = SelectPageValues.parse(reader.getValue());
					continue;
				case 1:
					stringValue = reader.getValue();
					continue;
				default:
					break;
			}
			// no match on the plain name: try the resolved qualified name
			switch (nameTable.indexOf(resolveQualifiedName(reader))) {
				case 0:
					selectPage = SelectPageValues.parse(reader.getValue());
					break;
				case 1:
					stringValue = reader.getValue();
					break;
			}
		}
		reader.moveToElement();
	}

	public PageSelectElement(XmlReader reader) {
		readFrom(reader);
	}
	
	public PageSelectElement() {
		resetState();
	}

	@Override
	protected void initializeDefaults() {
		// Here 0 is not an unset marker: writeXml still formats and writes it.
		selectPage = 0;
	}

	@Override
	protected void initializeDelegates() {
	}

	@Override
	protected void completeInitialization() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String defaultns) {
		writer.writeStartElement(prefix, defaultns, null);
		// Written even when the attribute was absent, as SelectPageValues.format(0); unlike
		// PageNumberStyleElement, no value suppresses it.
		writer.writeAttributeString("text:select-page", SelectPageValues.format(selectPage));
		if (stringValue != null) {
			writer.writeAttributeString("text:string-value", stringValue);
		}
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}
