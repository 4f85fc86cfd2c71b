/*
 * Holds four Fraction values for the l, t, r and b child elements of an XML element, matched by
 * local name while reading and written back in that fixed order under the "a" prefix. initChildren
 * gives each field a default Fraction, and a child read from XML replaces it, so writeXml always
 * has four objects to write.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.ported.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.ported.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.ported.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.ported.slides.ms.System.Xml.XmlWriter;

public class PreciseEffectOffsetsElement extends ElementBase {
	private Fraction left;
	private Fraction top;
	private Fraction right;
	private Fraction bottom;
	/**
	 * Indexes 0 to 3 map to left, top, right and bottom in the readXml switch.
	 */
	private static final NameTable elementNames = new NameTable("l", "t", "r", "b");

	@Override
	protected void readXml(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;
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
				// If a side appears twice, the later element overwrites the earlier one; unknown
				// children are skipped.
				switch (elementNames.getIndex(reader.getLocalName())) {
				case 0:
					left = new Fraction(reader);
					break;
				case 1:
					top = new Fraction(reader);
					break;
				case 2:
					right = new Fraction(reader);
					break;
				case 3:
					bottom = new Fraction(reader);
					break;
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

	public PreciseEffectOffsetsElement(XmlReader reader) {
		readFrom(reader);
	}

	public PreciseEffectOffsetsElement() {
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
		left = new Fraction();
		top = new Fraction();
		right = new Fraction();
		bottom = new Fraction();
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		// Children use the fixed prefix "a" whatever prefix the caller passes for this element.
		writer.writeStartElement(prefix, localName, null);
		left.writeXml("a", writer, "l");
		top.writeXml("a", writer, "t");
		right.writeXml("a", writer, "r");
		bottom.writeXml("a", writer, "b");
		writer.writeEndElement();
	}
}
