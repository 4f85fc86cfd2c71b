/*
 * Reads and writes a number format element whose data lives in two attributes: a format code
 * string and a sourceLinked flag. readAttributes fills both, readXml skips every child element,
 * and writeXml always writes the format code but writes sourceLinked only when it holds a set
 * value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

public class NumberFormat extends ElementBase
{
	private String formatCode;

	/**
	 * Holds three states in a byte: -1 from initDefaults means unset. writeXml treats 1 as true
	 * and any other set value as false.
	 */
	private byte sourceLinked;

	private static final com.belvovio.signature.internal.core.office.slides.impl.util.NameTable childNames = new  com.belvovio.signature.internal.core.office.slides.impl.util.NameTable ("formatCode", "sourceLinked");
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
				// The name table lists only attribute names and this switch has no cases, so every
				// child element is skipped.
				switch (childNames.indexOf(__reader_f.getLocalName())) {
					default:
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
			switch (childNames.indexOf(__reader_f.getName())) {
				case 0:
					formatCode = __reader_f.getValue();
					break;
				case 1:
					// parseBooleanValue is inherited and supplies the byte stored here.
					sourceLinked = parseBooleanValue(__reader_f.getValue());
					break;
				default:
					isAXMLNode_f = false;
			}
			if (isAXMLNode_f) continue;
			// Second lookup, using the resolved qualified name, for attributes whose plain name
			// matched neither case.
			switch (childNames.indexOf(resolveQualifiedName(__reader_f))) {
				case 0:
					formatCode = __reader_f.getValue();
					break;
				case 1:
					sourceLinked = parseBooleanValue(__reader_f.getValue());
					break;
			}
		}
		__reader_f.moveToElement();
	}

	public NumberFormat(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader __reader_f) {
		readFrom(__reader_f);
	}

	public NumberFormat() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		sourceLinked = -1;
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
		// formatCode is written unconditionally, whether or not the attribute was read.
		__writer__s.writeAttributeString("formatCode", formatCode);
		if (sourceLinked != -1) {
			// For example, a sourceLinked of 1 writes "1", a value of 0 writes "0", and -1 leaves
			// the attribute out.
			__writer__s.writeAttributeString("sourceLinked", sourceLinked == 1 ? "1" : "0");
		}
		__writer__s.writeEndElement();
	}

	public static abstract class Reader extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate {
	}

	public static abstract class Writer extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate {
	}
}
