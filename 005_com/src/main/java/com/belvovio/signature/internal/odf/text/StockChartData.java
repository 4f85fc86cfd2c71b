/*
 * Models a stock chart body made of line series, optional data labels, drop lines, high-low lines,
 * up-down bars, axis ids and an extension list. readXml sends each child element, by its local
 * name, into the matching field or list. writeXml emits the children in a fixed order, all under
 * prefix c. The builder delegates created in initDelegates let callers add single optional
 * children, and a second add of the same child throws BaseException. initDefaults seeds two axis
 * id entries, which writeXml reads through getFirstShape and getSecondShape.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.utils.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.utils.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class StockChartData extends ElementBase {
    public StockChartData(XmlReader reader) {
        readFrom(reader);
    }

    public StockChartData() {
        resetState();
    }

    /**
     * The series in document order. Each ser child is appended here while reading, and addSer
     * appends new empty ones.
     */
    private GenericList<LineSeriesElement> series;
    private DataLabels2 dLbls;
    private ChartLinesElementData dropLines;
    private ChartLinesElementData hiLowLines;
    private UpDownBars upDownBars;
    /**
     * writeXml reads items 0 and 1 of this list, so it needs at least two entries, which
     * initDefaults supplies.
     */
    private GenericList<LongValue> axIds;
    private ExtensionListElementData2 extLst;

    /**
     * Each add delegate calls the matching private add method. Each set delegate other than
     * setExtLstDelegate only carries an identifier string.
     */
    private ElementModel.ElementFactory addSerDelegate;
    private LineSeriesElement.Factory appendSerDelegate;
    private DataLabels2.DelegateFactory addDLblsDelegate;
    private DataLabels2.DelegateBase setDLblsDelegate;
    private ChartLinesElementData.ElementFactory addDropLinesDelegate;
    private ChartLinesElementData.ChildReader setDropLinesDelegate;
    private ChartLinesElementData.ElementFactory addHiLowLinesDelegate;
    private ChartLinesElementData.ChildReader setHiLowLinesDelegate;
    private UpDownBars.ElementFactory addUpDownBarsDelegate;
    private UpDownBars.ElementHolder setUpDownBarsDelegate;
    private ExtensionListBase.Creator addExtLstDelegate;
    private ExtensionListBase.Setter setExtLstDelegate;

    /**
     * A name's position in this table is its case number in readXml's switch, so reordering the
     * names means renumbering the cases.
     */
    private static final NameTable CHILD_NAMES = new NameTable(
            "ser",
            "dLbls",
            "dropLines",
            "hiLowLines",
            "upDownBars",
            "axId",
            "extLst");

    @Override
    protected void readXml(XmlReader reader) {
        boolean hasContent;

        // Used to recognise this element's own closing tag among the end tags of nested children.
        String startName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        hasContent = false;
        // node type 1 is an element start, 15 an element end
        while ((hasContent && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            // Cleared on every pass, so only a skip in the previous pass stops the next read call.
            hasContent = false;

            if (reader.getNodeType() != 1)
                continue;
            // ser and axId children accumulate in lists. Each of the other known children fills a
            // single field, so a repeated one replaces the earlier object.
            switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    LineSeriesElement line_item0 = new LineSeriesElement(reader);
                    series.addItem(line_item0);
                    break;
                case 1:
                    dLbls = new DataLabels2(reader);
                    break;
                case 2:
                    dropLines = new ChartLinesElementData(reader);
                    break;
                case 3:
                    hiLowLines = new ChartLinesElementData(reader);
                    break;
                case 4:
                    upDownBars = new UpDownBars(reader);
                    break;
                case 5:
                    LongValue longValue_item5 = new LongValue(reader);
                    // axId entries are appended after whatever the list already holds.
                    axIds.addItem(longValue_item5);
                    break;
                case 6:
                    extLst = new ExtensionListElementData2(reader);
                    break;
                default:
                    // Unknown children are skipped with their whole subtree. The flag is set
                    // because the reader has already moved to the next node.
                    reader.skip();
                    hasContent = true;
                    break;
            }
        }
    }

    /**
     * This element's attributes are not read.
     */
    private void readAttributes(XmlReader reader) {

    }

    @Override
    protected void initFields() {
        // Only the two lists are created here. The single-child fields stay null, which writeXml
        // treats as absent.
        series = new GenericList<LineSeriesElement>();
        axIds = new GenericList<LongValue>();
    }

    @Override
    protected void initDelegates() {
        // Creates an empty series through addSer and returns it, already appended to series.
        addSerDelegate = new ElementModel.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddSerInternal()";
            }

            @Override
            public ElementModel createElement() {
                return addSer();
            }
        };
        appendSerDelegate = new LineSeriesElement.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData)";
            }
        };
        addDLblsDelegate = new DataLabels2.DelegateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create() {
                return addDLbls();
            }
        };
        setDLblsDelegate = new DataLabels2.DelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }

        };
        // Drop lines and high-low lines share one type but go to separate fields through separate
        // delegates.
        addDropLinesDelegate = new ChartLinesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddDropLinesInternal()";
            }

            @Override
            public ChartLinesElementData createElement() {
                return addDropLines();
            }
        };
        setDropLinesDelegate = new ChartLinesElementData.ChildReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        addHiLowLinesDelegate = new ChartLinesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddHiLowLinesInternal()";
            }

            @Override
            public ChartLinesElementData createElement() {
                return addHiLowLines();
            }
        };
        setHiLowLinesDelegate = new ChartLinesElementData.ChildReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetHiLowLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        addUpDownBarsDelegate = new UpDownBars.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddUpDownBarsInternal()";
            }

            @Override
            public UpDownBars create() {
                return addUpDownBars();
            }
        };
        setUpDownBarsDelegate = new UpDownBars.ElementHolder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetUpDownBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData)";
            }
        };
        addExtLstDelegate = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };
        // apply assigns extLst directly, without the duplicate check that addExtLst makes.
        setExtLstDelegate = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StockChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase ext) {
                setExtLst(ext);
            }
        };
    }

    @Override
    protected void initDefaults() {
        // Two placeholder entries make sure positions 0 and 1 exist for getFirstShape and
        // getSecondShape.
        axIds.addItem(new LongValue());
        axIds.addItem(new LongValue());
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Series are written first, each as c:ser, in list order.
        Iterator iterator = series.getEnumerator();
        try {
            while (iterator.hasNext())
                ((LineSeriesElement) iterator.next()).writeXml("c", writer, "ser");
        } finally {
            // The iterator is disposed only when it implements Disposable, and this runs even when
            // writing throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        // Each optional child is written only when its field is set.
        if (dLbls != null)
            dLbls.writeXml("c", writer, "dLbls");
        if (dropLines != null)
            dropLines.writeXml("c", writer, "dropLines");
        if (hiLowLines != null)
            hiLowLines.writeXml("c", writer, "hiLowLines");
        if (upDownBars != null)
            upDownBars.writeXml("c", writer, "upDownBars");
        // Two axId elements are always written, taken from positions 0 and 1. Entries at later
        // positions are not written.
        getFirstShape().writeXml("c", writer, "axId");
        getSecondShape().writeXml("c", writer, "axId");
        if (extLst != null)
            extLst.writeXml("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public ElementModel.ElementFactory getSubElementBuilder() {
        return addSerDelegate;
    }

    private ElementModel addSer() {
        LineSeriesElement line_item0 = new LineSeriesElement();
        series.addItem(line_item0);
        return line_item0;
    }

    @Override
    public DataLabels2.DelegateFactory getFillBuilder() {
        return addDLblsDelegate;
    }

    private DataLabels2 addDLbls() {
        // addDLbls rejects a second dLbls with BaseException, while readXml simply replaces the
        // field.
        if (dLbls != null)
            throw new BaseException("Only one <dLbls> element can be added.");

        dLbls = new DataLabels2();
        return dLbls;
    }

    @Override
    public ChartLinesElementData.ElementFactory getRunBuilder() {
        return addDropLinesDelegate;
    }

    private ChartLinesElementData addDropLines() {
        if (dropLines != null)
            throw new BaseException("Only one <dropLines> element can be added.");

        dropLines = new ChartLinesElementData();
        return dropLines;
    }

    @Override
    public ChartLinesElementData.ElementFactory getRunAltBuilder() {
        return addHiLowLinesDelegate;
    }

    private ChartLinesElementData addHiLowLines() {
        if (hiLowLines != null)
            throw new BaseException("Only one <hiLowLines> element can be added.");

        hiLowLines = new ChartLinesElementData();
        return hiLowLines;
    }

    @Override
    public UpDownBars.ElementFactory getLineBuilder() {
        return addUpDownBarsDelegate;
    }

    private UpDownBars addUpDownBars() {
        if (upDownBars != null)
            throw new BaseException("Only one <upDownBars> element can be added.");

        upDownBars = new UpDownBars();
        return upDownBars;
    }

    @Override
    public ExtensionListBase.Setter getStyleBuilder() {
        // Returns the setter delegate, which assigns extLst as given.
        return setExtLstDelegate;
    }

    private ExtensionListBase addExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLst = new ExtensionListElementData2();
        return extLst;
    }

    private void setExtLst(ExtensionListBase ext) {
        // The cast needs an ExtensionListElementData2. Any other ExtensionListBase subtype throws
        // ClassCastException.
        extLst = (ExtensionListElementData2) ext;
    }

    @Override
    public ElementModel[] getSubElements() {
        // Returns the series as a LineSeriesElement array, typed as ElementModel[].
        return series.toArray(new LineSeriesElement[0]);
    }

    @Override
    public DataLabels2 getFill() {
        return dLbls;
    }

    @Override
    public ChartLinesElementData getRun() {
        return dropLines;
    }

    @Override
    public ChartLinesElementData getRunAlt() {
        return hiLowLines;
    }

    @Override
    public UpDownBars getLine() {
        return upDownBars;
    }

    @Override
    public LongValue getFirstShape() {
        // Reads position 0 of axIds, and getSecondShape reads position 1.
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
