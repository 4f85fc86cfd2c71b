/*
 * Holds an ordered list of outline level styles read from child elements. readXml turns each child
 * whose local name is outline-level-style into a ConnectorPathBuilder built from the reader. It
 * skips any other child and ignores text. writeXml writes the items back in list order between the
 * element's own start and end tags. The list is created in initializeDefaults and must exist
 * before readXml adds to it.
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

public class OutlineStyleElement extends ElementBase {
	private GenericList<ConnectorPathBuilder> outlineStyles;
	private ConnectorPathBuilder.ListLevelStyleFactory addOutlineLevelStyleDelegate;
	private ConnectorPathBuilder.ListLevelStyleBase appendOutlineLevelStyleDelegate;
	/**
	 * Matched against the local name, so the child is recognised under any prefix.
	 */
	private static final NameTable nameTable = new NameTable("outline-level-style");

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
					// The child is built from the reader while it stands on the child's start tag;
					// items go in document order, and repeated children are all kept.
					ConnectorPathBuilder element = new ConnectorPathBuilder(reader);
					outlineStyles.addItem(element);
					break;
				default:
					reader.skip();
					shouldBreak = true;
					break;
			}
		}
	}

	/**
	 * The element takes no attributes of its own, so the reader is never moved off the element
	 * here.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public OutlineStyleElement(XmlReader reader) {
		readFrom(reader);
	}
	
	public OutlineStyleElement() {
		resetState();
	}

	@Override
	protected void initializeDefaults() {
		outlineStyles = new GenericList<ConnectorPathBuilder>();
	}

	@Override
	protected void initializeDelegates() {
		// Each anonymous delegate only supplies a fixed identifier through getDelegateId.
		addOutlineLevelStyleDelegate = new ConnectorPathBuilder.ListLevelStyleFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineStyleElementData.AddOutlineLevelStyleInternal()";
			}
		};
		appendOutlineLevelStyleDelegate = new ConnectorPathBuilder.ListLevelStyleBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineStyleElementData.AppendOutlineLevelStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData)";
			}
		};
	}

	@Override
	protected void completeInitialization() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String defaultns) {
		writer.writeStartElement(prefix, defaultns, null);
		Iterator<ConnectorPathBuilder> iterator = outlineStyles.getEnumerator();
		try {
			while (iterator.hasNext()) {
				ConnectorPathBuilder item = iterator.next();
				// Every item is written with prefix text and local name outline-level-style,
				// whatever prefix it had when it was read.
				item.writeXml("text", writer, "outline-level-style");
			}
		} finally {
			// Runs even if an item's writeXml throws, so a disposable iterator is still released;
			// plain iterators are left alone.
			if (TypeHelper.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}
