/*
 * Holds the children of a chart category axis element and moves them between XML and fields.
 * readXml walks the children of the start element and matches each by its position in the
 * elementIndex name table. Each match calls a constructor that reads from the same reader; unknown
 * children are skipped. writeXml emits the fields back in a fixed order under the "c" prefix and
 * omits optional fields that are null. initElements creates empty objects for the four fields
 * marked required. The add methods create an optional child at most once, and the delegate objects
 * built in initDelegates expose those add and set methods through the overridden getters. The
 * crossing field keeps whichever of two alternative elements was seen, tagged with its name, so
 * reading, writing and adding all switch on that name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.pptx.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

/**
 * Every field is a child element object. No attribute is read or written, because both
 * initAttributes and readHeader have empty bodies.
 */
public class CategoryAxisElementData extends DiagramElementFactory {
	/**
	 * Fields marked required are created by initElements and written by writeXml without a null
	 * check, so each must be non-null before writing. Fields marked optional stay null until they
	 * are read, added or set, and a null one is left out of the output.
	 */
	private LongValue axId; // required
	private ScalingElementParser scaling; // required
	private InvertIfNegativeParser delete; // optional
	private IntValue axPos; // required
	private ChartLinesElementData majorGridlines; // optional
	private ChartLinesElementData minorGridlines; // optional
	private ChartTitle title; // optional
	private NumFormat numFmt; // optional
	private AxisCrosses majorTickMark; // optional
	private AxisCrosses minorTickMark; // optional
	private TickLabelPosition tickLblPos; // optional
	private ShapeProperties2 spPr; // optional
	private TextBody txPr; // optional
	private LongValue crossAx; // required
	private NamedChoice crossing; // optional, holds either <crosses> or <crossesAt>
	private InvertIfNegativeParser auto; // optional
	private IntValue2 lblAlgn; // optional
	private IntValueElement7 lblOffset; // optional
	private ClassValue tickLblSkip; // optional
	private ClassValue tickMarkSkip; // optional
	private InvertIfNegativeParser noMultiLvlLbl; // optional
	private ExtensionListElementData2 extLst; // optional

	/**
	 * Each adder is an anonymous object built in initDelegates whose create method calls this
	 * instance's private add method. Setters that override apply pass the value to the matching
	 * private set method. Each one also reports a constant identifier string through
	 * getDelegateId.
	 */
	private InvertIfNegativeParser.InvertIfNegativeFactory deleteAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter deleteSetter;
	private ChartLinesElementData.ElementFactory majorGridlinesAdder;
	private ChartLinesElementData.ChildReader majorGridlinesSetter;
	private ChartLinesElementData.ElementFactory minorGridlinesAdder;
	private ChartLinesElementData.ChildReader minorGridlinesSetter;
	private ChartTitle.ElementFactory titleAdder;
	private ChartTitle.ElementBase titleSetter;
	private NumFormat.NumFormatFactory numFmtAdder;
	private NumFormat.NumFormatHandler numFmtSetter;
	private AxisCrosses.ElementFactory majorTickMarkAdder;
	private AxisCrosses.ElementBase majorTickMarkSetter;
	private AxisCrosses.ElementFactory minorTickMarkAdder;
	private AxisCrosses.ElementBase minorTickMarkSetter;
	private TickLabelPosition.ElementFactory tickLblPosAdder;
	private TickLabelPosition.ElementBase tickLblPosSetter;
	private ShapeProperties2.ShapePropertiesFactory spPrAdder;
	private ShapeProperties2.ShapePropertiesSetter spPrSetter;
	private TextBody.Creator txPrAdder;
	private TextBody.Handler txPrSetter;
	/**
	 * The crossing slot has only an adder, and that adder takes the element name so it can choose
	 * between the two alternative types.
	 */
	private NamedChoice.CreatorDelegate crossingAdder;
	private InvertIfNegativeParser.InvertIfNegativeFactory autoAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter autoSetter;
	private IntValue2.IntValueFactory lblAlgnAdder;
	private IntValue2.IntValueBase lblAlgnSetter;
	private IntValueElement7.IntValueElementFactory lblOffsetAdder;
	private IntValueElement7.IntValueElementBase lblOffsetSetter;
	private ClassValue.Factory tickLblSkipAdder;
	private ClassValue.Builder tickLblSkipSetter;
	private ClassValue.Factory tickMarkSkipAdder;
	private ClassValue.Builder tickMarkSkipSetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory noMultiLvlLblAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter noMultiLvlLblSetter;
	private ExtensionListBase.Creator extLstAdder;
	private ExtensionListBase.Setter extLstSetter;

	/**
	 * The switch cases in readXml, writeXml and addCrossing rely on each name's position in this
	 * list. For example, "crosses" matches case 14 and "crossesAt" matches case 15. Inserting or
	 * reordering names shifts every case number after that point.
	 */
	private final static NameTable elementIndex = new NameTable("axId", "scaling", "delete", "axPos", "majorGridlines", "minorGridlines", "title", "numFmt", "majorTickMark", "minorTickMark", "tickLblPos", "spPr", "txPr", "crossAx", "crosses", "crossesAt", "auto", "lblAlgn", "lblOffset", "tickLblSkip", "tickMarkSkip", "noMultiLvlLbl", "extLst");

	@Override protected void readXml(XmlReader xmlReader) {
		// Saved so the loop can stop at the end tag with the same local name as the element it
		// started on.
		final String startElement = xmlReader.getLocalName();

		// readHeader has an empty body, so nothing is taken from the start element's attributes.
		readHeader(xmlReader);

		// A self-closing element has no children and no separate end tag. Reading further here
		// would consume nodes that belong to the parent.
		if (xmlReader.isEmptyElement()) { return; }

		// Set only after skip, which already leaves the reader on the following node.
		boolean needNext = false;

		// after a skipped element the reader already stands on the next node
		while ((needNext && !xmlReader.isEof()) || xmlReader.read()) {
			// Reset at the top of each pass; only the default branch sets it again.
			needNext = false;
			if (xmlReader.getNodeType() == 15) { // end element
				// equalsNullSafe compares the two names even if one is null, so the loop ends only
				// on this element's own closing tag.
				if(StringUtils.equalsNullSafe(xmlReader.getLocalName(), startElement)) {
					break;
				}
			}
			// Text, whitespace and end tags of other names fall through to here and are ignored.
			if (xmlReader.getNodeType() != 1) { // not a start element
				continue;
			}
			// Each case builds the child from the reader, and that constructor consumes the
			// child's subtree. A repeated element overwrites the earlier value, so the last one
			// wins. Names not in the table give an index that matches no case and reach the
			// default branch.
			switch (elementIndex.indexOf(xmlReader.getLocalName())) {
				case 0: {
					axId = new LongValue(xmlReader);
					break;
				}
				case 1: {
					scaling = new ScalingElementParser(xmlReader);
					break;
				}
				case 2: {
					delete = new InvertIfNegativeParser(xmlReader);
					break;
				}
				case 3: {
					axPos = new IntValue(xmlReader);
					break;
				}
				case 4: {
					majorGridlines = new ChartLinesElementData(xmlReader);
					break;
				}
				case 5: {
					minorGridlines = new ChartLinesElementData(xmlReader);
					break;
				}
				case 6: {
					title = new ChartTitle(xmlReader);
					break;
				}
				case 7: {
					numFmt = new NumFormat(xmlReader);
					break;
				}
				case 8: {
					majorTickMark = new AxisCrosses(xmlReader);
					break;
				}
				case 9: {
					minorTickMark = new AxisCrosses(xmlReader);
					break;
				}
				case 10: {
					tickLblPos = new TickLabelPosition(xmlReader);
					break;
				}
				case 11: {
					spPr = new ShapeProperties2(xmlReader);
					break;
				}
				case 12: {
					txPr = new TextBody(xmlReader);
					break;
				}
				case 13: {
					crossAx = new LongValue(xmlReader);
					break;
				}
				case 14: {
					// Both alternatives write to the same crossing field, so if a document has
					// both <crosses> and <crossesAt>, the later one replaces the earlier.
					crossing = new NamedChoice("crosses", new IntValueElement6(xmlReader));
					break;
				}
				case 15: {
					// The stored name string is what writeXml later looks up, which is how it
					// picks the DoubleElement cast.
					crossing = new NamedChoice("crossesAt", new DoubleElement(xmlReader));
					break;
				}
				case 16: {
					auto = new InvertIfNegativeParser(xmlReader);
					break;
				}
				case 17: {
					lblAlgn = new IntValue2(xmlReader);
					break;
				}
				case 18: {
					lblOffset = new IntValueElement7(xmlReader);
					break;
				}
				case 19: {
					tickLblSkip = new ClassValue(xmlReader);
					break;
				}
				case 20: {
					tickMarkSkip = new ClassValue(xmlReader);
					break;
				}
				case 21: {
					noMultiLvlLbl = new InvertIfNegativeParser(xmlReader);
					break;
				}
				case 22: {
					extLst = new ExtensionListElementData2(xmlReader);
					break;
				}
				default: {
					// skip moves past the whole unknown element, including its children, and
					// leaves the reader on the next node. needNext then makes the loop test that
					// node without calling read, which would otherwise step over it. For example,
					// in <x/><axId/> the axId element would be lost.
					xmlReader.skip();
					needNext = true;
					break;
				}
			}
		}
	}

	private void readHeader(XmlReader xmlReader) {
	}

	/**
	 * Builds the element from the reader through the inherited readFrom.
	 */
	public CategoryAxisElementData(XmlReader xmlReader) {
		readFrom(xmlReader);
	}

	/**
	 * Builds an unread element through the inherited resetState.
	 */
	public CategoryAxisElementData() {
		resetState();
	}

	@Override protected void initAttributes() {
	}

	/**
	 * Each delegate below returns a fixed identifier string from getDelegateId. Its create or
	 * apply method forwards to a private method of this instance, so every delegate acts on this
	 * object's fields.
	 */
	@Override protected void initDelegates() {
		// create goes through addDelete, so calling it a second time on the same instance throws.
		deleteAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddDeleteInternal()";
			}
			@Override public InvertIfNegativeParser create() {
				return addDelete();
			}
		};
		deleteSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetDeleteInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override public void apply(InvertIfNegativeParser value) {
				setDelete(value);
			}
		};
		majorGridlinesAdder = new ChartLinesElementData.ElementFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddMajorGridlinesInternal()";
			}
			@Override public ChartLinesElementData createElement() {
				return addMajorGridlines();
			}
		};
		majorGridlinesSetter = new ChartLinesElementData.ChildReader() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetMajorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		minorGridlinesAdder = new ChartLinesElementData.ElementFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddMinorGridlinesInternal()";
			}
			@Override public ChartLinesElementData createElement() {
				return addMinorGridlines();
			}
		};
		minorGridlinesSetter = new ChartLinesElementData.ChildReader() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetMinorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		titleAdder = new ChartTitle.ElementFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddTitleInternal()";
			}
			@Override public ChartTitle createTitle() {
				return addTitle();
			}
		};
		titleSetter = new ChartTitle.ElementBase() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData)";
			}
		};
		numFmtAdder = new NumFormat.NumFormatFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddNumFmtInternal()";
			}
			@Override public NumFormat create() {
				return addNumFmt();
			}
		};
		numFmtSetter = new NumFormat.NumFormatHandler() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
			}
			@Override public void apply(NumFormat value) {
				setNumFmt(value);
			}
		};
		majorTickMarkAdder = new AxisCrosses.ElementFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddMajorTickMarkInternal()";
			}
			@Override public AxisCrosses createElement() {
				return addMajorTickMark();
			}
		};
		majorTickMarkSetter = new AxisCrosses.ElementBase() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetMajorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
			}
		};
		minorTickMarkAdder = new AxisCrosses.ElementFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddMinorTickMarkInternal()";
			}
			@Override public AxisCrosses createElement() {
				return addMinorTickMark();
			}
		};
		minorTickMarkSetter = new AxisCrosses.ElementBase() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetMinorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
			}
		};
		tickLblPosAdder = new TickLabelPosition.ElementFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddTickLblPosInternal()";
			}
			@Override public TickLabelPosition createElement() {
				return addTickLblPos();
			}
		};
		tickLblPosSetter = new TickLabelPosition.ElementBase() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetTickLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickLblPosElementData)";
			}
		};
		spPrAdder = new ShapeProperties2.ShapePropertiesFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddSpPrInternal()";
			}
			@Override public ShapeProperties2 create() {
				return addSpPr();
			}
		};
		spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
			@Override public void apply(ShapeProperties2 value) {
				setSpPr(value);
			}
		};
		txPrAdder = new TextBody.Creator() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddTxPrInternal()";
			}
			@Override public TextBody create() {
				return addTxPr();
			}
		};
		txPrSetter = new TextBody.Handler() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}
			@Override public void apply(TextBody value) {
				setTxPr(value);
			}
		};
		// The name given to createPosition goes straight to addCrossing, which chooses the value
		// type from it or throws on any other name.
		crossingAdder = new NamedChoice.CreatorDelegate() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddCrossingInternal(System.String)";
			}
			@Override public NamedChoice createPosition(String name) {
				return addCrossing(name);
			}
		};
		autoAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddAutoInternal()";
			}
			@Override public InvertIfNegativeParser create() {
				return addAuto();
			}
		};
		autoSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetAutoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override public void apply(InvertIfNegativeParser value) {
				setAuto(value);
			}
		};
		lblAlgnAdder = new IntValue2.IntValueFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddLblAlgnInternal()";
			}
			@Override public IntValue2 create() {
				return addLblAlgn();
			}
		};
		lblAlgnSetter = new IntValue2.IntValueBase() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetLblAlgnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LblAlgnElementData)";
			}
		};
		lblOffsetAdder = new IntValueElement7.IntValueElementFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddLblOffsetInternal()";
			}
			@Override public IntValueElement7 create() {
				return addLblOffset();
			}
		};
		lblOffsetSetter = new IntValueElement7.IntValueElementBase() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetLblOffsetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LblOffsetElementData)";
			}
		};
		tickLblSkipAdder = new ClassValue.Factory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddTickLblSkipInternal()";
			}
			@Override public ClassValue createElement() {
				return addTickLblSkip();
			}
		};
		tickLblSkipSetter = new ClassValue.Builder() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetTickLblSkipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SkipElementData)";
			}
		};
		tickMarkSkipAdder = new ClassValue.Factory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddTickMarkSkipInternal()";
			}
			@Override public ClassValue createElement() {
				return addTickMarkSkip();
			}
		};
		tickMarkSkipSetter = new ClassValue.Builder() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetTickMarkSkipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SkipElementData)";
			}
		};
		noMultiLvlLblAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddNoMultiLvlLblInternal()";
			}
			@Override public InvertIfNegativeParser create() {
				return addNoMultiLvlLbl();
			}
		};
		noMultiLvlLblSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetNoMultiLvlLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override public void apply(InvertIfNegativeParser value) {
				setNoMultiLvlLbl(value);
			}
		};
		// create returns the new ExtensionListElementData2 typed as its base ExtensionListBase.
		extLstAdder = new ExtensionListBase.Creator() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddExtLstInternal()";
			}
			@Override public ExtensionListBase create() {
				return addExtLst();
			}
		};
		extLstSetter = new ExtensionListBase.Setter() {
			@Override public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			@Override public void apply(ExtensionListBase value) {
				setExtLst(value);
			}
		};
	}

	/**
	 * Only the four required children get empty objects here; every optional field keeps its null
	 * default.
	 */
	@Override protected void initElements() {
		axId = new LongValue();
		scaling = new ScalingElementParser();
		axPos = new IntValue();
		crossAx = new LongValue();
	}

	/**
	 * reference and wrappedParentLocalName name only the outer element, while every child is
	 * written with the "c" prefix and a fixed local name. The write order is fixed and does not
	 * depend on the order in which the children were read.
	 */
	@Override public void writeXml(String reference, XmlWriter xmlWriter, String wrappedParentLocalName) {
		xmlWriter.writeStartElement(reference,wrappedParentLocalName, null);
		// axId, scaling, axPos and crossAx are written with no null check, so a null value throws
		// NullPointerException at that point.
		axId.writeXml("c", xmlWriter, "axId");
		scaling.writeXml("c", xmlWriter, "scaling");
		if (delete != null) {
			delete.writeXml("c", xmlWriter, "delete");
		}
		axPos.writeXml("c", xmlWriter, "axPos");
		if (majorGridlines != null) {
			majorGridlines.writeXml("c", xmlWriter, "majorGridlines");
		}
		if (minorGridlines != null) {
			minorGridlines.writeXml("c", xmlWriter, "minorGridlines");
		}
		if (title != null) {
			title.writeXml("c", xmlWriter, "title");
		}
		if (numFmt != null) {
			numFmt.writeXml("c", xmlWriter, "numFmt");
		}
		if (majorTickMark != null) {
			majorTickMark.writeXml("c", xmlWriter, "majorTickMark");
		}
		if (minorTickMark != null) {
			minorTickMark.writeXml("c", xmlWriter, "minorTickMark");
		}
		if (tickLblPos != null) {
			tickLblPos.writeXml("c", xmlWriter, "tickLblPos");
		}
		if (spPr != null) {
			spPr.writeXml("c", xmlWriter, "spPr");
		}
		if (txPr != null) {
			txPr.writeXml("c", xmlWriter, "txPr");
		}
		// crossAx sits between txPr and the crossing choice, and the alternatives that follow keep
		// that position in the output.
		crossAx.writeXml("c", xmlWriter, "crossAx");
		if (crossing != null) {
			// The crossing name chooses the cast. Case 14 holds the IntValueElement6 created for
			// "crosses" and case 15 holds the DoubleElement created for "crossesAt". A name
			// outside these two cases writes nothing.
			switch (elementIndex.indexOf(crossing.getName())) {
				case 14: {
					((IntValueElement6) crossing.getValue()).writeXml("c", xmlWriter, crossing.getName());
					break;
				}
				case 15: {
					((DoubleElement) crossing.getValue()).writeXml("c", xmlWriter, crossing.getName());
					break;
				}
			}
		}
		if (auto != null) {
			auto.writeXml("c", xmlWriter, "auto");
		}
		if (lblAlgn != null) {
			lblAlgn.writeXml("c", xmlWriter, "lblAlgn");
		}
		if (lblOffset != null) {
			lblOffset.writeXml("c", xmlWriter, "lblOffset");
		}
		if (tickLblSkip != null) {
			tickLblSkip.writeXml("c", xmlWriter, "tickLblSkip");
		}
		if (tickMarkSkip != null) {
			tickMarkSkip.writeXml("c", xmlWriter, "tickMarkSkip");
		}
		if (noMultiLvlLbl != null) {
			noMultiLvlLbl.writeXml("c", xmlWriter, "noMultiLvlLbl");
		}
		if (extLst != null) {
			extLst.writeXml("c", xmlWriter, "extLst");
		}
		xmlWriter.writeEndElement();
	}
	/**
	 * Each overridden factory getter from here on hands out one adder. The child it creates is the
	 * one named in the add method that follows the getter.
	 */
	@Override public InvertIfNegativeParser.InvertIfNegativeFactory getLineFactory() {
		return deleteAdder;
	}
	/**
	 * Throws BaseException if a delete child is already present, whether it was read or added.
	 * Otherwise it stores a new empty object and returns it for the caller to fill, so the
	 * returned object is the stored field itself.
	 */
	private InvertIfNegativeParser addDelete() {
		if (delete != null) {
			throw new BaseException("Only one <delete> element can be added.");
		}
		delete = new InvertIfNegativeParser();
		return delete;
	}
	/**
	 * Replaces the field with no check. Passing null drops <delete> from the next write.
	 */
	private void setDelete(InvertIfNegativeParser delete) {
		this.delete = delete;
	}

	@Override public ChartLinesElementData.ElementFactory getTextBodyFactory() {
		return majorGridlinesAdder;
	}
	/**
	 * Same rule as addDelete: a second call on the same instance throws instead of replacing the
	 * existing gridlines.
	 */
	private ChartLinesElementData addMajorGridlines() {
		if (majorGridlines != null) {
			throw new BaseException("Only one <majorGridlines> element can be added.");
		}
		majorGridlines = new ChartLinesElementData();
		return majorGridlines;
	}

	@Override public ChartLinesElementData.ElementFactory getTextStyleFactory() {
		return minorGridlinesAdder;
	}
	private ChartLinesElementData addMinorGridlines() {
		if (minorGridlines != null) {
			throw new BaseException("Only one <minorGridlines> element can be added.");
		}
		minorGridlines = new ChartLinesElementData();
		return minorGridlines;
	}

	@Override public ChartTitle.ElementFactory getParagraphPropsFactory() {
		return titleAdder;
	}
	/**
	 * A title that was already read from XML also counts, so on a parsed element this throws if
	 * <title> was present.
	 */
	private ChartTitle addTitle() {
		if (title != null) {
			throw new BaseException("Only one <title> element can be added.");
		}
		title = new ChartTitle();
		return title;
	}

	@Override public NumFormat.NumFormatFactory getRunPropsFactory() {
		return numFmtAdder;
	}
	private NumFormat addNumFmt() {
		if (numFmt != null) {
			throw new BaseException("Only one <numFmt> element can be added.");
		}
		numFmt = new NumFormat();
		return numFmt;
	}
	/**
	 * Called through numFmtSetter.apply; unlike addNumFmt, it overwrites any existing value.
	 */
	private void setNumFmt(NumFormat numFmt) {
		this.numFmt = numFmt;
	}

	@Override public AxisCrosses.ElementFactory getShapePropsFactory() {
		return majorTickMarkAdder;
	}
	/**
	 * majorTickMark and minorTickMark use the same type but separate fields, so adding one never
	 * blocks the other.
	 */
	private AxisCrosses addMajorTickMark() {
		if (majorTickMark != null) {
			throw new BaseException("Only one <majorTickMark> element can be added.");
		}
		majorTickMark = new AxisCrosses();
		return majorTickMark;
	}

	@Override public AxisCrosses.ElementFactory getShapeStyleFactory() {
		return minorTickMarkAdder;
	}
	private AxisCrosses addMinorTickMark() {
		if (minorTickMark != null) {
			throw new BaseException("Only one <minorTickMark> element can be added.");
		}
		minorTickMark = new AxisCrosses();
		return minorTickMark;
	}

	@Override public TickLabelPosition.ElementFactory getBodyPropsFactory() {
		return tickLblPosAdder;
	}
	private TickLabelPosition addTickLblPos() {
		if (tickLblPos != null) {
			throw new BaseException("Only one <tickLblPos> element can be added.");
		}
		tickLblPos = new TickLabelPosition();
		return tickLblPos;
	}

	@Override public ShapeProperties2.ShapePropertiesFactory getCustomGeometryFactory() {
		return spPrAdder;
	}
	/**
	 * The returned ShapeProperties2 is the stored field itself, so changes made by the caller show
	 * up in the next write.
	 */
	private ShapeProperties2 addSpPr() {
		if (spPr != null) {
			throw new BaseException("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties2();
		return spPr;
	}
	/**
	 * Reached through spPrSetter.apply. A null argument removes <spPr> from the output.
	 */
	private void setSpPr(ShapeProperties2 spPr) {
		this.spPr = spPr;
	}

	@Override public TextBody.Creator getPresetGeometryFactory() {
		return txPrAdder;
	}
	private TextBody addTxPr() {
		if (txPr != null) {
			throw new BaseException("Only one <txPr> element can be added.");
		}
		txPr = new TextBody();
		return txPr;
	}
	/**
	 * Reached through txPrSetter.apply. It replaces without the duplicate check that addTxPr
	 * makes.
	 */
	private void setTxPr(TextBody txPr) {
		this.txPr = txPr;
	}

	@Override public InvertIfNegativeParser.InvertIfNegativeFactory getLineOptionalFactory() {
		return autoAdder;
	}
	/**
	 * auto, delete and noMultiLvlLbl all use InvertIfNegativeParser, but each has its own field
	 * and its own duplicate check.
	 */
	private InvertIfNegativeParser addAuto() {
		if (auto != null) {
			throw new BaseException("Only one <auto> element can be added.");
		}
		auto = new InvertIfNegativeParser();
		return auto;
	}
	private void setAuto(InvertIfNegativeParser auto) {
		this.auto = auto;
	}

	@Override public IntValue2.IntValueFactory getFontOptionalFactory() {
		return lblAlgnAdder;
	}
	private IntValue2 addLblAlgn() {
		if (lblAlgn != null) {
			throw new BaseException("Only one <lblAlgn> element can be added.");
		}
		lblAlgn = new IntValue2();
		return lblAlgn;
	}

	@Override public IntValueElement7.IntValueElementFactory getColorOptionalFactory() {
		return lblOffsetAdder;
	}
	/**
	 * Follows the same pattern as the other add methods: one instance per axis, and a second call
	 * throws BaseException.
	 */
	private IntValueElement7 addLblOffset() {
		if (lblOffset != null) {
			throw new BaseException("Only one <lblOffset> element can be added.");
		}
		lblOffset = new IntValueElement7();
		return lblOffset;
	}

	@Override public ClassValue.Factory getFillOptionalFactory() {
		return tickLblSkipAdder;
	}
	/**
	 * tickLblSkip and tickMarkSkip are both ClassValue. Each add method checks only its own field.
	 */
	private ClassValue addTickLblSkip() {
		if (tickLblSkip != null) {
			throw new BaseException("Only one <tickLblSkip> element can be added.");
		}
		tickLblSkip = new ClassValue();
		return tickLblSkip;
	}

	@Override public ClassValue.Factory getGradientOptionalFactory() {
		return tickMarkSkipAdder;
	}
	private ClassValue addTickMarkSkip() {
		if (tickMarkSkip != null) {
			throw new BaseException("Only one <tickMarkSkip> element can be added.");
		}
		tickMarkSkip = new ClassValue();
		return tickMarkSkip;
	}

	@Override public InvertIfNegativeParser.InvertIfNegativeFactory getOutlineOptionalFactory() {
		return noMultiLvlLblAdder;
	}
	private InvertIfNegativeParser addNoMultiLvlLbl() {
		if (noMultiLvlLbl != null) {
			throw new BaseException("Only one <noMultiLvlLbl> element can be added.");
		}
		noMultiLvlLbl = new InvertIfNegativeParser();
		return noMultiLvlLbl;
	}
	/**
	 * Reached through noMultiLvlLblSetter.apply. It overwrites unconditionally, and null removes
	 * the element from the output.
	 */
	private void setNoMultiLvlLbl(InvertIfNegativeParser noMultiLvlLbl) {
		this.noMultiLvlLbl = noMultiLvlLbl;
	}

	/**
	 * This getter returns the setter for the extension list. The extLst adder is not returned by
	 * any getter shown here.
	 */
	@Override public ExtensionListBase.Setter getExtLstSetter() {
		return extLstSetter;
	}
	/**
	 * Creates an ExtensionListElementData2, the same concrete type that readXml stores, so
	 * setExtLst's cast also holds for values made here.
	 */
	private ExtensionListBase addExtLst() {
		if (extLst != null) {
			throw new BaseException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElementData2();
		return extLst;
	}
	/**
	 * The cast throws ClassCastException for an ExtensionListBase of any other subtype. A null
	 * value passes the cast and clears the field.
	 */
	private void setExtLst(ExtensionListBase value) {
		this.extLst = (ExtensionListElementData2) value;
	}

	@Override public NamedChoice.CreatorDelegate getHyperlinkFactory() {
		return crossingAdder;
	}
	/**
	 * Only one crossing may exist, whichever kind it is. For example, after
	 * addCrossing("crosses"), a call to addCrossing("crossesAt") throws "Crossing already is
	 * initialized."
	 */
	private NamedChoice addCrossing(String name) {
		if (crossing != null) {
			throw new BaseException("Crossing already is initialized.");
		}
		// Example: "crossesAt" has index 15, so the result is a NamedChoice holding an empty
		// DoubleElement. An unknown name such as "foo" throws with the message "Wrong element:
		// foo". Element names from other cases, such as "axId", also reach the default branch.
		switch(elementIndex.indexOf(name))
		{
			case 14:
				crossing = new NamedChoice("crosses", new IntValueElement6());
				break;
			case 15:
				crossing = new NamedChoice("crossesAt", new DoubleElement());
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		return crossing;
	}
	/**
	 * The getters below return the fields themselves, not copies. Optional ones return null when
	 * the element is absent, and each getter pairs with the field it returns, whatever its name.
	 */
	@Override public LongValue getFillProperties() {
		return axId;
	}
	@Override public ScalingElementParser getGeometry() {
		return scaling;
	}
	@Override public InvertIfNegativeParser getLine() {
		return delete;
	}
	@Override public IntValue getEffects() {
		return axPos;
	}
	@Override public ChartLinesElementData getTextBody() {
		return majorGridlines;
	}
	@Override public ChartLinesElementData getTextStyle() {
		return minorGridlines;
	}
	@Override public ChartTitle getParagraphProps() {
		return title;
	}
	@Override public NumFormat getRunProps() {
		return numFmt;
	}
	@Override public AxisCrosses getShapeProps() {
		return majorTickMark;
	}
	@Override public AxisCrosses getShapeStyle() {
		return minorTickMark;
	}
	@Override public TickLabelPosition getBodyProps() {
		return tickLblPos;
	}
	@Override public ShapeProperties2 getCustomGeometry() {
		return spPr;
	}
	@Override public TextBody getPresetGeometry() {
		return txPr;
	}
	@Override public LongValue getBlipFill() {
		return crossAx;
	}
	/**
	 * Callers read getName on the result to know whether it holds the "crosses" value or the
	 * "crossesAt" value before casting getValue.
	 */
	@Override public NamedChoice getHyperlink() {
		return crossing;
	}
	@Override public InvertIfNegativeParser getLineOptional() {
		return auto;
	}
	@Override public IntValue2 getFontOptional() {
		return lblAlgn;
	}
	@Override public IntValueElement7 getColorOptional() {
		return lblOffset;
	}
	@Override public ClassValue getFillOptional() {
		return tickLblSkip;
	}
	@Override public ClassValue getGradientOptional() {
		return tickMarkSkip;
	}
	@Override public InvertIfNegativeParser getOutlineOptional() {
		return noMultiLvlLbl;
	}
	/**
	 * Returns the stored ExtensionListElementData2 typed as its base, or null if no extension list
	 * was read or added.
	 */
	@Override public ExtensionListBase getExtLst() {
		return extLst;
	}
}
