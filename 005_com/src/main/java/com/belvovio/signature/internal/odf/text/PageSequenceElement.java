/*
 * Holds an ordered sequence of pages. Each page is read from a child element named page into a
 * MasterPageElement that carries its master-page name. readXml adds those children in document
 * order, skips any other child and ignores text. writeXml writes every page back between the
 * element's own tags. The page list is created in initializeDefaults and must exist before readXml
 * adds to it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.embedded.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.embedded.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class PageSequenceElement extends ElementBase {
	private GenericList<MasterPageElement> pageElements;
	private MasterPageElement.AddPageHandler addPageDelegate;
	private MasterPageElement.AppendPageHandler appendPageDelegate;
	/**
	 * A single entry matched on the local name, so page elements under any prefix are collected.
	 */
	private static final NameTable nameTable = new NameTable("page");

	@Override
	protected void readXml(XmlReader reader) {
		String defaultns = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node, so it is not read again
		for (boolean shouldBreak = false; shouldBreak && !reader.isEof() || reader.read();) {
			shouldBreak = false;
			if (reader.getNodeType() == 15) {
				if (StringUtils.equalsNullSafe(reader.getLocalName(), defaultns))
					break;
				continue;
			}
			if (reader.getNodeType() != 1)
				continue;
			switch (nameTable.indexOf(reader.getLocalName())) {
				case 0:
					// MasterPageElement reads the master-page-name attribute and skips its own
					// content; repeated pages are all kept, in order.
					MasterPageElement element = new MasterPageElement(reader);
					pageElements.addItem(element);
					break;
				default:
					reader.skip();
					shouldBreak = true;
					break;
			}
		}
	}

	/**
	 * The element takes no attributes, so the reader stays on the element.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public PageSequenceElement(XmlReader reader) {
		readFrom(reader);
	}
	
	public PageSequenceElement() {
		resetState();
	}

	@Override
	protected void initializeDefaults() {
		pageElements = new GenericList<MasterPageElement>();
	}

	@Override
	protected void initializeDelegates() {
		// Each anonymous handler only supplies a fixed identifier through getDelegateId.
		addPageDelegate = new MasterPageElement.AddPageHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PageSequenceElementData.AddPageInternal()";
			}
		};
		appendPageDelegate = new MasterPageElement.AppendPageHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PageSequenceElementData.AppendPageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PageElementData)";
			}
		};
	}

	@Override
	protected void completeInitialization() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String defaultns) {
		writer.writeStartElement(prefix, defaultns, null);
		Iterator<MasterPageElement> iterator = pageElements.getEnumerator();
		try {
			while (iterator.hasNext()) {
				MasterPageElement item = iterator.next();
				// Each page is written with prefix text and local name page, plus its
				// master-page-name attribute.
				item.writeXml("text", writer, "page");
			}
		} finally {
			// Runs even if writing a page throws, so a disposable iterator is still released.
			if (TypeHelper.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}
