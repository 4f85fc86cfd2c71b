/*
 * Holds the children of one XML element: index, order, text, shape properties, invert-if-negative
 * flag, data points, data labels, trendlines, error bars, x and y value sources, bubble size, a
 * bubble3D flag and an extension list. readXml reads them from XML, and writeXml writes them back
 * in one fixed order. readXml looks up each child's local name in childKeywords and builds the
 * child with the reader-taking constructor of its type. The private add methods create a missing
 * child and refuse a second one, while the set methods replace it outright. Builders reach these
 * methods through the anonymous delegates made in initializeDelegates and returned by the
 * overridden getters.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/// <summary>
/// Implements the 'CT_BubbleSerElementData' element.
/// </summary>
public class BubbleSerElement extends ElementModel {
    /**
     * The idx and order children, which writeXml writes without a null check.
     */
    private UnsignedIntValue idElement;
    private UnsignedIntValue orderElement;
    /**
     * Optional single children: null means absent, and writeXml then leaves that element out of
     * the output.
     */
    private StringRefValue txElement;
    private ShapeProperties2 spPrElement;
    /**
     * invertIfNegative and bubble3D share the InvertIfNegativeParser type and differ only in the
     * element name they are read from and written as.
     */
    private InvertIfNegativeParser invertIfNegativeElement;
    /**
     * Repeatable children (dPt, trendline, errBars), filled by readXml and the add methods and
     * written one element per item.
     */
    private GenericList<DataPointData> dataPoints;
    private DataLabels2 dataLabelsElement;
    private GenericList<TrendlineElement> trendlines;
    private GenericList<ErrorBarsElementData> errBarsList;
    /**
     * xVal uses the axis source type, while yVal and bubbleSize both use NumDataSource and are
     * told apart only by element name.
     */
    private AxisDataSource xValElement;
    private NumDataSource yValElement;
    private NumDataSource bubbleSizeElement;
    private InvertIfNegativeParser bubble3DElement;
    /**
     * Held as ExtensionListElementData2 but exposed through the CameraStateBase delegates and
     * getter.
     */
    private ExtensionListElementData2 extLstElement;
    /**
     * Delegates built in initializeDelegates. Each returns a fixed identifier string from
     * getDelegateId. Where a delegate overrides a create or apply method, that method forwards to
     * the matching private add or set method of this instance.
     */
    private StringRefValue.Factory addTxDelegate;
    private StringRefValue.Builder setTxDelegate;
    private ShapeProperties2.ShapePropertiesFactory addSpPrDelegate;
    private ShapeProperties2.ShapePropertiesSetter setSpPrDelegate;
    private InvertIfNegativeParser.InvertIfNegativeFactory addInvertIfNegativeDelegate;
    private InvertIfNegativeParser.InvertIfNegativeSetter setInvertIfNegativeDelegate;
    private DataPointData.DataPointFactory addDataPointDelegate;
    private DataPointData.DataPointSetterBase appendDataPointDelegate;
    private DataLabels2.DelegateFactory addDataLabelsDelegate;
    private DataLabels2.DelegateBase setDataLabelsDelegate;
    private TrendlineElement.ElementFactory addTrendlineDelegate;
    private TrendlineElement.ElementHandler appendTrendlineDelegate;
    private ErrorBarsElementData.Creator addErrBarsDelegate;
    private ErrorBarsElementData.Holder appendErrBarsDelegate;
    private AxisDataSource.AxisDataSourceFactory addXValDelegate;
    private AxisDataSource.AxisDataSourceBase setXValDelegate;
    private NumDataSource.NumDataSourceFactory addYValDelegate;
    private NumDataSource.NumDataSourceBase setYValDelegate;
    private NumDataSource.NumDataSourceFactory addBubbleSizeDelegate;
    private NumDataSource.NumDataSourceBase setBubbleSizeDelegate;
    private InvertIfNegativeParser.InvertIfNegativeFactory addBubble3DDelegate;
    private InvertIfNegativeParser.InvertIfNegativeSetter setBubble3DDelegate;
    private CameraStateBase.Creator addExtLstDelegate;
    private CameraStateBase.Setter setExtLstDelegate;

    /**
     * Maps a child's local name to its position in this list, so idx is 0 and extLst is 13.
     * readXml switches on that index, so its case numbers must follow this order. Inserting or
     * reordering a name here without renumbering the cases would store children in the wrong
     * fields.
     */
    private final static NameTable childKeywords = new NameTable("idx", "order", "tx", "spPr", "invertIfNegative", "dPt", "dLbls", "trendline", "errBars", "xVal", "yVal", "bubbleSize", "bubble3D", "extLst");

    /**
     * Reads the children of the current element into the fields and lists. It stops at the end tag
     * carrying this element's local name, or when the reader has nothing left to read.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Saved before any read moves the reader, so the loop can recognise this element's own end
        // tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so looping to find one would run
        // on into content that follows it.
        if (reader.isEmptyElement())
            return;

        // Flag carried across iterations: it is 1 only when the previous iteration skipped an
        // unknown child.
        int skipped = 0;
        // After a skip, the reader already sits on the node following the skipped child. While not
        // at end of file, the condition is then true without calling read, which would step past
        // that node unread. In every other case read decides whether the loop goes on.
        while (skipped != 0 && !reader.isEof() || reader.read()) {
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                break;

            // Cleared so that the next iteration calls read again, unless this one skips.
            skipped = 0;
            // Text, whitespace and other non-element nodes match nothing here, so the loop just
            // reads on.
            if (reader.getNodeType() == 1) {
                switch (childKeywords.lookup(reader.getLocalName())) {
                    case 0: {
                        // A second idx child overwrites the first without error. Only the add
                        // methods reject duplicates.
                        idElement = new UnsignedIntValue(reader);
                        break;
                    }
                    case 1: {
                        orderElement = new UnsignedIntValue(reader);
                        break;
                    }
                    case 2: {
                        txElement = new StringRefValue(reader);
                        break;
                    }
                    case 3: {
                        spPrElement = new ShapeProperties2(reader);
                        break;
                    }
                    case 4: {
                        invertIfNegativeElement = new InvertIfNegativeParser(reader);
                        break;
                    }
                    case 5: {
                        // dPt may repeat, so each one is appended in document order rather than
                        // stored in a field.
                        DataPointData o = new DataPointData(reader);
                        dataPoints.addItem(o);
                        break;
                    }
                    case 6: {
                        dataLabelsElement = new DataLabels2(reader);
                        break;
                    }
                    case 7: {
                        // Trendlines repeat like dPt and are appended one per element read.
                        TrendlineElement o = new TrendlineElement(reader);
                        trendlines.addItem(o);
                        break;
                    }
                    case 8: {
                        ErrorBarsElementData o = new ErrorBarsElementData(reader);
                        errBarsList.addItem(o);
                        break;
                    }
                    case 9: {
                        xValElement = new AxisDataSource(reader);
                        break;
                    }
                    case 10: {
                        yValElement = new NumDataSource(reader);
                        break;
                    }
                    case 11: {
                        // Same type as yVal in case 10; only the element name decides which field
                        // receives the value.
                        bubbleSizeElement = new NumDataSource(reader);
                        break;
                    }
                    case 12: {
                        // Same type as case 4; the bubble3D name routes the value to
                        // bubble3DElement instead of invertIfNegativeElement.
                        bubble3DElement = new InvertIfNegativeParser(reader);
                        break;
                    }
                    case 13: {
                        extLstElement = new ExtensionListElementData2(reader);
                        break;
                    }
                    default: {
                        // unknown child element: skip it
                        reader.skip();
                        // Signals the loop condition not to call read on the next pass, since skip
                        // has already moved past this child.
                        skipped = 1;
                        break;
                    }
                }
                continue;
            }
        }
    }

    /**
     * Reads nothing: this element's data comes only from its children.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Builds the object from the element the reader is positioned on, through the inherited
     * readFrom.
     */
    public BubbleSerElement(XmlReader reader) {

        readFrom(reader);
    }

    /**
     * Builds an object with no XML input, through the inherited resetState.
     */
    public BubbleSerElement() {
        resetState();
    }

    /**
     * Creates the three repeatable child lists. readXml and the add methods append to them, so
     * these lists must exist before either runs.
     */
    @Override
    protected void initializeCollections() {
        dataPoints = new GenericList<DataPointData>();
        trendlines = new GenericList<TrendlineElement>();
        errBarsList = new GenericList<ErrorBarsElementData>();
    }

    /**
     * Each delegate's identifier string is fixed. Its create or apply method, where present, calls
     * back into the instance that built it, so a delegate always acts on this object and not on
     * another series.
     */
    @Override
    protected void initializeDelegates() {
        // createElement runs addTx, so a second call on the same object throws once tx exists.
        addTxDelegate = new StringRefValue.Factory() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddTxInternal()";


            }
            @Override
            public StringRefValue createElement() {
                return addTx();
            }

        };
        setTxDelegate = new StringRefValue.Builder() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";


            }
        };
        // create runs addSpPr and shares its single-child rule.
        addSpPrDelegate = new ShapeProperties2.ShapePropertiesFactory() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddSpPrInternal()";


            }
            @Override
            public ShapeProperties2 create() {
                return addSpPr();
            }

        };
        // apply stores the given object as spPr with no duplicate check, replacing any earlier
        // one. Passing null removes spPr from the output.
        setSpPrDelegate = new ShapeProperties2.ShapePropertiesSetter() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";


            }
            @Override
            public void apply(ShapeProperties2 spPr) {
                setSpPr(spPr);
            }

        };
        addInvertIfNegativeDelegate = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddInvertIfNegativeInternal()";


            }
            @Override
            public InvertIfNegativeParser create() {
                return addInvertIfNegative();
            }

        };
        setInvertIfNegativeDelegate = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetInvertIfNegativeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";


            }
            @Override
            public void apply(InvertIfNegativeParser invertIfNegative) {
                setInvertIfNegative(invertIfNegative);
            }

        };
        // create appends a new data point on every call, with no limit on the count.
        addDataPointDelegate = new DataPointData.DataPointFactory() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddDPtInternal()";


            }
            @Override
            public DataPointData create() {
                return addDataPoint();
            }

        };
        appendDataPointDelegate = new DataPointData.DataPointSetterBase() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";


            }
        };
        addDataLabelsDelegate = new DataLabels2.DelegateFactory() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddDLblsInternal()";


            }
            @Override
            public DataLabels2 create() {
                return addDataLabels();
            }

        };
        setDataLabelsDelegate = new DataLabels2.DelegateBase() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";


            }
        };
        // createElement appends a new trendline on every call.
        addTrendlineDelegate = new TrendlineElement.ElementFactory() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddTrendlineInternal()";


            }
            @Override
            public TrendlineElement createElement() {
                return addTrendline();
            }

        };
        appendTrendlineDelegate = new TrendlineElement.ElementHandler() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AppendTrendlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData)";


            }
        };
        // create appends a new error bars item on every call.
        addErrBarsDelegate = new ErrorBarsElementData.Creator() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddErrBarsInternal()";


            }
            @Override
            public ErrorBarsElementData create() {
                return addErrBars();
            }

        };
        appendErrBarsDelegate = new ErrorBarsElementData.Holder() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AppendErrBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData)";


            }
        };
        // createAxisDataSource runs addXVal, so it works only while xVal is absent.
        addXValDelegate = new AxisDataSource.AxisDataSourceFactory() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddXValInternal()";


            }
            @Override
            public AxisDataSource createAxisDataSource() {
                return addXVal();
            }

        };
        setXValDelegate = new AxisDataSource.AxisDataSourceBase() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetXValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";


            }
        };
        addYValDelegate = new NumDataSource.NumDataSourceFactory() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddYValInternal()";


            }
            @Override
            public NumDataSource create() {
                return addYVal();
            }

        };
        setYValDelegate = new NumDataSource.NumDataSourceBase() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetYValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";


            }
        };
        // Same factory type as addYValDelegate, but bound to the bubbleSize field through
        // addBubbleSize.
        addBubbleSizeDelegate = new NumDataSource.NumDataSourceFactory() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddBubbleSizeInternal()";


            }
            @Override
            public NumDataSource create() {
                return addBubbleSize();
            }

        };
        setBubbleSizeDelegate = new NumDataSource.NumDataSourceBase() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetBubbleSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";


            }
        };
        // Same factory type as addInvertIfNegativeDelegate, but bound to the bubble3D field.
        addBubble3DDelegate = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddBubble3DInternal()";


            }
            @Override
            public InvertIfNegativeParser create() {
                return addBubble3D();
            }

        };
        setBubble3DDelegate = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetBubble3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";


            }
            @Override
            public void apply(InvertIfNegativeParser bubble3D) {
                setBubble3D(bubble3D);
            }

        };
        addExtLstDelegate = new CameraStateBase.Creator() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.AddExtLstInternal()";


            }
            @Override
            public CameraStateBase create() {
                return addExtLst();
            }

        };
        // apply goes through setExtLst, which casts, so the argument must be an
        // ExtensionListElementData2 or null.
        setExtLstDelegate = new CameraStateBase.Setter() {
            @Override


            public String getDelegateId() {


                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";


            }
            @Override
            public void apply(CameraStateBase extLst) {
                setExtLst(extLst);
            }

        };
    }

    @Override
    protected void initializeRequiredElements() {
        // Gives idx and order default values, because writeXml calls writeXml on both without
        // checking for null.
        idElement = new UnsignedIntValue();
        orderElement = new UnsignedIntValue();
    }

    /**
     * Writes the start tag with the caller's prefix and name, then each present child under prefix
     * c in this order: idx, order, tx, spPr, invertIfNegative, each dPt, dLbls, each trendline,
     * each errBars, xVal, yVal, bubbleSize, bubble3D, extLst. Moving a block changes the order of
     * elements in the output.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Children always use prefix c, whatever prefix this element itself was written with.
        idElement.writeXml("c", writer, "idx");
        orderElement.writeXml("c", writer, "order");
        if (txElement != null) {
            txElement.writeXml("c", writer, "tx");
        }
        if (spPrElement != null) {
            spPrElement.writeXml("c", writer, "spPr");
        }
        if (invertIfNegativeElement != null) {
            invertIfNegativeElement.writeXml("c", writer, "invertIfNegative");
        }

        // The iterator is disposed in the finally block only if it implements Disposable, and this
        // happens even when writing a data point throws.
        Iterator<DataPointData> iterator = dataPoints.getIterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeXml("c", writer, "dPt");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }

        if (dataLabelsElement != null) {
            dataLabelsElement.writeXml("c", writer, "dLbls");
        }

        // Trendlines go after dLbls and before errBars; the finally block disposes this iterator
        // the same way.
        Iterator<TrendlineElement> trendlineIterator = trendlines.getIterator();
        try {
            while (trendlineIterator.hasNext()) {
                trendlineIterator.next().writeXml("c", writer, "trendline");
            }
        } finally {
            if (TypeHelper.isInstanceOf(trendlineIterator, Disposable.class))
                ((Disposable) trendlineIterator).dispose();
        }

        Iterator<ErrorBarsElementData> errBarsIterator = errBarsList.getIterator();
        try {
            while (errBarsIterator.hasNext()) {
                errBarsIterator.next().writeXml("c", writer, "errBars");
            }
        } finally {
            if (TypeHelper.isInstanceOf(errBarsIterator, Disposable.class))
                ((Disposable) errBarsIterator).dispose();
        }

        if (xValElement != null) {
            xValElement.writeXml("c", writer, "xVal");
        }
        if (yValElement != null) {
            yValElement.writeXml("c", writer, "yVal");
        }
        if (bubbleSizeElement != null) {
            bubbleSizeElement.writeXml("c", writer, "bubbleSize");
        }
        if (bubble3DElement != null) {
            bubble3DElement.writeXml("c", writer, "bubble3D");
        }
        if (extLstElement != null) {
            extLstElement.writeXml("c", writer, "extLst");
        }
        // Closes this element's own start tag after the last child.
        writer.writeEndElement();
    }

    /**
     * The returned factory's createElement adds the single tx child through addTx.
     */
    @Override
    public StringRefValue.Factory getReflectionBuilder() {


        return addTxDelegate;
    }

    /**
     * Creates tx on the first call and returns it for the caller to fill. Any later call throws
     * BaseException while the field is set, including when tx came from XML.
     */
    private StringRefValue addTx() {
        if (txElement != null)
            throw new BaseException("Only one <tx> element can be added.");

        txElement = new StringRefValue();
        return txElement;
    }

    @Override
    public ShapeProperties2.ShapePropertiesFactory getLineStyleBuilder() {


        return addSpPrDelegate;
    }

    /**
     * Throws if spPr already exists; use setSpPr to replace or clear it instead.
     */
    private ShapeProperties2 addSpPr() {
        if (spPrElement != null)
            throw new BaseException("Only one <spPr> element can be added.");

        spPrElement = new ShapeProperties2();
        return spPrElement;
    }

    /**
     * Replaces spPr with no check, so an existing spPr can be swapped, or cleared with null.
     */
    private void setSpPr(ShapeProperties2 spPr) {
        spPrElement = spPr;
    }

    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getHeaderRowBuilder() {


        return addInvertIfNegativeDelegate;
    }

    /**
     * Throws if invertIfNegative is already set, whether it came from XML or from an earlier call.
     */
    private InvertIfNegativeParser addInvertIfNegative() {
        if (invertIfNegativeElement != null)
            throw new BaseException("Only one <invertIfNegative> element can be added.");

        invertIfNegativeElement = new InvertIfNegativeParser();
        return invertIfNegativeElement;
    }

    private void setInvertIfNegative(InvertIfNegativeParser invertIfNegative) {
        invertIfNegativeElement = invertIfNegative;
    }

    @Override
    public DataPointData.DataPointFactory getCellsBuilder() {


        return addDataPointDelegate;
    }

    /**
     * No duplicate check: each call appends one more dPt and returns it for the caller to fill.
     */
    private DataPointData addDataPoint() {
        DataPointData dataPoint = new DataPointData();
        dataPoints.addItem(dataPoint);
        return dataPoint;
    }

    @Override
    public DataLabels2.DelegateFactory getCellBuilder() {


        return addDataLabelsDelegate;
    }

    /**
     * At most one dLbls: a second call throws while the first is still stored.
     */
    private DataLabels2 addDataLabels() {
        if (dataLabelsElement != null)
            throw new BaseException("Only one <dLbls> element can be added.");

        dataLabelsElement = new DataLabels2();
        return dataLabelsElement;
    }

    @Override
    public TrendlineElement.ElementFactory getRowsBuilder() {


        return addTrendlineDelegate;
    }

    /**
     * Appends one trendline per call and returns it.
     */
    private TrendlineElement addTrendline() {
        TrendlineElement trendline = new TrendlineElement();
        trendlines.addItem(trendline);
        return trendline;
    }

    @Override
    public ErrorBarsElementData.Creator getFrameBuilder() {


        return addErrBarsDelegate;
    }

    /**
     * Appends one errBars item per call and returns it.
     */
    private ErrorBarsElementData addErrBars() {
        ErrorBarsElementData errBars = new ErrorBarsElementData();
        errBarsList.addItem(errBars);
        return errBars;
    }

    @Override
    public AxisDataSource.AxisDataSourceFactory getTextFrameBuilder() {


        return addXValDelegate;
    }

    /**
     * Throws when xVal is already present, whether read from XML or added earlier.
     */
    private AxisDataSource addXVal() {
        if (xValElement != null)
            throw new BaseException("Only one <xVal> element can be added.");

        xValElement = new AxisDataSource();
        return xValElement;
    }

    @Override
    public NumDataSource.NumDataSourceFactory getRunBuilder() {


        return addYValDelegate;
    }

    /**
     * Same single-child rule as addXVal, applied to yVal.
     */
    private NumDataSource addYVal() {
        if (yValElement != null)
            throw new BaseException("Only one <yVal> element can be added.");

        yValElement = new NumDataSource();
        return yValElement;
    }

    @Override
    public NumDataSource.NumDataSourceFactory getFieldBuilder() {


        return addBubbleSizeDelegate;
    }

    /**
     * Same single-child rule, applied to the bubbleSize field.
     */
    private NumDataSource addBubbleSize() {
        if (bubbleSizeElement != null)
            throw new BaseException("Only one <bubbleSize> element can be added.");

        bubbleSizeElement = new NumDataSource();
        return bubbleSizeElement;
    }

    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getFooterRowBuilder() {


        return addBubble3DDelegate;
    }

    /**
     * Fills bubble3DElement only; an existing invertIfNegativeElement does not block this call.
     */
    private InvertIfNegativeParser addBubble3D() {
        if (bubble3DElement != null)
            throw new BaseException("Only one <bubble3D> element can be added.");

        bubble3DElement = new InvertIfNegativeParser();
        return bubble3DElement;
    }

    /**
     * Replaces bubble3D with no check; null removes it from the output.
     */
    private void setBubble3D(InvertIfNegativeParser bubble3D) {
        bubble3DElement = bubble3D;
    }

    @Override
    public CameraStateBase.Creator getShadowBuilder() {


        return addExtLstDelegate;
    }

    /**
     * Unlike the other delegate getters, this one hands out a setter, and its apply replaces
     * extLst.
     */
    @Override
    public CameraStateBase.Setter getGlow() {


        return setExtLstDelegate;
    }

    /**
     * Throws if extLst is already set, otherwise stores a new ExtensionListElementData2.
     */
    private CameraStateBase addExtLst() {
        if (extLstElement != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLstElement = new ExtensionListElementData2();
        return extLstElement;
    }

    /**
     * The cast throws ClassCastException for any other CameraStateBase subtype. Null passes the
     * cast and clears the field.
     */
    private void setExtLst(CameraStateBase extLst) {
        extLstElement = ((ExtensionListElementData2) extLst);
    }

    /**
     * Returns idElement, the object for the idx child.
     */
    @Override
    public UnsignedIntValue getPrimaryFill() {


        return idElement;
    }

    /**
     * Returns orderElement, the object for the order child.
     */
    @Override
    public UnsignedIntValue getSecondaryFill() {


        return orderElement;
    }

    @Override
    public StringRefValue getReflection() {


        return txElement;
    }

    /**
     * Returns spPrElement, which may be null when spPr is absent.
     */
    @Override
    public ShapeProperties2 getLineStyle() {


        return spPrElement;
    }

    @Override
    public InvertIfNegativeParser getHeaderRow() {


        return invertIfNegativeElement;
    }

    /**
     * Returns the dPt items as an array built by toArray from the list.
     */
    @Override
    public DataPointData[] getCells() {


        return dataPoints.toArray(new DataPointData[0]);
    }

    @Override
    public DataLabels2 getCell() {


        return dataLabelsElement;
    }

    /**
     * Returns the trendline items as an array built by toArray.
     */
    @Override
    public TrendlineElement[] getRows() {


        return trendlines.toArray(new TrendlineElement[0]);
    }

    /**
     * Returns the errBars items as an array built by toArray.
     */
    @Override
    public ErrorBarsElementData[] getFrames() {


        return errBarsList.toArray(new ErrorBarsElementData[0]);
    }

    @Override
    public AxisDataSource getTextFrame() {


        return xValElement;
    }

    @Override
    public NumDataSource getRun() {


        return yValElement;
    }

    /**
     * Returns bubbleSizeElement, not yValElement, even though getRun returns the same type.
     */
    @Override
    public NumDataSource getField() {


        return bubbleSizeElement;
    }

    /**
     * Returns bubble3DElement, which has the same type as the value returned by getHeaderRow.
     */
    @Override
    public InvertIfNegativeParser getFooterRow() {


        return bubble3DElement;
    }

    @Override
    public CameraStateBase getShadow() {


        return extLstElement;
    }

    public abstract static class BubbleSerElementBase extends Delegate {
    }
}
