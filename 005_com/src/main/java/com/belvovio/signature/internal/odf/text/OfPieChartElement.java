/*
 * Models an element with a required ofPieType child, two repeatable lists (ser and serLines), and
 * single optional children such as varyColors, dLbls, gapWidth, splitType, splitPos, custSplit,
 * secondPieSize and extLst. readXml fills these fields from an XmlReader. writeXml emits them with
 * the c prefix in a fixed order and leaves out any optional child that is null. The create methods
 * are reached through delegate objects returned by the builder getters and add new empty children.
 * Those for single children refuse a second one, while those for the two lists append without
 * limit.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class OfPieChartElement extends ElementBase
{
    /**
     * Required child: it is created in initRequiredElements and written without a null check.
     * Every other single child stays null until it is read or created.
     */
    private PieChartTypeSerializer ofPieType;
    private InvertIfNegativeParser varyColors;
    /**
     * Series children in input or creation order; this list and serLines are created in
     * initCollections and written out in full.
     */
    private GenericList<PieSeriesElement> series;
    private DataLabels2 dLbls;
    private GapWidth2 gapWidth;
    private AutoValue splitType;
    private DoubleElement splitPos;
    private CustSplitElement custSplit;
    private SecondPieSizeElement secondPieSize;
    private GenericList<ChartLinesElementData> serLines;
    private ExtensionListElementData2 extLst;
    
    @Override
    protected void readXml(final XmlReader reader)
    {
        // The start name lets the loop stop at the type 15 node with this element's own name, not
        // at a nested child's closing node.
        final String startName = reader.getLocalName();
        this.readAttributes(reader);
        // An empty element has no children, so the fields and lists are left as they were.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean flag = false;
        // skip() already moves the reader on, so read() is only called when nothing was skipped
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // Each index of elementNames maps to one member. Single children (0, 1, 3 to 8 and
                // 10) are replaced if they appear again, so the last copy wins. ser (2) and
                // serLines (9) append; for example, three ser children give a series list of three
                // in document order.
                switch (OfPieChartElement.elementNames.indexOf(reader.getLocalName())) {
                    // Names outside the eleven table entries are skipped with their subtrees and
                    // will not be written back.
                    default: {
                        reader.skip();
                        flag = true;
                        continue;
                    }
                    case 0: {
                        this.ofPieType = new PieChartTypeSerializer(reader);
                        continue;
                    }
                    case 1: {
                        this.varyColors = new InvertIfNegativeParser(reader);
                        continue;
                    }
                    case 2: {
                        final PieSeriesElement pieSeriesElement = new PieSeriesElement(reader);
                        // A series child is added with no duplicate check, unlike createVaryColors
                        // and the other single-child create methods.
                        this.series.addItem(pieSeriesElement);
                        continue;
                    }
                    case 3: {
                        this.dLbls = new DataLabels2(reader);
                        continue;
                    }
                    case 4: {
                        this.gapWidth = new GapWidth2(reader);
                        continue;
                    }
                    case 5: {
                        this.splitType = new AutoValue(reader);
                        continue;
                    }
                    case 6: {
                        this.splitPos = new DoubleElement(reader);
                        continue;
                    }
                    case 7: {
                        this.custSplit = new CustSplitElement(reader);
                        continue;
                    }
                    case 8: {
                        this.secondPieSize = new SecondPieSizeElement(reader);
                        continue;
                    }
                    case 9: {
                        final ChartLinesElementData chartLinesElementData = new ChartLinesElementData(reader);
                        this.serLines.addItem(chartLinesElementData);
                        continue;
                    }
                    case 10: {
                        this.extLst = new ExtensionListElementData2(reader);
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
    }
    
    public OfPieChartElement(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public OfPieChartElement() {
        this.resetState();
    }
    
    @Override
    protected void initCollections() {
        // Both lists must exist before readXml or the create methods run, since they append
        // without a null check.
        this.series = new GenericList<PieSeriesElement>();
        this.serLines = new GenericList<ChartLinesElementData>();
    }
    
    /**
     * Builds an adder and a setter delegate for each child kind. Each adder forwards to the
     * matching create method, and each getDelegateId only returns a fixed identifier string.
     */
    @Override
    protected void initDelegates() {
        this.varyColorsAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddVaryColorsInternal()";
            }
            
            @Override
            public InvertIfNegativeParser create() {
                return OfPieChartElement.this.createVaryColors();
            }
        };
        // The setter replaces varyColors directly through setVaryColors, skipping the duplicate
        // check in createVaryColors.
        this.varyColorsSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            
            @Override
            public void apply(final InvertIfNegativeParser varyColors) {
                OfPieChartElement.this.setVaryColors(varyColors);
            }
        };
        // Adding a series goes through createSer, which accepts any number of calls.
        this.serAdder = new ElementModel.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSerInternal()";
            }
            
            @Override
            public ElementModel createElement() {
                return OfPieChartElement.this.createSer();
            }
        };
        // Only getDelegateId is overridden here; any other behaviour comes from
        // PieSeriesElement.SeriesAdapter.
        this.serAppender = new PieSeriesElement.SeriesAdapter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData)";
            }
        };
        // dLblsAdder forwards to createDLbls, so a second call while dLbls is set throws.
        this.dLblsAdder = new DataLabels2.DelegateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddDLblsInternal()";
            }
            
            @Override
            public DataLabels2 create() {
                return OfPieChartElement.this.createDLbls();
            }
        };
        this.dLblsSetter = new DataLabels2.DelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        this.gapWidthAdder = new GapWidth2.GapWidthFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddGapWidthInternal()";
            }
            
            @Override
            public GapWidth2 create() {
                return OfPieChartElement.this.createGapWidth();
            }
        };
        this.gapWidthSetter = new GapWidth2.GapWidthBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };
        // splitTypeAdder forwards to createSplitType and, like the other single-child adders,
        // throws when the field is already set.
        this.splitTypeAdder = new AutoValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSplitTypeInternal()";
            }
            
            @Override
            public AutoValue createElement() {
                return OfPieChartElement.this.createSplitType();
            }
        };
        this.splitTypeSetter = new AutoValue.Builder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetSplitTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SplitTypeElementData)";
            }
        };
        this.splitPosAdder = new DoubleElement.DoubleElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSplitPosInternal()";
            }
            
            @Override
            public DoubleElement create() {
                return OfPieChartElement.this.createSplitPos();
            }
        };
        this.splitPosSetter = new DoubleElement.DoubleElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetSplitPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
            }
        };
        this.custSplitAdder = new CustSplitElement.ElementCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddCustSplitInternal()";
            }
            
            @Override
            public CustSplitElement create() {
                return OfPieChartElement.this.createCustSplit();
            }
        };
        this.custSplitSetter = new CustSplitElement.ElementHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetCustSplitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CustSplitElementData)";
            }
        };
        this.secondPieSizeAdder = new SecondPieSizeElement.SecondPieSizeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSecondPieSizeInternal()";
            }
            
            @Override
            public SecondPieSizeElement create() {
                return OfPieChartElement.this.createSecondPieSize();
            }
        };
        this.secondPieSizeSetter = new SecondPieSizeElement.SecondPieSizeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetSecondPieSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SecondPieSizeElementData)";
            }
        };
        // serLines is a list like ser, so this adder never throws because of an earlier entry.
        this.serLinesAdder = new ChartLinesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSerLinesInternal()";
            }
            
            @Override
            public ChartLinesElementData createElement() {
                return OfPieChartElement.this.createSerLines();
            }
        };
        this.serLinesAppender = new ChartLinesElementData.ChildWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AppendSerLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        this.extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddExtLstInternal()";
            }
            
            @Override
            public ExtensionListBase create() {
                return OfPieChartElement.this.createExtLst();
            }
        };
        // The extLst setter passes its argument to setExtLst, which casts it to
        // ExtensionListElementData2.
        this.extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            
            @Override
            public void apply(final ExtensionListBase extLst) {
                OfPieChartElement.this.setExtLst(extLst);
            }
        };
    }
    
    @Override
    protected void initRequiredElements() {
        // Only ofPieType is created up front; each other single child stays null, and writeXml
        // reads null as absent.
        this.ofPieType = new PieChartTypeSerializer();
    }
    
    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        // Output order is fixed here rather than by read order: ofPieType, varyColors, each ser,
        // dLbls, gapWidth, splitType, splitPos, custSplit, secondPieSize, each serLines, then
        // extLst.
        xmlWriter.writeStartElement(s, s2, null);
        this.ofPieType.writeXml("c", xmlWriter, "ofPieType");
        // An optional child is written only when its field is non-null, so a child never read or
        // created produces no element.
        if (this.varyColors != null) {
            this.varyColors.writeXml("c", xmlWriter, "varyColors");
        }
        final Iterator<PieSeriesElement> iterator = this.series.getIterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeXml("c", xmlWriter, "ser");
            }
        }
        finally {
            // The dispose call sits in finally, so it runs even if a series fails to write, and
            // only when the iterator implements Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        if (this.dLbls != null) {
            this.dLbls.writeXml("c", xmlWriter, "dLbls");
        }
        if (this.gapWidth != null) {
            this.gapWidth.writeXml("c", xmlWriter, "gapWidth");
        }
        if (this.splitType != null) {
            this.splitType.writeXml("c", xmlWriter, "splitType");
        }
        if (this.splitPos != null) {
            this.splitPos.writeXml("c", xmlWriter, "splitPos");
        }
        if (this.custSplit != null) {
            this.custSplit.writeXml("c", xmlWriter, "custSplit");
        }
        if (this.secondPieSize != null) {
            this.secondPieSize.writeXml("c", xmlWriter, "secondPieSize");
        }
        // serLines entries are written in list order, after every single child except extLst.
        final Iterator<ChartLinesElementData> iterator2 = this.serLines.getIterator();
        try {
            while (iterator2.hasNext()) {
                iterator2.next().writeXml("c", xmlWriter, "serLines");
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator2, Disposable.class)) {
                ((Disposable)iterator2).dispose();
            }
        }
        if (this.extLst != null) {
            this.extLst.writeXml("c", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }
    
    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder() {
        // Returns the varyColors adder, whose create call goes to createVaryColors.
        return this.varyColorsAdder;
    }
    
    /**
     * Creates and stores an empty varyColors only when none exists; a second call throws
     * BaseException, while replacing an existing one goes through setVaryColors.
     */
    private InvertIfNegativeParser createVaryColors() {
        if (this.varyColors != null) {
            throw new BaseException("Only one <varyColors> element can be added.");
        }
        // Assignment and return form one expression, so the caller gets the same object the field
        // now holds and can fill it in place.
        return this.varyColors = new InvertIfNegativeParser();
    }
    
    /**
     * Accepts any value, including null, which makes writeXml leave varyColors out.
     */
    private void setVaryColors(final InvertIfNegativeParser varyColors) {
        this.varyColors = varyColors;
    }
    
    @Override
    public ElementModel.ElementFactory getSubElementBuilder() {
        // Returns the series adder, whose createElement call goes to createSer.
        return this.serAdder;
    }
    
    /**
     * Appends a new empty series at the end of the list and returns it, so it is written after
     * every series already present.
     */
    private ElementModel createSer() {
        final PieSeriesElement pieSeriesElement = new PieSeriesElement();
        this.series.addItem(pieSeriesElement);
        return pieSeriesElement;
    }
    
    @Override
    public DataLabels2.DelegateFactory getFillBuilder() {
        return this.dLblsAdder;
    }
    
    /**
     * Worked case: with dLbls null, the first call stores and returns a new DataLabels2, and a
     * second call finds the field set and throws.
     */
    private DataLabels2 createDLbls() {
        if (this.dLbls != null) {
            throw new BaseException("Only one <dLbls> element can be added.");
        }
        return this.dLbls = new DataLabels2();
    }
    
    @Override
    public GapWidth2.GapWidthFactory getTableRowBuilder() {
        return this.gapWidthAdder;
    }
    
    /**
     * Same one-only rule for gapWidth: the new object is stored before it is returned, so any
     * later call fails.
     */
    private GapWidth2 createGapWidth() {
        if (this.gapWidth != null) {
            throw new BaseException("Only one <gapWidth> element can be added.");
        }
        return this.gapWidth = new GapWidth2();
    }
    
    @Override
    public AutoValue.Factory getSpacingBuilder() {
        return this.splitTypeAdder;
    }
    
    /**
     * Creates the splitType child once; once it is set, further calls throw rather than replace
     * it.
     */
    private AutoValue createSplitType() {
        if (this.splitType != null) {
            throw new BaseException("Only one <splitType> element can be added.");
        }
        return this.splitType = new AutoValue();
    }
    
    @Override
    public DoubleElement.DoubleElementFactory getBorderBuilder() {
        return this.splitPosAdder;
    }
    
    /**
     * Creates the splitPos child once, stored in the field that getBorder returns.
     */
    private DoubleElement createSplitPos() {
        if (this.splitPos != null) {
            throw new BaseException("Only one <splitPos> element can be added.");
        }
        return this.splitPos = new DoubleElement();
    }
    
    @Override
    public CustSplitElement.ElementCreator getFontBuilder() {
        return this.custSplitAdder;
    }
    
    /**
     * Creates the custSplit child once, stored in the field that getFont returns.
     */
    private CustSplitElement createCustSplit() {
        if (this.custSplit != null) {
            throw new BaseException("Only one <custSplit> element can be added.");
        }
        return this.custSplit = new CustSplitElement();
    }
    
    @Override
    public SecondPieSizeElement.SecondPieSizeFactory getSectionBuilder() {
        return this.secondPieSizeAdder;
    }
    
    /**
     * Creates the secondPieSize child once, stored in the field that getSection returns.
     */
    private SecondPieSizeElement createSecondPieSize() {
        if (this.secondPieSize != null) {
            throw new BaseException("Only one <secondPieSize> element can be added.");
        }
        return this.secondPieSize = new SecondPieSizeElement();
    }
    
    @Override
    public ChartLinesElementData.ElementFactory getRunsBuilder() {
        return this.serLinesAdder;
    }
    
    /**
     * Appends a new empty serLines entry with no limit and returns it for the caller to fill.
     */
    private ChartLinesElementData createSerLines() {
        final ChartLinesElementData chartLinesElementData = new ChartLinesElementData();
        this.serLines.addItem(chartLinesElementData);
        return chartLinesElementData;
    }
    
    @Override
    public ExtensionListBase.Setter getStyleBuilder() {
        // Returns the extLst setter delegate, whose apply call goes to setExtLst.
        return this.extLstSetter;
    }
    
    /**
     * Creates an ExtensionListElementData2 once; a second call while extLst is set throws.
     */
    private ExtensionListBase createExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        return this.extLst = new ExtensionListElementData2();
    }
    
    /**
     * The argument must be null or an ExtensionListElementData2, because it is cast to the field's
     * type.
     */
    private void setExtLst(final ExtensionListBase extensionListBase) {
        this.extLst = (ExtensionListElementData2)extensionListBase;
    }
    
    @Override
    public PieChartTypeSerializer getEffect() {
        // Returns the required ofPieType child, the same object writeXml emits first.
        return this.ofPieType;
    }
    
    @Override
    public InvertIfNegativeParser getParagraph() {
        // The getters for single children return the stored objects, or null for a child never
        // read or created.
        return this.varyColors;
    }
    
    @Override
    public ElementModel[] getSubElements() {
        // Returns the series as an array in list order, typed as ElementModel[].
        return this.series.toArray(new PieSeriesElement[0]);
    }
    
    @Override
    public DataLabels2 getFill() {
        return this.dLbls;
    }
    
    @Override
    public GapWidth2 getTableRow() {
        return this.gapWidth;
    }
    
    @Override
    public AutoValue getSpacing() {
        return this.splitType;
    }
    
    @Override
    public DoubleElement getBorder() {
        return this.splitPos;
    }
    
    @Override
    public CustSplitElement getFont() {
        return this.custSplit;
    }
    
    @Override
    public SecondPieSizeElement getSection() {
        return this.secondPieSize;
    }
    
    @Override
    public ChartLinesElementData[] getRuns() {
        // Returns the serLines entries as an array in list order, matching the order writeXml
        // uses.
        return this.serLines.toArray(new ChartLinesElementData[0]);
    }
    
    @Override
    public ExtensionListBase getStyle() {
        return this.extLst;
    }
    
    /**
     * These delegate fields are filled by initDelegates. Only the adders, plus the varyColors and
     * extLst setters, override a method beyond getDelegateId.
     */
    private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsAdder = null;
    private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter = null;
    private ElementModel.ElementFactory serAdder = null;
    private PieSeriesElement.SeriesAdapter serAppender;
    private DataLabels2.DelegateFactory dLblsAdder = null;
    private DataLabels2.DelegateBase dLblsSetter = null;
    private GapWidth2.GapWidthFactory gapWidthAdder;
    private GapWidth2.GapWidthBase gapWidthSetter;
    private AutoValue.Factory splitTypeAdder;
    private AutoValue.Builder splitTypeSetter;
    private DoubleElement.DoubleElementFactory splitPosAdder;
    private DoubleElement.DoubleElementBase splitPosSetter;
    private CustSplitElement.ElementCreator custSplitAdder;
    private CustSplitElement.ElementHandler custSplitSetter;
    private SecondPieSizeElement.SecondPieSizeFactory secondPieSizeAdder;
    private SecondPieSizeElement.SecondPieSizeSetter secondPieSizeSetter;
    private ChartLinesElementData.ElementFactory serLinesAdder;
    private ChartLinesElementData.ChildWriter serLinesAppender;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;
    
    /**
     * Positions in this table are the case numbers in readXml, so inserting or reordering a name
     * shifts every branch there.
     */
    private static final NameTable elementNames = new NameTable("ofPieType", "varyColors", "ser", "dLbls", "gapWidth", "splitType", "splitPos", "custSplit", "secondPieSize", "serLines", "extLst");
}
