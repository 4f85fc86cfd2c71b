/*
 * Holds one category entry with a type string and a priority, both taken from the type and pri
 * attributes, while every child element is skipped. Writing emits both attributes on an element
 * with no children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Xml.XmlWriter;

public class Category extends ShapeElementBase {
	private java.lang.String type;
	private long priority;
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
		// Only attrFieldIndex names are looked up here and the switch has no element cases, so
		// every child subtree is skipped until a type-15 node named elementName or end of input.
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
		// Each attribute is first matched by its name as written, then by resolveQualifiedName's
		// result; names that match neither are ignored and leave both fields unchanged.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean isProcessed = true;
			switch (attrFieldIndex.getIndex(reader.getName())) {
			case 0: {
				this.type = reader.getValue();
				break;
			}
			// The mask keeps the low 32 bits, so a conversion result that reads as -1 becomes
			// 4294967295 rather than staying negative.
			case 1: {
				// kept as an unsigned 32-bit value
				this.priority = (long)XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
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
				this.type = reader.getValue();
				break;
			}
			case 1: {
				this.priority = (long)XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			}
			}
		}
		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check and the child loop in readXml start from the element.
		reader.moveToElement();
	}
	
	public Category(XmlReader reader) {
		readFrom(reader);
	}
	
	public Category() {
		resetState();
	}
	
	@Override
	protected void initializeFields() {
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
		writer.writeAttributeString("type", this.type);
		// The stored long is written back through the unsigned 32-bit formatter, so 4294967295
		// round-trips unchanged.
		writer.writeAttributeString("pri", XmlConvert.toStringUInt32(this.priority));
		writer.writeEndElement();
	}
	
	static {
		attrFieldIndex = new NameTable("type", "pri");
	}
	
	public abstract static class Adder extends Delegate {
	}
	
	public abstract static class Setter extends Delegate {
	}
}
