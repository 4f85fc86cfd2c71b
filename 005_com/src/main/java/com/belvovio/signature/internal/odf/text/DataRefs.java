/*
 * Holds a list of DataRef children and an optional count attribute, and converts them to and from
 * XML. readXml reads count through readAttributes, then appends a DataRef for every dataRef child
 * in document order and skips all other children. writeXml writes count only when it differs from
 * its default, then every listed DataRef, and disposes the list iterator afterwards. count is
 * stored as read and is not checked against the list size.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.TypeUtils;
import java.util.Iterator;

public class DataRefs extends ElementBase {
	/**
	 * Unsigned 32-bit value held in a long; the default 0xFFFFFFFF (4294967295) means no count
	 * attribute is written.
	 */
	private long count;
	private GenericList<DataRef> dataRefList;
	private DataRef.AddDataRefDelegate addDataRefDelegate;
	private DataRef.AppendDataRefDelegate appendDataRefDelegate;

	/**
	 * Index 0 is the child element name; index 1 is the only attribute.
	 */
	private static final NameTable attributeNames = new NameTable(new String[] { "dataRef", "count" });

	@Override
	protected void readXml(XmlReader xmlReader) {
		String localEnclosingElementName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		boolean depthDecremented = false;
		// after skip() the reader already sits on the next node, so read() is only called otherwise
		while ((depthDecremented && !xmlReader.isEof()) || xmlReader.read()) {
			if (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localEnclosingElementName)) {
				depthDecremented = false;
				if (xmlReader.getNodeType() == 1) {
					switch (attributeNames.indexOf(xmlReader.getLocalName())) {
					case 0:
						DataRef dataRef = new DataRef(xmlReader);
						// Each dataRef is parsed by its own constructor before the loop goes on,
						// and entries are appended in reading order.
						dataRefList.addItem(dataRef);
						break;
					default:
						xmlReader.skip();
						depthDecremented = true;
						break;
					}
				}
			} else {
				return;
			}
		}
	}

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			boolean isKnownAttribure = true;
			switch (attributeNames.indexOf(xmlReader.getName())) {
			case 1:
				// The mask keeps the value in 0..4294967295, so a result carried as a negative int
				// such as -1 becomes 4294967295.
				count = ((long) XmlConvert.toUInt32(xmlReader.getValue())) & 0xFFFFFFFFl;
				break;
			default:
				isKnownAttribure = false;
				break;
			}
			if (!isKnownAttribure) {
				String qualifiedName = resolveQualifiedName(xmlReader);
				switch (attributeNames.indexOf(qualifiedName)) {
				case 1:
					count = (XmlConvert.toUInt32(xmlReader.getValue())) & 0xFFFFFFFFl;
					break;
				default:
					break;
				}
			}
		}
		xmlReader.moveToElement();
	}

	public DataRefs(XmlReader xmlReader) {
		readFrom(xmlReader);
	}

	public DataRefs() {
		resetState();
	}

	/** Resets default property values. */
	@Override
	protected void resetDefaults() {
		// The list is recreated here, so running resetDefaults again discards any DataRef added
		// earlier.
		count = 0xFFFFFFFFl;
		dataRefList = new GenericList<DataRef>();
	}

	/** Associates substitution methods with members. */
	@Override
	protected void initDelegates() {
		// Each delegate only overrides getDelegateId with a fixed identifier string; no other
		// behaviour is attached here.
		addDataRefDelegate = new DataRef.AddDataRefDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefsElementData.AddDataRefInternal()";
			}
		};
		appendDataRefDelegate = new DataRef.AppendDataRefDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefsElementData.AppendDataRefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefElementData)";
			}
		};
	}

	/** Creates nested elements. */
	@Override
	protected void createChildren() {
	}

	@Override
	public void writeXml(String localNamespace, XmlWriter xmlWriter, String localName) {
		xmlWriter.writeStartElement(localNamespace, localName, null);
		// count 3 writes count="3"; the default 4294967295 writes nothing.
		if ((count & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
			xmlWriter.writeAttributeString("count", XmlConvert.toString(count));
		}
		// An empty list writes only the start and end of the element.
		Iterator iterator = dataRefList.getIterator();
		try {
			while (iterator.hasNext()) {
				((DataRef) iterator.next()).writeXml("ssml", xmlWriter, "dataRef");
			}
		} finally {
			// The finally block disposes the iterator even when writing a child throws, but only
			// if the iterator is Disposable.
			if (TypeUtils.isInstanceOf(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		xmlWriter.writeEndElement();
	}

	public abstract static class SetDataRefsDelegate extends Delegate {
	}
	public abstract static class AddDataRefsDelegate extends Delegate {
	}
}
