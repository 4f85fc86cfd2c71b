/*
 * Holds a bubble scale element whose only data is the unsigned 32-bit attribute val, which
 * defaults to 100. readAttributes parses val, readXml skips any child elements, and writeXml
 * writes val only when its low 32 bits differ from 100. The two nested delegate types give other
 * code a factory and a setter handle for this class.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class BubbleScaleData extends ShapeElementBase {
	/**
	 * A long holds the full unsigned range 0..4294967295 without a sign; setValue does not mask
	 * its argument.
	 */
	private long value;

	private static final NameTable attributeNames = new NameTable("val");

	@Override
	protected void readXml(XmlReader reader) {
		final String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader already stands on the next node, so no further read is needed
		boolean skipping = false;
		while (skipping && !reader.isSkipNeeded() || reader.isRead()) {
			skipping = false;
			// node type 15 is the end element, 1 a child element
			if (reader.getNodeType() == 15
					&& StringUtils.equalsNullSafe(reader.getName(), elementName)) {
				break;
			}
			if (reader.getNodeType() != 1) {
				continue;
			}

			// The switch has only a default branch, so every child element is skipped; this table
			// is used to look up attribute names.
			switch (attributeNames.getIndex(reader.getName())) {
			default:
				reader.skip();
				skipping = true;
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations named xmlns are ignored rather than looked up.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			boolean handled = true;
			switch (attributeNames.getIndex(reader.getAttributeLocalName())) {
			case 0:
				value = XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xffffffffL;
				break;

			default:
				handled = false;
				break;
			}
			// When the reader's own local name matched nothing, the lookup is retried through the
			// inherited getAttributeLocalName(reader).
			if (!handled) {
				switch (attributeNames.getIndex(getAttributeLocalName(reader))) {
				case 0:
					value = XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xffffffffL;
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element, so readXml's
		// isEmptyElement check and child loop start from the element.
		reader.moveToElement();
	}

	public BubbleScaleData(XmlReader reader) {
		readFrom(reader);
	}

	public BubbleScaleData() {
		resetState();
	}

	@Override
	protected void initFields() {
		// 100 is the default scale that writeXml leaves out.
		value = 100;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void initRequiredChildren() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String ns) {
		writer.writeStartElement(prefix, ns, null);

		// the default scale of 100 is not written
		if ((value & 0xffffffffL) != 100L) {
			writer.writeAttributeString("val", XmlConvert.formatUInt32(value));
		}

		writer.writeEndElement();
	}

	public final long getValue() {
		return value;
	}

	public final void setValue(final long value) {
		this.value = value;
	}

	public static abstract class BubbleScaleAccessor extends Delegate {
	}

	public static abstract class BubbleScaleFactory extends Delegate {
		public abstract BubbleScaleData createBubbleScale();
	}
}
