/*
 * Models a chart series element whose children are idx, order, tx, spPr, invertIfNegative,
 * pictureOptions, dPt, dLbls, trendline, errBars, cat, val, shape and extLst, reading them from an
 * XmlReader and writing them back in that fixed order. readXml walks the element's children and
 * maps each local name through knownElementNames to a case that builds the matching child type.
 * Single children are stored in fields, while repeated dPt and trendline children are appended to
 * lists. writeXml always emits idx and order, then each optional child only when it is present,
 * all under the "c" prefix. Code that builds a series uses the factory and setter delegates from
 * initDelegates instead; their create calls reach the private createX methods, which refuse a
 * second copy of a single child. The lists from initFields and the idx and order values from
 * initRequiredElements are used without null checks, so both must exist before reading or writing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class BarSerXmlParser extends ElementModel {

    /**
     * idx child value: created empty by initRequiredElements, replaced when an idx element is
     * read, and written by writeXml without a null check.
     */
    private UnsignedIntValue indexElement;
    /**
     * order child value, kept under the same rules as idx.
     */
    private UnsignedIntValue orderElement;
    private StringRefValue txElement;
    private ShapeProperties2 spPrElement;
    private InvertIfNegativeParser invertIfNegativeElement;
    /**
     * Stored as EmptyChartElement2 while its delegates work on XmlBackedNamespaces, so
     * setPictureOptions casts values back to this type.
     */
    private EmptyChartElement2 pictureOptionsElement;
    /**
     * Every dPt child in the order it was read or created; readXml and createDPt both append
     * without a limit, and writeXml emits them all between pictureOptions and dLbls.
     */
    private com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList<DataPointData> dPtList;
    private DataLabels2 dLblsElement;
    /**
     * Every trendline child in read or creation order, appended by readXml and createTrendline and
     * written between dLbls and errBars.
     */
    private com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList<TrendlineElement> trendlineList;
    private ErrorBarsElementData errBarsElement;
    private AxisDataSource catElement;
    private NumDataSource valElement;
    private BoxValue shapeElement;
    /**
     * Stored as ExtensionListElementData2 while the accessors expose ExtensionListBase, so
     * setExtLst casts back to this type.
     */
    private ExtensionListElementData2 extLstElement;

    @Override
    protected void readXml(XmlReader xmlReader) {
        final String qName = xmlReader.getLocalName();
        // readAttributes handles nothing for this element, so any attributes on the series element
        // are ignored and the reader stays on the element for the empty check.
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // skipRead means the reader already sits on a node not yet examined, so the next iteration
        // must look at it instead of calling read(); reading again would drop that node.
        boolean skipRead = false;
        while (true) {
            // Calls read() unless skipRead is set and input remains; when read() returns false the
            // input ended before the matching end tag, and parsing stops without an error.
            if (!(skipRead && !xmlReader.isEOF()) && !xmlReader.read()) {
                break;
            }
            skipRead = false;
            // Only an end tag with the same local name as this element's start ends the loop;
            // prefixes are not compared.
            if (xmlReader.getNodeType() == 15 // end element
                    && com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.equalsNullSafe(xmlReader.getLocalName(), qName)) {
                break;
            }
            // Text, whitespace, comments and other non-element nodes between children are passed
            // over.
            if (xmlReader.getNodeType() != 1) { // element
                continue;
            }

            // Case numbers are positions in knownElementNames, so inserting or reordering names
            // there shifts the meaning of every case below.
            switch (knownElementNames.getIndex(xmlReader.getLocalName())) {
                case 0: // idx
                    indexElement = new UnsignedIntValue(xmlReader);
                    break;
                case 1: // order
                    orderElement = new UnsignedIntValue(xmlReader);
                    break;
                case 2: // tx
                    txElement = new StringRefValue(xmlReader);
                    break;
                case 3: // spPr
                    spPrElement = new ShapeProperties2(xmlReader);
                    break;
                case 4: // invertIfNegative
                    invertIfNegativeElement = new InvertIfNegativeParser(xmlReader);
                    break;
                case 5: // pictureOptions
                    pictureOptionsElement = new EmptyChartElement2(xmlReader);
                    // After pictureOptions is built, the next iteration examines the current node
                    // without calling read().
                    skipRead = true;
                    break;
                case 6: // dPt
                    // dPt may repeat; each occurrence is appended, keeping document order.
                    DataPointData dPt = new DataPointData(xmlReader);
                    dPtList.addItem(dPt);
                    break;
                case 7: // dLbls
                    dLblsElement = new DataLabels2(xmlReader);
                    break;
                case 8: // trendline
                    TrendlineElement trendline = new TrendlineElement(xmlReader);
                    trendlineList.addItem(trendline);
                    break;
                case 9: // errBars
                    errBarsElement = new ErrorBarsElementData(xmlReader);
                    break;
                case 10: // cat
                    catElement = new AxisDataSource(xmlReader);
                    break;
                case 11: // val
                    valElement = new NumDataSource(xmlReader);
                    break;
                case 12: // shape
                    shapeElement = new BoxValue(xmlReader);
                    break;
                case 13: // extLst
                    extLstElement = new ExtensionListElementData2(xmlReader);
                    break;
                default:
                    // An unknown child such as <c:foo><c:bar/></c:foo> is skipped whole, subtree
                    // included; skipRead stops the next iteration from calling read() past the
                    // node that skip() moved to.
                    xmlReader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    public BarSerXmlParser(XmlReader xmlReader) {
        // Builds the series from the element the reader is on, through the base class's
        // loadFromXml, which leads to readXml.
        this.loadFromXml(xmlReader);
    }

    public BarSerXmlParser() {
        // Builds an empty series through resetState, ready to be filled in code through the
        // builder delegates.
        this.resetState();
    }

    @Override
    protected void initFields() {
        // Both lists must exist before readXml, createDPt or createTrendline append to them, and
        // before writeXml iterates them.
        dPtList = new com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList<DataPointData>();
        trendlineList = new com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList<TrendlineElement>();
    }

    @Override
    protected void initDelegates() {
        txFactory = new StringRefValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddTxInternal()";
            }

            @Override
            public StringRefValue createElement() {
                return createTx();
            }

        };
        txSetter = new StringRefValue.Builder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
            }

        };
        spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return createSpPr();
            }

        };
        spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 value) {
                setSpPr(value);
            }

        };
        invertIfNegativeFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddInvertIfNegativeInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return createInvertIfNegative();
            }

        };
        invertIfNegativeSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.SetInvertIfNegativeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser value) {
                setInvertIfNegative(value);
            }

        };
        // The pictureOptions delegates are typed on XmlBackedNamespaces; the value created is an
        // EmptyChartElement2, the field's type.
        pictureOptionsFactory = new XmlBackedNamespaces.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddPictureOptionsInternal()";
            }

            @Override
            public XmlBackedNamespaces create() {
                return createPictureOptions();
            }

        };
        pictureOptionsSetter = new XmlBackedNamespaces.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.SetPictureOptionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedXmlDocumentElementDataParser)";
            }

            @Override
            public void apply(XmlBackedNamespaces value) {
                setPictureOptions(value);
            }

        };
        // Each create call on this factory appends a new data point, so three calls give three dPt
        // children.
        dPtFactory = new DataPointData.DataPointFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddDPtInternal()";
            }

            @Override
            public DataPointData create() {
                return createDPt();
            }

        };
        dPtAppender = new DataPointData.DataPointSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";
            }

        };
        dLblsFactory = new DataLabels2.DelegateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create() {
                return createDLbls();
            }

        };
        dLblsSetter = new DataLabels2.DelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }

        };
        trendlineFactory = new TrendlineElement.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddTrendlineInternal()";
            }

            @Override
            public TrendlineElement createElement() {
                return createTrendline();
            }

        };
        trendlineAppender = new TrendlineElement.ElementHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AppendTrendlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData)";
            }

        };
        errBarsFactory = new ErrorBarsElementData.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddErrBarsInternal()";
            }

            @Override
            public ErrorBarsElementData create() {
                return createErrBars();
            }

        };
        errBarsSetter = new ErrorBarsElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.SetErrBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData)";
            }

        };
        catFactory = new AxisDataSource.AxisDataSourceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddCatInternal()";
            }

            @Override
            public AxisDataSource createAxisDataSource() {
                return createCat();
            }

        };
        catSetter = new AxisDataSource.AxisDataSourceBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.SetCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
            }

        };
        valFactory = new NumDataSource.NumDataSourceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddValInternal()";
            }

            @Override
            public NumDataSource create() {
                return createVal();
            }

        };
        valSetter = new NumDataSource.NumDataSourceBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
            }

        };
        shapeFactory = new BoxValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddShapeInternal()";
            }

            @Override
            public BoxValue createElement() {
                return createShape();
            }

        };
        shapeSetter = new BoxValue.Builder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.SetShapeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ShapeElementData)";
            }

        };
        // extLst delegates work on ExtensionListBase; the stored object is an
        // ExtensionListElementData2.
        extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtLst();
            }

        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                setExtLst(value);
            }

        };
    }

    @Override
    protected void initRequiredElements() {
        // idx and order are required children that writeXml writes without a null check, so empty
        // values are created here; readXml replaces them when the input has idx or order elements.
        indexElement = new UnsignedIntValue();
        orderElement = new UnsignedIntValue();
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(nsPrefix, name, null);
        indexElement.writeXml("c", xmlWriter, "idx");
        orderElement.writeXml("c", xmlWriter, "order");

        if (txElement != null) {
            txElement.writeXml("c", xmlWriter, "tx");
        }

        if (spPrElement != null) {
            spPrElement.writeXml("c", xmlWriter, "spPr");
        }

        if (invertIfNegativeElement != null) {
            invertIfNegativeElement.writeXml("c", xmlWriter, "invertIfNegative");
        }

        if (pictureOptionsElement != null) {
            pictureOptionsElement.writeXml("c", xmlWriter, "pictureOptions");
        }

        Iterator dPtIterator = dPtList.iterator();
        try {
            while (dPtIterator.hasNext()) {
                DataPointData dPt = (DataPointData) dPtIterator.next();
                dPt.writeXml("c", xmlWriter, "dPt");
            }

        } finally {
            // Runs in finally so that the iterator is disposed, when it implements Disposable,
            // even if a data point's writeXml throws.
            if (com.belvovio.signature.internal.core.office.slides.impl.helpers.TypeUtils.isInstance(dPtIterator,
                    com.belvovio.signature.internal.core.office.slides.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.core.office.slides.ms.System.Disposable) dPtIterator).dispose();
            }
        }

        if (dLblsElement != null) {
            dLblsElement.writeXml("c", xmlWriter, "dLbls");
        }

        // Same loop and disposal pattern as for dPt, applied to the trendlines.
        Iterator trendlineIterator = trendlineList.iterator();
        try {
            while (trendlineIterator.hasNext()) {
                TrendlineElement trendline = (TrendlineElement) trendlineIterator.next();
                trendline.writeXml("c", xmlWriter, "trendline");
            }

        } finally {
            if (com.belvovio.signature.internal.core.office.slides.impl.helpers.TypeUtils.isInstance(trendlineIterator,
                    com.belvovio.signature.internal.core.office.slides.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.core.office.slides.ms.System.Disposable) trendlineIterator).dispose();
            }
        }

        if (errBarsElement != null) {
            errBarsElement.writeXml("c", xmlWriter, "errBars");
        }

        if (catElement != null) {
            catElement.writeXml("c", xmlWriter, "cat");
        }

        if (valElement != null) {
            valElement.writeXml("c", xmlWriter, "val");
        }

        if (shapeElement != null) {
            shapeElement.writeXml("c", xmlWriter, "shape");
        }

        if (extLstElement != null) {
            extLstElement.writeXml("c", xmlWriter, "extLst");
        }

        // Closes the element opened at the start; this closes the right element only if every
        // child's writeXml leaves its own start and end tags balanced.
        xmlWriter.writeEndElement();
    }

    /**
     * Index positions drive readXml's switch: idx is 0, order 1, and so on up to extLst at 13.
     */
    private static final com.belvovio.signature.internal.core.office.slides.impl.helpers.StringSwitchMap knownElementNames
            = new com.belvovio.signature.internal.core.office.slides.impl.helpers.StringSwitchMap("idx", "order", "tx",
            "spPr", "invertIfNegative", "pictureOptions", "dPt", "dLbls", "trendline",
            "errBars", "cat", "val", "shape", "extLst");

    // region CT_BarSerElement data
    @Override
    public UnsignedIntValue getPrimaryFill() {
        // Returns the idx child.
        return indexElement;
    }

    @Override
    public UnsignedIntValue getSecondaryFill() {
        // Returns the order child.
        return orderElement;
    }

    // <xsd:element name="tx" type="CT_SerTx" minOccurs="0" maxOccurs="1"/>
    @Override
    public StringRefValue getReflection() {
        return txElement;
    }

    private StringRefValue.Factory txFactory;
    private StringRefValue.Builder txSetter;

    @Override
    public StringRefValue.Factory getReflectionBuilder() {
        return txFactory;
    }

    /**
     * Creates, stores and returns a new tx child for the caller to fill. A second call throws
     * BaseException, and so does a call after parsing an input that contained <c:tx>, because any
     * existing tx counts.
     */
    private StringRefValue createTx() {
        if (txElement != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <tx> element can be added.");
        }
        txElement = new StringRefValue();
        return txElement;
    }

    // <xsd:element name="spPr" type="CT_ShapeProperties" minOccurs="0" maxOccurs="1"/>
    @Override
    public ShapeProperties2 getLineStyle() {
        return spPrElement;
    }

    private ShapeProperties2.ShapePropertiesFactory spPrFactory;
    private ShapeProperties2.ShapePropertiesSetter spPrSetter;

    @Override
    public ShapeProperties2.ShapePropertiesFactory getLineStyleBuilder() {
        return spPrFactory;
    }

    private ShapeProperties2 createSpPr() {
        // Same single-copy rule as createTx, applied to spPr.
        if (spPrElement != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <spPr> element can be added.");
        }
        spPrElement = new ShapeProperties2();
        return spPrElement;
    }

    private void setSpPr(ShapeProperties2 value) {
        // Replaces spPr directly with no duplicate check; passing null drops spPr from writeXml
        // output.
        spPrElement = value;
    }

    // <xsd:element name="invertIfNegative" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
    @Override
    public InvertIfNegativeParser getHeaderRow() {
        return invertIfNegativeElement;
    }

    private InvertIfNegativeParser.InvertIfNegativeFactory invertIfNegativeFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter invertIfNegativeSetter;

    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getHeaderRowBuilder() {
        return invertIfNegativeFactory;
    }

    private InvertIfNegativeParser createInvertIfNegative() {
        // Throws when an invertIfNegative child already exists, whether it was read or created;
        // otherwise it stores and returns a new one whose value starts as true.
        if (invertIfNegativeElement != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <invertIfNegative> element can be added.");
        }
        invertIfNegativeElement = new InvertIfNegativeParser();
        return invertIfNegativeElement;
    }

    private void setInvertIfNegative(InvertIfNegativeParser value) {
        // Unlike createInvertIfNegative, this replaces an existing value; null removes
        // invertIfNegative from the output.
        invertIfNegativeElement = value;
    }

    @Override
    public EmptyChartElement2 getBorder() {
        return pictureOptionsElement;
    }

    private XmlBackedNamespaces.Factory pictureOptionsFactory;
    private XmlBackedNamespaces.Applier pictureOptionsSetter;

    @Override
    public XmlBackedNamespaces.Applier getBorderBuilder() {
        // Returns the setter delegate, whose apply stores its value through setPictureOptions.
        return pictureOptionsSetter;
    }

    private XmlBackedNamespaces createPictureOptions() {
        // Throws when pictureOptions already exists; otherwise it stores and returns a new
        // EmptyChartElement2.
        if (pictureOptionsElement != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <pictureOptions> element can be added.");
        }
        pictureOptionsElement = new EmptyChartElement2();
        return pictureOptionsElement;
    }

    private void setPictureOptions(XmlBackedNamespaces value) {
        // The value must be an EmptyChartElement2 or null; any other XmlBackedNamespaces makes the
        // cast throw ClassCastException.
        pictureOptionsElement = (EmptyChartElement2) value;
    }

    @Override
    public DataPointData[] getCells() {
        // Data points come back in list order: parsed ones in document order, followed by any
        // added later through createDPt.
        return dPtList.toArray(new DataPointData[0]);
    }

    private DataPointData.DataPointFactory dPtFactory;
    private DataPointData.DataPointSetterBase dPtAppender;

    @Override
    public DataPointData.DataPointFactory getCellsBuilder() {
        return dPtFactory;
    }

    private DataPointData createDPt() {
        // No duplicate check: each call appends a fresh data point, so two calls add two dPt
        // elements to the output.
        DataPointData value = new DataPointData();
        dPtList.addItem(value);
        return value;
    }

    @Override
    public DataLabels2 getCell() {
        return dLblsElement;
    }

    private DataLabels2.DelegateFactory dLblsFactory;
    private DataLabels2.DelegateBase dLblsSetter;

    @Override
    public DataLabels2.DelegateFactory getCellBuilder() {
        return dLblsFactory;
    }

    private DataLabels2 createDLbls() {
        // Throws when a dLbls child already exists; otherwise it stores and returns a new one.
        if (dLblsElement != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <dLbls> element can be added.");
        }
        dLblsElement = new DataLabels2();
        return dLblsElement;
    }

    @Override
    public TrendlineElement[] getRows() {
        // Trendlines come back in list order, parsed ones first and created ones after.
        return trendlineList.toArray(new TrendlineElement[0]);
    }

    private TrendlineElement.ElementFactory trendlineFactory;
    private TrendlineElement.ElementHandler trendlineAppender;

    @Override
    public TrendlineElement.ElementFactory getRowsBuilder() {
        return trendlineFactory;
    }

    private TrendlineElement createTrendline() {
        // Like createDPt, each call appends a fresh trendline without a limit.
        TrendlineElement value = new TrendlineElement();
        trendlineList.addItem(value);
        return value;
    }

    @Override
    public ErrorBarsElementData getFrame() {
        return errBarsElement;
    }

    private ErrorBarsElementData.Creator errBarsFactory;
    private ErrorBarsElementData.Setter errBarsSetter;

    @Override
    public ErrorBarsElementData.Creator getFrameBuilder() {
        return errBarsFactory;
    }

    private ErrorBarsElementData createErrBars() {
        // Single-copy rule for errBars: throws if one is already present.
        if (errBarsElement != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <errBars> element can be added.");
        }
        errBarsElement = new ErrorBarsElementData();
        return errBarsElement;
    }

    @Override
    public AxisDataSource getTextBox() {
        return catElement;
    }

    private AxisDataSource.AxisDataSourceFactory catFactory;
    private AxisDataSource.AxisDataSourceBase catSetter;

    @Override
    public AxisDataSource.AxisDataSourceFactory getTextBoxBuilder() {
        return catFactory;
    }

    private AxisDataSource createCat() {
        // Single-copy rule for cat: throws if one is already present.
        if (catElement != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <cat> element can be added.");
        }
        catElement = new AxisDataSource();
        return catElement;
    }

    @Override
    public NumDataSource getParagraph() {
        return valElement;
    }

    private NumDataSource.NumDataSourceFactory valFactory;
    private NumDataSource.NumDataSourceBase valSetter;

    @Override
    public NumDataSource.NumDataSourceFactory getParagraphBuilder() {
        return valFactory;
    }

    private NumDataSource createVal() {
        // Single-copy rule for val: throws if one is already present.
        if (valElement != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <val> element can be added.");
        }
        valElement = new NumDataSource();
        return valElement;
    }

    @Override
    public BoxValue getCaption() {
        return shapeElement;
    }

    private BoxValue.Factory shapeFactory;
    private BoxValue.Builder shapeSetter;

    @Override
    public BoxValue.Factory getCaptionBuilder() {
        return shapeFactory;
    }

    private BoxValue createShape() {
        // Single-copy rule for shape: throws if one is already present.
        if (shapeElement != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <shape> element can be added.");
        }
        shapeElement = new BoxValue();
        return shapeElement;
    }

    @Override
    public ExtensionListBase getShadow() {
        return extLstElement;
    }

    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    @Override
    public ExtensionListBase.Creator getShadowBuilder() {
        return extLstFactory;
    }

    @Override
    public ExtensionListBase.Setter getGlow() {
        // Returns the extLst setter delegate, whose apply stores its value through setExtLst.
        return extLstSetter;
    }

    private ExtensionListBase createExtLst() {
        // Throws when extLst already exists; otherwise it stores and returns a new
        // ExtensionListElementData2, typed as ExtensionListBase.
        if (extLstElement != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <extLst> element can be added.");
        }
        extLstElement = new ExtensionListElementData2();
        return extLstElement;
    }

    private void setExtLst(ExtensionListBase value) {
        // The value must be an ExtensionListElementData2 or null, or the cast throws
        // ClassCastException; an existing extLst is replaced without a check.
        extLstElement = (ExtensionListElementData2) value;
    }
    // endregion

    public abstract static class BarSerBuilder extends Delegate {
    }

}
