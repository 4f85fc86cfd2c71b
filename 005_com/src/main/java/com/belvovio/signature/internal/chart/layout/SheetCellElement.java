/*
 * Wraps an XML cell element, exposing its t type attribute, its r reference, its s style index and
 * the text of its v child; the nested factory creates one for any name it is given.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.dotnet.System.Convert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlNode;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlNodeBase;
import com.belvovio.signature.internal.text.collation.Culture;

class SheetCellElement extends ShapeXmlElement {
	public SheetCellElement(String namespaceUri, String localName, String qname, XmlNode node) {
		super(namespaceUri, localName, qname, node);
	}

	static final StringIndexTable ATTRIBUTE_NAMES = new StringIndexTable(new String[]{
			"b",
			"n",
			"e",
			"s",
			"str",
			"inlineStr"
	});

	static FontResolver2 createFactory6() {
		return new SheetCellElementFactory();
	}

	final byte getCellType() {
		// An absent t attribute reads as 1, and setCellType(1) removes the attribute, so a type of
		// 1 is stored as absence.
		return (byte) getMappedIntAttr(ATTRIBUTE_NAMES, "t", "", 1);
	}

	final void setCellType(byte value) {
		if (value == 1) {
			removeAttr("t", "");
		} else if (value != 1) {
			setMappedIntAttr(ATTRIBUTE_NAMES, "t", "", value);
		}
	}

	final Object getValue() {
		ShapeXmlElement valElem = getFirstElementByName("v", getNamespaceURI());
		if (valElem != null) {
			// Returns the inner text as a String, or null when there is no v child in this
			// element's namespace.
			return valElem.getInnerText();
		}
		return null;
	}

	final void setValue(Object value) {
		// A null value adds nothing. Other values are written with the invariant culture, so the
		// text does not depend on the locale.
		if (value == null) {
			return;
		}
		ShapeXmlElement valElem = appendElement("v", getNamespaceURI());
		valElem.setPrefix("");
		valElem.setInnerText(Convert.toStringValue(value, Culture.getInvariantCulture()));
	}

	final String getReference() {
		return getAttr("r", "");
	}

	final void setReference(String value) {
		setAttr("r", "", value);
	}

	final long getStyleIndex() {
		// The mask reads s as unsigned, so a stored -1 comes back as 4294967295. setStyleIndex
		// casts back to int, so values up to 4294967295 round-trip.
		return getIntAttr("s", "", 0) & 4294967295L;
	}

	final void setStyleIndex(long value) {
		setIntAttr("s", "", (int) value);
	}

	static class SheetCellElementFactory implements FontResolver2 {
		@Override
		public final XmlNodeBase resolveFont(String namespaceUri, String localName, String qname, XmlNode parent) {
			return new SheetCellElement(namespaceUri, localName, qname, parent);
		}
	}
}
