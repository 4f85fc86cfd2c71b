/*
 * Holds the children of a line chart element as typed fields and lists, reads them from an XML
 * reader and writes them back in a fixed order. readXml looks up each child's name in childNames
 * and builds the matching object straight from the reader. Single-valued children are kept in
 * fields, while series and axis ids build up in lists. initializeDelegates builds factory and
 * setter objects that pair a fixed identifier string with the private add and set methods; an add
 * method refuses a second instance, and a set method replaces the current one. The overridden
 * getters expose the fields under base-class names, and writeXml emits grouping, the optional
 * children, every series and exactly the first two axis ids.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.external.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.external.office.presentation.pptx.helpers.NameTable;
import com.belvovio.signature.internal.external.office.presentation.pptx.helpers.TypeHelper;
import com.belvovio.signature.internal.external.office.presentation.dotnet.System.Disposable;
import com.belvovio.signature.internal.external.office.presentation.dotnet.System.StringUtils;
import com.belvovio.signature.internal.external.office.presentation.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.external.office.presentation.dotnet.System.Xml.XmlWriter;

import java.util.Iterator;

public class LineChartElementData extends ElementBase {
    /**
     * Written unconditionally by writeXml, so it must be non-null before writing;
     * initializeRequiredElements supplies a default.
     */
    private LayoutTarget grouping;
    private InvertIfNegativeParser varyColors;
    /**
     * Holds every parsed or added series in arrival order, and writeXml emits them in that order.
     */
    private GenericList<LineSeriesElement> sers;
    private DataLabels2 dLbls;
    private ChartLinesElementData dropLines;
    private ChartLinesElementData hiLowLines;
    private UpDownBars upDownBars;
    private InvertIfNegativeParser marker;
    private InvertIfNegativeParser smooth;
    /**
     * Gets one entry per axId child or two defaults, but only indexes 0 and 1 are ever read or
     * written.
     */
    private GenericList<LongValue> axIds;
    private ExtensionListElementData2 extLst;

    /**
     * Consumes nothing, so the reader is still on the start element when readXml checks
     * isEmptyElement right after.
     */
    private void readAttributes(XmlReader creader) {
    }

    /**
     * Reads from the specified XML reader.
     *
     * @param creader The XML reader.
     */
    @Override
    protected void readXml(XmlReader creader) {
        String end = creader.getName();
        readAttributes(creader);
        // A self-closing element has no children and no closing node, so returning here leaves
        // every field as it was.
        if (creader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already sits on the next node, so the flag suppresses one
        // read(); without it that node would be dropped, and the isEof check stops the loop at end
        // of input.
        boolean skipped = false;
        while ((skipped && !creader.isEof()) || creader.read()) {
            skipped = false;
            switch (creader.getNodeType()) {
                case 1: {
                    // The index follows childNames order: a child named "ser" gives 2 and appends
                    // a series, "axId" gives 9 and appends a LongValue, and any name outside the
                    // eleven entries falls to default. A repeated single-valued child such as a
                    // second grouping replaces the earlier one rather than failing.
                    switch (childNames.indexOf(creader.getName())) {
                        case 0: {
                            grouping = new LayoutTarget(creader);
                            break;
                        }
                        case 1: {
                            varyColors = new InvertIfNegativeParser(creader);
                            break;
                        }
                        case 2: {
                            LineSeriesElement item = new LineSeriesElement(creader);
                            // Repeated series are all kept, unlike the single-valued cases above,
                            // which overwrite.
                            sers.addItem(item);
                            break;
                        }
                        case 3: {
                            dLbls = new DataLabels2(creader);
                            break;
                        }
                        case 4: {
                            dropLines = new ChartLinesElementData(creader);
                            break;
                        }
                        case 5: {
                            hiLowLines = new ChartLinesElementData(creader);
                            break;
                        }
                        case 6: {
                            upDownBars = new UpDownBars(creader);
                            break;
                        }
                        case 7: {
                            marker = new InvertIfNegativeParser(creader);
                            break;
                        }
                        case 8: {
                            smooth = new InvertIfNegativeParser(creader);
                            break;
                        }
                        case 9: {
                            LongValue item = new LongValue(creader);
                            // Every axId child is appended, so the list length follows the input
                            // rather than being fixed at two.
                            axIds.addItem(item);
                            break;
                        }
                        case 10: {
                            extLst = new ExtensionListElementData2(creader);
                            break;
                        }
                        default: {
                            // skip() moves past the unknown child and its whole subtree, so nested
                            // names never reach this switch.
                            creader.skip();
                            skipped = true;
                            break;
                        }
                    }
                    break;
                }
                case 15: {
                    // A closing node whose name matches the captured start name ends the read, and
                    // any other closing node just continues the loop.
                    if (StringUtils.equalsNullSafe(creader.getName(), end)) {
                        return;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Initializes a new instance.
     */
    public LineChartElementData() {
        resetState();
    }

    /**
     * Initializes a new instance.
     *
     * @param reader The XML reader.
     */
    public LineChartElementData(XmlReader reader) {
        readFrom(reader);
    }

    @Override
    protected void initializeCollections() {
        // Both lists are created here, so readXml, addSer and initializeRequiredElements all
        // append to the same instances.
        sers = new GenericList<LineSeriesElement>();
        axIds = new GenericList<LongValue>();
    }

    @Override
    protected void initializeDelegates() {
        // Each delegate below returns a fixed identifier string and, where it overrides create,
        // apply or createElement, forwards to the matching private add or set method of this
        // instance.
        varyColorsAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddVaryColorsInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return addVaryColors();
            }
        };
        varyColorsSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser value) {
                setVaryColors(value);
            }
        };
        // Unlike the other adders, this one has no limit: each call appends one more series
        // through addSer.
        serAdder = new ElementModel.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddSerInternal()";
            }

            @Override
            public ElementModel createElement() {
                return addSer();
            }
        };
        serAppender = new LineSeriesElement.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData)";
            }
        };
        dLblsAdder = new DataLabels2.DelegateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create() {
                return addDLbls();
            }
        };
        dLblsSetter = new DataLabels2.DelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        dropLinesAdder = new ChartLinesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddDropLinesInternal()";
            }

            @Override
            public ChartLinesElementData createElement() {
                return addDropLines();
            }
        };
        dropLinesSetter = new ChartLinesElementData.ChildReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        hiLowLinesAdder = new ChartLinesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddHiLowLinesInternal()";
            }

            @Override
            public ChartLinesElementData createElement() {
                return addHiLowLines();
            }
        };
        hiLowLinesSetter = new ChartLinesElementData.ChildReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetHiLowLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        upDownBarsAdder = new UpDownBars.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddUpDownBarsInternal()";
            }

            @Override
            public UpDownBars create() {
                return addUpDownBars();
            }
        };
        upDownBarsSetter = new UpDownBars.ElementHolder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetUpDownBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData)";
            }
        };
        markerAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddMarkerInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return addMarker();
            }
        };
        markerSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser value) {
                setMarker(value);
            }
        };
        smoothAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddSmoothInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return addSmooth();
            }
        };
        smoothSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetSmoothInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser value) {
                setSmooth(value);
            }
        };
        // The extension list is handled through the CameraStateBase type, so the setter relies on
        // the cast in setExtLst.
        extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return addExtLst();
            }
        };
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void initializeRequiredElements() {
        // Provides the defaults that writeXml always reads: a grouping and two axis ids at indexes
        // 0 and 1.
        grouping = new LayoutTarget();
        axIds.addItem(new LongValue());
        axIds.addItem(new LongValue());
    }

    /**
     * Writes to the specified XML writer.
     *
     * @param prefix    The prefix.
     * @param creator   The XML writer.
     * @param localName The name.
     */
    @Override
    public void writeXml(String prefix, XmlWriter creator, String localName) {
        // Only the outer element uses the given prefix and name, while every child below is
        // written with the fixed "c" prefix and its own name.
        creator.writeStartElement(prefix, localName, null);
        // Unconditional, so a null grouping fails here with a NullPointerException.
        grouping.writeXml("c", creator, "grouping");
        if (varyColors != null) {
            varyColors.writeXml("c", creator, "varyColors");
        }
        // The series loop sits in try/finally so the enumerator is disposed, when it implements
        // Disposable, even if a series write throws.
        Iterator<LineSeriesElement> enumerator = sers.getEnumerator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeXml("c", creator, "ser");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }
        // Optional children are written only when set, in this fixed order between the series and
        // the axis ids.
        if (dLbls != null) {
            dLbls.writeXml("c", creator, "dLbls");
        }
        if (dropLines != null) {
            dropLines.writeXml("c", creator, "dropLines");
        }
        if (hiLowLines != null) {
            hiLowLines.writeXml("c", creator, "hiLowLines");
        }
        if (upDownBars != null) {
            upDownBars.writeXml("c", creator, "upDownBars");
        }
        if (marker != null) {
            marker.writeXml("c", creator, "marker");
        }
        if (smooth != null) {
            smooth.writeXml("c", creator, "smooth");
        }
        // Exactly two axId children are written, from indexes 0 and 1; any later entries in axIds
        // are not emitted.
        getFirstShape().writeXml("c", creator, "axId");
        getSecondShape().writeXml("c", creator, "axId");
        if (extLst != null) {
            extLst.writeXml("c", creator, "extLst");
        }
        creator.writeEndElement();
    }

    /**
     * These fields are assigned only in initializeDelegates and are handed out by the builder
     * getters below.
     */
    private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter;
    private ElementModel.ElementFactory serAdder;
    private LineSeriesElement.Factory serAppender;
    private DataLabels2.DelegateFactory dLblsAdder;
    private DataLabels2.DelegateBase dLblsSetter;
    private ChartLinesElementData.ElementFactory dropLinesAdder;
    private ChartLinesElementData.ChildReader dropLinesSetter;
    private ChartLinesElementData.ElementFactory hiLowLinesAdder;
    private ChartLinesElementData.ChildReader hiLowLinesSetter;
    private UpDownBars.ElementFactory upDownBarsAdder;
    private UpDownBars.ElementHolder upDownBarsSetter;
    private InvertIfNegativeParser.InvertIfNegativeFactory markerAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter markerSetter;
    private InvertIfNegativeParser.InvertIfNegativeFactory smoothAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter smoothSetter;
    private CameraStateBase.Creator extLstAdder;
    private CameraStateBase.Setter extLstSetter;

    /**
     * The overridden getters below map base-class names onto this element's fields: paragraph is
     * varyColors, fill is dLbls, run and runAlt are dropLines and hiLowLines, line is upDownBars,
     * paragraph defaults are marker, shading is smooth, the shapes are the axis ids and style is
     * extLst.
     */
    public final LayoutTarget getGrouping() {
        return grouping;
    }

    @Override
    public InvertIfNegativeParser getParagraph() {
        return varyColors;
    }

    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder() {
        return varyColorsAdder;
    }

    /**
     * Creates the child only while none exists; a second call throws BaseException instead of
     * silently replacing the one already returned.
     */
    private InvertIfNegativeParser addVaryColors() {
        if (varyColors != null) {
            throw new BaseException("Only one <varyColors> element can be added.");
        }
        varyColors = new InvertIfNegativeParser();
        return varyColors;
    }

    /**
     * Assigns without a check, so it can replace an existing value, and null clears it so writeXml
     * omits varyColors.
     */
    private void setVaryColors(InvertIfNegativeParser value) {
        this.varyColors = value;
    }

    @Override
    public ElementModel[] getSubElements() {
        // Returns the series as an array in their stored order, typed as the base ElementModel.
        return sers.toArray(new LineSeriesElement[0]);
    }

    @Override
    public ElementModel.ElementFactory getSubElementBuilder() {
        return serAdder;
    }

    /**
     * Has no duplicate check, so each call adds a new empty series at the end of the list.
     */
    private ElementModel addSer() {
        LineSeriesElement item = new LineSeriesElement();
        sers.addItem(item);
        return item;
    }

    @Override
    public DataLabels2 getFill() {
        return dLbls;
    }

    @Override
    public DataLabels2.DelegateFactory getFillBuilder() {
        return dLblsAdder;
    }

    /**
     * Like the other add methods, this allows at most one instance and throws BaseException on the
     * second call.
     */
    private DataLabels2 addDLbls() {
        if (dLbls != null) {
            throw new BaseException("Only one <dLbls> element can be added.");
        }
        dLbls = new DataLabels2();
        return dLbls;
    }

    @Override
    public ChartLinesElementData getRun() {
        return dropLines;
    }

    @Override
    public ChartLinesElementData.ElementFactory getRunBuilder() {
        return dropLinesAdder;
    }

    /**
     * Creates dropLines once; a second call throws, while readXml can still overwrite the field.
     */
    private ChartLinesElementData addDropLines() {
        if (dropLines != null) {
            throw new BaseException("Only one <dropLines> element can be added.");
        }
        dropLines = new ChartLinesElementData();
        return dropLines;
    }

    @Override
    public ChartLinesElementData getRunAlt() {
        return hiLowLines;
    }

    @Override
    public ChartLinesElementData.ElementFactory getRunAltBuilder() {
        return hiLowLinesAdder;
    }

    /**
     * Shares its element type with dropLines but fills the separate hiLowLines field, so the two
     * never collide.
     */
    private ChartLinesElementData addHiLowLines() {
        if (hiLowLines != null) {
            throw new BaseException("Only one <hiLowLines> element can be added.");
        }
        hiLowLines = new ChartLinesElementData();
        return hiLowLines;
    }

    @Override
    public UpDownBars getLine() {
        return upDownBars;
    }

    @Override
    public UpDownBars.ElementFactory getLineBuilder() {
        return upDownBarsAdder;
    }

    /**
     * Throws BaseException if upDownBars already exists, otherwise stores and returns a fresh
     * instance.
     */
    private UpDownBars addUpDownBars() {
        if (upDownBars != null) {
            throw new BaseException("Only one <upDownBars> element can be added.");
        }
        upDownBars = new UpDownBars();
        return upDownBars;
    }

    @Override
    public InvertIfNegativeParser getParagraphDefaults() {
        return marker;
    }

    /**
     * Same single-instance rule as addVaryColors, applied to the marker field.
     */
    private InvertIfNegativeParser addMarker() {
        if (marker != null) {
            throw new BaseException("Only one <marker> element can be added.");
        }
        marker = new InvertIfNegativeParser();
        return marker;
    }

    /**
     * Replaces marker unconditionally; null makes writeXml skip the marker child.
     */
    private void setMarker(InvertIfNegativeParser value) {
        this.marker = value;
    }

    @Override
    public InvertIfNegativeParser getShading() {
        return smooth;
    }

    /**
     * Throws BaseException if smooth is already present, otherwise stores and returns a fresh
     * instance.
     */
    private InvertIfNegativeParser addSmooth() {
        if (smooth != null) {
            throw new BaseException("Only one <smooth> element can be added.");
        }
        smooth = new InvertIfNegativeParser();
        return smooth;
    }

    /**
     * Replaces smooth unconditionally; null makes writeXml skip the smooth child.
     */
    private void setSmooth(InvertIfNegativeParser value) {
        this.smooth = value;
    }

    @Override
    public LongValue getFirstShape() {
        // Reads index 0 directly, so axIds must hold at least one entry; writeXml calls both this
        // and the next getter.
        return axIds.get_Item(0);
    }

    @Override
    public LongValue getSecondShape() {
        // Reads index 1, so axIds must hold at least two entries before writeXml runs.
        return axIds.get_Item(1);
    }

    @Override
    public CameraStateBase getStyle() {
        return extLst;
    }

    @Override
    public CameraStateBase.Setter getStyleBuilder() {
        return extLstSetter;
    }

    /**
     * Stores the concrete ExtensionListElementData2 while returning it as CameraStateBase, and
     * throws if one already exists.
     */
    private CameraStateBase addExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListElementData2();
        return extLst;
    }

    private void setExtLst(CameraStateBase value) {
        // The cast means a CameraStateBase of any other concrete type raises ClassCastException
        // here; null passes the cast and clears the field.
        this.extLst = (ExtensionListElementData2) value;
    }

    /**
     * The position of each name is the case number in readXml's switch, so inserting or reordering
     * a name here shifts every later case.
     */
    private static final NameTable childNames = new NameTable("grouping", "varyColors", "ser", "dLbls", "dropLines", "hiLowLines", "upDownBars", "marker", "smooth", "axId", "extLst");
}
