/*
 * Reads and writes an element whose only data is a double held in its "val" attribute. readXml
 * passes the attributes to readAttributes and then skips every child element, so only the
 * attribute survives a round trip. writeXml emits the element with that single attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;

public class DoubleValue extends ElementBase
{
	/**
	 * Parsed by the inherited parseDoubleValue. initDefaults sets it to NaN, which never compares
	 * equal to a parsed number such as 0.
	 */
	private double value;

	/**
	 * The single name "val" sits at index 0. readXml looks child element names up in the same
	 * table, but its switch has no case, so every child is skipped.
	 */
	private static final com.belvovio.signature.internal.core.office.slides.impl.util.NameTable childNames = new  com.belvovio.signature.internal.core.office.slides.impl.util.NameTable ("val");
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
					value = parseDoubleValue(__reader_f.getValue());
					break;
				default:
					isAXMLNode_f = false;
			}
			if (isAXMLNode_f) continue;
			// If the raw attribute name matched nothing, a second lookup uses the name returned by
			// the inherited resolveQualifiedName.
			switch (childNames.indexOf(resolveQualifiedName(__reader_f))) {
				case 0:
					value = parseDoubleValue(__reader_f.getValue());
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node. readXml relies on
		// this before it checks isEmptyElement and reads on.
		__reader_f.moveToElement();
	}

	public DoubleValue(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader __reader_f) {
		readFrom(__reader_f);
	}

	public DoubleValue() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		value = Double.NaN;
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
		// val is always written, even when it still holds NaN from initDefaults; XmlConvert turns
		// the double into text.
		__writer__s.writeAttributeString("val", XmlConvert.toString(value));
		__writer__s.writeEndElement();
	}
}
