/*
 * Represents an element with no attributes and no kept children. Parsing walks to its closing tag
 * and skips each child element. Writing produces an empty start/end pair with the given prefix and
 * local name. BooleanStyleElement stores instances of it as the values of its "boolean" choices.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;

public class BooleanElement
		extends ElementBase {
	private static final NameTable ATTRIBUTE_NAMES;

	static {
		ATTRIBUTE_NAMES = new NameTable("");
	}

	@Override
	protected void readXml(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean emptyTag = false;
		// The loop ends at a node of type 15 that carries this element's own local name. With an
		// empty name table, every child of type 1 is skipped, and emptyTag then stops the
		// condition from calling read again.
		while (emptyTag && !reader.isEof() || reader.read()) {
			if (reader.getNodeType() == 15
					&& StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
				break;
			}

			emptyTag = false;
			switch (reader.getNodeType()) {
				case 1:
					switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
						default:
							reader.skip();
							emptyTag = true;
							break;
					}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	public BooleanElement(XmlReader reader) {
		readFrom(reader);
	}

	public BooleanElement() {
		resetState();
	}

	@Override
	protected void setDefaults() {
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
		writer.writeEndElement();
	}
}
