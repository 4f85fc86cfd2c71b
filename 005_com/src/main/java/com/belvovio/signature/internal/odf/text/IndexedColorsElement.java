/*
 * Holds an ordered list of color child elements. readXml turns each child named rgbColor into an
 * RgbColorElement2 built from the same reader and appends it, skipping any other child, until the
 * matching end tag; the element's own attributes are not read. writeXml writes the list back in
 * the same order, each item as an rgbColor element.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

public class IndexedColorsElement
	extends com.belvovio.signature.internal.c.a.s.i.xmlparser.ElementBase
{
	public static abstract class IndexedColorsReader
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate {
	}
	
	public static abstract class IndexedColorsWriter
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate {
	}
	
	/**
	 * initDefaults creates this list empty; readXml appends to it, so it must exist before any
	 * child is read, and its order is the order writeXml writes.
	 */
	private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<com.belvovio.signature.internal.odf.text.RgbColorElement2> items;
	
	/**
	 * Both callbacks are built in initDelegates, and each one only reports a fixed identifier
	 * string.
	 */
	private com.belvovio.signature.internal.odf.text.RgbColorElement2.RgbColorAddCallback addRgbColorDelegate;
	
	private com.belvovio.signature.internal.odf.text.RgbColorElement2.RgbColorSetCallback appendRgbColorDelegate;
	
	private static final com.belvovio.signature.internal.c.a.s.i.util.NameTable attributeIndex = new com.belvovio.signature.internal.c.a.s.i.util.NameTable(new String[] {
		"rgbColor"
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
		// After a skip the reader already sits on the next node, so calling read() again would
		// pass over that node without looking at it.
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() == 1) {
				switch (attributeIndex.indexOf(reader.getLocalName())) {
					case 0: {
						// Each rgbColor child becomes one list item, appended in document order.
						com.belvovio.signature.internal.odf.text.RgbColorElement2 obj = new com.belvovio.signature.internal.odf.text.RgbColorElement2(reader);
						this.items.addItem(obj);
					};
					break;
					default: {
						reader.skip();
						skipped = true;
					}
					break;
				}
			}
		}
	}
	
	/**
	 * No attributes are read, so any on the element are ignored; readXml still calls this before
	 * it checks for an empty element.
	 */
	private void readAttributes(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader) {
	}
	
	public IndexedColorsElement(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader) {
		
		
		readFrom(reader);
	}
	
	public IndexedColorsElement() {
		
		
		resetState();
	}
	
	@Override
	protected void initDefaults() {
		this.items = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<com.belvovio.signature.internal.odf.text.RgbColorElement2>();
	}
	
	@Override
	protected void initDelegates() {
		this.addRgbColorDelegate = new com.belvovio.signature.internal.odf.text.RgbColorElement2.RgbColorAddCallback() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexedColorsElementData.AddRgbColorInternal()";
			}
		}
		;

		this.appendRgbColorDelegate = new com.belvovio.signature.internal.odf.text.RgbColorElement2.RgbColorSetCallback() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexedColorsElementData.AppendRgbColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RgbColorElementData)";
			}
		}
		;
	}
	
	@Override
	protected void completeInit() {
	}
	
	@Override
	public void writeXml(String ns, com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter writer, String overridenXmlTag) {
		writer.writeStartElement(ns, overridenXmlTag, null);

		// The finally block disposes the iterator when it implements IDisposable, even if writing
		// a child throws.
		Iterator iterator = this.items.getIterator();
		try {
			// Each item gets "ssml" as its first argument and rgbColor as its tag, whatever tag
			// this element itself was written with.
			while (iterator.hasNext()) {
				((com.belvovio.signature.internal.odf.text.RgbColorElement2) iterator.next()).writeXml("ssml", writer, "rgbColor");
			}
		} finally {
			if (com.belvovio.signature.internal.c.a.s.i.util.Operators.is(iterator, com.belvovio.signature.internal.c.a.s.ms.System.IDisposable.class)) {
				((com.belvovio.signature.internal.c.a.s.ms.System.IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}
}
