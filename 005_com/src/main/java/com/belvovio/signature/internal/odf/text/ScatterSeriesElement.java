/*
 * Models one scatter-chart series and moves it between XML and objects. Its children are idx,
 * order, tx, spPr, marker, dPt, dLbls, trendline, errBars, xVal, yVal, smooth and extLst. readXml
 * walks the child nodes and builds each child from the reader. It appends dPt, trendline and
 * errBars to lists and replaces any single-valued child that appears again. writeXml emits the
 * children in one fixed order and leaves out single children that are null. The object can also be
 * filled through the factory and setter delegates built in initDelegates: each factory calls a
 * private add method, and every single-valued add method rejects a second child with
 * BaseException.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.office.formats.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.office.formats.slides.odf.util.NameTable;
import com.belvovio.signature.internal.office.formats.slides.odf.util.TypeHelper;
import com.belvovio.signature.internal.office.formats.slides.dotnet.System.Delegate;
import com.belvovio.signature.internal.office.formats.slides.dotnet.System.Disposable;
import com.belvovio.signature.internal.office.formats.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.office.formats.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.office.formats.slides.dotnet.System.Xml.XmlWriter;

import java.util.Iterator;

/// Scatter chart series element.
public class ScatterSeriesElement extends ElementModel {
    // region Fields
    // c:idx
    private UnsignedIntValue idx;
    // c:order
    private UnsignedIntValue order;
    // c:tx
    private StringRefValue tx;
    // c:spPr
    private ShapeProperties2 spPr;
    // c:marker
    private MarkerElement marker;
    // c:dPt
    private GenericList<DataPointData> dataPoints;
    // c:dLbls
    private DataLabels2 dLbls;
    // c:trendline
    private GenericList<TrendlineElement> trendlines;
    // c:errBars
    private GenericList<ErrorBarsElementData> errBars;
    // c:xVal
    private AxisDataSource xVal;
    // c:yVal
    private NumDataSource yVal;
    // c:smooth
    private InvertIfNegativeParser smooth;
    // c:extLst
    private ExtensionListElementData2 extLst;

    // endregion
    // region Reflection

    // c:tx
    private StringRefValue.Factory txFactory;

    /**
     * Of the setter delegates, the ones for tx, marker, dPt, dLbls, trendline, errBars, xVal and
     * yVal override only getDelegateId. Only the spPr, smooth and extLst setters override apply
     * and store a value in this object.
     */
    private StringRefValue.Builder txSetter;
    // c:spPr
    private ShapeProperties2.ShapePropertiesFactory spPrFactory;

    private ShapeProperties2.ShapePropertiesSetter spPrSetter;
    // c:marker
    private MarkerElement.MarkerFactory markerFactory;

    private MarkerElement.MarkerBuilder markerSetter;
    // c:dPt
    private DataPointData.DataPointFactory dataPointFactory;

    private DataPointData.DataPointSetterBase dataPointSetter;
    // c:dLbls
    private DataLabels2.DelegateFactory dLblsFactory;

    private DataLabels2.DelegateBase dLblsSetter;
    // c:trendline
    private TrendlineElement.ElementFactory trendlineFactory;

    private TrendlineElement.ElementHandler trendlineSetter;
    // c:errBars
    private ErrorBarsElementData.Creator errBarsFactory;

    private ErrorBarsElementData.Holder errBarsSetter;
    // c:xVal
    private AxisDataSource.AxisDataSourceFactory xValFactory;

    private AxisDataSource.AxisDataSourceBase xValSetter;
    // c:yVal
    private NumDataSource.NumDataSourceFactory yValFactory;

    private NumDataSource.NumDataSourceBase yValSetter;
    // c:smooth
    private InvertIfNegativeParser.InvertIfNegativeFactory smoothFactory;

    private InvertIfNegativeParser.InvertIfNegativeSetter smoothSetter;
    // c:extLst
    private ExtensionListBase.Creator extLstFactory;

    private ExtensionListBase.Setter extLstSetter;
    // endregion
    // region ctor

    public ScatterSeriesElement(final XmlReader reader) {
        readFrom(reader);
    }

    public ScatterSeriesElement() {
        resetState();
    }

    // endregion
    // region ModelBase

    @Override
    protected void initDefaults() {
        // The three repeating children start as empty lists, so writeXml and the array getters can
        // iterate them without null checks. readXml and the add methods only ever append to them.
        this.dataPoints = new GenericList<DataPointData>();
        this.trendlines = new GenericList<TrendlineElement>();
        this.errBars = new GenericList<ErrorBarsElementData>();
    }

    @Override
    protected void initDelegates() {
        // Each factory forwards to the matching private add method, so creating tx twice through
        // it throws BaseException. The id string only labels the delegate and is not parsed
        // anywhere in this class.
        this.txFactory = new StringRefValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddTxInternal()";
            }

            @Override
            public StringRefValue createElement() {
                return addTx();
            }
        };

        this.txSetter = new StringRefValue.Builder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
            }
        };

        this.spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return addSpPr();
            }
        };

        // Unlike addSpPr, apply replaces an existing spPr without any check, and passing null
        // clears it.
        this.spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(final ShapeProperties2 spPr) {
                setSpPr(spPr);
            }
        };

        this.markerFactory = new MarkerElement.MarkerFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddMarkerInternal()";
            }

            @Override
            public MarkerElement createMarker() {
                return addMarker();
            }
        };

        this.markerSetter = new MarkerElement.MarkerBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData)";
            }
        };

        // The dPt factory has no limit: every create call appends a fresh DataPointData to
        // dataPoints.
        this.dataPointFactory = new DataPointData.DataPointFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddDPtInternal()";
            }

            @Override
            public DataPointData create() {
                return addDPt();
            }
        };

        this.dataPointSetter = new DataPointData.DataPointSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";
            }
        };

        this.dLblsFactory = new DataLabels2.DelegateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create() {
                return addDLbls();
            }
        };

        this.dLblsSetter = new DataLabels2.DelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };

        // Trendlines behave like dPt: each create appends a new TrendlineElement, and the same
        // holds for the errBars factory below.
        this.trendlineFactory = new TrendlineElement.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddTrendlineInternal()";
            }

            @Override
            public TrendlineElement create() {
                return addTrendline();
            }
        };

        this.trendlineSetter = new TrendlineElement.ElementHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AppendTrendlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData)";
            }
        };

        this.errBarsFactory = new ErrorBarsElementData.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddErrBarsInternal()";
            }

            @Override
            public ErrorBarsElementData create() {
                return addErrBars();
            }
        };

        this.errBarsSetter = new ErrorBarsElementData.Holder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AppendErrBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData)";
            }
        };

        this.xValFactory = new AxisDataSource.AxisDataSourceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddXValInternal()";
            }

            @Override
            public AxisDataSource createAxisDataSource() {
                return addXVal();
            }
        };

        this.xValSetter = new AxisDataSource.AxisDataSourceBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetXValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
            }
        };

        this.yValFactory = new NumDataSource.NumDataSourceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddYValInternal()";
            }

            @Override
            public NumDataSource create() {
                return addYVal();
            }
        };

        this.yValSetter = new NumDataSource.NumDataSourceBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetYValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
            }
        };

        // The smooth child is typed as InvertIfNegativeParser. Its factory goes through addSmooth,
        // which throws if smooth is already set.
        this.smoothFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddSmoothInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return addSmooth();
            }
        };

        // apply stores the given object directly and bypasses the single-instance check in
        // addSmooth.
        this.smoothSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetSmoothInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(final InvertIfNegativeParser smooth) {
                setSmooth(smooth);
            }
        };

        this.extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };

        // apply goes through setExtLst, which casts its argument to ExtensionListElementData2.
        this.extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(final ExtensionListBase extLst) {
                setExtLst(extLst);
            }
        };
    }

    @Override
    protected void initRequiredElements() {
        // idx and order are the only children created up front. writeXml calls them without null
        // checks, so a series that lacks either cannot be written.
        this.idx = new UnsignedIntValue();
        this.order = new UnsignedIntValue();
    }

    // endregion
    // region IElementModel

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String nodeName) {
        // The start tag uses the caller's prefix and name, but every child below is written under
        // the fixed prefix c.
        writer.writeStartElement(prefix, nodeName, null);
        this.idx.writeXml("c", writer, "idx");
        this.order.writeXml("c", writer, "order");
        // Single-valued children are written only when they are non-null, so an absent tx produces
        // no tag at all.
        if (this.tx != null) {
            this.tx.writeXml("c", writer, "tx");
        }
        if (this.spPr != null) {
            this.spPr.writeXml("c", writer, "spPr");
        }
        if (this.marker != null) {
            this.marker.writeXml("c", writer, "marker");
        }
        // Each list is written through its enumerator, one tag per entry. An empty list writes
        // nothing.
        final Iterator dataPointIterator = this.dataPoints.getEnumerator();
        try {
            while (dataPointIterator.hasNext()) {
                DataPointData dataPoint = (DataPointData)dataPointIterator.next();
                dataPoint.writeXml("c", writer, "dPt");
            }
        }
        finally {
            // The finally block disposes the enumerator when it implements Disposable, even if a
            // child's writeXml throws.
            if (TypeHelper.isInstanceOf(dataPointIterator, Disposable.class))
                ((Disposable) dataPointIterator).dispose();
        }
        if (this.dLbls != null) {
            this.dLbls.writeXml("c", writer, "dLbls");
        }
        final Iterator trendlineIterator = this.trendlines.getEnumerator();
        try {
            while (trendlineIterator.hasNext()) {
                TrendlineElement trendline = (TrendlineElement)trendlineIterator.next();
                trendline.writeXml("c", writer, "trendline");
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(trendlineIterator, Disposable.class))
                ((Disposable) trendlineIterator).dispose();
        }
        final Iterator errBarsIterator = this.errBars.getEnumerator();
        try {
            while (errBarsIterator.hasNext()) {
                ErrorBarsElementData errBar = (ErrorBarsElementData)errBarsIterator.next();
                errBar.writeXml("c", writer, "errBars");
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(errBarsIterator, Disposable.class))
                ((Disposable) errBarsIterator).dispose();
        }
        // xVal and yVal come after the three lists. Moving these blocks would change the order of
        // the children in the output.
        if (this.xVal != null) {
            this.xVal.writeXml("c", writer, "xVal");
        }
        if (this.yVal != null) {
            this.yVal.writeXml("c", writer, "yVal");
        }
        if (this.smooth != null) {
            this.smooth.writeXml("c", writer, "smooth");
        }
        if (this.extLst != null) {
            this.extLst.writeXml("c", writer, "extLst");
        }
        // Closes the element opened with the caller's prefix and name.
        writer.writeEndElement();
    }

    // endregion
    // region Builders Getters

    // c:tx
    @Override

    public StringRefValue.Factory getReflectionBuilder() {
        // Callers create the tx child through this factory, which fails once a tx exists.
        return this.txFactory;
    }

    // c:spPr
    @Override

    public ShapeProperties2.ShapePropertiesFactory getLineStyleBuilder() {
        return this.spPrFactory;
    }

    // c:marker
    @Override

    public MarkerElement.MarkerFactory getTableBuilder() {
        return this.markerFactory;
    }

    // c:dPt
    @Override

    public DataPointData.DataPointFactory getCellsBuilder() {
        // The dPt factory can be called any number of times; each call adds one more dPt to the
        // output.
        return this.dataPointFactory;
    }

    // c:dLbls
    @Override

    public DataLabels2.DelegateFactory getCellBuilder() {
        return this.dLblsFactory;
    }

    // c:trendline
    @Override

    public TrendlineElement.ElementFactory getRowsBuilder() {
        return this.trendlineFactory;
    }

    // c:errBars
    @Override

    public ErrorBarsElementData.Creator getFrameBuilder() {
        return this.errBarsFactory;
    }

    // c:xVal
    @Override

    public AxisDataSource.AxisDataSourceFactory getTextFrameBuilder() {
        return this.xValFactory;
    }

    // c:yVal
    @Override

    public NumDataSource.NumDataSourceFactory getRunBuilder() {
        return this.yValFactory;
    }

    // c:smooth
    @Override

    public InvertIfNegativeParser.InvertIfNegativeFactory getRowBuilder() {
        return this.smoothFactory;
    }

    // c:extLst
    @Override

    public ExtensionListBase.Creator getShadowBuilder() {
        return this.extLstFactory;
    }

    /**
     * This is the one getter here that returns a setter rather than a factory. Its apply stores
     * the given extension list after the cast in setExtLst.
     */
    @Override
    public ExtensionListBase.Setter getGlow() {
        return this.extLstSetter;
    }

    // endregion
    // region Builders

    // c:tx
    private StringRefValue addTx() {
        // A second tx is rejected with BaseException rather than replaced. readXml, by contrast,
        // silently overwrites a repeated tx.
        if (this.tx != null) {
            throw new BaseException("Only one <tx> element can be added.");
        }

        this.tx = new StringRefValue();
        return this.tx;
    }

    // c:spPr
    private ShapeProperties2 addSpPr() {
        if (this.spPr != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }

        // The new child is stored before it is returned, so the caller fills the same object that
        // writeXml will emit.
        this.spPr = new ShapeProperties2();
        return this.spPr;
    }

    private void setSpPr(ShapeProperties2 spPr) {
        this.spPr = spPr;
    }

    // c:marker
    private MarkerElement addMarker() {
        if (this.marker != null) {
            throw new BaseException("Only one <marker> element can be added.");
        }

        this.marker = new MarkerElement();
        return this.marker;
    }

    /**
     * There is no uniqueness check: two calls give two dPt entries and two dPt tags.
     */
    private DataPointData addDPt() {
        DataPointData dataPoint = new DataPointData();
        this.dataPoints.addItem(dataPoint);
        return dataPoint;
    }

    // c:dLbls
    private DataLabels2 addDLbls() {
        if (this.dLbls != null) {
            throw new BaseException("Only one <dLbls> element can be added.");
        }

        this.dLbls = new DataLabels2();
        return this.dLbls;
    }

    private TrendlineElement addTrendline() {
        TrendlineElement trendline = new TrendlineElement();
        this.trendlines.addItem(trendline);
        return trendline;
    }

    private ErrorBarsElementData addErrBars() {
        ErrorBarsElementData errBar = new ErrorBarsElementData();
        this.errBars.addItem(errBar);
        return errBar;
    }

    // c:xVal
    private AxisDataSource addXVal() {
        if (this.xVal != null) {
            throw new BaseException("Only one <xVal> element can be added.");
        }

        this.xVal = new AxisDataSource();
        return this.xVal;
    }

    // c:yVal
    private NumDataSource addYVal() {
        if (this.yVal != null) {
            throw new BaseException("Only one <yVal> element can be added.");
        }

        this.yVal = new NumDataSource();
        return this.yVal;
    }

    // c:smooth
    private InvertIfNegativeParser addSmooth() {
        if (this.smooth != null) {
            throw new BaseException("Only one <smooth> element can be added.");
        }

        this.smooth = new InvertIfNegativeParser();
        return this.smooth;
    }

    private void setSmooth(InvertIfNegativeParser smooth) {
        this.smooth = smooth;
    }

    // c:extLst
    private ExtensionListBase addExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionListElementData2();
        return this.extLst;
    }

    private void setExtLst(ExtensionListBase extLst) {
        // The cast requires an ExtensionListElementData2 or null. Any other ExtensionListBase
        // subclass throws ClassCastException.
        this.extLst = (ExtensionListElementData2) extLst;
    }

    // endregion
    // region Properties

    // c:idx

    @Override
    public UnsignedIntValue getPrimaryFill() {
        // Returns the idx child, which writeXml needs to be non-null.
        return this.idx;
    }

    // c:order

    @Override
    public UnsignedIntValue getSecondaryFill() {
        return this.order;
    }

    // c:tx

    @Override
    public StringRefValue getReflection() {
        return this.tx;
    }

    // c:spPr

    @Override
    public ShapeProperties2 getLineStyle() {
        return this.spPr;
    }

    // c:marker

    @Override
    public MarkerElement getTable() {
        return this.marker;
    }

    // c:dPt

    @Override
    public DataPointData[] getCells() {
        // Returns the dPt entries as an array sized to the list, so an empty list gives a
        // zero-length array rather than null.
        return this.dataPoints.toArray(new DataPointData[0]);
    }

    // c:dLbls

    @Override
    public DataLabels2 getCell() {
        return this.dLbls;
    }

    // c:trendline

    @Override
    public TrendlineElement[] getRows() {
        return this.trendlines.toArray(new TrendlineElement[0]);
    }

    // c:errBars

    @Override
    public ErrorBarsElementData[] getFrames() {
        return this.errBars.toArray(new ErrorBarsElementData[0]);
    }

    // c:xVal

    @Override
    public AxisDataSource getTextFrame() {
        return this.xVal;
    }

    // c:yVal

    @Override
    public NumDataSource getRun() {
        return this.yVal;
    }

    // c:smooth

    @Override
    public InvertIfNegativeParser getRow() {
        return this.smooth;
    }

    // c:extLst

    @Override
    public ExtensionListBase getShadow() {
        return this.extLst;
    }

    @Override
    protected void readXml(final XmlReader reader) {
        // The local name is saved first so the loop can recognise this element's own closing node
        // among nested children.
        String startElement = reader.getLocalName();
        // Attributes are handled before the empty-element check. parseAttributes for a series
        // reads none.
        parseAttributes(reader);

        //Read empty tag
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean skipped = false;
        // The reader advances with read() except right after skip(), and the loop stops at end of
        // input or at a type-15 node carrying the starting name. For example, after an unknown
        // child is skipped the reader already sits on the next sibling. skipped is then true,
        // read() is bypassed and that sibling is not lost.
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), startElement))) {
            skipped = false;
            // Only type-1 nodes are dispatched. Nodes of any other type fall through to the next
            // read().
            if (reader.getNodeType() == 1) {
                // The index of the name in ELEMENT_NAMES selects the case, so the case numbers
                // must match the order of the names in the static table. A name that is not in the
                // table falls to default.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: // idx
                        // A repeated idx, or any other single-valued child, overwrites the earlier
                        // one here, whereas the add methods throw.
                        this.idx = new UnsignedIntValue(reader);
                        continue;
                    case 1: // order
                        this.order = new UnsignedIntValue(reader);
                        continue;
                    case 2: // tx
                        this.tx = new StringRefValue(reader);
                        continue;
                    case 3: // spPr
                        this.spPr = new ShapeProperties2(reader);
                        continue;
                    case 4: // marker
                        this.marker = new MarkerElement(reader);
                        continue;
                    case 5: // dPt
                        // dPt, trendline and errBars are the repeating children, so each one read
                        // is appended rather than replacing the last.
                        DataPointData dataPoint = new DataPointData(reader);
                        this.dataPoints.addItem(dataPoint);
                        continue;
                    case 6: // dLbls
                        this.dLbls = new DataLabels2(reader);
                        continue;
                    case 7: // trendline
                        TrendlineElement trendline = new TrendlineElement(reader);
                        this.trendlines.addItem(trendline);
                        continue;
                    case 8: // errBars
                        ErrorBarsElementData errBar = new ErrorBarsElementData(reader);
                        this.errBars.addItem(errBar);
                        continue;
                    case 9: // xVal
                        this.xVal = new AxisDataSource(reader);
                        continue;
                    case 10: // yVal
                        this.yVal = new NumDataSource(reader);
                        continue;
                    case 11: // smooth
                        this.smooth = new InvertIfNegativeParser(reader);
                        continue;
                    case 12: // extLst
                        this.extLst = new ExtensionListElementData2(reader);
                        continue;
                    default:
                        // Unknown child elements are skipped whole. skipped tells the loop
                        // condition not to call read() again.
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    /**
     * Reads nothing, so any attribute on the series element is dropped and is not written back.
     */
    private void parseAttributes(XmlReader reader) {
    }

    // endregion
    private static final NameTable ELEMENT_NAMES;

    static {
        // The position of each name is its case number in readXml: idx is 0, dPt is 5 and extLst
        // is 12. Inserting a name shifts every later case.
        ELEMENT_NAMES = new NameTable(
                "idx",
                "order",
                "tx",
                "spPr",
                "marker",
                "dPt",
                "dLbls",
                "trendline",
                "errBars",
                "xVal",
                "yVal",
                "smooth",
                "extLst");
    }

    public static abstract class ScatterSeriesAppender extends Delegate {
    }
}
