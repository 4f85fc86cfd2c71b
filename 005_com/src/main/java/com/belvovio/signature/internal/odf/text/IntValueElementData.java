/*
 * Holds one int, read from a val attribute with ChartType.parse and written back with
 * ChartType.format. Child elements are never kept, because readXml skips each one, so the value
 * comes only from attributes or setValue.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.pptx.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class IntValueElementData extends ElementBase {
	/**
	 * initAttributes gives -1 before any val is read or set, and writeXml still formats and writes
	 * that value.
	 */
	private int value;

	@Override
	protected void readXml(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// set when the reader already stands on the next node and must not be advanced again
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.moveNext())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
			skipped = false;
			if (reader.getNodeType() == 1) {
				// ELEMENT_NAMES holds only the attribute name, and this switch has nothing but a
				// default, so every child element is skipped, even one named val.
				switch (ELEMENT_NAMES.getIndex(reader.getName())) {
				default:
					reader.skipElement();
					skipped = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
label0:
		while (reader.moveNextAttribute()) {
			// Namespace declarations are passed over before any name matching.
			if ("xmlns".equals(reader.getAttributePrefix())) {
				continue;
			}
			boolean isKnown = true;
			// The local name is tried first, and a later val attribute overwrites an earlier one.
			switch (ELEMENT_NAMES.getIndex(reader.getAttributeLocalName())) {
			case 0:
				value = ChartType.parse(reader.getAttributeValue());
				break;

			default:
				isKnown = false;
				break;
			}
			if (isKnown) {
				continue;
			}
			// When the local name is not val, resolveQualifiedName gives a second name to match:
			// index 0 there also parses the value, and any other index moves on to the next
			// attribute.
			switch (ELEMENT_NAMES.getIndex(resolveQualifiedName(reader))) {
			default:
				continue label0;

			case 0:
				value = ChartType.parse(reader.getAttributeValue());
				break;
			}
		}
		// Returning to the element matters because readXml next asks isEmptyElement, which has to
		// see the element and not the last attribute.
		reader.moveToElement();
	}

	public IntValueElementData(XmlReader reader) {
		readFrom(reader);
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// val is always written, whether it was read, set or left at its initial value.
		writer.writeAttributeString("val", ChartType.format(value));
		writer.writeEndElement();
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	@Override
	protected void initAttributes() {
		value = -1;
	}

	@Override
	protected void initChildren() {
	}

	@Override
	protected void initDelegates() {
	}

	public IntValueElementData() {
		resetState();
	}

	public static abstract class ElementFactory extends Delegate {
		public abstract IntValueElementData createElement();
	}

	public static abstract class ChildReader extends Delegate {
	}

	private static final NameTable ELEMENT_NAMES = new NameTable(new String[] {
			"val"
	});

}
