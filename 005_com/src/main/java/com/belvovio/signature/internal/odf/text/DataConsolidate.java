/*
 * Maps a consolidation element between XML and fields: an aggregate function code, three flags
 * (leftLabels, topLabels, link) and an optional dataRefs child. readXml reads the attributes
 * through readAttributes, then builds a DataRefs for a dataRefs child and skips every other child.
 * writeXml writes each attribute only when it differs from its resetDefaults value, and writes
 * dataRefs only when one is present. initDelegates creates two delegate objects that each carry
 * only an identifier string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.NameTable;

public class DataConsolidate extends ElementBase {
	/**
	 * Code returned by AggregateFunction.parse; it defaults to SUM.
	 */
	private int function;
	private boolean leftLabels;
	private boolean topLabels;
	private boolean link;
	private DataRefs dataRefs;
	private DataRefs.AddDataRefsDelegate addDataRefsDelegate;
	private DataRefs.SetDataRefsDelegate setDataRefsDelegate;

	/**
	 * Default function code, used by resetDefaults and by writeXml to decide whether the attribute
	 * is emitted.
	 */
	public static final int SUM = AggregateFunction.parse("sum");

	/**
	 * Index 0 is the only child element name; indices 1 to 4 are the attributes matched in
	 * readAttributes.
	 */
	private static final NameTable attributeNames = new NameTable(
			new String[] { "dataRefs", "function", "leftLabels", "topLabels", "link" });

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
			// Stops at a type-15 node named like the enclosing element; type-1 children other than
			// dataRefs are skipped together with their subtrees.
			if (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localEnclosingElementName)) {
				depthDecremented = false;
				if (xmlReader.getNodeType() == 1) {
					switch (attributeNames.indexOf(xmlReader.getLocalName())) {
					case 0:
						// A second dataRefs child replaces the first, so only the last one read is
						// kept.
						dataRefs = new DataRefs(xmlReader);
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
				// Stored as the parsed code, not the text; writeXml turns it back into a name with
				// AggregateFunction.nameOf.
				function = AggregateFunction.parse(xmlReader.getValue());
				break;
			case 2:
				leftLabels = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 3:
				topLabels = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 4:
				link = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			default:
				isKnownAttribure = false;
				break;
			}
			// A name not matched as written is retried in the form returned by
			// resolveQualifiedName; anything still unmatched is dropped.
			if (!isKnownAttribure) {
				String qualifiedName = resolveQualifiedName(xmlReader);
				switch (attributeNames.indexOf(qualifiedName)) {
				case 1:
					function = AggregateFunction.parse(xmlReader.getValue());
					break;
				case 2:
					leftLabels = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 3:
					topLabels = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 4:
					link = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				default:
					break;
				}
			}
		}
		// Puts the reader back on the element for the isEmptyElement and read() calls in readXml.
		xmlReader.moveToElement();
	}

	public DataConsolidate(XmlReader xmlReader) {
		readFrom(xmlReader);
	}

	public DataConsolidate() {
		resetState();
	}

	/** Resets default property values. */
	@Override
	protected void resetDefaults() {
		// dataRefs is not created here or in createChildren, so it stays null until one is read,
		// and writeXml then leaves it out.
		function = SUM;
		leftLabels = false;
		topLabels = false;
		link = false;
	}

	/** Associates substitution methods with members. */
	@Override
	protected void initDelegates() {
		// Each delegate only overrides getDelegateId with a fixed identifier string; no other
		// behaviour is attached here.
		addDataRefsDelegate = new DataRefs.AddDataRefsDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataConsolidateElementData.AddDataRefsInternal()";
			}
		};
		setDataRefsDelegate = new DataRefs.SetDataRefsDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataConsolidateElementData.SetDataRefsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefsElementData)";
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
		// The default SUM writes nothing; any other code is written by name through
		// AggregateFunction.nameOf.
		if (function != SUM) {
			xmlWriter.writeAttributeString("function", AggregateFunction.nameOf(function));
		}
		// The flags default to false and are written only when true, so the written value is
		// always "1".
		if (leftLabels) {
			xmlWriter.writeAttributeString("leftLabels", leftLabels ? "1" : "0");
		}
		if (topLabels) {
			xmlWriter.writeAttributeString("topLabels", topLabels ? "1" : "0");
		}
		if (link) {
			xmlWriter.writeAttributeString("link", link ? "1" : "0");
		}
		if (dataRefs != null) {
			dataRefs.writeXml("ssml", xmlWriter, "dataRefs");
		}
		xmlWriter.writeEndElement();
	}

	public abstract static class ApplyDelegate extends Delegate {
		/**
		 * Subclasses implement this to receive the DataConsolidate they act on.
		 */
		public abstract void apply(DataConsolidate arg);
	}

	public abstract static class AddDelegate extends Delegate {
	}
}
