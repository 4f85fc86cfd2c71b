/*
 * Holds a bubble chart element: its series, several optional single settings, two axis ids and an
 * extension list, which it reads from XML and writes back. readXml walks the child elements, maps
 * each name to a case through elementNames and builds one child object per element, appending
 * series and axis ids to lists. writeXml emits them in a fixed order under the prefix "c". The
 * private add methods create a single optional child and throw if it already exists, while the set
 * methods replace it without any check. initDelegates wraps these methods in delegate objects, and
 * the builder getters return those delegates.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.List;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class BubbleChartData extends ElementBase {
	/**
	 * varyColors, bubble3D and showNegBubbles share the InvertIfNegativeParser type; only the
	 * field and the element name passed to writeXml tell them apart. Null means the element is
	 * absent and is not written.
	 */
	private InvertIfNegativeParser varyColors;
	/**
	 * Series in document order, created in initFields; readXml and addSer append to it without a
	 * null check, so it must exist before either runs. Any number of series is allowed, unlike the
	 * single-valued children.
	 */
	private List<BubbleSerElement> sers;
	private DataLabels2 dLbls;
	private InvertIfNegativeParser bubble3D;
	private BubbleScaleData bubbleScale;
	private InvertIfNegativeParser showNegBubbles;
	private AreaValue sizeRepresents;
	/**
	 * writeXml and the two shape getters read only indexes 0 and 1, so entries past the second are
	 * kept in the list but never written.
	 */
	private List<LongValue> axIds;
	private ExtensionListElementData2 extLst;
	/**
	 * Each adder and setter field below is filled by initDelegates and calls back into the
	 * matching private add or set method of this instance.
	 */
	private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter;
	private ElementModel.ElementFactory serAdder;
	private BubbleSerElement.BubbleSerElementBase serAppender;
	private DataLabels2.DelegateFactory dLblsAdder;
	private DataLabels2.DelegateBase dLblsSetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory bubble3DAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter bubble3DSetter;
	private BubbleScaleData.BubbleScaleFactory bubbleScaleAdder;
	private BubbleScaleData.BubbleScaleAccessor bubbleScaleSetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory showNegBubblesAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter showNegBubblesSetter;
	private AreaValue.Factory sizeRepresentsAdder;
	private AreaValue.Builder sizeRepresentsSetter;
	private ExtensionListBase.Creator extLstAdder;
	private ExtensionListBase.Setter extLstSetter;

	/**
	 * The index of each name is the case number in readXml's switch, so reordering the names
	 * without the cases would route elements into the wrong fields.
	 */
	private static final NameTable elementNames = new NameTable("varyColors", "ser", "dLbls", "bubble3D", "bubbleScale",
			"showNegBubbles", "sizeRepresents", "axId", "extLst");

	@Override
	protected void readXml(XmlReader reader) {
		final String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader already stands on the next node, so no further read is needed
		boolean skipping = false;
		// This groups as (skipping && !isSkipNeeded()) || isRead(), so when isRead() returns false
		// the loop ends, even if the matching end tag was never reached.
		while (skipping && !reader.isSkipNeeded() || reader.isRead()) {
			skipping = false;
			// node type 15 is the end element, 1 a child element
			if (reader.getNodeType() == 15
					&& StringUtils.equalsNullSafe(reader.getName(), elementName)) {
				break;
			}
			if (reader.getNodeType() != 1) {
				continue;
			}

			// Names not in the table give an index outside 0..8 and fall to default. Cases 1 and 7
			// append, so repeated ser or axId elements accumulate; the other cases overwrite, so a
			// repeated single element keeps only its last occurrence.
			switch (elementNames.getIndex(reader.getName())) {
			case 0:
				varyColors = new InvertIfNegativeParser(reader);
				break;
			case 1:
				final BubbleSerElement ser = new BubbleSerElement(reader);
				sers.addItem(ser);
				break;
			case 2:
				dLbls = new DataLabels2(reader);
				break;
			case 3:
				bubble3D = new InvertIfNegativeParser(reader);
				break;
			case 4:
				bubbleScale = new BubbleScaleData(reader);
				break;
			case 5:
				showNegBubbles = new InvertIfNegativeParser(reader);
				break;
			case 6:
				sizeRepresents = new AreaValue(reader);
				break;
			case 7:
				final LongValue axId = new LongValue(reader);
				axIds.addItem(axId);
				break;
			case 8:
				extLst = new ExtensionListElementData2(reader);
				break;
			default:
				reader.skip();
				skipping = true;
				break;
			}
		}
	}

	/**
	 * No attributes are read for this element, so the reader stays on the element for the
	 * isEmptyElement check that follows.
	 */
	private void readAttributes(XmlReader reader) {
	}

	/**
	 * Builds the object from the element the reader is positioned on, through readFrom.
	 */
	public BubbleChartData(XmlReader reader) {
		readFrom(reader);
	}

	/**
	 * Creates a blank instance for building in code; children are then added through the delegates
	 * returned by the builder getters.
	 */
	public BubbleChartData() {
		resetState();
	}

	@Override
	protected void initFields() {
		sers = new List<BubbleSerElement>();
		axIds = new List<LongValue>();
	}

	@Override
	protected void initDelegates() {
		// Each delegate pairs a fixed identifier string from getDelegateId with a callback into
		// this instance, which lets outside code reach the private add and set methods.
		varyColorsAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddVaryColorsInternal()";
			}

			@Override
			public InvertIfNegativeParser create() {
				return BubbleChartData.this.addVaryColors();
			}
		};

		varyColorsSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser builder) {
				BubbleChartData.this.setVaryColors(builder);
			}
		};

		serAdder = new ElementModel.ElementFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddSerInternal()";
			}

			@Override
			public ElementModel createElement() {
				return BubbleChartData.this.addSer();
			}
		};

		// serAppender, dLblsSetter, bubbleScaleSetter and sizeRepresentsSetter only report an
		// identifier; they call nothing on this instance.
		serAppender = new BubbleSerElement.BubbleSerElementBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData)";
			}
		};

		dLblsAdder = new DataLabels2.DelegateFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddDLblsInternal()";
			}

			@Override
			public DataLabels2 create() {
				return BubbleChartData.this.addDLbls();
			}
		};

		dLblsSetter = new DataLabels2.DelegateBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};

		bubble3DAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddBubble3DInternal()";
			}

			@Override
			public InvertIfNegativeParser create() {
				return BubbleChartData.this.addBubble3D();
			}
		};

		bubble3DSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetBubble3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser builder) {
				BubbleChartData.this.setBubble3D(builder);
			}
		};

		bubbleScaleAdder = new BubbleScaleData.BubbleScaleFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddBubbleScaleInternal()";
			}

			@Override
			public BubbleScaleData createBubbleScale() {
				return BubbleChartData.this.addBubbleScale();
			}
		};

		bubbleScaleSetter = new BubbleScaleData.BubbleScaleAccessor() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetBubbleScaleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleScaleElementData)";
			}
		};

		showNegBubblesAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddShowNegBubblesInternal()";
			}

			@Override
			public InvertIfNegativeParser create() {
				return BubbleChartData.this.addShowNegBubbles();
			}
		};

		showNegBubblesSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetShowNegBubblesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser builder) {
				BubbleChartData.this.setShowNegBubbles(builder);
			}
		};

		sizeRepresentsAdder = new AreaValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddSizeRepresentsInternal()";
			}

			@Override
			public AreaValue createElement() {
				return BubbleChartData.this.addSizeRepresents();
			}
		};

		sizeRepresentsSetter = new AreaValue.Builder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetSizeRepresentsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SizeRepresentsElementData)";
			}
		};

		extLstAdder = new ExtensionListBase.Creator() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase create() {
				return BubbleChartData.this.addExtLst();
			}
		};

		extLstSetter = new ExtensionListBase.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListBase obj) {
				BubbleChartData.this.setExtLst(obj);
			}
		};
	}

	// the chart always carries exactly two axis ids
	@Override
	protected void initRequiredChildren() {
		// Two default LongValue entries fill indexes 0 and 1, which getFirstShape, getSecondShape
		// and writeXml read without checking the list size.
		axIds.addItem(new LongValue());
		axIds.addItem(new LongValue());
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String ns) {
		// Children follow this fixed order: varyColors, every ser, dLbls, bubble3D, bubbleScale,
		// showNegBubbles, sizeRepresents, two axId, extLst. Null optional children are left out.
		writer.writeStartElement(prefix, ns, null);

		if (varyColors != null) {
			varyColors.writeXml("c", writer, "varyColors");
		}
		Iterator iterator = sers.getIterator();
		try {
			while (iterator.hasNext()) {
				((BubbleSerElement) iterator.next()).writeXml("c", writer, "ser");
			}
		} finally {
			// Disposal sits in finally, so the iterator is released even if writing a series
			// throws.
			if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		if (dLbls != null) {
			dLbls.writeXml("c", writer, "dLbls");
		}
		if (bubble3D != null) {
			bubble3D.writeXml("c", writer, "bubble3D");
		}
		if (bubbleScale != null) {
			bubbleScale.writeXml("c", writer, "bubbleScale");
		}
		if (showNegBubbles != null) {
			showNegBubbles.writeXml("c", writer, "showNegBubbles");
		}
		if (sizeRepresents != null) {
			sizeRepresents.writeXml("c", writer, "sizeRepresents");
		}
		// Both axis ids are written unconditionally, so axIds must hold at least two entries at
		// this point.
		getFirstShape().writeXml("c", writer, "axId");
		getSecondShape().writeXml("c", writer, "axId");
		if (extLst != null) {
			extLst.writeXml("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder() {
		return varyColorsAdder;
	}

	private InvertIfNegativeParser addVaryColors() {
		// A second add throws BaseException, even when the existing value came from readXml;
		// setVaryColors(null) clears the field, after which this add works again.
		if (varyColors != null) {
			throw new BaseException("Only one <varyColors> element can be added.");
		}
		varyColors = new InvertIfNegativeParser();
		return varyColors;
	}

	/**
	 * Replaces the value without the single-occurrence check; passing null removes the element
	 * from the output.
	 */
	private void setVaryColors(final InvertIfNegativeParser varyColors) {
		this.varyColors = varyColors;
	}

	@Override
	public ElementModel.ElementFactory getSubElementBuilder() {
		return serAdder;
	}

	/**
	 * Each call appends a new empty series at the end of the list, which is also its position when
	 * written.
	 */
	private ElementModel addSer() {
		final BubbleSerElement ser = new BubbleSerElement();
		sers.addItem(ser);
		return ser;
	}

	@Override
	public DataLabels2.DelegateFactory getFillBuilder() {
		return dLblsAdder;
	}

	private DataLabels2 addDLbls() {
		// Same single-occurrence rule as addVaryColors.
		if (dLbls != null) {
			throw new BaseException("Only one <dLbls> element can be added.");
		}
		dLbls = new DataLabels2();
		return dLbls;
	}

	private InvertIfNegativeParser addBubble3D() {
		if (bubble3D != null) {
			throw new BaseException("Only one <bubble3D> element can be added.");
		}
		bubble3D = new InvertIfNegativeParser();
		return bubble3D;
	}

	/**
	 * Like setVaryColors, this replaces the value without a check, and null drops the element from
	 * the output.
	 */
	private void setBubble3D(final InvertIfNegativeParser bubble3D) {
		this.bubble3D = bubble3D;
	}

	@Override
	public BubbleScaleData.BubbleScaleFactory getIndentBuilder() {
		return bubbleScaleAdder;
	}

	private BubbleScaleData addBubbleScale() {
		// Same single-occurrence rule as addVaryColors.
		if (bubbleScale != null) {
			throw new BaseException("Only one <bubbleScale> element can be added.");
		}
		bubbleScale = new BubbleScaleData();
		return bubbleScale;
	}

	@Override
	public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphAltBuilder() {
		return showNegBubblesAdder;
	}

	private InvertIfNegativeParser addShowNegBubbles() {
		if (showNegBubbles != null) {
			throw new BaseException("Only one <showNegBubbles> element can be added.");
		}
		showNegBubbles = new InvertIfNegativeParser();
		return showNegBubbles;
	}

	private void setShowNegBubbles(final InvertIfNegativeParser showNegBubbles) {
		this.showNegBubbles = showNegBubbles;
	}

	@Override
	public AreaValue.Factory getTabsBuilder() {
		return sizeRepresentsAdder;
	}

	private AreaValue addSizeRepresents() {
		// Same single-occurrence rule as addVaryColors.
		if (sizeRepresents != null) {
			throw new BaseException("Only one <sizeRepresents> element can be added.");
		}
		sizeRepresents = new AreaValue();
		return sizeRepresents;
	}

	@Override
	public ExtensionListBase.Setter getStyleBuilder() {
		return extLstSetter;
	}

	private ExtensionListBase addExtLst() {
		// Same single-occurrence rule as addVaryColors.
		if (extLst != null) {
			throw new BaseException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElementData2();
		return extLst;
	}

	private void setExtLst(final ExtensionListBase extLst) {
		// The cast throws ClassCastException for any ExtensionListBase that is not an
		// ExtensionListElementData2; null passes the cast and clears extLst.
		this.extLst = (ExtensionListElementData2) extLst;
	}

	@Override
	public InvertIfNegativeParser getParagraph() {
		return varyColors;
	}

	@Override
	public ElementModel[] getSubElements() {
		// Returns the series in list order; with no series it returns a zero-length array.
		return sers.toArray(new BubbleSerElement[0]);
	}

	@Override
	public DataLabels2 getFill() {
		return dLbls;
	}

	@Override
	public InvertIfNegativeParser getParagraphProperties() {
		return bubble3D;
	}

	@Override
	public BubbleScaleData getIndent() {
		return bubbleScale;
	}

	@Override
	public InvertIfNegativeParser getParagraphAlt() {
		return showNegBubbles;
	}

	@Override
	public AreaValue getTabs() {
		return sizeRepresents;
	}

	@Override
	public LongValue getFirstShape() {
		// Reads index 0 of axIds, the first of the two ids written by writeXml; getSecondShape
		// reads index 1.
		return axIds.get_Item(0);
	}

	@Override
	public LongValue getSecondShape() {
		return axIds.get_Item(1);
	}

	@Override
	public ExtensionListBase getStyle() {
		return extLst;
	}
}
