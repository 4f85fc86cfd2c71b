/*
 * Reads and writes a page-number style element with five optional attributes and text content. Two
 * attributes are tri-state flags, one is a signed integer, one is an enumerated value handled by
 * PageNumberSelectPageValues, and one is a plain string. The content loop skips child elements and
 * joins text and whitespace nodes. writeXml writes each attribute only when it differs from its
 * unset value, then the text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlWriter;

public class PageNumberStyleElement extends ElementBase {
	private String numFormat;
	// -1 while the attribute is not set
	private byte letterSync;
	// -1 while the attribute is not set
	private byte fixed;
	/**
	 * Holds 0 both by default and for an explicit "0", so the two cases are written out alike,
	 * without the attribute.
	 */
	private int pageAdjust;
	/**
	 * Holds the code from PageNumberSelectPageValues.parse; 0 is the default and is treated as
	 * absent when writing.
	 */
	private int selectPage;
	private String text;
	private static final NameTable nameTable = new NameTable("style:num-format", "style:num-letter-sync", "text:fixed",
			"text:page-adjust", "text:select-page");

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
			// Text runs are joined in document order across any skipped child elements.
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
					letterSync = parseBooleanValue(reader.getValue());
					continue;
				case 2:
					fixed = parseBooleanValue(reader.getValue());
					continue;
				case 3:
					// Converted with XmlConvert.toInt32 with no handling here, so anything the
					// conversion raises on a bad value leaves readXml.
					pageAdjust = XmlConvert.toInt32(reader.getValue());
					continue;
				case 4:
					selectPage = PageNumberSelectPageValues.parse(reader.getValue());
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
				case 2:
					fixed = parseBooleanValue(reader.getValue());
					break;
				case 3:
					pageAdjust = XmlConvert.toInt32(reader.getValue());
					break;
				case 4:
					selectPage = PageNumberSelectPageValues.parse(reader.getValue());
					break;
			}
		}
		reader.moveToElement();
	}

	public PageNumberStyleElement(XmlReader reader) {
		readFrom(reader);
	}
	
	public PageNumberStyleElement() {
		resetState();
	}

	@Override
	protected void initializeDefaults() {
		// -1 marks both flags unset; pageAdjust and selectPage go back to 0, the value that
		// writeXml skips.
		letterSync = -1;
		fixed = -1;
		pageAdjust = 0;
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
		if (numFormat != null) {
			writer.writeAttributeString("style:num-format", numFormat);
		}
		if (letterSync != -1) {
			writer.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");
		}
		if (fixed != -1) {
			writer.writeAttributeString("text:fixed", fixed == 1 ? "true" : "false");
		}
		// For example, page-adjust="-1" is written back as "-1", while "0" or a missing attribute
		// produces no attribute.
		if (pageAdjust != 0) {
			writer.writeAttributeString("text:page-adjust", XmlConvert.toString(pageAdjust));
		}
		// A value that parses to 0 cannot be told apart from a missing attribute, so it is
		// dropped.
		if (selectPage != 0) {
			writer.writeAttributeString("text:select-page", PageNumberSelectPageValues.format(selectPage));
		}
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}
