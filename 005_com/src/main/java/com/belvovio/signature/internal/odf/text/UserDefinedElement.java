/*
 * Reads and writes an element that has a meta:name attribute, an optional value type and text
 * content. readXml records both attributes and skips every child element. It appends the values of
 * nodes of types 3, 13 and 14 to content, so text split around skipped children is joined.
 * writeXml writes the name, then the value type unless it is 0, then the content if any.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;

public class UserDefinedElement
		extends ElementBase {

	private String name;

	/**
	 * An index from ValueTypeMapper, where 0 means absent or unknown and suppresses
	 * meta:value-type on write.
	 */
	private int valueType;

	private String content;

	private static final NameTable META_ATTRIBUTES;

	static {
		META_ATTRIBUTES = new NameTable("meta:name", "meta:value-type");
	}

	@Override
	protected void readXml(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader already stands on the next node, so no read is needed
		boolean emptyTag = false;
		while (emptyTag && !reader.isEof() || reader.read()) {
			if (reader.getNodeType() == 15
					&& StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
				break;
			}

			emptyTag = false;
			switch (reader.getNodeType()) {
				case 1:
					switch (META_ATTRIBUTES.indexOf(reader.getLocalName())) {
						default:
							reader.skip();
							emptyTag = true;
							break;
					}
					// Without this break, a child element would fall through into the text cases
					// below and its value would be appended to content.
					break;
				case 3:
				case 13:
				case 14:
					// Values from several text nodes are appended in document order.
					content = StringUtils.concat(content, reader.getValue());
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean handled = true;
			switch (META_ATTRIBUTES.indexOf(reader.getName())) {
				case 0:
					name = reader.getValue();
					break;
				case 1:
					// A name outside the mapper's table becomes 0 and so is not written back.
					valueType = ValueTypeMapper.parse(reader.getValue());
					break;
				default:
					handled = false;
			}
			// retry with the qualified name resolved through the namespace prefix
			if (handled == false) {
				switch (META_ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
					case 0:
						name = reader.getValue();
						break;
					case 1:
						valueType = ValueTypeMapper.parse(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public UserDefinedElement(XmlReader reader) {
		readFrom(reader);
	}

	public UserDefinedElement() {
		resetState();
	}

	@Override
	protected void setDefaults() {
		this.valueType = 0;
	}

	@Override
	protected void createDelegates() {
	}

	@Override
	protected void completeInit() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		writer.writeAttributeString("meta:name", name);
		if (valueType != 0) {
			writer.writeAttributeString("meta:value-type", ValueTypeMapper.format(valueType));
		}
		// content stays null when no text node was read, and then no text is written.
		if (content != null) {
			writer.writeString(content);
		}
		writer.writeEndElement();
	}
}
