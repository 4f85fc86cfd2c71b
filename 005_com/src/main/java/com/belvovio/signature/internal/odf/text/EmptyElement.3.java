/*
 * Represents an element that carries no data. Reading consumes and discards everything up to the
 * element's end tag, skipping every child, and writing emits a start and an end tag with no
 * attributes or content.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.ported.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.ported.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.ported.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.ported.slides.ms.System.Xml.XmlWriter;

public class EmptyElement extends ElementBase {
	/**
	 * The only entry is the empty string, and the child switch has only a default case, so no
	 * child name selects anything.
	 */
	private static final NameTable nameTable = new NameTable("");

	@Override
	protected void readXml(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;
		// skipRead stops read() from running right after skip(), which has already moved to the
		// next node.
		while (skipRead == true || reader.read()) {
			skipRead = false;
			// node type 15: end element
			if (reader.getNodeType() == 15) {
				if (StringUtils.equalsNullSafe(reader.getName(), name)) {
					break;
				}
			}
			// node type 1: element
			if (reader.getNodeType() == 1) {
				switch (nameTable.getIndex(reader.getName())) {
				default: {
					reader.skip();
					skipRead = true;
					break;
				}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	public EmptyElement(XmlReader reader) {
		readFrom(reader);
	}

	public EmptyElement() {
		resetState();
	}

	@Override
	protected void initDefaults() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void initChildren() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		writer.writeEndElement();
	}
}
