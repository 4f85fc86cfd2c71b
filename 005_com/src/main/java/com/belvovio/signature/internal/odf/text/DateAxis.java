/*
 * Represents one date-axis element of a chart, with each allowed child element held as a typed
 * field, and converts it between XML and objects in both directions. readXml walks the direct
 * children and maps each start tag's name through ELEMENT_NAMES to a slot index. That child's
 * reading constructor then fills the matching field. writeXml emits the non-null fields back in
 * one fixed order under the c prefix. initDelegates builds factory and setter objects that call
 * back into private create and set methods, and the overridden getters hand these out under the
 * base class's generic names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * Holds one field per child element, where null means the child is absent and is skipped on write.
 * The exceptions are axId, scaling, axPos and crossAx, which initElements creates and writeXml
 * writes with no null check. Each optional child also has a factory object. Every optional child
 * except the crosses choice also has a setter object, and all of these objects are built in
 * initDelegates.
 */
public class DateAxis extends DiagramElementFactory {
    /**
     * Axis identifier; it is required, so initElements creates it and writeXml writes it first.
     */
    private LongValue axId;
    /**
     * Required scaling child, written second with no null check.
     */
    private ScalingElementParser scaling;
    private InvertIfNegativeParser delete;
    /**
     * Required axis position, written right after the optional delete child.
     */
    private IntValue axPos;
    private ChartLinesElementData majorGridlines;
    private ChartLinesElementData minorGridlines;
    private ChartTitle title;
    private NumFormat numFmt;
    private AxisCrosses majorTickMark;
    private AxisCrosses minorTickMark;
    private TickLabelPosition tickLblPos;
    private ShapeProperties2 spPr;
    private TextBody txPr;
    /**
     * Identifier of the crossing axis; it is required and is written after txPr and before the
     * crosses choice.
     */
    private LongValue crossAx;
    /**
     * Holds exactly one of two alternatives: the name "crosses" with an IntValueElement6 value, or
     * "crossesAt" with a DoubleElement value. The stored name decides how writeXml casts and names
     * the element.
     */
    private NamedChoice crosses;
    private InvertIfNegativeParser auto;
    private IntValueElement7 lblOffset;
    private TimeUnit3 baseTimeUnit;
    private AxisUnitElement majorUnit;
    private TimeUnit3 majorTimeUnit;
    private AxisUnitElement minorUnit;
    private TimeUnit3 minorTimeUnit;
    private ExtensionListElementData2 extLst;
    /**
     * Factory and setter objects for the optional children. Each factory defers to a private
     * createX method, and each setter that has an apply body defers to a private setX method.
     */
    private InvertIfNegativeParser.InvertIfNegativeFactory deleteFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter deleteSetter;
    private ChartLinesElementData.ElementFactory majorGridlinesFactory;
    private ChartLinesElementData.ChildReader majorGridlinesSetter;
    private ChartLinesElementData.ElementFactory minorGridlinesFactory;
    private ChartLinesElementData.ChildReader minorGridlinesSetter;
    private ChartTitle.ElementFactory titleFactory;
    private ChartTitle.ElementBase titleSetter;
    private NumFormat.NumFormatFactory numFmtFactory;
    private NumFormat.NumFormatHandler numFmtSetter;
    private AxisCrosses.ElementFactory majorTickMarkFactory;
    private AxisCrosses.ElementBase majorTickMarkSetter;
    private AxisCrosses.ElementFactory minorTickMarkFactory;
    private AxisCrosses.ElementBase minorTickMarkSetter;
    private TickLabelPosition.ElementFactory tickLblPosFactory;
    private TickLabelPosition.ElementBase tickLblPosSetter;
    private ShapeProperties2.ShapePropertiesFactory spPrFactory;
    private ShapeProperties2.ShapePropertiesSetter spPrSetter;
    private TextBody.Creator txPrFactory;
    private TextBody.Handler txPrSetter;
    /**
     * The crosses choice has a factory but no setter. The factory takes the element name, so one
     * object can build either alternative.
     */
    private NamedChoice.CreatorDelegate crossingFactory;
    private InvertIfNegativeParser.InvertIfNegativeFactory autoFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter autoSetter;
    private IntValueElement7.IntValueElementFactory lblOffsetFactory;
    private IntValueElement7.IntValueElementBase lblOffsetSetter;
    private TimeUnit3.ElementFactory baseTimeUnitFactory;
    private TimeUnit3.ElementBase baseTimeUnitSetter;
    private AxisUnitElement.AxisUnitElementFactory majorUnitFactory;
    private AxisUnitElement.AxisUnitElementSetter majorUnitSetter;
    private TimeUnit3.ElementFactory majorTimeUnitFactory;
    private TimeUnit3.ElementBase majorTimeUnitSetter;
    private AxisUnitElement.AxisUnitElementFactory minorUnitFactory;
    private AxisUnitElement.AxisUnitElementSetter minorUnitSetter;
    private TimeUnit3.ElementFactory minorTimeUnitFactory;
    private TimeUnit3.ElementBase minorTimeUnitSetter;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * The index order is load-bearing. readXml's switch uses positions 0 to 23 directly, and
     * createPosition and writeXml rely on "crosses" being 14 and "crossesAt" being 15. Inserting
     * or reordering a name shifts every later case.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("axId", "scaling", "delete", "axPos", "majorGridlines", "minorGridlines", "title", "numFmt", "majorTickMark", "minorTickMark", "tickLblPos", "spPr", "txPr", "crossAx", "crosses", "crossesAt", "auto", "lblOffset", "baseTimeUnit", "majorUnit", "majorTimeUnit", "minorUnit", "minorTimeUnit", "extLst");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can tell this element's own end tag from the end tag of a nested child
        // with a different name.
        String elementName = reader.getName();
        // The helper is empty, so any attributes on the element are passed over without being
        // stored.
        readAttributes(reader);
        // A self-closing tag has no children and no end tag to stop at, so looping here would run
        // on into the parent's content. In that case this method leaves every field untouched.
        if (reader.isEmptyElement()) {
            return;
        }

        // Starts false so the first pass calls hasNextNode, which moves the reader off this
        // element's own start tag onto its first child.
        boolean skipped = false;
        // After skipping an element the reader already stands on the next node; otherwise advance.
        // Stops at the end tag (node type 15) of this element.
        while ((skipped && !reader.isAtEnd() || reader.hasNextNode())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
            // Cleared on each pass so that after a matched child the next pass advances normally;
            // only the default branch sets it again.
            skipped = false;

            // node type 1: start element
            if (reader.getNodeType() == 1) {
                // Only start tags are dispatched here; text, whitespace and nested end tags fall
                // through and are stepped past by the loop condition. The index is the name's
                // position in ELEMENT_NAMES, so for example "majorUnit" gives 19 and "crossAx"
                // gives 13.
                switch (ELEMENT_NAMES.getIndex(reader.getName())) {
                    case 0:
                        // Each branch passes the reader to the child's reading constructor. A
                        // repeated child simply replaces the earlier object here, with no
                        // duplicate check, unlike the createX methods which throw.
                        this.axId = new LongValue(reader);
                        break;
                    case 1:
                        this.scaling = new ScalingElementParser(reader);
                        break;
                    case 2:
                        // delete and auto (case 16) share the InvertIfNegativeParser type; only
                        // the slot index tells them apart.
                        this.delete = new InvertIfNegativeParser(reader);
                        break;
                    case 3:
                        this.axPos = new IntValue(reader);
                        break;
                    case 4:
                        // Major and minor gridlines share ChartLinesElementData. In the same way,
                        // the two tick marks share AxisCrosses and the three time units share
                        // TimeUnit3.
                        this.majorGridlines = new ChartLinesElementData(reader);
                        break;
                    case 5:
                        this.minorGridlines = new ChartLinesElementData(reader);
                        break;
                    case 6:
                        this.title = new ChartTitle(reader);
                        break;
                    case 7:
                        this.numFmt = new NumFormat(reader);
                        break;
                    case 8:
                        this.majorTickMark = new AxisCrosses(reader);
                        break;
                    case 9:
                        this.minorTickMark = new AxisCrosses(reader);
                        break;
                    case 10:
                        this.tickLblPos = new TickLabelPosition(reader);
                        break;
                    case 11:
                        this.spPr = new ShapeProperties2(reader);
                        break;
                    case 12:
                        this.txPr = new TextBody(reader);
                        break;
                    case 13:
                        this.crossAx = new LongValue(reader);
                        break;
                    case 14:
                        // Cases 14 and 15 both fill the single crosses field and tag the value
                        // with its element name. If both elements appear, the one read later
                        // replaces the earlier.
                        this.crosses = new NamedChoice("crosses", new IntValueElement6(reader));
                        break;
                    case 15:
                        this.crosses = new NamedChoice("crossesAt", new DoubleElement(reader));
                        break;
                    case 16:
                        this.auto = new InvertIfNegativeParser(reader);
                        break;
                    case 17:
                        this.lblOffset = new IntValueElement7(reader);
                        break;
                    case 18:
                        this.baseTimeUnit = new TimeUnit3(reader);
                        break;
                    case 19:
                        this.majorUnit = new AxisUnitElement(reader);
                        break;
                    case 20:
                        this.majorTimeUnit = new TimeUnit3(reader);
                        break;
                    case 21:
                        this.minorUnit = new AxisUnitElement(reader);
                        break;
                    case 22:
                        this.minorTimeUnit = new TimeUnit3(reader);
                        break;
                    case 23:
                        // The field is typed ExtensionListElementData2, which is also the type
                        // that setExtLst casts to.
                        this.extLst = new ExtensionListElementData2(reader);
                        break;
                    default:
                        // Any name not mapped to indices 0 to 23 ends up here and is skipped
                        // together with its whole subtree.
                        reader.skipElement();
                        skipped = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * Builds the object from the element the reader stands on, going through the base class's
     * readFrom rather than calling readXml directly.
     */
    public DateAxis(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Default construction goes through the base class's resetState instead of reading any XML.
     */
    public DateAxis() {
        resetState();
    }

    /**
     * Empty, consistent with readAttributes reading no attributes for this element.
     */
    @Override
    protected void initAttributes() {
    }

    /**
     * Each anonymous object pairs a fixed identifier string, returned by getDelegateId, with a
     * callback through DateAxis.this. Because of that callback, a delegate acts on the instance
     * that built it. Calling this method again replaces every delegate object with a new one.
     */
    @Override
    protected void initDelegates() {
        // Factory for the delete child; its create call goes through createDelete and therefore
        // fails if delete is already set.
        this.deleteFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddDeleteInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return DateAxis.this.createDelete();
            }
        };
        // apply stores the given value, null included, into delete, bypassing the once-only check
        // of the factory.
        this.deleteSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetDeleteInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser value) {
                DateAxis.this.setDelete(value);
            }
        };
        this.majorGridlinesFactory = new ChartLinesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMajorGridlinesInternal()";
            }

            @Override
            public ChartLinesElementData createElement() {
                return DateAxis.this.createMajorGridlines();
            }
        };
        // This object overrides only getDelegateId, so its behaviour beyond the identifier comes
        // from ChartLinesElementData.ChildReader.
        this.majorGridlinesSetter = new ChartLinesElementData.ChildReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMajorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        this.minorGridlinesFactory = new ChartLinesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMinorGridlinesInternal()";
            }

            @Override
            public ChartLinesElementData createElement() {
                return DateAxis.this.createMinorGridlines();
            }
        };
        this.minorGridlinesSetter = new ChartLinesElementData.ChildReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMinorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        this.titleFactory = new ChartTitle.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddTitleInternal()";
            }

            @Override
            public ChartTitle createTitle() {
                return DateAxis.this.createTitle();
            }
        };
        // Like the gridline setters, this title setter supplies only its identifier string.
        this.titleSetter = new ChartTitle.ElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData)";
            }
        };
        this.numFmtFactory = new NumFormat.NumFormatFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddNumFmtInternal()";
            }

            @Override
            public NumFormat create() {
                return DateAxis.this.createNumFmt();
            }
        };
        this.numFmtSetter = new NumFormat.NumFormatHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
            }

            @Override
            public void apply(NumFormat value) {
                DateAxis.this.setNumFmt(value);
            }
        };
        this.majorTickMarkFactory = new AxisCrosses.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMajorTickMarkInternal()";
            }

            @Override
            public AxisCrosses createElement() {
                return DateAxis.this.createMajorTickMark();
            }
        };
        // The tick-mark setters likewise override only getDelegateId.
        this.majorTickMarkSetter = new AxisCrosses.ElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMajorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
            }
        };
        this.minorTickMarkFactory = new AxisCrosses.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMinorTickMarkInternal()";
            }

            @Override
            public AxisCrosses createElement() {
                return DateAxis.this.createMinorTickMark();
            }
        };
        this.minorTickMarkSetter = new AxisCrosses.ElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMinorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
            }
        };
        this.tickLblPosFactory = new TickLabelPosition.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddTickLblPosInternal()";
            }

            @Override
            public TickLabelPosition createElement() {
                return DateAxis.this.createTickLblPos();
            }
        };
        this.tickLblPosSetter = new TickLabelPosition.ElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetTickLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickLblPosElementData)";
            }
        };
        this.spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return DateAxis.this.createSpPr();
            }
        };
        this.spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 value) {
                DateAxis.this.setSpPr(value);
            }
        };
        this.txPrFactory = new TextBody.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddTxPrInternal()";
            }

            @Override
            public TextBody create() {
                return DateAxis.this.createTxPr();
            }
        };
        this.txPrSetter = new TextBody.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody value) {
                DateAxis.this.setTxPr(value);
            }
        };
        // The crossing factory receives the element name, so the caller picks "crosses" or
        // "crossesAt" at creation time; createPosition decides which names are accepted.
        this.crossingFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddCrossingInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return DateAxis.this.createPosition(name);
            }
        };
        // A second InvertIfNegativeParser factory, bound to the auto slot rather than to delete.
        this.autoFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddAutoInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return DateAxis.this.createAuto();
            }
        };
        this.autoSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetAutoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser value) {
                DateAxis.this.setAuto(value);
            }
        };
        this.lblOffsetFactory = new IntValueElement7.IntValueElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddLblOffsetInternal()";
            }

            @Override
            public IntValueElement7 create() {
                return DateAxis.this.createLblOffset();
            }
        };
        this.lblOffsetSetter = new IntValueElement7.IntValueElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetLblOffsetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LblOffsetElementData)";
            }
        };
        // Three TimeUnit3 factories follow, bound in turn to baseTimeUnit, majorTimeUnit and
        // minorTimeUnit.
        this.baseTimeUnitFactory = new TimeUnit3.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddBaseTimeUnitInternal()";
            }

            @Override
            public TimeUnit3 createElement() {
                return DateAxis.this.createBaseTimeUnit();
            }
        };
        this.baseTimeUnitSetter = new TimeUnit3.ElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetBaseTimeUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TimeUnitElementData)";
            }
        };
        // The two AxisUnitElement factories bind to majorUnit and minorUnit respectively.
        this.majorUnitFactory = new AxisUnitElement.AxisUnitElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMajorUnitInternal()";
            }

            @Override
            public AxisUnitElement create() {
                return DateAxis.this.createMajorUnit();
            }
        };
        this.majorUnitSetter = new AxisUnitElement.AxisUnitElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMajorUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxisUnitElementData)";
            }
        };
        this.majorTimeUnitFactory = new TimeUnit3.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMajorTimeUnitInternal()";
            }

            @Override
            public TimeUnit3 createElement() {
                return DateAxis.this.createMajorTimeUnit();
            }
        };
        this.majorTimeUnitSetter = new TimeUnit3.ElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMajorTimeUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TimeUnitElementData)";
            }
        };
        this.minorUnitFactory = new AxisUnitElement.AxisUnitElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMinorUnitInternal()";
            }

            @Override
            public AxisUnitElement create() {
                return DateAxis.this.createMinorUnit();
            }
        };
        this.minorUnitSetter = new AxisUnitElement.AxisUnitElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMinorUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxisUnitElementData)";
            }
        };
        this.minorTimeUnitFactory = new TimeUnit3.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMinorTimeUnitInternal()";
            }

            @Override
            public TimeUnit3 createElement() {
                return DateAxis.this.createMinorTimeUnit();
            }
        };
        this.minorTimeUnitSetter = new TimeUnit3.ElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMinorTimeUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TimeUnitElementData)";
            }
        };
        // createExtLst builds an ExtensionListElementData2, but this factory returns it typed as
        // ExtensionListBase.
        this.extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return DateAxis.this.createExtLst();
            }
        };
        // The setter takes the base type; setExtLst narrows it by cast before storing it.
        this.extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                DateAxis.this.setExtLst(value);
            }
        };
    }

    /**
     * Creates only the four required children. Every other field stays null until it is read or
     * created, and writeXml treats null as absent.
     */
    @Override
    protected void initElements() {
        this.axId = new LongValue();
        this.scaling = new ScalingElementParser();
        this.axPos = new IntValue();
        this.crossAx = new LongValue();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        // The outer tag uses the caller's prefix and name, so the same object can be written under
        // any tag name; a null namespace is passed.
        writer.writeStartElement(prefix, name, null);
        // Children are always written with the c prefix, whatever prefix was passed, and in
        // ELEMENT_NAMES order to keep the schema's sequence. axId, scaling, axPos and crossAx are
        // written with no null check, so they must be set, as initElements does.
        this.axId.writeXml("c", writer, "axId");
        this.scaling.writeXml("c", writer, "scaling");
        // Each optional child is written only when non-null. Clearing a field through its setter
        // therefore removes that element from the output.
        if (this.delete != null) {
            this.delete.writeXml("c", writer, "delete");
        }

        this.axPos.writeXml("c", writer, "axPos");
        if (this.majorGridlines != null) {
            this.majorGridlines.writeXml("c", writer, "majorGridlines");
        }

        if (this.minorGridlines != null) {
            this.minorGridlines.writeXml("c", writer, "minorGridlines");
        }

        if (this.title != null) {
            this.title.writeXml("c", writer, "title");
        }

        if (this.numFmt != null) {
            this.numFmt.writeXml("c", writer, "numFmt");
        }

        if (this.majorTickMark != null) {
            this.majorTickMark.writeXml("c", writer, "majorTickMark");
        }

        if (this.minorTickMark != null) {
            this.minorTickMark.writeXml("c", writer, "minorTickMark");
        }

        if (this.tickLblPos != null) {
            this.tickLblPos.writeXml("c", writer, "tickLblPos");
        }

        if (this.spPr != null) {
            this.spPr.writeXml("c", writer, "spPr");
        }

        if (this.txPr != null) {
            this.txPr.writeXml("c", writer, "txPr");
        }

        // crossAx sits between txPr and the crossing choice, the same position it holds in
        // ELEMENT_NAMES.
        this.crossAx.writeXml("c", writer, "crossAx");
        if (this.crosses != null) {
            // The stored name picks the cast: index 14 expects an IntValueElement6 and index 15 a
            // DoubleElement. For example, after createPosition("crossesAt") the name maps to 15,
            // and a c:crossesAt element is written from the DoubleElement. A name matching neither
            // case writes nothing.
            switch (ELEMENT_NAMES.getIndex(this.crosses.getName())) {
                case 14:
                    ((IntValueElement6) this.crosses.getValue()).writeXml("c", writer, this.crosses.getName());
                    break;
                case 15:
                    ((DoubleElement) this.crosses.getValue()).writeXml("c", writer, this.crosses.getName());
            }
        }

        // The children from auto through minorTimeUnit follow the crossing choice, again in
        // ELEMENT_NAMES order.
        if (this.auto != null) {
            this.auto.writeXml("c", writer, "auto");
        }

        if (this.lblOffset != null) {
            this.lblOffset.writeXml("c", writer, "lblOffset");
        }

        if (this.baseTimeUnit != null) {
            this.baseTimeUnit.writeXml("c", writer, "baseTimeUnit");
        }

        if (this.majorUnit != null) {
            this.majorUnit.writeXml("c", writer, "majorUnit");
        }

        if (this.majorTimeUnit != null) {
            this.majorTimeUnit.writeXml("c", writer, "majorTimeUnit");
        }

        if (this.minorUnit != null) {
            this.minorUnit.writeXml("c", writer, "minorUnit");
        }

        if (this.minorTimeUnit != null) {
            this.minorTimeUnit.writeXml("c", writer, "minorTimeUnit");
        }

        // extLst is written last, matching its final position in ELEMENT_NAMES.
        if (this.extLst != null) {
            this.extLst.writeXml("c", writer, "extLst");
        }

        // Closes the element opened with the caller's prefix and name.
        writer.writeEndElement();
    }

    /**
     * The base-class getter names differ from the slots they serve; this one hands out the factory
     * for the delete child.
     */
    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getLineFactory() {
        return this.deleteFactory;
    }

    /**
     * Creation happens only once: this throws BaseException if delete is already set, whether by
     * reading or by an earlier call. Otherwise the new object is stored first and then returned,
     * so the caller fills the stored instance in place.
     */
    private InvertIfNegativeParser createDelete() {
        if (this.delete != null) {
            throw new BaseException("Only one <delete> element can be added.");
        } else {
            this.delete = new InvertIfNegativeParser();
            return this.delete;
        }
    }

    /**
     * No duplicate check here; passing null clears the child, so writeXml omits it.
     */
    private void setDelete(InvertIfNegativeParser delete) {
        this.delete = delete;
    }

    /**
     * Hands out the factory for the major gridlines.
     */
    @Override
    public ChartLinesElementData.ElementFactory getTextBodyFactory() {
        return this.majorGridlinesFactory;
    }

    /**
     * Follows the same once-only rule as createDelete; a second call throws even if the first
     * object was never filled.
     */
    private ChartLinesElementData createMajorGridlines() {
        if (this.majorGridlines != null) {
            throw new BaseException("Only one <majorGridlines> element can be added.");
        } else {
            this.majorGridlines = new ChartLinesElementData();
            return this.majorGridlines;
        }
    }

    /**
     * Hands out the factory for the minor gridlines.
     */
    @Override
    public ChartLinesElementData.ElementFactory getTextStyleFactory() {
        return this.minorGridlinesFactory;
    }

    /**
     * Guards only the minor slot; an existing majorGridlines does not block this call.
     */
    private ChartLinesElementData createMinorGridlines() {
        if (this.minorGridlines != null) {
            throw new BaseException("Only one <minorGridlines> element can be added.");
        } else {
            this.minorGridlines = new ChartLinesElementData();
            return this.minorGridlines;
        }
    }

    /**
     * Hands out the factory for the axis title.
     */
    @Override
    public ChartTitle.ElementFactory getParagraphPropsFactory() {
        return this.titleFactory;
    }

    /**
     * Throws when a title was already read from XML, so on a parsed axis that has a title,
     * creating a new one fails rather than replacing it.
     */
    private ChartTitle createTitle() {
        if (this.title != null) {
            throw new BaseException("Only one <title> element can be added.");
        } else {
            this.title = new ChartTitle();
            return this.title;
        }
    }

    /**
     * Hands out the factory for the number format child.
     */
    @Override
    public NumFormat.NumFormatFactory getRunPropsFactory() {
        return this.numFmtFactory;
    }

    private NumFormat createNumFmt() {
        if (this.numFmt != null) {
            throw new BaseException("Only one <numFmt> element can be added.");
        } else {
            this.numFmt = new NumFormat();
            return this.numFmt;
        }
    }

    /**
     * Replaces numFmt directly, bypassing the once-only rule of createNumFmt.
     */
    private void setNumFmt(NumFormat numFmt) {
        this.numFmt = numFmt;
    }

    /**
     * Hands out the factory for the major tick mark.
     */
    @Override
    public AxisCrosses.ElementFactory getShapePropsFactory() {
        return this.majorTickMarkFactory;
    }

    private AxisCrosses createMajorTickMark() {
        if (this.majorTickMark != null) {
            throw new BaseException("Only one <majorTickMark> element can be added.");
        } else {
            this.majorTickMark = new AxisCrosses();
            return this.majorTickMark;
        }
    }

    /**
     * Hands out the factory for the minor tick mark.
     */
    @Override
    public AxisCrosses.ElementFactory getShapeStyleFactory() {
        return this.minorTickMarkFactory;
    }

    private AxisCrosses createMinorTickMark() {
        if (this.minorTickMark != null) {
            throw new BaseException("Only one <minorTickMark> element can be added.");
        } else {
            this.minorTickMark = new AxisCrosses();
            return this.minorTickMark;
        }
    }

    /**
     * Hands out the factory for the tick label position.
     */
    @Override
    public TickLabelPosition.ElementFactory getBodyPropsFactory() {
        return this.tickLblPosFactory;
    }

    private TickLabelPosition createTickLblPos() {
        if (this.tickLblPos != null) {
            throw new BaseException("Only one <tickLblPos> element can be added.");
        } else {
            this.tickLblPos = new TickLabelPosition();
            return this.tickLblPos;
        }
    }

    /**
     * Hands out the factory for the shape properties child.
     */
    @Override
    public ShapeProperties2.ShapePropertiesFactory getCustomGeometryFactory() {
        return this.spPrFactory;
    }

    private ShapeProperties2 createSpPr() {
        if (this.spPr != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        } else {
            this.spPr = new ShapeProperties2();
            return this.spPr;
        }
    }

    /**
     * Replaces spPr directly; null removes it from the output.
     */
    private void setSpPr(ShapeProperties2 spPr) {
        this.spPr = spPr;
    }

    /**
     * Hands out the factory for the text properties child.
     */
    @Override
    public TextBody.Creator getPresetGeometryFactory() {
        return this.txPrFactory;
    }

    private TextBody createTxPr() {
        if (this.txPr != null) {
            throw new BaseException("Only one <txPr> element can be added.");
        } else {
            this.txPr = new TextBody();
            return this.txPr;
        }
    }

    /**
     * Replaces txPr directly; null removes it from the output.
     */
    private void setTxPr(TextBody txPr) {
        this.txPr = txPr;
    }

    /**
     * Hands out the factory for the auto child.
     */
    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getLineOptionalFactory() {
        return this.autoFactory;
    }

    /**
     * Guards only the auto slot; an existing delete child of the same type does not count.
     */
    private InvertIfNegativeParser createAuto() {
        if (this.auto != null) {
            throw new BaseException("Only one <auto> element can be added.");
        } else {
            this.auto = new InvertIfNegativeParser();
            return this.auto;
        }
    }

    private void setAuto(InvertIfNegativeParser auto) {
        this.auto = auto;
    }

    /**
     * Hands out the factory for the label offset child.
     */
    @Override
    public IntValueElement7.IntValueElementFactory getColorOptionalFactory() {
        return this.lblOffsetFactory;
    }

    private IntValueElement7 createLblOffset() {
        if (this.lblOffset != null) {
            throw new BaseException("Only one <lblOffset> element can be added.");
        } else {
            this.lblOffset = new IntValueElement7();
            return this.lblOffset;
        }
    }

    /**
     * Hands out the factory for the base time unit.
     */
    @Override
    public TimeUnit3.ElementFactory getTransformOptionalFactory() {
        return this.baseTimeUnitFactory;
    }

    private TimeUnit3 createBaseTimeUnit() {
        if (this.baseTimeUnit != null) {
            throw new BaseException("Only one <baseTimeUnit> element can be added.");
        } else {
            this.baseTimeUnit = new TimeUnit3();
            return this.baseTimeUnit;
        }
    }

    /**
     * Hands out the factory for the major unit.
     */
    @Override
    public AxisUnitElement.AxisUnitElementFactory getSizeOptionalFactory() {
        return this.majorUnitFactory;
    }

    private AxisUnitElement createMajorUnit() {
        if (this.majorUnit != null) {
            throw new BaseException("Only one <majorUnit> element can be added.");
        } else {
            this.majorUnit = new AxisUnitElement();
            return this.majorUnit;
        }
    }

    /**
     * Hands out the factory for the major time unit.
     */
    @Override
    public TimeUnit3.ElementFactory getTransform2OptionalFactory() {
        return this.majorTimeUnitFactory;
    }

    private TimeUnit3 createMajorTimeUnit() {
        if (this.majorTimeUnit != null) {
            throw new BaseException("Only one <majorTimeUnit> element can be added.");
        } else {
            this.majorTimeUnit = new TimeUnit3();
            return this.majorTimeUnit;
        }
    }

    /**
     * Hands out the factory for the minor unit.
     */
    @Override
    public AxisUnitElement.AxisUnitElementFactory getSize2OptionalFactory() {
        return this.minorUnitFactory;
    }

    private AxisUnitElement createMinorUnit() {
        if (this.minorUnit != null) {
            throw new BaseException("Only one <minorUnit> element can be added.");
        } else {
            this.minorUnit = new AxisUnitElement();
            return this.minorUnit;
        }
    }

    /**
     * Hands out the factory for the minor time unit.
     */
    @Override
    public TimeUnit3.ElementFactory getTransform3OptionalFactory() {
        return this.minorTimeUnitFactory;
    }

    private TimeUnit3 createMinorTimeUnit() {
        if (this.minorTimeUnit != null) {
            throw new BaseException("Only one <minorTimeUnit> element can be added.");
        } else {
            this.minorTimeUnit = new TimeUnit3();
            return this.minorTimeUnit;
        }
    }

    /**
     * Unlike the neighbouring accessors, this one exposes the setter for the extension list, not
     * its factory.
     */
    @Override
    public ExtensionListBase.Setter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Creates the concrete ExtensionListElementData2, which keeps the field compatible with the
     * cast in setExtLst.
     */
    private ExtensionListBase createExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        } else {
            this.extLst = new ExtensionListElementData2();
            return this.extLst;
        }
    }

    /**
     * A value of any other ExtensionListBase subtype causes a ClassCastException here, while null
     * passes the cast and clears the child.
     */
    private void setExtLst(ExtensionListBase extLst) {
        this.extLst = (ExtensionListElementData2) extLst;
    }

    /**
     * Hands out the crossing factory, which calls createPosition.
     */
    @Override
    public NamedChoice.CreatorDelegate getHyperlinkFactory() {
        return this.crossingFactory;
    }

    /**
     * Checks whether the slot is occupied before checking the name. Once a crossing exists, every
     * call throws the "already is initialized" error, even one with an invalid name.
     */
    private NamedChoice createPosition(String name) {
        if (this.crosses != null) {
            throw new BaseException("Crossing already is initialized.");
        } else {
            // For example, "crosses" maps to 14 and gets an IntValueElement6, and "crossesAt" maps
            // to 15 and gets a DoubleElement. "axId" maps to 0 and lands in the default branch.
            switch (ELEMENT_NAMES.getIndex(name)) {
                case 14:
                    this.crosses = new NamedChoice("crosses", new IntValueElement6());
                    break;
                case 15:
                    this.crosses = new NamedChoice("crossesAt", new DoubleElement());
                    break;
                default:
                    // The message appends the rejected name, and crosses stays null, so a later
                    // call with a valid name can still succeed.
                    throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }

            // Returns the stored choice so the caller can fill its value in place.
            return this.crosses;
        }
    }

    /**
     * The getters below map the base class's generic names onto this element's slots; this one
     * returns the required axId.
     */
    @Override
    public LongValue getFillProperties() {
        return this.axId;
    }

    /**
     * Returns the required scaling child.
     */
    @Override
    public ScalingElementParser getGeometry() {
        return this.scaling;
    }

    /**
     * Returns the delete child, which is null when it was neither read nor created.
     */
    @Override
    public InvertIfNegativeParser getLine() {
        return this.delete;
    }

    /**
     * Returns the required axis position.
     */
    @Override
    public IntValue getEffects() {
        return this.axPos;
    }

    /**
     * Returns the major gridlines, or null when absent.
     */
    @Override
    public ChartLinesElementData getTextBody() {
        return this.majorGridlines;
    }

    /**
     * Returns the minor gridlines, or null when absent.
     */
    @Override
    public ChartLinesElementData getTextStyle() {
        return this.minorGridlines;
    }

    /**
     * Returns the title, or null when absent.
     */
    @Override
    public ChartTitle getParagraphProps() {
        return this.title;
    }

    /**
     * Returns the number format, or null when absent.
     */
    @Override
    public NumFormat getRunProps() {
        return this.numFmt;
    }

    /**
     * Returns the major tick mark, or null when absent.
     */
    @Override
    public AxisCrosses getShapeProps() {
        return this.majorTickMark;
    }

    /**
     * Returns the minor tick mark, or null when absent.
     */
    @Override
    public AxisCrosses getShapeStyle() {
        return this.minorTickMark;
    }

    /**
     * Returns the tick label position, or null when absent.
     */
    @Override
    public TickLabelPosition getBodyProps() {
        return this.tickLblPos;
    }

    /**
     * Returns the shape properties, or null when absent.
     */
    @Override
    public ShapeProperties2 getCustomGeometry() {
        return this.spPr;
    }

    /**
     * Returns the text properties, or null when absent.
     */
    @Override
    public TextBody getPresetGeometry() {
        return this.txPr;
    }

    /**
     * Returns the required crossing-axis identifier.
     */
    @Override
    public LongValue getBlipFill() {
        return this.crossAx;
    }

    /**
     * Returns the crossing choice, which may be null. Its name tells whether getValue holds an
     * IntValueElement6 or a DoubleElement.
     */
    @Override
    public NamedChoice getHyperlink() {
        return this.crosses;
    }

    /**
     * Returns the auto child, or null when absent.
     */
    @Override
    public InvertIfNegativeParser getLineOptional() {
        return this.auto;
    }

    /**
     * Returns the label offset, or null when absent.
     */
    @Override
    public IntValueElement7 getColorOptional() {
        return this.lblOffset;
    }

    /**
     * Returns the base time unit, or null when absent.
     */
    @Override
    public TimeUnit3 getTransformOptional() {
        return this.baseTimeUnit;
    }

    /**
     * Returns the major unit, or null when absent.
     */
    @Override
    public AxisUnitElement getSizeOptional() {
        return this.majorUnit;
    }

    /**
     * Returns the major time unit, or null when absent.
     */
    @Override
    public TimeUnit3 getTransform2Optional() {
        return this.majorTimeUnit;
    }

    /**
     * Returns the minor unit, or null when absent.
     */
    @Override
    public AxisUnitElement getSize2Optional() {
        return this.minorUnit;
    }

    /**
     * Returns the minor time unit, or null when absent.
     */
    @Override
    public TimeUnit3 getTransform3Optional() {
        return this.minorTimeUnit;
    }

    /**
     * Returns the extension list typed as ExtensionListBase, although it is stored as
     * ExtensionListElementData2; null when absent.
     */
    @Override
    public ExtensionListBase getExtLst() {
        return this.extLst;
    }
}
