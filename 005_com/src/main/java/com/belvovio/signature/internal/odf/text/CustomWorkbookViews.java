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
/// Element holding a list of custom workbook views
/// </summary>
public class CustomWorkbookViews extends ElementBase {
	/**
	 * Views are stored in the order their elements appear, and writeXml emits them in that same
	 * order.
	 */
	private GenericList<CustomWorkbookView> items;
	private CustomWorkbookView.AddExtLstDelegate addDelegate;

	/// <summary>
	/// Delegate to Add item to list
	/// </summary>
	public abstract static class AddCustomWorkbookViewDelegate extends Delegate {
	}

	private CustomWorkbookView.SetExtLstDelegate appendDelegate;

	/// <summary>
	/// Delegate to Append item to list
	/// </summary>
	public abstract static class AppendCustomWorkbookViewDelegate extends Delegate {
		public abstract void append(CustomWorkbookViews object);
	}

	/// <summary>
	/// Method to Read XmlElement
	/// </summary>
	@Override
	protected void readXml(XmlReader reader) {
		// The local name read here is the stop marker for the loop, so the reader must be on this
		// element's start tag when reading begins.
		final String requestedXmlName = reader.getLocalName();

		readAttributes(reader);
		// An empty element has no children and no end tag. Returning here keeps the loop from
		// consuming the next sibling's nodes.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipXmlRead = false;
		// After skip() the reader is already on the following node, so skipXmlRead suppresses one
		// read() that would drop it. isEof ends the loop when input runs out.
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
					//<customWorkbookView>
					{
						CustomWorkbookView e1 = new CustomWorkbookView(reader);
						items.addItem(e1);
					}
					break;
					default:
						// An unexpected child element is skipped with everything inside it.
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
	/// Initializes CustomWorkbookViews from data in XmlReader
	/// </summary>
	public CustomWorkbookViews(XmlReader reader) {
		readFrom(reader);
	}

	/// <summary>
	/// Initializes CustomWorkbookViews as blank object
	/// </summary>
	public CustomWorkbookViews() {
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
		addDelegate = new CustomWorkbookView.AddExtLstDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewsElementData.AddCustomWorkbookViewInternal()";
			}

		};
		appendDelegate = new CustomWorkbookView.SetExtLstDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewsElementData.AppendCustomWorkbookViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewElementData)";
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
		// An empty list still produces an empty container element.
		xmlWriter.writeStartElement(prefix, externalXmlElementName, null);
		final Iterator<CustomWorkbookView> enumerator = items.getEnumerator();
		try {
			while (enumerator.hasNext()) {
				CustomWorkbookView item = enumerator.next();
				// Each child is written with the "ssml" prefix and the name "customWorkbookView",
				// independent of the container's prefix.
				item.writeXml("ssml", xmlWriter, "customWorkbookView");
			}
		} finally {
			// Disposal sits in finally, so the enumerator is released even if a child's writeXml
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
		new String[] { "customWorkbookView" });

}
