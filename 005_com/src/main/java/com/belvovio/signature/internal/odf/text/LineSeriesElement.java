/*
 * Holds one XML series element as fields of typed child objects, and moves it between XML and
 * memory. readXml walks the element's children, builds an object for each known child name and
 * stores it in a field, appends repeated dPt and trendline children to lists, and skips unknown
 * names. writeXml writes the stored children back in one fixed order. The factory and setter
 * objects built in initDelegates let outside code create or replace children: factories go through
 * the private add methods, which allow only one of each single child. initFields must run before
 * anything fills the lists.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class LineSeriesElement extends ElementModel {
    /**
     * The idx and order children. initRequiredElements creates both empty, and writeXml writes
     * them without a null check, so both must be non-null before writing.
     */
    private UnsignedIntValue indexElement;
    private UnsignedIntValue orderElement;
    /**
     * From here down to extensions, each single optional child stays null until readXml finds it
     * or an add or set method supplies it. writeXml leaves out any that are still null.
     */
    private StringRefValue text;
    private ShapeProperties2 shapeProperties;
    private MarkerElement marker;
    /**
     * Repeatable dPt children, with no upper limit. They are written in the order they were
     * appended, whether by readXml or by addDataPoint.
     */
    private GenericList<DataPointData> dataPoints;
    private DataLabels2 dataLabels;
    /**
     * Repeatable trendline children, filled by readXml and addTrendline and written in append
     * order.
     */
    private GenericList<TrendlineElement> trendlines;
    private ErrorBarsElementData errorBars;
    private AxisDataSource categories;
    private NumDataSource values;
    /**
     * Holds the smooth child even though its type is InvertIfNegativeParser. Case 11 in readXml,
     * addSmooth and setSmooth all store into this field.
     */
    private InvertIfNegativeParser smooth;
    private ExtensionListElementData2 extensions;

    @Override
    protected void readXml(XmlReader reader) {
        // The name is captured before readAttributes runs, so the loop below ends only at an end
        // tag carrying this same name.
        final String name = reader.getName();
        readAttributes(reader);

        // A self-closing element has no children to read, so the method returns here and leaves
        // every child field as it was.
        if (reader.isEmptyElement()) {
            return;
        }

        // skipRead is set after reader.skip() has already moved the reader. On the next pass
        // readNext() is then called only if canRead() reports false.
        boolean skipRead = false;
        // node type 15 is an end element, 1 is an element
        while (((skipRead && reader.canRead()) || reader.readNext())
                && (reader.getNodeType() != 15
                || !StringExtensions.equalsNullSafe(reader.getName(), name))) {
            skipRead = false;

            // Only element start nodes are dispatched. Text, whitespace and other node types are
            // passed over by the next readNext call.
            if (reader.getNodeType() == 1) {
                // Case numbers match the positions of names in ELEMENT_NAMES, from 0 for idx to 12
                // for extLst, so that array and these cases must be changed together. Each handled
                // case continues the loop, which bypasses reader.skip below. The child constructor
                // is handed the reader while it sits on the child's start tag.
                switch (ELEMENT_NAMES.get(reader.getName())) {
                    case 0: {
                        // A repeated idx, or a repeat of any other single child below, replaces
                        // the earlier object without error. The add methods throw in the same
                        // situation.
                        indexElement = new UnsignedIntValue(reader);
                        continue;
                    }
                    case 1: {
                        orderElement = new UnsignedIntValue(reader);
                        continue;
                    }
                    case 2: {
                        text = new StringRefValue(reader);
                        continue;
                    }
                    case 3: {
                        shapeProperties = new ShapeProperties2(reader);
                        continue;
                    }
                    case 4: {
                        marker = new MarkerElement(reader);
                        continue;
                    }
                    case 5: {
                        // dPt may repeat. Each one is appended, so three dPt children produce
                        // three list entries.
                        DataPointData dataPoint = new DataPointData(reader);
                        dataPoints.addItem(dataPoint);
                        continue;
                    }
                    case 6: {
                        dataLabels = new DataLabels2(reader);
                        continue;
                    }
                    case 7: {
                        // Trendlines accumulate the same way as dPt: two trendline children give
                        // two entries.
                        TrendlineElement trendline = new TrendlineElement(reader);
                        trendlines.addItem(trendline);
                        continue;
                    }
                    case 8: {
                        errorBars = new ErrorBarsElementData(reader);
                        continue;
                    }
                    case 9: {
                        categories = new AxisDataSource(reader);
                        continue;
                    }
                    case 10: {
                        values = new NumDataSource(reader);
                        continue;
                    }
                    case 11: {
                        smooth = new InvertIfNegativeParser(reader);
                        continue;
                    }
                    case 12: {
                        extensions = new ExtensionListElementData2(reader);
                        continue;
                    }
                }

                // Reached only for element names with no case above. The unknown element is
                // skipped, and skipRead records that the reader has already moved on.
                reader.skip();
                skipRead = true;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * Builds the series from the reader's current element by calling readFrom, inherited from
     * ElementModel.
     */
    public LineSeriesElement(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Creates an empty series by calling resetState, inherited from ElementModel.
     */
    public LineSeriesElement() {
        resetState();
    }

    /**
     * Creates both lists. readXml, addDataPoint, addTrendline, writeXml and the array getters all
     * use them without null checks.
     */
    @Override
    protected void initFields() {
        dataPoints = new GenericList<DataPointData>();
        trendlines = new GenericList<TrendlineElement>();
    }

    /**
     * Wraps the add methods in factory objects and the set methods in setter objects. Each
     * getDelegateId returns a fixed identifier string for its operation. Because every factory
     * routes to a private add method, the one-of-each rule for single children holds however a
     * child is created.
     */
    @Override
    protected void initDelegates() {
        textAdder = new StringRefValue.Factory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddTxInternal()";
            }

            @Override
            public StringRefValue createElement() {
                return addText();
            }
        };

        textSetter = new StringRefValue.Builder() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
            }
        };

        shapePropertiesAdder = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return addShapeProperties();
            }
        };

        // Unlike shapePropertiesAdder, this setter replaces any existing spPr without a check.
        // Passing null clears it, and writeXml then leaves spPr out.
        shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 shapeProperties) {
                setShapeProperties(shapeProperties);
            }
        };

        markerAdder = new MarkerElement.MarkerFactory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddMarkerInternal()";
            }

            @Override
            public MarkerElement createMarker() {
                return addMarker();
            }
        };

        markerSetter = new MarkerElement.MarkerBuilder() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData)";
            }
        };

        dataPointAdder = new DataPointData.DataPointFactory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddDPtInternal()";
            }

            @Override
            public DataPointData create() {
                return addDataPoint();
            }
        };

        dataPointAppender = new DataPointData.DataPointSetterBase() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";
            }
        };

        dataLabelsAdder = new DataLabels2.DelegateFactory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create() {
                return addDataLabels();
            }
        };

        dataLabelsSetter = new DataLabels2.DelegateBase() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };

        trendlineAdder = new TrendlineElement.ElementFactory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddTrendlineInternal()";
            }

            @Override
            public TrendlineElement create() {
                return addTrendline();
            }
        };

        trendlineAppender = new TrendlineElement.ElementHandler() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AppendTrendlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData)";
            }
        };

        errorBarsAdder = new ErrorBarsElementData.Creator() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddErrBarsInternal()";
            }

            @Override
            public ErrorBarsElementData create() {
                return addErrorBars();
            }
        };

        errorBarsSetter = new ErrorBarsElementData.Setter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetErrBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData)";
            }
        };

        categoryAdder = new AxisDataSource.AxisDataSourceFactory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddCatInternal()";
            }

            @Override
            public AxisDataSource createAxisDataSource() {
                return addCategory();
            }
        };

        categorySetter = new AxisDataSource.AxisDataSourceBase() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
            }
        };

        valueAdder = new NumDataSource.NumDataSourceFactory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddValInternal()";
            }

            @Override
            public NumDataSource create() {
                return addValue();
            }
        };

        valueSetter = new NumDataSource.NumDataSourceBase() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
            }
        };

        smoothAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddSmoothInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return addSmooth();
            }
        };

        // Replaces smooth unconditionally, unlike smoothAdder, which throws when smooth is already
        // set.
        smoothSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetSmoothInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser smooth) {
                setSmooth(smooth);
            }
        };

        extensionAdder = new ExtensionListBase.Creator() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtension();
            }
        };

        // Goes through setExtension, which casts to ExtensionListElementData2. Any other
        // ExtensionListBase subtype fails there with a ClassCastException, while null simply
        // clears extLst.
        extensionSetter = new ExtensionListBase.Setter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extensions) {
                setExtension(extensions);
            }
        };
    }

    /**
     * Gives idx and order default empty objects, so writeXml, which writes both unconditionally,
     * has something to emit.
     */
    @Override
    protected void initRequiredElements() {
        indexElement = new UnsignedIntValue();
        orderElement = new UnsignedIntValue();
    }

    /**
     * Writes the children in a fixed sequence whatever order they were read in: idx, order, tx,
     * spPr, marker, all dPt, dLbls, all trendline, errBars, cat, val, smooth, extLst. For example,
     * a series read as val, idx, order, dPt, dPt comes out as idx, order, dPt, dPt, val. The outer
     * tag uses the caller's nsPrefix and localName, but every child gets the prefix c.
     */
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);

        indexElement.writeXml("c", writer, "idx");
        orderElement.writeXml("c", writer, "order");
        if (text != null) {
            text.writeXml("c", writer, "tx");
        }
        if (shapeProperties != null) {
            shapeProperties.writeXml("c", writer, "spPr");
        }
        if (marker != null) {
            marker.writeXml("c", writer, "marker");
        }
        // The enumerator is disposed in finally when it implements Disposable, so it is released
        // even if one point's writeXml throws.
        Iterator iterator = dataPoints.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((DataPointData) iterator.next()).writeXml("c", writer, "dPt");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (dataLabels != null) {
            dataLabels.writeXml("c", writer, "dLbls");
        }
        // Disposed the same way as the dPt enumerator. Trendlines are written after dLbls and
        // before errBars.
        Iterator trendlineIterator = trendlines.getEnumerator();
        try {
            while (trendlineIterator.hasNext()) {
                ((TrendlineElement) trendlineIterator.next()).writeXml("c", writer, "trendline");
            }
        } finally {
            if (TypeHelper.isInstanceOf(trendlineIterator, Disposable.class)) {
                ((Disposable) trendlineIterator).dispose();
            }
        }
        if (errorBars != null) {
            errorBars.writeXml("c", writer, "errBars");
        }
        if (categories != null) {
            categories.writeXml("c", writer, "cat");
        }
        if (values != null) {
            values.writeXml("c", writer, "val");
        }
        if (smooth != null) {
            smooth.writeXml("c", writer, "smooth");
        }
        if (extensions != null) {
            extensions.writeXml("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    // addTx
    private StringRefValue.Factory textAdder;

    /**
     * Returns the tx factory. Calling its createElement runs addText, so a second call throws.
     */
    @Override
    public StringRefValue.Factory getReflectionBuilder() {
        return textAdder;
    }

    /**
     * Creates an empty tx child, stores it and returns it for the caller to fill. It throws
     * BaseException if tx is already set, whether by readXml or by an earlier call.
     */
    private StringRefValue addText() {
        if (text != null) {
            throw new BaseException("Only one <tx> element can be added.");
        }

        text = new StringRefValue();
        return text;
    }

    // setTx
    private StringRefValue.Builder textSetter;

    // addSpPr
    private ShapeProperties2.ShapePropertiesFactory shapePropertiesAdder;

    /**
     * Returns the spPr factory. Its create() runs addShapeProperties.
     */
    @Override
    public ShapeProperties2.ShapePropertiesFactory getLineStyleBuilder() {
        return shapePropertiesAdder;
    }

    /**
     * Same single-child rule as addText: the first call creates and stores spPr, and any later
     * call throws while the field is non-null.
     */
    private ShapeProperties2 addShapeProperties() {
        if (shapeProperties != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }

        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    // setSpPr
    private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;

    /**
     * Clears the spPr field when given null.
     */
    private void setShapeProperties(ShapeProperties2 shapeProperties) {
        this.shapeProperties = shapeProperties;
    }

    // addMarker
    private MarkerElement.MarkerFactory markerAdder;

    /**
     * Returns the marker factory. Its createMarker runs addMarker.
     */
    @Override
    public MarkerElement.MarkerFactory getTableBuilder() {
        return markerAdder;
    }

    /**
     * Creates the single marker child, or throws BaseException if one is already present.
     */
    private MarkerElement addMarker() {
        if (marker != null) {
            throw new BaseException("Only one <marker> element can be added.");
        }

        marker = new MarkerElement();
        return marker;
    }

    // setMarker
    private MarkerElement.MarkerBuilder markerSetter;

    // addDPt
    private DataPointData.DataPointFactory dataPointAdder;

    /**
     * Returns the dPt factory. Each create() appends a fresh point.
     */
    @Override
    public DataPointData.DataPointFactory getCellsBuilder() {
        return dataPointAdder;
    }

    /**
     * No limit applies to dPt. Each call appends one new empty point and returns it, so two calls
     * leave two more entries in the list.
     */
    private DataPointData addDataPoint() {
        DataPointData el = new DataPointData();
        dataPoints.addItem(el);
        return el;
    }

    // appendDPt
    private DataPointData.DataPointSetterBase dataPointAppender;

    // addDLbls
    private DataLabels2.DelegateFactory dataLabelsAdder;

    /**
     * Returns the dLbls factory. Its create() runs addDataLabels.
     */
    @Override
    public DataLabels2.DelegateFactory getCellBuilder() {
        return dataLabelsAdder;
    }

    /**
     * Creates the single dLbls child, or throws BaseException if one already exists.
     */
    private DataLabels2 addDataLabels() {
        if (dataLabels != null) {
            throw new BaseException("Only one <dLbls> element can be added.");
        }

        dataLabels = new DataLabels2();
        return dataLabels;
    }

    // setDLbls
    private DataLabels2.DelegateBase dataLabelsSetter;

    // addTrendline
    private TrendlineElement.ElementFactory trendlineAdder;

    /**
     * Returns the trendline factory. Each create() appends a new trendline.
     */
    @Override
    public TrendlineElement.ElementFactory getRowsBuilder() {
        return trendlineAdder;
    }

    /**
     * Appends one new empty trendline per call, with no limit, and returns it for filling.
     */
    private TrendlineElement addTrendline() {
        TrendlineElement el = new TrendlineElement();
        trendlines.addItem(el);
        return el;
    }

    // appendTrendline
    private TrendlineElement.ElementHandler trendlineAppender;

    // addErrBars
    private ErrorBarsElementData.Creator errorBarsAdder;

    /**
     * Returns the errBars factory. Its create() runs addErrorBars.
     */
    @Override
    public ErrorBarsElementData.Creator getFrameBuilder() {
        return errorBarsAdder;
    }

    /**
     * Creates the single errBars child, or throws BaseException if it is already set.
     */
    private ErrorBarsElementData addErrorBars() {
        if (errorBars != null) {
            throw new BaseException("Only one <errBars> element can be added.");
        }

        errorBars = new ErrorBarsElementData();
        return errorBars;
    }

    // setErrBars
    private ErrorBarsElementData.Setter errorBarsSetter;

    // addCat
    private AxisDataSource.AxisDataSourceFactory categoryAdder;

    /**
     * Returns the cat factory. Its createAxisDataSource runs addCategory.
     */
    @Override
    public AxisDataSource.AxisDataSourceFactory getTextBoxBuilder() {
        return categoryAdder;
    }

    /**
     * Creates the single cat child, or throws BaseException once cat is present.
     */
    private AxisDataSource addCategory() {
        if (categories != null) {
            throw new BaseException("Only one <cat> element can be added.");
        }

        categories = new AxisDataSource();
        return categories;
    }

    // setCat
    private AxisDataSource.AxisDataSourceBase categorySetter;

    // addVal
    private NumDataSource.NumDataSourceFactory valueAdder;

    /**
     * Returns the val factory. Its create() runs addValue.
     */
    @Override
    public NumDataSource.NumDataSourceFactory getParagraphBuilder() {
        return valueAdder;
    }

    /**
     * Creates the single val child, or throws BaseException when val is already set.
     */
    private NumDataSource addValue() {
        if (values != null) {
            throw new BaseException("Only one <val> element can be added.");
        }

        values = new NumDataSource();
        return values;
    }

    // setVal
    private NumDataSource.NumDataSourceBase valueSetter;

    // addSmooth
    private InvertIfNegativeParser.InvertIfNegativeFactory smoothAdder;

    /**
     * Returns the smooth factory. Its create() runs addSmooth.
     */
    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getRowBuilder() {
        return smoothAdder;
    }

    /**
     * Creates the smooth child, or throws BaseException if smooth is already present.
     */
    private InvertIfNegativeParser addSmooth() {
        if (smooth != null) {
            throw new BaseException("Only one <smooth> element can be added.");
        }

        smooth = new InvertIfNegativeParser();
        return smooth;
    }

    // setSmooth
    private InvertIfNegativeParser.InvertIfNegativeSetter smoothSetter;

    /**
     * Clears smooth when given null.
     */
    private void setSmooth(InvertIfNegativeParser smooth) {
        this.smooth = smooth;
    }

    // addExtLst
    private ExtensionListBase.Creator extensionAdder;

    /**
     * Returns the extLst factory. Its create() runs addExtension.
     */
    @Override
    public ExtensionListBase.Creator getShadowBuilder() {
        return extensionAdder;
    }

    // setExtLst
    private ExtensionListBase.Setter extensionSetter;

    /**
     * Returns the extLst setter rather than a factory. Its apply replaces extensions through
     * setExtension.
     */
    @Override
    public ExtensionListBase.Setter getGlow() {
        return extensionSetter;
    }

    /**
     * Builds the concrete ExtensionListElementData2 and hands it back typed as ExtensionListBase.
     * It throws BaseException if extLst already exists.
     */
    private ExtensionListBase addExtension() {
        if (extensions != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        extensions = new ExtensionListElementData2();
        return extensions;
    }

    private void setExtension(ExtensionListBase extensions) {
        this.extensions = (ExtensionListElementData2) extensions;
    }

    /**
     * Returns the idx child.
     */
    @Override
    public UnsignedIntValue getPrimaryFill() {
        return indexElement;
    }

    /**
     * Returns the order child.
     */
    @Override
    public UnsignedIntValue getSecondaryFill() {
        return orderElement;
    }

    /**
     * Returns tx, or null if none was read or added.
     */
    @Override
    public StringRefValue getReflection() {
        return text;
    }

    @Override
    public ShapeProperties2 getLineStyle() {
        return shapeProperties;
    }

    @Override
    public MarkerElement getTable() {
        return marker;
    }

    /**
     * Returns the dPt children as an array.
     */
    @Override
    public DataPointData[] getCells() {
        return dataPoints.toArray(new DataPointData[0]);
    }

    @Override
    public DataLabels2 getCell() {
        return dataLabels;
    }

    /**
     * Returns the trendline children as an array.
     */
    @Override
    public TrendlineElement[] getRows() {
        return trendlines.toArray(new TrendlineElement[0]);
    }

    @Override
    public ErrorBarsElementData getFrame() {
        return errorBars;
    }

    @Override
    public AxisDataSource getTextBox() {
        return categories;
    }

    @Override
    public NumDataSource getParagraph() {
        return values;
    }

    /**
     * Returns the smooth child stored in the InvertIfNegativeParser field.
     */
    @Override
    public InvertIfNegativeParser getRow() {
        return smooth;
    }

    /**
     * Returns extLst, typed as ExtensionListBase.
     */
    @Override
    public ExtensionListBase getShadow() {
        return extensions;
    }

    /**
     * Child names in dispatch order: the name at position n is handled by case n in readXml.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable(new String[]
            {
                    "idx",
                    "order",
                    "tx",
                    "spPr",
                    "marker",
                    "dPt",
                    "dLbls",
                    "trendline",
                    "errBars",
                    "cat",
                    "val",
                    "smooth",
                    "extLst"
            });

    public static abstract class Handler extends Delegate {
    }

}
