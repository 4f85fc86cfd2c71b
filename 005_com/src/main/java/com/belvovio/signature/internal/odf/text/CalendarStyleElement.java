/*
 * Models one XML element with a number:style and a number:calendar attribute, read from an
 * XmlReader and written back through an XmlWriter. readXml takes the attributes through
 * readAttributes, then steps over any child elements without keeping them. writeXml writes only
 * attributes that differ from their defaults, so an element read with no attributes is written
 * back bare.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.runtime.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.runtime.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.engine.runtime.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.runtime.dotnet.System.Xml.XmlWriter;

public class CalendarStyleElement extends ElementBase {

	private int numberStyle;
	private String calendar;
	
	/**
	 * DateLengthMapper's code for "short". It is the default of numberStyle and the value writeXml
	 * leaves out, so an explicit number:style="short" in the input is not written back.
	 */
	public static final int shortStyleCode = DateLengthMapper.parse("short");
	
	private static final NameTable ELEMENT_NAMES = new NameTable("number:style", "number:calendar"
			);

	
	@Override
	protected void readXml(XmlReader reader) {
		String selfName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// reader.skip() leaves the reader on the node after the skipped subtree. When this flag is
		// set, the loop tests that node instead of calling read(), which would pass over it.
		boolean skipped = false;
		// node type 1 is an element start, 15 an element end
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), selfName))) {
			skipped = false;
			if (reader.getNodeType() == 1) {
				// Table entries carry a prefix and a local name never does, so every child reaches
				// default and is skipped whole.
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean handled = true;

			switch (ELEMENT_NAMES.indexOf(reader.getName())) {
			case 0: // number:style
				this.numberStyle = DateLengthMapper.parse(reader.getValue());
				break;
			case 1: // number:calendar
				this.calendar = reader.getValue();
				break;
			default:
				handled = false;
				break;
			}

			// A written name that matches neither attribute gets a second lookup under the name
			// resolveQualifiedName returns. A miss there too leaves the attribute ignored.
			if (!handled) {
				switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
				case 0: // number:style
					this.numberStyle = DateLengthMapper.parse(reader.getValue());
					break;
				case 1: // number:calendar
					this.calendar = reader.getValue();
					break;
				}
			}
		}

		// Moves back from the last attribute to the element node, which readXml's isEmptyElement
		// test and child loop rely on.
		reader.moveToElement();
	}

	public CalendarStyleElement(XmlReader reader) {
		readFrom(reader);
	}
	
	public CalendarStyleElement() {
		resetState();
	}
	
	@Override
	protected void setDefaults() {
		this.numberStyle = shortStyleCode;
	}

	@Override
	protected void createDelegates() {
	}

	@Override
	protected void postInit() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String ln) {
		writer.writeStartElement(prefix, ln, null);
		if (this.numberStyle != shortStyleCode)
			writer.writeAttributeString("number:style", DateLengthMapper.toName(this.numberStyle));
		if (this.calendar != null)
			writer.writeAttributeString("number:calendar", this.calendar);
		writer.writeEndElement();
	}
}
