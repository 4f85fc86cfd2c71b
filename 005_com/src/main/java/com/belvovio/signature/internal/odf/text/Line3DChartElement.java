/*
 * Models a chart XML element whose children are grouping, varyColors, any number of ser, dLbls,
 * dropLines, gapDepth, axId and extLst. It reads them from an XmlReader and writes them back in a
 * fixed order under the "c" prefix. readXml fills the fields by matching each child's local name
 * against childNames. writeXml always emits grouping, the series and three axId entries, and emits
 * the other children only when they are set. Delegate objects built in createDelegates let callers
 * create or replace children through the base-class builder getters, and the add methods refuse a
 * second copy of any single-valued child.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * Keeps one field per child kind. sers and axIds are lists; the rest are single values, and for
 * all of them except grouping a null field means the child is absent and is left out of the
 * output.
 */
public class Line3DChartElement extends ElementBase
{
    private LayoutTarget grouping;
    private InvertIfNegativeParser varyColors;
    private GenericList<LineSeriesElement> sers;
    private DataLabels2 dataLabels;
    private ChartLinesElementData dropLines;
    private GapWidth2 gapDepth;
    private GenericList<LongValue> axIds;
    private ExtensionListElementData2 extLst;
    /**
     * These delegate fields are assigned once in createDelegates and route outside builder calls
     * back into the private add and set methods of this particular instance.
     */
    private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter;
    private ElementModel.ElementFactory serAdder;
    private LineSeriesElement.Factory serAppender;
    private DataLabels2.DelegateFactory dataLabelsAdder;
    private DataLabels2.DelegateBase dataLabelsSetter;
    private ChartLinesElementData.ElementFactory dropLinesAdder;
    private ChartLinesElementData.ChildReader dropLinesSetter;
    private GapWidth2.GapWidthFactory gapDepthAdder;
    private GapWidth2.GapWidthBase gapDepthSetter;
    private CameraStateBase.Creator extLstAdder;
    private CameraStateBase.Setter extLstSetter;
    /**
     * The order of these names is the contract with the switch in readXml: index 0 is grouping and
     * index 7 is extLst, so inserting or reordering a name silently remaps every case after it.
     */
    private static final NameTable childNames = new NameTable("grouping", "varyColors", "ser",
            "dLbls", "dropLines", "gapDepth", "axId", "extLst");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured before reading children so that the loop stops only at the end tag carrying
        // this element's own name.
        final String startName = reader.getLocalName();
        this.readStart(reader);
        // A self-closing element has no children and no end tag, so entering the loop would run on
        // into the following sibling nodes.
        if (reader.isEmptyElement())
        {
            return;
        }
        {
            // reading is true only right after skip(), which already leaves the reader on the next
            // node; the loop then tests isEof instead of calling read(), which would step over
            // that node unprocessed.
            boolean reading = false;
            // node type 15 is an end element, 1 is a start element
            while ((reading && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
            {
                // Cleared for each node so that only a skip in this pass can suppress the next
                // read().
                reading = false;
                if (reader.getNodeType() == 1)
                {
                    // The index follows childNames order; any other result reaches the default
                    // branch, where the unrecognised child's subtree is skipped.
                    switch (childNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                        {
                            // Each single-valued child builds itself from the reader. If the same
                            // name appears twice, the later element replaces the earlier one
                            // without an error.
                            this.grouping = new LayoutTarget(reader);
                            continue;
                        }
                        case 1:
                        {
                            this.varyColors = new InvertIfNegativeParser(reader);
                            continue;
                        }
                        case 2:
                        {
                            // Series are appended with no limit, and document order is kept, which
                            // is the order writeXml emits them in.
                            LineSeriesElement tmp = new LineSeriesElement(reader);
                            this.sers.addItem(tmp);
                            continue;
                        }
                        case 3:
                        {
                            this.dataLabels = new DataLabels2(reader);
                            continue;
                        }
                        case 4:
                        {
                            this.dropLines = new ChartLinesElementData(reader);
                            continue;
                        }
                        case 5:
                        {
                            this.gapDepth = new GapWidth2(reader);
                            continue;
                        }
                        case 6:
                        {
                            // Every axId read is appended to axIds, so the list can grow beyond
                            // the three entries that writeXml emits.
                            LongValue tmp = new LongValue(reader);
                            this.axIds.addItem(tmp);
                            continue;
                        }
                        case 7:
                        {
                            this.extLst = new ExtensionListElementData2(reader);
                            continue;
                        }
                        default:
                        {
                            // Unknown children are dropped and will not appear in the output of
                            // writeXml.
                            reader.skip();
                            reading = true;
                            continue;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads nothing from the start tag, so any attributes on this element are ignored on input.
     */
    private void readStart(XmlReader reader)
    {
    }

    public Line3DChartElement(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public Line3DChartElement()
    {
        this.resetState();
    }

    @Override
    protected void createCollections()
    {
        // setDefaults and readXml both call addItem on these lists, so the lists must exist before
        // either of those runs.
        this.sers = new GenericList<LineSeriesElement>();
        this.axIds = new GenericList<LongValue>();
    }

    @Override
    protected void createDelegates()
    {
        // getDelegateId returns a fixed identifier string, and create() forwards to addVaryColors,
        // so the new element is stored on this instance as well as returned.
        this.varyColorsAdder = new InvertIfNegativeParser.InvertIfNegativeFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddVaryColorsInternal()";
            }

            @Override
            public InvertIfNegativeParser create()
            {
                return Line3DChartElement.this.addVaryColors();
            }
        };
        this.varyColorsSetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser value)
            {
                Line3DChartElement.this.setVaryColors(value);
            }
        };
        // Each call creates and appends a fresh series through addSer; unlike the single-valued
        // adders, it has no duplicate check.
        this.serAdder = new ElementModel.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddSerInternal()";
            }

            @Override
            public ElementModel createElement()
            {
                return Line3DChartElement.this.addSer();
            }
        };
        this.serAppender = new LineSeriesElement.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData)";
            }
        };
        this.dataLabelsAdder = new DataLabels2.DelegateFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create()
            {
                return Line3DChartElement.this.addDataLabels();
            }
        };
        this.dataLabelsSetter = new DataLabels2.DelegateBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        this.dropLinesAdder = new ChartLinesElementData.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddDropLinesInternal()";
            }

            @Override
            public ChartLinesElementData createElement()
            {
                return Line3DChartElement.this.addDropLines();
            }
        };
        this.dropLinesSetter = new ChartLinesElementData.ChildReader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        this.gapDepthAdder = new GapWidth2.GapWidthFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddGapDepthInternal()";
            }

            @Override
            public GapWidth2 create()
            {
                return Line3DChartElement.this.addGapDepth();
            }
        };
        this.gapDepthSetter = new GapWidth2.GapWidthBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetGapDepthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };
        // Creates the extension list through addExtLst, which throws if one is already present.
        this.extLstAdder = new CameraStateBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create()
            {
                return Line3DChartElement.this.addExtLst();
            }
        };
        // apply forwards to setExtLst, so it inherits that method's cast requirement on the value
        // passed in.
        this.extLstSetter = new CameraStateBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value)
            {
                Line3DChartElement.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void setDefaults()
    {
        // A default grouping is needed because writeXml writes grouping without a null check.
        this.grouping = new LayoutTarget();
        // Three placeholders fill indexes 0, 1 and 2, which getFirstShape, getSecondShape and
        // getThirdShape read and writeXml writes out.
        this.axIds.addItem(new LongValue());
        this.axIds.addItem(new LongValue());
        this.axIds.addItem(new LongValue());
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        // The caller chooses the outer prefix and name, but every child is written with the "c"
        // prefix and a fixed local name.
        writer.writeStartElement(prefix, name, null);
        // This throws a NullPointerException if grouping is null, so any path that clears it must
        // set it again before writing.
        this.grouping.writeXml("c", writer, "grouping");
        if (this.varyColors != null)
        {
            this.varyColors.writeXml("c", writer, "varyColors");
        }
        // Series are written in list order, between varyColors and dLbls, matching the order in
        // which they were read or added.
        Iterator iterator = this.sers.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                ((LineSeriesElement) iterator.next()).writeXml("c", writer, "ser");
            }
        }
        finally
        {
            // The iterator is disposed in finally, so it is released even if writing a series
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
        if (this.dataLabels != null)
        {
            this.dataLabels.writeXml("c", writer, "dLbls");
        }
        if (this.dropLines != null)
        {
            this.dropLines.writeXml("c", writer, "dropLines");
        }
        if (this.gapDepth != null)
        {
            this.gapDepth.writeXml("c", writer, "gapDepth");
        }
        // Exactly three axId elements are written, from indexes 0 to 2. If axIds holds five
        // entries, the last two are not written; the list needs at least three entries for these
        // calls to succeed.
        this.getFirstShape().writeXml("c", writer, "axId");
        this.getSecondShape().writeXml("c", writer, "axId");
        this.getThirdShape().writeXml("c", writer, "axId");
        if (this.extLst != null)
        {
            this.extLst.writeXml("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Callers receive the adder delegate, so building through it both creates and attaches the
     * varyColors child.
     */
    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder()
    {
        return this.varyColorsAdder;
    }

    /**
     * Allows at most one child: the first call creates and stores it, and a second call throws
     * BaseException while leaving the existing value in place.
     */
    private InvertIfNegativeParser addVaryColors()
    {
        if (this.varyColors != null)
        {
            throw new BaseException("Only one <varyColors> element can be added.");
        }
        this.varyColors = new InvertIfNegativeParser();
        return this.varyColors;
    }

    /**
     * Replaces the value with no duplicate check; passing null clears it, so writeXml then omits
     * varyColors.
     */
    private void setVaryColors(InvertIfNegativeParser value)
    {
        this.varyColors = value;
    }

    @Override
    public ElementModel.ElementFactory getSubElementBuilder()
    {
        return this.serAdder;
    }

    /**
     * The new series is appended at the end of sers and is returned typed as ElementModel to fit
     * the base-class factory.
     */
    private ElementModel addSer()
    {
        LineSeriesElement newSer = new LineSeriesElement();
        this.sers.addItem(newSer);
        return newSer;
    }

    @Override
    public DataLabels2.DelegateFactory getFillBuilder()
    {
        return this.dataLabelsAdder;
    }

    /**
     * Follows the same one-only rule as addVaryColors: a second call throws and leaves the stored
     * value unchanged.
     */
    private DataLabels2 addDataLabels()
    {
        if (this.dataLabels != null)
        {
            throw new BaseException("Only one <dLbls> element can be added.");
        }
        this.dataLabels = new DataLabels2();
        return this.dataLabels;
    }

    @Override
    public ChartLinesElementData.ElementFactory getRunBuilder()
    {
        return this.dropLinesAdder;
    }

    /**
     * Creates dropLines only when none is stored; otherwise it throws BaseException.
     */
    private ChartLinesElementData addDropLines()
    {
        if (this.dropLines != null)
        {
            throw new BaseException("Only one <dropLines> element can be added.");
        }
        this.dropLines = new ChartLinesElementData();
        return this.dropLines;
    }

    @Override
    public GapWidth2.GapWidthFactory getTableBuilder()
    {
        return this.gapDepthAdder;
    }

    /**
     * Creates gapDepth only when none is stored; otherwise it throws BaseException.
     */
    private GapWidth2 addGapDepth()
    {
        if (this.gapDepth != null)
        {
            throw new BaseException("Only one <gapDepth> element can be added.");
        }
        this.gapDepth = new GapWidth2();
        return this.gapDepth;
    }

    /**
     * Returns the setter delegate, so a caller building through this getter replaces extLst
     * instead of creating one.
     */
    @Override
    public CameraStateBase.Setter getStyleBuilder()
    {
        return this.extLstSetter;
    }

    /**
     * Allows at most one extension list; the stored field is typed ExtensionListElementData2, but
     * it is returned as CameraStateBase.
     */
    private CameraStateBase addExtLst()
    {
        if (this.extLst != null)
        {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionListElementData2();
        return this.extLst;
    }

    /**
     * The cast requires the value to be null or an ExtensionListElementData2; any other
     * CameraStateBase subtype raises ClassCastException here.
     */
    private void setExtLst(CameraStateBase value)
    {
        this.extLst = (ExtensionListElementData2)value;
    }

    public final LayoutTarget getGrouping()
    {
        return this.grouping;
    }

    @Override
    public InvertIfNegativeParser getParagraph()
    {
        return this.varyColors;
    }

    /**
     * Returns the series as a LineSeriesElement array in list order; it is empty when no ser child
     * was read or added.
     */
    @Override
    public ElementModel[] getSubElements()
    {
        return this.sers.toArray(new LineSeriesElement[0]);
    }

    @Override
    public DataLabels2 getFill()
    {
        return this.dataLabels;
    }

    @Override
    public ChartLinesElementData getRun()
    {
        return this.dropLines;
    }

    @Override
    public GapWidth2 getTable()
    {
        return this.gapDepth;
    }

    /**
     * Reads index 0 of axIds, so it depends on setDefaults or readXml having put at least one
     * entry there.
     */
    @Override
    public LongValue getFirstShape()
    {
        return this.axIds.get_Item(0);
    }

    @Override
    public LongValue getSecondShape()
    {
        return this.axIds.get_Item(1);
    }

    /**
     * Reads index 2, the last axId that writeXml emits; entries past this one can be reached only
     * through the list.
     */
    @Override
    public LongValue getThirdShape()
    {
        return this.axIds.get_Item(2);
    }

    @Override
    public CameraStateBase getStyle()
    {
        return this.extLst;
    }
}
