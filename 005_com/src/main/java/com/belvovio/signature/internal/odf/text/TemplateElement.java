/*
 * Holds an element's xlink attributes (href, type, actuate, title) and a meta:date value, with no
 * kept content. readXml takes the attributes and skips every child element. writeXml writes them
 * back, comparing each one with the defaults that setDefaults installs. As a result, href is
 * always written, and each other attribute appears only when its value differs from that default.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.ported.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.ported.office.slides.ms.System.DateTime;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;

public class TemplateElement
		extends ElementBase {

	private String href;

	private int type;

	private int actuate;

	private String title;

	/**
	 * Parsed dates and the default date are copied into this one object with copyTo, instead of
	 * replacing the reference.
	 */
	private DateTime metaDate = new DateTime();
	/**
	 * The value SimpleMode gives for "simple"; a type equal to it is not written.
	 */
	public static final int DEFAULT_TYPE = SimpleMode.parse("simple");
	/**
	 * The minimum date serves as the unset marker. meta:date is written only while metaDate
	 * differs from it.
	 */
	public static final DateTime DEFAULT_DATE = DateTime.MIN_VALUE.copy();
	private static final NameTable XLINK_ATTRIBUTES;

	static {
		XLINK_ATTRIBUTES = new NameTable("xlink:href", "xlink:type", "xlink:actuate", "xlink:title", "meta:date");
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
					// The table holds attribute names only, so no child element matches and each
					// one is skipped whole.
					switch (XLINK_ATTRIBUTES.indexOf(reader.getLocalName())) {
						default:
							reader.skip();
							emptyTag = true;
							break;
					}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean handled = true;
			switch (XLINK_ATTRIBUTES.indexOf(reader.getName())) {
				case 0:
					href = reader.getValue();
					break;
				case 1:
					type = SimpleMode.parse(reader.getValue());
					break;
				case 2:
					actuate = LoadMode.parse(reader.getValue());
					break;
				case 3:
					title = reader.getValue();
					break;
				case 4:
					// The text is parsed with the invariant culture, and the result is copied into
					// the existing metaDate object.
					DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(metaDate);
					break;
				default:
					handled = false;
			}
			// retry with the qualified name resolved through the namespace prefix
			if (handled == false) {
				switch (XLINK_ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
					case 0:
						href = reader.getValue();
						break;
					case 1:
						type = SimpleMode.parse(reader.getValue());
						break;
					case 2:
						actuate = LoadMode.parse(reader.getValue());
						break;
					case 3:
						title = reader.getValue();
						break;
					case 4:
						DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(metaDate);
						break;
				}
			}
		}
		// Moves back to the element node before readXml checks isEmptyElement.
		reader.moveToElement();
	}

	public TemplateElement(XmlReader reader) {
		readFrom(reader);
	}

	public TemplateElement() {
		resetState();
	}

	@Override
	protected void setDefaults() {
		this.type = DEFAULT_TYPE;
		// An actuate of 0 counts as unset, so writeXml skips xlink:actuate while it stays 0.
		this.actuate = 0;
		DEFAULT_DATE.copyTo(metaDate);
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
		// href is written even when no attribute supplied it.
		writer.writeAttributeString("xlink:href", href);
		if (type != DEFAULT_TYPE) {
			writer.writeAttributeString("xlink:type", SimpleMode.format(type));
		}
		if (actuate != 0) {
			writer.writeAttributeString("xlink:actuate", LoadMode.format(actuate));
		}
		if (title != null) {
			writer.writeAttributeString("xlink:title", title);
		}
		if (DateTime.notEquals(metaDate, DEFAULT_DATE)) {
			writer.writeAttributeString("meta:date", XmlConvert.toString(metaDate.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}
		writer.writeEndElement();
	}
}
