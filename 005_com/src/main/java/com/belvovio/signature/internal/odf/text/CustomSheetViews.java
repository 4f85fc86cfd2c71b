package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/// <summary>
/// Element holding a list of custom sheet views
/// </summary>
public class CustomSheetViews extends ElementBase {
	/**
	 * Views are kept in document order: readXml appends one per child element, and writeXml emits
	 * them in the same order.
	 */
	private GenericList<CustomSheetView> items;
	private CustomSheetView.AddDelegate addDelegate;

	/// <summary>
	/// Delegate to Add item to list
	/// </summary>
	public abstract static class AddCustomSheetViewDelegate extends Delegate {
	}

	private CustomSheetView.AppendDelegate appendDelegate;

	/// <summary>
	/// Delegate to Append item to list
	/// </summary>
	public abstract static class AppendCustomSheetViewDelegate extends Delegate {
		public abstract void append(CustomSheetViews object);
	}

	/// <summary>
	/// Method to Read XmlElement
	/// </summary>
	@Override
	protected void readXml(XmlReader reader) {
		// The container's own local name marks where reading stops, so the reader must start on
		// this element's start tag.
		final String requestedXmlName = reader.getLocalName();

		readAttributes(reader);
		// An empty element has no children and no end tag, so returning here keeps the loop from
		// reading into the following siblings.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipXmlRead = false;
		// After skip() the reader already stands on the next node, so skipXmlRead suppresses one
		// read() that would otherwise lose that node. isEof ends the loop when input runs out.
		while ((skipXmlRead && !reader.isEof()) || reader.read()) {
			skipXmlRead = false;

			// 15: end element node
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), requestedXmlName)) {
				break;
			}
			// 1: element node
			if (reader.getNodeType() == 1) {
				switch (elementNames.indexOf(reader.getLocalName())) {
					case 0:
					//<customSheetView>
					{
						CustomSheetView e = new CustomSheetView(reader);
						items.addItem(e);
					}
					break;
					default:
						// An unknown child element is skipped together with its whole subtree.
						reader.skip();
						skipXmlRead = true;
						break;
				}
			}
		}
	}

	/// <summary>
	/// Method to read attributes of element
	/// </summary>
	@SuppressWarnings("incomplete-switch")
	private void readAttributes(XmlReader reader) {
	}

	/// <summary>
	/// Initializes CustomSheetViews from data in XmlReader
	/// </summary>
	public CustomSheetViews(XmlReader reader) {
		readFrom(reader);
	}

	/// <summary>
	/// Initializes CustomSheetViews as blank object
	/// </summary>
	public CustomSheetViews() {
		resetState();
	}

	/// <summary>
	/// Method to Initialize fields
	/// </summary>
	@Override
	protected void initializeFields() {
		items = new GenericList<>();
	}

	/// <summary>
	/// Method to Initialize delegates
	/// </summary>
	@SuppressWarnings("incomplete-switch")
	@Override
	protected void initializeDelegates() {
		addDelegate = new CustomSheetView.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewsElementData.AddCustomSheetViewInternal()";
			}

		};
		appendDelegate = new CustomSheetView.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewsElementData.AppendCustomSheetViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData)";
			}

		};
	}

	/// <summary>
	/// Hook for further initialization
	/// </summary>
	@Override
	protected void completeInitialization() {
	}

	/// <summary>
	/// Method to Write Element into XmlWriter
	/// </summary>
	@Override
	public void writeXml(final String prefix, final XmlWriter xmlWriter, final String externalXmlElementName) {
		// With no items this still writes an empty container element.
		xmlWriter.writeStartElement(prefix, externalXmlElementName, null);
		final Iterator<CustomSheetView> enumerator = items.getEnumerator();
		try {
			while (enumerator.hasNext()) {
				CustomSheetView item = enumerator.next();
				// Children always get the "ssml" prefix and the name "customSheetView", whatever
				// prefix the container was written with.
				item.writeXml("ssml", xmlWriter, "customSheetView");
			}
		} finally {
			// This runs in finally, so the enumerator is released even when writing an item
			// throws.
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
				((Disposable) enumerator).dispose();
			}
		}
		xmlWriter.writeEndElement();
	}

	/// <summary>
	/// XmlElement name table
	/// </summary>
	private static final NameTable elementNames = new NameTable(
		new String[] { "customSheetView" });

}
