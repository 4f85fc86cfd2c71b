/*
 * Parses and rebuilds a chart series element: five string attributes plus child elements for
 * domains, a mean value, a regression curve, an error indicator and data points. readXml gathers
 * attributes through readAttributes, then walks the children and hands each known one the reader
 * so it builds its own object; unknown children are skipped. initCollections provides the two
 * lists that reading appends to and writing walks. writeXml emits the attributes in a fixed order,
 * then the children in a fixed order under the chart prefix, so child order in the input is not
 * kept.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class SeriesElementData extends ElementBase {
    private static final NameTable ATTRIBUTE_NAMES;

    static {
        // Positions 0 to 4 are child local names matched in readXml, positions 5 to 9 qualified
        // attribute names matched in readAttributes; both switches rely on these positions, so
        // inserting or reordering an entry shifts every case. For example a child whose local name
        // is "data-point" yields 4 and becomes a ColumnElement in dataPoints.
        ATTRIBUTE_NAMES = new NameTable("domain", "mean-value", "regression-curve", "error-indicator", "data-point", "chart:values-cell-range-address", "chart:label-cell-address", "chart:class", "chart:attached-axis", "chart:style-name");
    }

    /**
     * Attribute values are kept as the raw strings read; each is null when its attribute was
     * absent and is then not written.
     */
    private String valuesCellRangeAddress;
    private String labelCellAddress;
    private String chartClass;
    private String attachedAxis;
    private String styleName;
    /**
     * Repeatable children, kept in document order and written back in that order.
     */
    private GenericList<OdfTableCellRangeAddress> domains;
    /**
     * Single children: when such an element appears twice, the later one replaces the earlier.
     */
    private StyleNameElement meanValue;
    private RegressionCurve regressionCurve;
    private OdfChartStyle errorIndicator;
    private GenericList<ColumnElement> dataPoints;
    /**
     * Each delegate object only supplies a fixed identifier through getDelegateId; all are built
     * in initDelegates.
     */
    private OdfTableCellRangeAddress.Writer addDomainDelegate;
    private OdfTableCellRangeAddress.Reader appendDomainDelegate;
    private StyleNameElement.StyleWriterBase addMeanValueDelegate;
    private StyleNameElement.StyleReaderBase setMeanValueDelegate;
    private RegressionCurve.RegressionCurveAddDelegate addRegressionCurveDelegate;
    private RegressionCurve.RegressionCurveSetDelegate setRegressionCurveDelegate;
    private OdfChartStyle.Writer addErrorIndicatorDelegate;
    private OdfChartStyle.Reader setErrorIndicatorDelegate;
    private ColumnElement.ColumnAddHandler addDataPointDelegate;
    private ColumnElement.ColumnSetHandler appendDataPointDelegate;

    @Override
    protected void readXml(final XmlReader reader) {
        final String text;
        text = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node, so read() is not called again.
        boolean skipped = false;
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), text))) {
            skipped = false;
            // Known children are given the reader at their start node and build themselves from
            // it; afterwards skipped stays false, so the loop calls read() to move past them.
            if (reader.getNodeType() == 1) {
                switch (SeriesElementData.ATTRIBUTE_NAMES.lookup(reader.getLocalName())) {
                    case 0: {
                        // domain may repeat; each occurrence adds one more entry.
                        this.domains.addItem(new OdfTableCellRangeAddress(reader));
                        break;
                    }
                    case 1: {
                        this.meanValue = new StyleNameElement(reader);
                        break;
                    }
                    case 2: {
                        // A second regression-curve child overwrites the first, as do repeated
                        // mean-value and error-indicator children.
                        this.regressionCurve = new RegressionCurve(reader);
                        break;
                    }
                    case 3: {
                        this.errorIndicator = new OdfChartStyle(reader);
                        break;
                    }
                    case 4: {
                        this.dataPoints.addItem(new ColumnElement(reader));
                        break;
                    }
                    default: {
                        // Unlisted children are consumed together with their subtree and dropped.
                        reader.skip();
                        skipped = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // Only positions 5 to 9 are handled; an attribute named like a child, such as plain
            // "domain", looks up as 0, drops to default, gets the second lookup, misses again and
            // is ignored.
            switch (SeriesElementData.ATTRIBUTE_NAMES.lookup(xmlReader.getName())) {
                case 5: {
                    this.valuesCellRangeAddress = xmlReader.getValue();
                    break;
                }
                case 6: {
                    this.labelCellAddress = xmlReader.getValue();
                    break;
                }
                case 7: {
                    this.chartClass = xmlReader.getValue();
                    break;
                }
                case 8: {
                    this.attachedAxis = xmlReader.getValue();
                    break;
                }
                case 9: {
                    this.styleName = xmlReader.getValue();
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                // The same five cases are tried with the name from resolveQualifiedName when the
                // raw name matched none of them.
                switch (SeriesElementData.ATTRIBUTE_NAMES.lookup(this.resolveQualifiedName(xmlReader))) {
                    case 5: {
                        this.valuesCellRangeAddress = xmlReader.getValue();
                        break;
                    }
                    case 6: {
                        this.labelCellAddress = xmlReader.getValue();
                        break;
                    }
                    case 7: {
                        this.chartClass = xmlReader.getValue();
                        break;
                    }
                    case 8: {
                        this.attachedAxis = xmlReader.getValue();
                        break;
                    }
                    case 9: {
                        this.styleName = xmlReader.getValue();
                        break;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // Returns to the element node so readXml can test isEmptyElement and continue reading from
        // the element.
        xmlReader.moveToElement();
    }

    public SeriesElementData(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public SeriesElementData() {
        this.resetState();
    }

    @Override
    protected void initCollections() {
        // Both lists start empty; readXml's addItem calls and writeXml's enumerators expect them
        // to exist.
        this.domains = new GenericList<OdfTableCellRangeAddress>();
        this.dataPoints = new GenericList<ColumnElement>();
    }

    @Override
    protected void initDelegates() {
        // The eight delegates differ only in the identifier string they return; none carries other
        // behaviour here.
        this.addDomainDelegate = new OdfTableCellRangeAddress.Writer() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddDomainInternal()";
            }
        };
        this.appendDomainDelegate = new OdfTableCellRangeAddress.Reader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AppendDomainInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_DomainElementData)";
            }
        };
        this.addMeanValueDelegate = new StyleNameElement.StyleWriterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddMeanValueInternal()";
            }
        };
        this.setMeanValueDelegate = new StyleNameElement.StyleReaderBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.SetMeanValueInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_MeanValueElementData)";
            }
        };
        this.addRegressionCurveDelegate = new RegressionCurve.RegressionCurveAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddRegressionCurveInternal()";
            }
        };
        this.setRegressionCurveDelegate = new RegressionCurve.RegressionCurveSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.SetRegressionCurveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_RegressionCurveElementData)";
            }
        };
        this.addErrorIndicatorDelegate = new OdfChartStyle.Writer() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddErrorIndicatorInternal()";
            }
        };
        this.setErrorIndicatorDelegate = new OdfChartStyle.Reader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.SetErrorIndicatorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ErrorIndicatorElementData)";
            }
        };
        this.addDataPointDelegate = new ColumnElement.ColumnAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddDataPointInternal()";
            }
        };
        this.appendDataPointDelegate = new ColumnElement.ColumnSetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AppendDataPointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_DataPointElementData)";
            }
        };
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        xmlWriter.writeStartElement(s, s2, null);
        // Attributes follow a fixed order (values range, label, class, axis, style name), whatever
        // their order in the input.
        if (this.valuesCellRangeAddress != null) {
            xmlWriter.writeAttributeString("chart:values-cell-range-address", this.valuesCellRangeAddress);
        }
        if (this.labelCellAddress != null) {
            xmlWriter.writeAttributeString("chart:label-cell-address", this.labelCellAddress);
        }
        if (this.chartClass != null) {
            xmlWriter.writeAttributeString("chart:class", this.chartClass);
        }
        if (this.attachedAxis != null) {
            xmlWriter.writeAttributeString("chart:attached-axis", this.attachedAxis);
        }
        if (this.styleName != null) {
            xmlWriter.writeAttributeString("chart:style-name", this.styleName);
        }
        // Children use the "chart" prefix and fixed local names regardless of the prefix s given
        // for this element; for example a series read with a data-point before a domain writes the
        // domain first.
        Iterator domainIterator = this.domains.getEnumerator();
        try {
            while (domainIterator.hasNext()) {
                ((OdfTableCellRangeAddress) domainIterator.next()).writeXml("chart", xmlWriter, "domain");
            }
        } finally {
            // The enumerator is disposed in finally, even if a child's writeXml throws, when it
            // implements Disposable.
            if (TypeHelper.isInstance(domainIterator, Disposable.class)) {
                ((Disposable) domainIterator).dispose();
            }
        }
        // Optional single children appear only when set, between the domains and the data points.
        if (this.meanValue != null) {
            this.meanValue.writeXml("chart", xmlWriter, "mean-value");
        }
        if (this.regressionCurve != null) {
            this.regressionCurve.writeXml("chart", xmlWriter, "regression-curve");
        }
        if (this.errorIndicator != null) {
            this.errorIndicator.writeXml("chart", xmlWriter, "error-indicator");
        }
        // Data points come last, in the order they were read or added.
        Iterator dataPointIterator = this.dataPoints.getEnumerator();
        try {
            while (dataPointIterator.hasNext()) {
                ((ColumnElement) dataPointIterator.next()).writeXml("chart", xmlWriter, "data-point");
            }
        } finally {
            if (TypeHelper.isInstance(dataPointIterator, Disposable.class)) {
                ((Disposable) dataPointIterator).dispose();
            }
        }
        // Closes the series element opened at the start.
        xmlWriter.writeEndElement();
    }

    public abstract static class SeriesElementSetter extends Delegate {
    }

    public abstract static class SeriesElementHandler extends Delegate {
    }
}
