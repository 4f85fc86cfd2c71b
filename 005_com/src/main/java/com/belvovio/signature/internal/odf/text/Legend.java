/*
 * Models a legend element with three attribute values (position, alignment and overlay) and up to
 * three child elements: shape properties, a text body and an extension list. readXml fills the
 * attributes through readAttributes, then builds each known child by handing the reader to that
 * child's constructor, and skips unknown children. writeXml writes attributes only when they
 * differ from their defaults, then whichever children are set, in a fixed order. initDelegates
 * wraps the private add and set methods in delegate objects that each carry a fixed id string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

public class Legend extends ElementBase
{
	private int position;

	private int alignment;

	private boolean overlay;

	private ShapeProperties2 spPr;

	private TextBody txPr;

	private ExtensionListElementData extLst;

	private ShapeProperties2.ShapePropertiesFactory spPrAdder;

	private ShapeProperties2.ShapePropertiesSetter spPrSetter;

	private TextBody.Creator txPrAdder;

	private TextBody.Handler txPrSetter;

	private ExtensionListElementData.ExtensionListChildAddDelegate extLstAdder;

	private ExtensionListElementData.ExtensionListChildSetDelegate extLstSetter;

	/**
	 * Both defaults come from parsing fixed strings once when the class loads. writeXml compares
	 * against them to decide whether to write pos and align.
	 */
	public static final int defaultPosition = EdgeSide.parse("r");

	public static final int defaultAlignment = AlignmentType.parse("ctr");

	/**
	 * Indexes 0 to 2 are child element names handled in readXml; indexes 3 to 5 are attribute
	 * names handled in readAttributes.
	 */
	private static final com.belvovio.signature.internal.core.office.slides.impl.util.NameTable childNames = new  com.belvovio.signature.internal.core.office.slides.impl.util.NameTable ("spPr", "txPr", "extLst", "pos", "align", "overlay");
	@Override
	protected void readXml(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader __reader_f) {
		String __curElement_f = __reader_f.getLocalName();
		readAttributes(__reader_f);
		if (__reader_f.isEmptyElement()) return;
		boolean isAXMLNode_f = false;
		// Node type 1 is a start tag, 15 an end tag; after a skip the reader already stands on the next node.
		while ((isAXMLNode_f && !__reader_f.isEOF() || __reader_f.read()) && (__reader_f.getNodeType() != 15 || !StringUtils.equals(__reader_f.getLocalName(), __curElement_f))) {
			isAXMLNode_f = false;
			if (__reader_f.getNodeType() == 1) {
				switch (childNames.indexOf(__reader_f.getLocalName())) {
					case 0:
						// A repeated child replaces the object read earlier without an error. Only
						// addSpPr and addTxPr refuse a second child.
						spPr = new ShapeProperties2(__reader_f);
						break;
					case 1:
						txPr = new TextBody(__reader_f);
						break;
					case 2:
						extLst = new ExtensionListElementData(__reader_f);
						break;
					default:
						__reader_f.skip();
						isAXMLNode_f = true;
				}
			}
		}
	}

	private void readAttributes(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader __reader_f) {
		while (__reader_f.moveToNextAttribute()) {
			if ("xmlns".equals(__reader_f.getPrefix())) continue;
			boolean isAXMLNode_f = true;
			switch (childNames.indexOf(__reader_f.getName())) {
				case 3:
					// pos is parsed with EdgeSide and align with AlignmentType, and whatever they
					// return is stored without a check.
					position = EdgeSide.parse(__reader_f.getValue());
					break;
				case 4:
					alignment = AlignmentType.parse(__reader_f.getValue());
					break;
				case 5:
					overlay = com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toBoolean(__reader_f.getValue());
					break;
				default:
					isAXMLNode_f = false;
			}
			if (isAXMLNode_f) continue;
			// Fallback lookup, using the name from resolveQualifiedName, for attributes whose
			// plain name matched none of the cases above.
			switch (childNames.indexOf(resolveQualifiedName(__reader_f))) {
				case 3:
					position = EdgeSide.parse(__reader_f.getValue());
					break;
				case 4:
					alignment = AlignmentType.parse(__reader_f.getValue());
					break;
				case 5:
					overlay = com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toBoolean(__reader_f.getValue());
					break;
			}
		}
		__reader_f.moveToElement();
	}

	public Legend(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader __reader_f) {
		readFrom(__reader_f);
	}

	public Legend() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		// position and alignment start at the class defaults, so a legend with no attributes set
		// writes neither pos nor align.
		position = defaultPosition;
		alignment = defaultAlignment;
		overlay = false;
	}

	@Override
	protected void initDelegates() {
		// Each delegate returns a fixed id string from getDelegateId. The spPr and txPr delegates
		// also forward create and apply to addSpPr, setSpPr, addTxPr and setTxPr.
		spPrAdder = (new ShapeProperties2.ShapePropertiesFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.AddSpPrInternal()";
			}

			@Override
			public ShapeProperties2 create() {
				return addSpPr();
			}
		});
		spPrSetter = (new ShapeProperties2.ShapePropertiesSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void apply(ShapeProperties2 value) {
				setSpPr(value);
			}
		});
		txPrAdder = (new TextBody.Creator() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.AddTxPrInternal()";
			}

			@Override
			public TextBody create() {
				return addTxPr();
			}
		});
		txPrSetter = (new TextBody.Handler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}

			@Override
			public void apply(TextBody value) {
				setTxPr(value);
			}
		});
		// The extension list delegates override only getDelegateId and forward to no method of
		// this class.
		extLstAdder = (new ExtensionListElementData.ExtensionListChildAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.AddExtLstInternal()";
			}
		});
		extLstSetter = (new ExtensionListElementData.ExtensionListChildSetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
		});
	}

	@Override
	protected void initExtras() {
	}

	@Override
	public void writeXml(String namespaceURI, com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter __writer__s, String __writeContext) {
		__writer__s.writeStartElement(namespaceURI, __writeContext, null);
		// For example, a legend read with pos="r" parses to defaultPosition, so pos is dropped on
		// write; any other value is written back through EdgeSide.format.
		if (position != defaultPosition) {
			__writer__s.writeAttributeString("pos", EdgeSide.format(position));
		}
		if (alignment != defaultAlignment) {
			__writer__s.writeAttributeString("align", AlignmentType.format(alignment));
		}
		if (overlay) {
			// Inside this guard overlay is true, so "1" is always written; false is the default
			// and is left out.
			__writer__s.writeAttributeString("overlay", overlay ? "1" : "0");
		}
		if (spPr != null) {
			// Children are written with "cx" as the namespace argument and always in the order
			// spPr, txPr, extLst.
			spPr.writeXml("cx", __writer__s, "spPr");
		}
		if (txPr != null) {
			txPr.writeXml("cx", __writer__s, "txPr");
		}
		if (extLst != null) {
			extLst.writeXml("cx", __writer__s, "extLst");
		}
		__writer__s.writeEndElement();
	}

	private ShapeProperties2 addSpPr() {
		// Creates an empty ShapeProperties2 only when none is set yet; a second call throws
		// BaseException. setSpPr below has no such check and can replace or clear the value.
		if (spPr != null) throw new BaseException("Only one <spPr> element can be added.");
		spPr = new ShapeProperties2();
		return spPr;
	}

	private void setSpPr(ShapeProperties2 val) {
		spPr = val;
	}

	private TextBody addTxPr() {
		// Follows the same rule as addSpPr, applied to the text body.
		if (txPr != null) throw new BaseException("Only one <txPr> element can be added.");
		txPr = new TextBody();
		return txPr;
	}

	private void setTxPr(TextBody val) {
		txPr = val;
	}

	public static abstract class Reader extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate {
	}

	public static abstract class Writer extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate {
	}
}
