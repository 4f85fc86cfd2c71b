/*
 * Holds the children of a bar chart element and writes them back as XML. readXml walks the
 * element's child nodes and looks up each name in childNames; the index picks which child
 * constructor runs or whether the node is skipped. writeXml emits the children in the same fixed
 * order, each under the prefix "c". Single children sit in fields, and the repeatable ones (ser,
 * serLines, axId) sit in lists. initRequiredChildren supplies barDir and two axId entries, which
 * writeXml writes without a null check. The delegate objects built in initDelegates let callers
 * create or set children through the private add and set methods, and most of those methods refuse
 * a second copy of a single child.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.slides.impl.xmlsupport.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.impl.xmlsupport.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Disposable;

public class BarChartElement extends ElementBase {
    private BarDirectionElement barDir;
    private BarGroupingElement grouping;
    private InvertIfNegativeParser varyColors;
    /**
     * One entry per ser child, in the order it was read or added; readXml and addSer both append
     * to this list.
     */
    private GenericList<BarSerXmlParser> sers;
    private DataLabels2 dLbls;
    private GapWidth2 gapWidth;
    private ByteValElement overlap;
    private GenericList<ChartLinesElementData> serLines;
    /**
     * writeXml reads only items 0 and 1, so the list must hold at least two entries, and any entry
     * after the second is never written.
     */
    private GenericList<LongValue> axIds;
    private ExtensionListElementData2 extLst;
    /**
     * These delegate objects are built once in initDelegates. Each returns a fixed id string, and
     * each adder forwards create to the matching private add method.
     */
    private BarGroupingElement.GroupingAdder groupingAdder;
    private BarGroupingElement.GroupingSetter groupingSetter;
    private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter;
    private ElementModel.ElementFactory serAdder;
    private BarSerXmlParser.BarSerBuilder serAppender;
    private DataLabels2.DelegateFactory dLblsAdder;
    private DataLabels2.DelegateBase dLblsSetter;
    private GapWidth2.GapWidthFactory gapWidthAdder;
    private GapWidth2.GapWidthBase gapWidthSetter;
    private ByteValElement.ByteValElementFactory overlapAdder;
    private ByteValElement.ByteValElementBuilder overlapSetter;
    private ChartLinesElementData.ElementFactory serLinesAdder;
    private ChartLinesElementData.ChildWriter serLinesAppender;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // The name is captured first because the loop below compares it against the names of the
        // nodes it passes, and by then the reader has moved off this element.
        final String local = xmlReader.getLocalName();
        this.skipUnknown(xmlReader);
        // An empty element has no closing node that could stop the loop, so reading on would walk
        // into the siblings that follow it.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // read is set after skip(), which already moved the reader to the next node
        boolean read = false;
        // Each pass either reuses the node that skip() already reached (unless at EOF) or advances
        // with read(). It stops at a type-15 node carrying this element's name, or at the end of
        // input. Example: in <barChart><foo/><ser>…, the unknown foo is skipped and the reader
        // lands on ser with read=true, so ser is dispatched next instead of being passed over by
        // another read().
        while ((read && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), local))) {
            read = false;
            if (xmlReader.getNodeType() == 1) {
                // The index of the name in childNames selects the case; for example "ser" is 3 and
                // "axId" is 8. Any name outside the table falls to default.
                switch (BarChartElement.childNames.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        // A repeated single child replaces the earlier one here, so the last one
                        // wins. addGrouping and the similar add methods throw on a duplicate
                        // instead.
                        this.barDir = new BarDirectionElement(xmlReader);
                        continue;
                    }
                    case 1: {
                        this.grouping = new BarGroupingElement(xmlReader);
                        continue;
                    }
                    case 2: {
                        this.varyColors = new InvertIfNegativeParser(xmlReader);
                        continue;
                    }
                    case 3: {
                        BarSerXmlParser ser = new BarSerXmlParser(xmlReader);
                        // Each ser is appended, so the input order of series is kept for writeXml.
                        this.sers.addItem(ser);
                        continue;
                    }
                    case 4: {
                        this.dLbls = new DataLabels2(xmlReader);
                        continue;
                    }
                    case 5: {
                        this.gapWidth = new GapWidth2(xmlReader);
                        continue;
                    }
                    case 6: {
                        this.overlap = new ByteValElement(xmlReader);
                        continue;
                    }
                    case 7: {
                        final ChartLinesElementData serLine = new ChartLinesElementData(xmlReader);
                        this.serLines.addItem(serLine);
                        continue;
                    }
                    case 8: {
                        final LongValue axId = new LongValue(xmlReader);
                        this.axIds.addItem(axId);
                        continue;
                    }
                    case 9: {
                        this.extLst = new ExtensionListElementData2(xmlReader);
                        continue;
                    }
                    default: {
                        // The whole subtree of an unrecognised child is discarded and is not
                        // written back.
                        xmlReader.skip();
                        read = true;
                        continue;
                    }
                }
            }
        }
    }

    // This element has no attributes.
    private void skipUnknown(final XmlReader xmlReader) {
    }

    /**
     * Builds the element by parsing the reader's current node through the inherited readFrom.
     */
    public BarChartElement(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public BarChartElement() {
        this.resetState();
    }

    /**
     * readXml and the add methods append to these lists, so the lists must exist before either
     * runs.
     */
    @Override
    protected void initFields() {
        this.sers = new GenericList<BarSerXmlParser>();
        this.serLines = new GenericList<ChartLinesElementData>();
        this.axIds = new GenericList<LongValue>();
    }

    @Override
    protected void initDelegates() {
        // The adder delegates share one pattern: getDelegateId names the operation and create
        // calls the matching private add method, so any duplicate check still applies.
        this.groupingAdder = new BarGroupingElement.GroupingAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddGroupingInternal()";
            }

            @Override
            public BarGroupingElement create() {
                return BarChartElement.this.addGrouping();
            }
        };
        // This setter, like the dLbls, gapWidth, overlap and ser ones below, overrides only
        // getDelegateId.
        this.groupingSetter = new BarGroupingElement.GroupingSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetGroupingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarGroupingElementData)";
            }
        };
        this.varyColorsAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddVaryColorsInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return BarChartElement.this.addVaryColors();
            }
        };
        this.varyColorsSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            // apply stores the value directly, without the duplicate check that addVaryColors
            // makes.
            @Override
            public void apply(final InvertIfNegativeParser invertIfNegativeParser) {
                BarChartElement.this.setVaryColors(invertIfNegativeParser);
            }
        };
        this.serAdder = new ElementModel.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddSerInternal()";
            }

            @Override
            public ElementModel createElement() {
                return BarChartElement.this.addSer();
            }
        };
        this.serAppender = new BarSerXmlParser.BarSerBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData)";
            }
        };
        this.dLblsAdder = new DataLabels2.DelegateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create() {
                return BarChartElement.this.addDLbls();
            }
        };
        this.dLblsSetter = new DataLabels2.DelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        this.gapWidthAdder = new GapWidth2.GapWidthFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddGapWidthInternal()";
            }

            @Override
            public GapWidth2 create() {
                return BarChartElement.this.addGapWidth();
            }
        };
        this.gapWidthSetter = new GapWidth2.GapWidthBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };
        this.overlapAdder = new ByteValElement.ByteValElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddOverlapInternal()";
            }

            @Override
            public ByteValElement createElement() {
                return BarChartElement.this.addOverlap();
            }
        };
        this.overlapSetter = new ByteValElement.ByteValElementBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetOverlapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OverlapElementData)";
            }
        };
        this.serLinesAdder = new ChartLinesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddSerLinesInternal()";
            }

            @Override
            public ChartLinesElementData createElement() {
                return BarChartElement.this.addSerLines();
            }
        };
        this.serLinesAppender = new ChartLinesElementData.ChildWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AppendSerLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        this.extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return BarChartElement.this.addExtLst();
            }
        };
        this.extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(final ExtensionListBase extensionListBase) {
                BarChartElement.this.setExtLst(extensionListBase);
            }
        };
    }

    /**
     * Creating barDir and two axId entries here gives writeXml the children it writes
     * unconditionally. A fresh chart therefore writes one default barDir and two axId elements.
     */
    @Override
    protected void initRequiredChildren() {
        this.barDir = new BarDirectionElement();
        this.axIds.addItem(new LongValue());
        this.axIds.addItem(new LongValue());
    }

    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        // The start element takes prefix s and local name s2 with a null namespace. The children
        // follow in the same order as childNames.
        xmlWriter.writeStartElement(s, s2, null);
        // barDir is written without a null check, so it must already be set.
        this.barDir.writeXml("c", xmlWriter, "barDir");
        if (this.grouping != null) {
            this.grouping.writeXml("c", xmlWriter, "grouping");
        }
        if (this.varyColors != null) {
            this.varyColors.writeXml("c", xmlWriter, "varyColors");
        }
        // Series are written in list order, each as a "ser" element.
        Iterator iterator = this.sers.getIterator();
        try {
            while (iterator.hasNext()) {
                ((BarSerXmlParser) iterator.next()).writeXml("c", xmlWriter, "ser");
            }
        } finally {
            // The finally block disposes the iterator when it implements Disposable, even if
            // writing a child throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (this.dLbls != null) {
            this.dLbls.writeXml("c", xmlWriter, "dLbls");
        }
        if (this.gapWidth != null) {
            this.gapWidth.writeXml("c", xmlWriter, "gapWidth");
        }
        if (this.overlap != null) {
            this.overlap.writeXml("c", xmlWriter, "overlap");
        }
        Iterator iterator2 = this.serLines.getIterator();
        try {
            while (iterator2.hasNext()) {
                ((ChartLinesElementData) iterator2.next()).writeXml("c", xmlWriter, "serLines");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator2, Disposable.class)) {
                ((Disposable) iterator2).dispose();
            }
        }
        // Exactly two axId elements are written, taken from list positions 0 and 1.
        this.getFirstShape().writeXml("c", xmlWriter, "axId");
        this.getSecondShape().writeXml("c", xmlWriter, "axId");
        if (this.extLst != null) {
            this.extLst.writeXml("c", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    public final BarGroupingElement.GroupingAdder getGroupingAdder() {
        return this.groupingAdder;
    }

    /**
     * Throws if grouping is already present. Otherwise it stores a new default element and returns
     * it for the caller to fill.
     */
    private BarGroupingElement addGrouping() {
        if (this.grouping != null) {
            throw new BaseException("Only one <grouping> element can be added.");
        }
        return this.grouping = new BarGroupingElement();
    }

    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder() {
        return this.varyColorsAdder;
    }

    private InvertIfNegativeParser addVaryColors() {
        if (this.varyColors != null) {
            throw new BaseException("Only one <varyColors> element can be added.");
        }
        return this.varyColors = new InvertIfNegativeParser();
    }

    /**
     * Replaces varyColors with no check; passing null clears it, so writeXml then omits it.
     */
    private void setVaryColors(final InvertIfNegativeParser varyColors) {
        this.varyColors = varyColors;
    }

    @Override
    public ElementModel.ElementFactory getSubElementBuilder() {
        return this.serAdder;
    }

    /**
     * Never refuses: each call appends a new empty series at the end, after any that were read or
     * added earlier.
     */
    private ElementModel addSer() {
        final BarSerXmlParser ser = new BarSerXmlParser();
        this.sers.addItem(ser);
        return ser;
    }

    @Override
    public DataLabels2.DelegateFactory getFillBuilder() {
        return this.dLblsAdder;
    }

    private DataLabels2 addDLbls() {
        if (this.dLbls != null) {
            throw new BaseException("Only one <dLbls> element can be added.");
        }
        return this.dLbls = new DataLabels2();
    }

    @Override
    public GapWidth2.GapWidthFactory getTableRowBuilder() {
        return this.gapWidthAdder;
    }

    private GapWidth2 addGapWidth() {
        if (this.gapWidth != null) {
            throw new BaseException("Only one <gapWidth> element can be added.");
        }
        return this.gapWidth = new GapWidth2();
    }

    @Override
    public ByteValElement.ByteValElementFactory getTextBodyBuilder() {
        return this.overlapAdder;
    }

    private ByteValElement addOverlap() {
        if (this.overlap != null) {
            throw new BaseException("Only one <overlap> element can be added.");
        }
        return this.overlap = new ByteValElement();
    }

    @Override
    public ChartLinesElementData.ElementFactory getRunsBuilder() {
        return this.serLinesAdder;
    }

    /**
     * Like addSer, this appends without limit, so repeated calls add repeated serLines entries.
     */
    private ChartLinesElementData addSerLines() {
        final ChartLinesElementData serLine = new ChartLinesElementData();
        this.serLines.addItem(serLine);
        return serLine;
    }

    @Override
    public ExtensionListBase.Setter getStyleBuilder() {
        return this.extLstSetter;
    }

    private ExtensionListBase addExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        return this.extLst = new ExtensionListElementData2();
    }

    /**
     * The cast throws ClassCastException for any other ExtensionListBase subtype. A null passes
     * the cast and clears extLst.
     */
    private void setExtLst(final ExtensionListBase extLst) {
        this.extLst = (ExtensionListElementData2) extLst;
    }

    @Override
    public BarDirectionElement getTextFrame() {
        return this.barDir;
    }

    public final BarGroupingElement getGrouping() {
        return this.grouping;
    }

    @Override
    public InvertIfNegativeParser getParagraph() {
        return this.varyColors;
    }

    /**
     * The returned array follows the sers order.
     */
    @Override
    public ElementModel[] getSubElements() {
        return this.sers.toArray(new BarSerXmlParser[0]);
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
    public ByteValElement getTextBody() {
        return this.overlap;
    }

    @Override
    public ChartLinesElementData[] getRuns() {
        return this.serLines.toArray(new ChartLinesElementData[0]);
    }

    /**
     * get_Item(0) and get_Item(1) need the axIds list to hold at least two entries.
     */
    @Override
    public LongValue getFirstShape() {
        return this.axIds.get_Item(0);
    }

    @Override
    public LongValue getSecondShape() {
        return this.axIds.get_Item(1);
    }

    @Override
    public ExtensionListBase getStyle() {
        return this.extLst;
    }

    private static final NameTable childNames;

    static {
        // The position of each name must match the case numbers in readXml. Inserting or
        // reordering a name shifts every later case.
        childNames = new NameTable("barDir", "grouping", "varyColors", "ser", "dLbls", "gapWidth", "overlap", "serLines", "axId", "extLst");
    }
}
