/*
 * Holds the attributes of one rule element and moves them between XML and fields. readXml first
 * copies recognised attributes into fields, then reads past any child elements up to the matching
 * end tag. writeXml writes the start tag and only those attributes whose values differ from the
 * ones initDefaults sets, except ref, which it always writes.
 */
package com.belvovio.signature.internal.odf.text;

public class IconSetRule
	extends com.belvovio.signature.internal.c.a.s.i.xmlparser.ElementBase
{
	public static abstract class IconSetRuleReader
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate {
	}
	
	public static abstract class IconSetRuleWriter
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate {
	}
	
	private boolean descending;
	
	private int sortBy;
	
	private String ref;
	
	private String customList;
	
	/**
	 * dxfId and iconId hold unsigned 32-bit values in a long; 4294967295, the largest such value,
	 * is their initDefaults value, and writeXml leaves the attribute out when it sees it.
	 */
	private long dxfId;
	
	private int iconSet;
	
	private long iconId;
	
	/**
	 * Both defaults are found by parsing their names when the class loads, and writeXml compares
	 * against them to decide whether to leave out sortBy and iconSet.
	 */
	public static final int DEFAULT_SORT_BY = com.belvovio.signature.internal.odf.text.FilterByType.parse("value");
	
	public static final int DEFAULT_ICON_SET = com.belvovio.signature.internal.odf.text.IconSetType.parse("3Arrows");
	
	/**
	 * Positions in this table are the case numbers used in readAttributes, so reordering the names
	 * changes which field an attribute fills.
	 */
	private static final com.belvovio.signature.internal.c.a.s.i.util.NameTable attributeIndex = new com.belvovio.signature.internal.c.a.s.i.util.NameTable(new String[] {
		"descending",
		"sortBy",
		"ref",
		"customList",
		"dxfId",
		"iconSet",
		"iconId"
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
		// The loop stops at the end tag whose local name matches the opening one; after a skip the
		// reader already sits on the next node, so read() is not called again unless the stream
		// has ended.
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() == 1) {
				// No child element name has a case of its own, so every child element is skipped.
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
			// Namespace declarations are attributes too; they are passed over here.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean continueReadAttr = true;
			// The first lookup uses the attribute's name as written; on a miss, the second switch
			// below retries with the name from resolveAttributeName.
			switch (attributeIndex.indexOf(reader.getName())) {
				case 0: {
					this.descending = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 1: {
					this.sortBy = com.belvovio.signature.internal.odf.text.FilterByType.parse(reader.getValue());
				};
				break;
				case 2: {
					this.ref = reader.getValue();
				};
				break;
				case 3: {
					this.customList = reader.getValue();
				};
				break;
				case 4: {
					// The mask keeps only the low 32 bits, so a result carried as a negative int,
					// such as the bits of -1, becomes 4294967295 rather than a negative long.
					this.dxfId = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				};
				break;
				case 5: {
					this.iconSet = com.belvovio.signature.internal.odf.text.IconSetType.parse(reader.getValue());
				};
				break;
				case 6: {
					this.iconId = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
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
				switch (attributeIndex.indexOf(resolveAttributeName(reader))) {
				case 0: {
					this.descending = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 1: {
					this.sortBy = com.belvovio.signature.internal.odf.text.FilterByType.parse(reader.getValue());
				};
				break;
				case 2: {
					this.ref = reader.getValue();
				};
				break;
				case 3: {
					this.customList = reader.getValue();
				};
				break;
				case 4: {
					this.dxfId = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				};
				break;
				case 5: {
					this.iconSet = com.belvovio.signature.internal.odf.text.IconSetType.parse(reader.getValue());
				};
				break;
				case 6: {
					this.iconId = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				};
				break;
				default: {
				}
				break;
				}
			}
		}

		// Moving back to the element node means readXml's isEmptyElement check that follows looks
		// at the element, not at its last attribute.
		reader.moveToElement();
	}
	
	public IconSetRule(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader) {
		
		
		readFrom(reader);
	}
	
	public IconSetRule() {
		
		
		resetState();
	}
	
	@Override
	protected void initDefaults() {
		this.descending = false;
		this.sortBy = DEFAULT_SORT_BY;
		this.dxfId = 4294967295L;
		this.iconSet = DEFAULT_ICON_SET;
		this.iconId = 4294967295L;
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

		// descending is written only when true, so the ternary always gives "1".
		if (this.descending) {
			writer.writeAttributeString("descending", this.descending ? "1" : "0");
		}

		if (this.sortBy != DEFAULT_SORT_BY) {
			writer.writeAttributeString("sortBy", com.belvovio.signature.internal.odf.text.FilterByType.toName(this.sortBy));
		}

		writer.writeAttributeString("ref", this.ref);

		if (this.customList != null) {
			writer.writeAttributeString("customList", this.customList);
		}

		// The mask matches the one used when reading; for example, dxfId 5 is written as "5",
		// while 4294967295 leaves the attribute out.
		if ((this.dxfId & 0xFFFFFFFFL) != 4294967295L) {
			writer.writeAttributeString("dxfId", com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toString(this.dxfId));
		}

		if (this.iconSet != DEFAULT_ICON_SET) {
			writer.writeAttributeString("iconSet", com.belvovio.signature.internal.odf.text.IconSetType.nameOf(this.iconSet));
		}

		if ((this.iconId & 0xFFFFFFFFL) != 4294967295L) {
			writer.writeAttributeString("iconId", com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toString(this.iconId));
		}

		writer.writeEndElement();
	}
}
