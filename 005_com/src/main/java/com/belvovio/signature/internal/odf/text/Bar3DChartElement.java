/*
 * Holds the child elements of an XML element whose children are barDir, grouping, varyColors, ser,
 * dLbls, gapWidth, gapDepth, shape, axId and extLst, and moves them between an XML reader, these
 * fields and an XML writer. readXml walks the children with a pull reader and maps each local name
 * through CHILD_NAMES to a field or list. writeXml emits them back in that same fixed order.
 * Delegate objects built in initDelegates let callers create children through private add methods,
 * which refuse a second copy of any single-valued child. The varyColors and extLst delegates can
 * also replace those children through set methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.embedded.office.slides.impl.utils.NameTable;
import com.belvovio.signature.internal.embedded.office.slides.impl.utils.TypeHelper;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Single-valued children live in plain fields and are null when absent, except barDir, which
 * initDefaults fills. Series and axis ids live in lists that may hold any number of entries,
 * including none.
 */
public class Bar3DChartElement extends ElementBase {
    private BarDirectionElement barDir;
    private BarGroupingElement grouping;
    private InvertIfNegativeParser varyColors;
    /**
     * Series in the order they were read or added; readXml and addSer are the only places in this
     * class that append to it.
     */
    private GenericList<BarSerXmlParser> sers;
    private DataLabels2 dLbls;
    private GapWidth2 gapWidth;
    /**
     * Shares the GapWidth2 type with gapWidth, so the two are told apart only by child name: case
     * 5 versus case 6 when reading, and the element name passed when writing.
     */
    private GapWidth2 gapDepth;
    private BoxValue shape;
    /**
     * Axis ids in read or add order, appended only by readXml and addAxId.
     */
    private GenericList<LongValue> axIds;
    private ExtensionListElementData2 extLst;

    /**
     * Each delegate below is built once in initDelegates. The factories call the matching private
     * add method, and of the setters only the varyColors and extLst ones override apply.
     */
    private BarGroupingElement.GroupingAdder groupingFactory;

    private BarGroupingElement.GroupingSetter groupingSetter;

    private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsFactory;

    private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter;

    private ElementModel.ElementFactory serFactory;

    private BarSerXmlParser.BarSerBuilder serAppender;

    private DataLabels2.DelegateFactory dLblsFactory;

    private DataLabels2.DelegateBase dLblsSetter;

    private GapWidth2.GapWidthFactory gapWidthFactory;

    private GapWidth2.GapWidthBase gapWidthSetter;

    private GapWidth2.GapWidthFactory gapDepthFactory;

    private GapWidth2.GapWidthBase gapDepthSetter;

    private BoxValue.Factory shapeFactory;

    private BoxValue.Builder shapeSetter;

    private LongValue.Factory axIdFactory;

    private LongValue.Builder axIdAppender;

    private CameraStateBase.Creator extLstFactory;

    private CameraStateBase.Setter extLstSetter;

    /**
     * The position of each name here is its case number in readXml's switch, so inserting or
     * reordering names would send children to the wrong fields; the order also matches the order
     * writeXml writes them in.
     */
    private static final NameTable CHILD_NAMES = new NameTable("barDir",
            "grouping", "varyColors", "ser", "dLbls", "gapWidth", "gapDepth", "shape", "axId", "extLst");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can recognize the end tag that closes this element and stop there.
        String elementName = reader.getLocalName();
        // readAttributes has an empty body, so no attributes of this element are kept.
        readAttributes(reader);
        // A self-closing element has no children and no separate end tag, so reading further would
        // consume nodes that belong to the parent.
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node, so it is only read again at the end of input
        boolean loopConditionCheckRequired = false;
        // node type 1 is a start element, 15 the end element that closes this one
        while ((loopConditionCheckRequired && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            loopConditionCheckRequired = false;
            // Only start elements are dispatched; any other node type is passed over and the loop
            // reads on.
            if (reader.getNodeType() == 1) {
                // Each child is built from the reader positioned on its start tag. A repeated
                // single-valued child, such as a second gapWidth, replaces the first here without
                // the exception addGapWidth would throw.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        barDir = new BarDirectionElement(reader);
                        break;
                    }
                    case 1: {
                        grouping = new BarGroupingElement(reader);
                        break;
                    }
                    case 2: {
                        varyColors = new InvertIfNegativeParser(reader);
                        break;
                    }
                    // Series and axis ids may repeat, so they are appended rather than assigned;
                    // two ser children leave two entries in sers, in document order.
                    case 3: {
                        BarSerXmlParser ser = new BarSerXmlParser(reader);
                        sers.addItem(ser);
                        break;
                    }
                    case 4: {
                        dLbls = new DataLabels2(reader);
                        break;
                    }
                    case 5: {
                        gapWidth = new GapWidth2(reader);
                        break;
                    }
                    case 6: {
                        gapDepth = new GapWidth2(reader);
                        break;
                    }
                    case 7: {
                        shape = new BoxValue(reader);
                        break;
                    }
                    case 8: {
                        LongValue axId = new LongValue(reader);
                        axIds.addItem(axId);
                        break;
                    }
                    case 9: {
                        extLst = new ExtensionListElementData2(reader);
                        break;
                    }
                    // Any name not found in CHILD_NAMES lands here and is skipped together with
                    // its content.
                    default: {
                        reader.skip();
                        loopConditionCheckRequired = true;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * Builds the element by reading XML; readXml appends to sers and axIds, so those lists must
     * exist before it runs.
     */
    public Bar3DChartElement(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an element that is not read from XML, through initialize.
     */
    public Bar3DChartElement() {
        initialize();
    }

    /**
     * These two lists are never reassigned anywhere else in this class, so readXml, the add
     * methods and the getters all share the instances made here.
     */
    @Override
    protected void initCollections() {
        sers = new GenericList<>();
        axIds = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // Each getDelegateId returns a fixed string that identifies the operation the delegate
        // stands for; the string does not depend on the instance.
        groupingFactory = new BarGroupingElement.GroupingAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddGroupingInternal()";
            }

            @Override
            public BarGroupingElement create() {
                return addGrouping();
            }
        };

        groupingSetter = new BarGroupingElement.GroupingSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetGroupingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarGroupingElementData)";
            }
        };

        varyColorsFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddVaryColorsInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return addVaryColors();
            }
        };

        // Unlike addVaryColors, apply through this setter replaces any existing varyColors without
        // a check, and a null argument removes it, so writeXml then omits the child.
        varyColorsSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser varyColors) {
                setVaryColors(varyColors);
            }
        };

        // The new series is returned as an ElementModel but has already been appended to sers by
        // addSer, so the caller fills it in place.
        serFactory = new ElementModel.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddSerInternal()";
            }

            @Override
            public ElementModel createElement() {
                return addSer();
            }
        };

        serAppender = new BarSerXmlParser.BarSerBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData)";
            }
        };

        dLblsFactory = new DataLabels2.DelegateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create() {
                return addDLbls();
            }
        };

        dLblsSetter = new DataLabels2.DelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };

        gapWidthFactory = new GapWidth2.GapWidthFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddGapWidthInternal()";
            }

            @Override
            public GapWidth2 create() {
                return addGapWidth();
            }
        };

        gapWidthSetter = new GapWidth2.GapWidthBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };

        gapDepthFactory = new GapWidth2.GapWidthFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddGapDepthInternal()";
            }

            @Override
            public GapWidth2 create() {
                return addGapDepth();
            }
        };

        gapDepthSetter = new GapWidth2.GapWidthBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetGapDepthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };

        shapeFactory = new BoxValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddShapeInternal()";
            }

            @Override
            public BoxValue createElement() {
                return addShape();
            }
        };

        shapeSetter = new BoxValue.Builder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetShapeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ShapeElementData)";
            }
        };

        axIdFactory = new LongValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddAxIdInternal()";
            }

            @Override
            public LongValue createElement() {
                return addAxId();
            }
        };

        axIdAppender = new LongValue.Builder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AppendAxIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SignedIntElementData)";
            }
        };

        extLstFactory = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return addExtLst();
            }
        };

        // apply goes through setExtLst, which casts its argument to ExtensionListElementData2, so
        // only that subtype can be stored.
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase extLst) {
                setExtLst(extLst);
            }
        };
    }

    @Override
    protected void initDefaults() {
        // barDir is the one child created by default because writeXml calls it without a null
        // check; every other single-valued child stays null and is left out when writing.
        barDir = new BarDirectionElement();
    }

    @Override
    public void writeXml(String namespacePrefix, XmlWriter writer, String elementName) {
        // The outer element uses the caller's prefix and name, while every child is written with
        // the fixed prefix c.
        writer.writeStartElement(namespacePrefix, elementName, null);
        barDir.writeXml("c", writer, "barDir");
        if (grouping != null) {
            grouping.writeXml("c", writer, "grouping");
        }
        if (varyColors != null) {
            varyColors.writeXml("c", writer, "varyColors");
        }
        // Series are written after varyColors and before dLbls, the same place ser holds in
        // CHILD_NAMES.
        Iterator serIterator = sers.getEnumerator();
        try {
            while (serIterator.hasNext()) {
                BarSerXmlParser ser = (BarSerXmlParser) serIterator.next();
                ser.writeXml("c", writer, "ser");
            }
        } finally {
            // The iterator is disposed in finally only when it implements Disposable, so it is
            // released even if writing a series throws.
            if (TypeHelper.isInstanceOf(serIterator, Disposable.class)) {
                ((Disposable) serIterator).dispose();
            }
        }
        if (dLbls != null) {
            dLbls.writeXml("c", writer, "dLbls");
        }
        if (gapWidth != null) {
            gapWidth.writeXml("c", writer, "gapWidth");
        }
        if (gapDepth != null) {
            gapDepth.writeXml("c", writer, "gapDepth");
        }
        if (shape != null) {
            shape.writeXml("c", writer, "shape");
        }
        // Axis ids follow shape and precede extLst, again matching the CHILD_NAMES order.
        Iterator axIdIterator = axIds.getEnumerator();
        try {
            while (axIdIterator.hasNext()) {
                LongValue axId = (LongValue) axIdIterator.next();
                axId.writeXml("c", writer, "axId");
            }
        } finally {
            if (TypeHelper.isInstanceOf(axIdIterator, Disposable.class)) {
                ((Disposable) axIdIterator).dispose();
            }
        }
        if (extLst != null) {
            extLst.writeXml("c", writer, "extLst");
        }
        // Closes the element opened above; with all optional children null and both lists empty,
        // the output is just the start tag, barDir and this end tag.
        writer.writeEndElement();
    }

    /**
     * Exposes the delegate whose create calls addGrouping, so a second create on the same element
     * throws.
     */
    public final BarGroupingElement.GroupingAdder getGroupingFactory() {
        return groupingFactory;
    }

    /**
     * Creates the grouping child only when none exists; once readXml has read a grouping, this
     * throws BaseException.
     */
    private BarGroupingElement addGrouping() {
        if (grouping != null)
            throw new BaseException("Only one <grouping> element can be added.");
        grouping = new BarGroupingElement();
        return grouping;
    }

    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder() {
        return varyColorsFactory;
    }

    /**
     * Same single-instance rule as addGrouping; a varyColors set earlier through varyColorsSetter
     * also makes this throw.
     */
    private InvertIfNegativeParser addVaryColors() {
        if (varyColors != null)
            throw new BaseException("Only one <varyColors> element can be added.");
        varyColors = new InvertIfNegativeParser();
        return varyColors;
    }

    private void setVaryColors(InvertIfNegativeParser varyColors) {
        this.varyColors = varyColors;
    }

    @Override
    public ElementModel.ElementFactory getSubElementBuilder() {
        return serFactory;
    }

    /**
     * Unlike the single-valued add methods, this never throws; each call appends another empty
     * series, so three calls grow sers by three.
     */
    private ElementModel addSer() {
        BarSerXmlParser ser = new BarSerXmlParser();
        sers.addItem(ser);
        return ser;
    }

    @Override
    public DataLabels2.DelegateFactory getFillBuilder() {
        return dLblsFactory;
    }

    private DataLabels2 addDLbls() {
        if (dLbls != null)
            throw new BaseException("Only one <dLbls> element can be added.");
        dLbls = new DataLabels2();
        return dLbls;
    }

    @Override
    public GapWidth2.GapWidthFactory getTableRowBuilder() {
        return gapWidthFactory;
    }

    /**
     * Checks gapWidth alone; an existing gapDepth does not block it even though both use
     * GapWidth2.
     */
    private GapWidth2 addGapWidth() {
        if (gapWidth != null)
            throw new BaseException("Only one <gapWidth> element can be added.");
        gapWidth = new GapWidth2();
        return gapWidth;
    }

    @Override
    public GapWidth2.GapWidthFactory getTableBuilder() {
        return gapDepthFactory;
    }

    /**
     * Mirror of addGapWidth guarded on gapDepth only.
     */
    private GapWidth2 addGapDepth() {
        if (gapDepth != null)
            throw new BaseException("Only one <gapDepth> element can be added.");
        gapDepth = new GapWidth2();
        return gapDepth;
    }

    @Override
    public BoxValue.Factory getCellBuilder() {
        return shapeFactory;
    }

    private BoxValue addShape() {
        if (shape != null)
            throw new BaseException("Only one <shape> element can be added.");
        shape = new BoxValue();
        return shape;
    }

    @Override
    public LongValue.Factory getShapeBuilder() {
        return axIdFactory;
    }

    /**
     * There is no limit on count; each call appends a fresh LongValue to axIds in call order.
     */
    private LongValue addAxId() {
        LongValue axId = new LongValue();
        axIds.addItem(axId);
        return axId;
    }

    @Override
    public CameraStateBase.Setter getStyleBuilder() {
        return extLstSetter;
    }

    /**
     * Returns the new list as its CameraStateBase supertype and throws BaseException if extLst is
     * already present, whether it was read, added or set.
     */
    private CameraStateBase addExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
        extLst = new ExtensionListElementData2();
        return extLst;
    }

    /**
     * The cast throws ClassCastException for any other CameraStateBase subtype; a null argument
     * passes the cast and clears extLst.
     */
    private void setExtLst(CameraStateBase extLst) {
        this.extLst = (ExtensionListElementData2) extLst;
    }

    /**
     * Returns barDir, the only child that writeXml writes unconditionally.
     */
    @Override
    public BarDirectionElement getTextFrame() {
        return barDir;
    }

    /**
     * Null when no grouping was read or added.
     */
    public final BarGroupingElement getGrouping() {
        return grouping;
    }

    @Override
    public InvertIfNegativeParser getParagraph() {
        return varyColors;
    }

    /**
     * Builds the array from sers with BarSerXmlParser as its element type, so every entry is a
     * series even though the declared return type is ElementModel[].
     */
    @Override
    public ElementModel[] getSubElements() {
        return sers.toArray(new BarSerXmlParser[0]);
    }

    @Override
    public DataLabels2 getFill() {
        return dLbls;
    }

    @Override
    public GapWidth2 getTableRow() {
        return gapWidth;
    }

    @Override
    public GapWidth2 getTable() {
        return gapDepth;
    }

    @Override
    public BoxValue getCell() {
        return shape;
    }

    /**
     * Builds the array from axIds in list order; the list itself is never null once
     * initCollections has run.
     */
    @Override
    public LongValue[] getShapeChildren() {
        return axIds.toArray(new LongValue[0]);
    }

    /**
     * Returns extLst as its CameraStateBase supertype; null when no extLst was read, added or set.
     */
    @Override
    public CameraStateBase getStyle() {
        return extLst;
    }
}
