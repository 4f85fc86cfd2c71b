/*
 * Reads and writes an element with an optional number format, an optional letter-sync flag and
 * text content. readAttributes fills the two attributes, matching first on the name as written and
 * then on the resolved qualified name. The content loop skips every child element and joins all
 * text and whitespace nodes into one string. writeXml writes only the attributes that were set,
 * then the text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlWriter;

public class NumberFormatElement2 extends ElementBase {
	private String numFormat;
	// -1 while the attribute is not set
	private byte letterSync;
	private String text;
	private static final NameTable nameTable = new NameTable("style:num-format", "style:num-letter-sync");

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
			// Pieces are appended in document order, so content "ab<x/>cd" reads as "abcd": the
			// child x is skipped but both text runs are kept.
			text = StringUtils.concat(text, reader.getValue());
		}
	}

	private void readAttributes(XmlReader reader) {
		for (; reader.moveToNextAttribute();) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (nameTable.indexOf(reader.getName())) {
				case 0:
					numFormat = reader.getValue();
					continue;
				case 1:
					// The base class's parseBooleanValue yields a byte; writeXml writes "true"
					// only for 1 and "false" for any other value except -1.
					letterSync = parseBooleanValue(reader.getValue());
					continue;
				default:
					break;
			}
			// no match on the plain name: try the resolved qualified name
			switch (nameTable.indexOf(resolveQualifiedName(reader))) {
				case 0:
					numFormat = reader.getValue();
					break;
				case 1:
					letterSync = parseBooleanValue(reader.getValue());
					break;
			}
		}
		reader.moveToElement();
	}

	public NumberFormatElement2(XmlReader reader) {
		readFrom(reader);
	}
	
	public NumberFormatElement2() {
		resetState();
	}

	@Override
	protected void initializeDefaults() {
		// Marks the flag unset so writeXml omits it unless an attribute supplied a value;
		// numFormat and text stay null and are omitted too.
		letterSync = -1;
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
		if (numFormat != null) {
			writer.writeAttributeString("style:num-format", numFormat);
		}
		if (letterSync != -1) {
			writer.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");
		}
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}
