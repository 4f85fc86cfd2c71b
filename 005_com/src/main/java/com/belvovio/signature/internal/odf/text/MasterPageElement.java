/*
 * Models one element that carries a single master-page name. readXml gets the
 * text:master-page-name attribute through readAttributes. It then walks the element's content,
 * skipping every child element and ignoring text, until it reaches a node that closes the element.
 * writeXml writes the element back with just that attribute. The two nested abstract handler types
 * are the delegate types that PageSequenceElement uses for its page list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlWriter;

public class MasterPageElement extends ElementBase {
	private String masterPageName;
	/**
	 * There is only one entry, so index 0 is the master-page-name attribute; no child element
	 * matches a case, so every child is skipped.
	 */
	private static final NameTable nameTable = new NameTable("text:master-page-name");

	@Override
	protected void readXml(XmlReader reader) {
		String defaultns = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node, so it is not read again
		for (boolean shouldBreak = false; shouldBreak && !reader.isEof() || reader.read();) {
			shouldBreak = false;
			// A type-15 node with this element's own local name ends the read; type-15 nodes with
			// other names are passed over.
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
		}
	}

	private void readAttributes(XmlReader reader) {
		for (; reader.moveToNextAttribute();) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// The attribute name as written is tried first, and a hit continues straight to the
			// next attribute without the second lookup. If the attribute repeats, the last value
			// wins.
			switch (nameTable.indexOf(reader.getName())) {
				case 0:
					masterPageName = reader.getValue();
					continue;
				default:
					break;
			}
			// no match on the plain name: try the resolved qualified name
			switch (nameTable.indexOf(resolveQualifiedName(reader))) {
				case 0:
					masterPageName = reader.getValue();
					break;
			}
		}
		// Moves the reader from the attributes back to the element, so isEmptyElement and the
		// content loop see the element itself.
		reader.moveToElement();
	}

	public MasterPageElement(XmlReader reader) {
		// Parses the element the reader stands on through the base class's readFrom.
		readFrom(reader);
	}
	
	public MasterPageElement() {
		resetState();
	}

	@Override
	protected void initializeDefaults() {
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
		// Written unconditionally, even when no attribute was read and the field is still null.
		writer.writeAttributeString("text:master-page-name", masterPageName);
		writer.writeEndElement();
	}

	public abstract static class AppendPageHandler extends Delegate {
	}

	public abstract static class AddPageHandler extends Delegate {
	}
}
