/*
 * Holds page header and footer settings: three flags read from attributes, and six text strings
 * for the odd, even and first header and footer, read from child elements. readXml first lets
 * readAttributes fill the flags, then walks the children, gathering the text of each known child
 * and skipping anything else. writeXml writes each flag only when it differs from its initDefaults
 * value, then each text child that is not null, always in the same order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

public class HeaderFooter extends ElementBase
{
	private boolean alignWithMargins;

	private boolean differentOddEven;

	private boolean differentFirst;

	/**
	 * Each text field stays null unless its child element appears, and a null field means writeXml
	 * leaves that child out.
	 */
	private String oddHeader;

	private String oddFooter;

	private String evenHeader;

	private String evenFooter;

	private String firstHeader;

	private String firstFooter;

	/**
	 * One table serves both passes: indexes 0 to 5 are child element names for readXml, and
	 * indexes 6 to 8 are attribute names for readAttributes. Reordering the names would break the
	 * case numbers in both switches.
	 */
	private static final com.belvovio.signature.internal.core.office.slides.impl.util.NameTable elementNames = new  com.belvovio.signature.internal.core.office.slides.impl.util.NameTable ("oddHeader", "oddFooter", "evenHeader", "evenFooter", "firstHeader", "firstFooter", "alignWithMargins", "differentOddEven", "differentFirst");
	@Override
	protected void readXml(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader __reader_f) {
		String __curElement_f = __reader_f.getLocalName();
		readAttributes(__reader_f);
		if (__reader_f.isEmptyElement()) return;
		boolean isAXMLNode_f = false;
		// Node type 1 is a start tag, 15 an end tag; after a skip the reader already stands on the next node.
		while ((isAXMLNode_f && !__reader_f.isEOF() || __reader_f.read()) && (__reader_f.getNodeType() != 15 || !StringUtils.equals(__reader_f.getLocalName(), __curElement_f))) {
			isAXMLNode_f = false;
			if (__reader_f.getNodeType() == 1) {
				switch (elementNames.indexOf(__reader_f.getLocalName())) {
					case 0:
						// readString takes the text at the start of the element. The inner loop
						// then keeps reading and appending text until the reader stands on an end
						// tag, so text split by other nodes ends up as one string. The five cases
						// below repeat the same steps for their own fields.
						oddHeader = __reader_f.readString();
						// An element written as an empty tag has nothing more to gather, so
						// continue returns to the outer loop, which reads the next node.
						if (__reader_f.isEmptyElement()) continue;
						while (__reader_f.getNodeType() != 15) {
							__reader_f.read();
							oddHeader = StringUtils.concat(oddHeader, __reader_f.readString());
						}
						break;
					case 1:
						oddFooter = __reader_f.readString();
						if (__reader_f.isEmptyElement()) continue;
						while (__reader_f.getNodeType() != 15) {
							__reader_f.read();
							oddFooter = StringUtils.concat(oddFooter, __reader_f.readString());
						}
						break;
					case 2:
						evenHeader = __reader_f.readString();
						if (__reader_f.isEmptyElement()) continue;
						while (__reader_f.getNodeType() != 15) {
							__reader_f.read();
							evenHeader = StringUtils.concat(evenHeader, __reader_f.readString());
						}
						break;
					case 3:
						evenFooter = __reader_f.readString();
						if (__reader_f.isEmptyElement()) continue;
						while (__reader_f.getNodeType() != 15) {
							__reader_f.read();
							evenFooter = StringUtils.concat(evenFooter, __reader_f.readString());
						}
						break;
					case 4:
						firstHeader = __reader_f.readString();
						if (__reader_f.isEmptyElement()) continue;
						while (__reader_f.getNodeType() != 15) {
							__reader_f.read();
							firstHeader = StringUtils.concat(firstHeader, __reader_f.readString());
						}
						break;
					case 5:
						firstFooter = __reader_f.readString();
						if (__reader_f.isEmptyElement()) continue;
						while (__reader_f.getNodeType() != 15) {
							__reader_f.read();
							firstFooter = StringUtils.concat(firstFooter, __reader_f.readString());
						}
						break;
					default:
						// Unknown child elements are skipped whole, contents included.
						__reader_f.skip();
						isAXMLNode_f = true;
				}
			}
		}
	}

	private void readAttributes(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader __reader_f) {
		while (__reader_f.moveToNextAttribute()) {
			if ("xmlns".equals(__reader_f.getPrefix())) continue;
			boolean isAXMLNode_f = true;
			switch (elementNames.indexOf(__reader_f.getName())) {
				case 6:
					// XmlConvert.toBoolean turns the attribute text into the flag. The
					// qualified-name pass below repeats the same three cases for names that the
					// plain lookup missed.
					alignWithMargins = com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toBoolean(__reader_f.getValue());
					break;
				case 7:
					differentOddEven = com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toBoolean(__reader_f.getValue());
					break;
				case 8:
					differentFirst = com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toBoolean(__reader_f.getValue());
					break;
				default:
					isAXMLNode_f = false;
			}
			if (isAXMLNode_f) continue;
			switch (elementNames.indexOf(resolveQualifiedName(__reader_f))) {
				case 6:
					alignWithMargins = com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toBoolean(__reader_f.getValue());
					break;
				case 7:
					differentOddEven = com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toBoolean(__reader_f.getValue());
					break;
				case 8:
					differentFirst = com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toBoolean(__reader_f.getValue());
					break;
			}
		}
		__reader_f.moveToElement();
	}

	public HeaderFooter(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader __reader_f) {
		readFrom(__reader_f);
	}

	public HeaderFooter() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		// These defaults decide what writeXml leaves out: alignWithMargins is written only when
		// false, and the other two flags only when true.
		alignWithMargins = true;
		differentOddEven = false;
		differentFirst = false;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void initExtras() {
	}

	@Override
	public void writeXml(String namespaceURI, com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter __writer__s, String __writeContext) {
		__writer__s.writeStartElement(namespaceURI, __writeContext, null);
		// Inside this guard alignWithMargins is false, so the value written is always "0"; the
		// next two guards likewise only ever write "1".
		if (!alignWithMargins) {
			__writer__s.writeAttributeString("alignWithMargins", alignWithMargins ? "1" : "0");
		}
		if (differentOddEven) {
			__writer__s.writeAttributeString("differentOddEven", differentOddEven ? "1" : "0");
		}
		if (differentFirst) {
			__writer__s.writeAttributeString("differentFirst", differentFirst ? "1" : "0");
		}
		if (oddHeader != null) {
			// Text children are written with "cx" as their namespace argument and in this fixed
			// order, whatever order they were read in. The trailing false is passed unchanged to
			// the inherited writeText.
			writeText("cx", __writer__s, "oddHeader", oddHeader, false);
		}
		if (oddFooter != null) {
			writeText("cx", __writer__s, "oddFooter", oddFooter, false);
		}
		if (evenHeader != null) {
			writeText("cx", __writer__s, "evenHeader", evenHeader, false);
		}
		if (evenFooter != null) {
			writeText("cx", __writer__s, "evenFooter", evenFooter, false);
		}
		if (firstHeader != null) {
			writeText("cx", __writer__s, "firstHeader", firstHeader, false);
		}
		if (firstFooter != null) {
			writeText("cx", __writer__s, "firstFooter", firstFooter, false);
		}
		__writer__s.writeEndElement();
	}

	/**
	 * Empty abstract Delegate subclasses with no members of their own.
	 */
	public static abstract class Reader extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate {
	}

	public static abstract class Writer extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate {
	}
}
