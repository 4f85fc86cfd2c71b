/*
 * Stores a single signed integer taken from the val attribute and skips any child content. An
 * empty element is written, with val added only when the stored value differs from the -1 that
 * marks it unset.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Xml.XmlWriter;

public class ValueElementAlt extends ShapeElementBase {
	/**
	 * Set to -1 by initializeFields; XmlConvert.toInt32 replaces it when a val attribute is
	 * present.
	 */
	private int value;
	private static final NameTable attrFieldIndex;
	
	@Override
	protected void readXml(XmlReader reader) {
		java.lang.String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// set after skip(), which already moves the reader to the next node
		boolean isProcessed = false;
		// No element name is recognized here, so each child goes through default and is skipped
		// whole; the loop stops at a type-15 node named elementName or when read() reports end of
		// input.
		while (isProcessed && !reader.isEof() || reader.read()) {
			isProcessed = false;
			if (reader.getNodeType() == 15 && StringUtils.areEqual(reader.getLocalName(), elementName)) {
				break;
			}
			if (reader.getNodeType() == 1) {
				switch (attrFieldIndex.getIndex(reader.getLocalName())) {
				default: {
					reader.skip();
					isProcessed = true;
					break;
				}
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean isProcessed = true;
			// Lookup by the written attribute name comes first, with resolveQualifiedName as a
			// fallback; attributes other than val change nothing.
			switch (attrFieldIndex.getIndex(reader.getName())) {
			case 0: {
				this.value = XmlConvert.toInt32(reader.getValue());
				break;
			}
			default: {
				isProcessed = false;
				break;
			}
			}
			if (isProcessed) {
				continue;
			}
			switch (attrFieldIndex.getIndex(resolveQualifiedName(reader))) {
			case 0: {
				this.value = XmlConvert.toInt32(reader.getValue());
				break;
			}
			}
		}
		// Puts the reader back on the element after the attributes, which readXml's isEmptyElement
		// check relies on.
		reader.moveToElement();
	}
	
	public ValueElementAlt(XmlReader reader) {
		readFrom(reader);
	}
	
	public ValueElementAlt() {
		resetState();
	}
	
	@Override
	protected void initializeFields() {
		// -1 marks an unset value, which is not written
		this.value = -1;
	}
	
	@Override
	protected void initializeDelegates() {
	}
	
	@Override
	protected void completeInitialization() {
	}
	
	@Override
	public void writeXml(java.lang.String prefix, XmlWriter writer, java.lang.String localName) {
		writer.writeStartElement(prefix, localName, null);
		// For instance, value 12 writes val="12"; a value still at -1 writes no attribute.
		if (this.value != -1) {
			writer.writeAttributeString("val", XmlConvert.toStringInt32(this.value));
		}
		writer.writeEndElement();
	}
	
	static {
		attrFieldIndex = new NameTable("val");
	}
	
	public abstract static class Adder extends Delegate {
	}
	
	public abstract static class Setter extends Delegate {
	}
}
