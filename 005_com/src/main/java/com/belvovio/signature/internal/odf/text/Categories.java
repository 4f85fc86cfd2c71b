/*
 * Reads and writes a container element whose only recognized children are named "cat". Each such
 * child is parsed into a Category and appended to a list, and every other child subtree is
 * skipped. Writing emits the wrapper under the caller's prefix and local name, then each stored
 * Category in list order as a dgm:cat element. The list is created in initializeFields and readXml
 * appends to it, so it must exist before any parse.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.vendor.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.vendor.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class Categories extends ShapeElementBase {
	/**
	 * Holds the parsed categories in document order; duplicates are kept, so two identical cat
	 * children give two entries.
	 */
	private GenericList<Category> items;
	private Category.Adder catAdder;
	private Category.Setter catSetter;
	private static final NameTable catFieldIndex;
	
	@Override
	protected void readXml(XmlReader reader) {
		java.lang.String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// set after skip(), which already moves the reader to the next node
		boolean isProcessed = false;
		// The short-circuit bypasses read() only when skip() left the reader on an unread node
		// short of end of input; otherwise read() advances one node, and a false result ends the
		// loop.
		while (isProcessed && !reader.isEof() || reader.read()) {
			isProcessed = false;
			if (reader.getNodeType() == 15 && StringUtils.areEqual(reader.getLocalName(), elementName)) {
				break;
			}
			if (reader.getNodeType() == 1) {
				// NameTable indices follow the constructor order, so 0 is "cat"; any other local
				// name falls to default and its whole subtree is skipped.
				switch (catFieldIndex.getIndex(reader.getLocalName())) {
				case 0: {
					Category category = new Category(reader);
					// Each Category consumes its own subtree from the reader, so the loop resumes
					// after that child.
					this.items.addItem(category);
					break;
				}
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
	}
	
	public Categories(XmlReader reader) {
		readFrom(reader);
	}
	
	public Categories() {
		resetState();
	}
	
	@Override
	protected void initializeFields() {
		this.items = new GenericList<Category>();
	}
	
	@Override
	protected void initializeDelegates() {
		this.catAdder = new Category.Adder() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoriesElementData.AddCatInternal()";
			}
		};
		this.catSetter = new Category.Setter() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoriesElementData.AppendCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoryElementData)";
			}
		};
	}
	
	@Override
	protected void completeInitialization() {
	}
	
	@Override
	public void writeXml(java.lang.String prefix, XmlWriter writer, java.lang.String localName) {
		writer.writeStartElement(prefix, localName, null);
		// The iterator is disposed in finally so it is released even when writing an item throws.
		Iterator<Category> iterator = this.items.getEnumerator();
		try {
			while (iterator.hasNext()) {
				Category item = iterator.next();
				item.writeXml("dgm", writer, "cat");
			}
		} finally {
			if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
				((Disposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	
	static {
		catFieldIndex = new NameTable("cat");
	}
	
	public abstract static class Adder extends Delegate {
	}
	
	public abstract static class Setter extends Delegate {
	}
}
