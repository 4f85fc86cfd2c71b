/*
 * Holds one unsigned 32-bit number kept in the v attribute. readXml stores that attribute's value
 * and skips any child elements; writeXml always writes v, even when it was never read.
 */
package com.belvovio.signature.internal.odf.text;

public class UnsignedValueElement
	extends com.belvovio.signature.internal.c.a.s.i.xmlparser.ElementBase
{
	public static abstract class ValueElementReader
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate {
	}
	
	public static abstract class ValueElementWriter
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate {
	}
	
	/**
	 * Kept as a long from 0 to 4294967295; only readAttributes assigns it and initDefaults leaves
	 * it alone, so until it is read it holds Java's default of 0.
	 */
	private long value;
	
	private static final com.belvovio.signature.internal.c.a.s.i.util.NameTable attributeIndex = new com.belvovio.signature.internal.c.a.s.i.util.NameTable(new String[] {
		"v"
	});
	
	@Override
	protected void readXml(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// node type 15 is an end element, 1 is an element
		boolean skipped = false;
		// After a skip the reader already sits on the next node, so read() is called again only
		// when the previous pass did not skip; the loop ends at the matching end tag.
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() == 1) {
				switch (attributeIndex.indexOf(reader.getLocalName())) {
				default: {
					reader.skip();
					skipped = true;
				};
				break;
				}
			}
		}
	}
	
	private void readAttributes(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean continueReadAttr = true;
			switch (attributeIndex.indexOf(reader.getName())) {
				case 0: {
					// The mask keeps only the low 32 bits, so a result carried as a negative int,
					// such as the bits of -1, becomes 4294967295.
					this.value = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				};
				break;
				default: {
					continueReadAttr = false;
				}
				break;
			}

			// not matched by name: retry with the resolved attribute name
			if (continueReadAttr) {
			} else {
				// Reached only when the written name was not v; the resolved name gets one more
				// try.
				switch (attributeIndex.indexOf(resolveAttributeName(reader))) {
				case 0: {
					this.value = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				};
				break;
				default: {
				}
				break;
				}
			}
		}

		reader.moveToElement();
	}
	
	public UnsignedValueElement(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader) {
		
		
		readFrom(reader);
	}
	
	public UnsignedValueElement() {
		
		
		resetState();
	}
	
	@Override
	protected void initDefaults() {
	}
	
	@Override
	protected void initDelegates() {
	}
	
	@Override
	protected void completeInit() {
	}
	
	@Override
	public void writeXml(String ns, com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter writer, String overridenXmlTag) {
		writer.writeStartElement(ns, overridenXmlTag, null);

		// v is written without a check, so an unread element comes out as v="0".
		writer.writeAttributeString("v", com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toString(this.value));

		writer.writeEndElement();
	}
}
