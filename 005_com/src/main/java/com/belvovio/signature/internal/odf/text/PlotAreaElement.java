/*
 * Holds the plot area of a chart and reads it from XML and writes it back: position, size, style
 * and cell range, 3D view settings, light, axis and series children, and optional stock markers,
 * wall and floor. The reader constructor hands the reader to the inherited readFrom. readXml reads
 * the attributes through readAttributes, then sends each child element by local name into a list
 * or a single field. writeXml emits the same data in a fixed order and leaves out each attribute
 * or child that still holds its unset value. One name table serves both jobs: indexes 0 to 7 are
 * child element names and 8 to 25 are attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class PlotAreaElement extends ElementBase
{
    /**
     * Order matters here. readXml switches on indexes 0 to 7 (child local names) and
     * readAttributes on 8 to 25 (qualified attribute names), so inserting or moving a name shifts
     * every case label after it.
     */
    private final static NameTable attributeNames = new NameTable("light", "axis", "series", "stock-gain-marker", "stock-loss-marker", "stock-range-line", "wall", "floor", "svg:x", "svg:y", "svg:width", "svg:height", "chart:style-name", "table:cell-range-address", "chart:data-source-has-labels", "dr3d:vrp", "dr3d:vpn", "dr3d:vup", "dr3d:projection", "dr3d:distance", "dr3d:focal-length", "dr3d:shadow-slant", "dr3d:shade-mode", "dr3d:ambient-color", "dr3d:lighting-mode", "dr3d:transform");
    /**
     * Code that TableAxisMode gives for none. It is the unset value of dataSourceHasLabels, so
     * writeXml leaves out chart:data-source-has-labels whenever the field holds it.
     */
    public final static int noneValue = TableAxisMode.parse("none");
    /**
     * Geometry, style, range and view attributes are kept as raw attribute text and written back
     * unchanged. Null means absent and suppresses the attribute.
     */
    private String positionX;
    private String positionY;
    private String width;
    private String height;
    private String styleName;
    private String cellRangeAddress;
    /**
     * Code from TableAxisMode.parse; a value equal to noneValue counts as unset.
     */
    private int dataSourceHasLabels;
    private String vrp;
    private String vpn;
    private String vup;
    /**
     * Code from ProjectionType2.parseProjection. 0, which is also what unrecognised text parses
     * to, means unset and is not written.
     */
    private int projectionMode;
    private String distance;
    private String focalLength;
    /**
     * Held in a long so that the full unsigned 32-bit range from XmlConvert.toUInt32 fits without
     * going negative.
     */
    private long shadowSlant;
    /**
     * Code from ShadeMode.parseShadeMode. 0, including unrecognised text, means unset and is not
     * written.
     */
    private int shadeMode;
    private String ambientColor;
    /**
     * Has no unset state. It defaults to false, and writeXml always emits it.
     */
    private boolean lightingMode;
    private String transform;
    /**
     * Repeatable children are kept in document order. Each single-child field below keeps only the
     * last occurrence read.
     */
    private GenericList<LightElement> lights;
    private GenericList<AxisElement> axes;
    private GenericList<SeriesElementData> seriesList;
    /**
     * Optional single children; null means absent, and writeXml then skips the child.
     */
    private ChartStyleNameElement stockGainMarker;
    private ChartStyleNameHolder stockLossMarker;
    private ChartStyleElement stockRangeLine;
    private ChartSizeElement wall;
    private OdfSizedChartStyle floor;
    /**
     * Filled by initDelegates, with one add delegate and one set or append delegate for each child
     * kind.
     */
    private LightElement.LightElementFactory addLightDelegate;
    private LightElement.LightElementBase appendLightDelegate;
    private AxisElement.AxisAddHandler addAxisDelegate;
    private AxisElement.AxisSetHandler appendAxisDelegate;
    private SeriesElementData.SeriesElementHandler addSeriesDelegate;
    private SeriesElementData.SeriesElementSetter appendSeriesDelegate;
    private ChartStyleNameElement.AddStockGainMarkerDelegate addStockGainMarkerDelegate;
    private ChartStyleNameElement.SetStockGainMarkerDelegate setStockGainMarkerDelegate;
    private ChartStyleNameHolder.AddStockLossMarkerDelegate addStockLossMarkerDelegate;
    private ChartStyleNameHolder.SetStockLossMarkerDelegate setStockLossMarkerDelegate;
    private ChartStyleElement.Builder addStockRangeLineDelegate;
    private ChartStyleElement.Reader setStockRangeLineDelegate;
    private ChartSizeElement.Builder addWallDelegate;
    private ChartSizeElement.Reader setWallDelegate;
    private OdfSizedChartStyle.Writer addFloorDelegate;
    private OdfSizedChartStyle.Reader setFloorDelegate;

    public PlotAreaElement(XmlReader reader)
    {
        // Hands the reader to the inherited readFrom instead of setting defaults here.
        this.readFrom(reader);
    }

    public PlotAreaElement()
    {
        // Starts from defaults through the inherited resetState without reading any XML.
        this.resetState();
    }

    @Override
    protected void initFields()
    {
        // Each default below is the value writeXml treats as unset. With these values alone,
        // writeXml emits only the dr3d:lighting-mode attribute, as false.
        this.dataSourceHasLabels = noneValue;
        this.projectionMode = 0;
        // All bits set marks an unset shadow slant
        this.shadowSlant = 4294967295L;
        this.shadeMode = 0;
        // Lists start empty and non-null, so readXml can append to them and writeXml can iterate
        // them without null checks.
        this.lights = new GenericList<LightElement>();
        this.axes = new GenericList<AxisElement>();
        this.seriesList = new GenericList<SeriesElementData>();
    }

    @Override
    protected void initDelegates()
    {
        // Each anonymous delegate overrides only getDelegateId and returns a fixed identifier
        // string, so editing a string changes the id that delegate reports.
        this.addLightDelegate = new LightElement.LightElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddLightInternal()";
            }
        };
        this.appendLightDelegate = new LightElement.LightElementBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AppendLightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_LightElementData)";
            }
        };
        this.addAxisDelegate = new AxisElement.AxisAddHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddAxisInternal()";
            }
        };
        this.appendAxisDelegate = new AxisElement.AxisSetHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AppendAxisInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData)";
            }
        };
        this.addSeriesDelegate = new SeriesElementData.SeriesElementHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddSeriesInternal()";
            }
        };
        this.appendSeriesDelegate = new SeriesElementData.SeriesElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AppendSeriesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData)";
            }
        };
        this.addStockGainMarkerDelegate = new ChartStyleNameElement.AddStockGainMarkerDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddStockGainMarkerInternal()";
            }
        };
        this.setStockGainMarkerDelegate = new ChartStyleNameElement.SetStockGainMarkerDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetStockGainMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_StockGainMarkerElementData)";
            }
        };
        this.addStockLossMarkerDelegate = new ChartStyleNameHolder.AddStockLossMarkerDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddStockLossMarkerInternal()";
            }
        };
        this.setStockLossMarkerDelegate = new ChartStyleNameHolder.SetStockLossMarkerDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetStockLossMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_StockLossMarkerElementData)";
            }
        };
        this.addStockRangeLineDelegate = new ChartStyleElement.Builder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddStockRangeLineInternal()";
            }
        };
        this.setStockRangeLineDelegate = new ChartStyleElement.Reader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetStockRangeLineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_StockRangeLineElementData)";
            }
        };
        this.addWallDelegate = new ChartSizeElement.Builder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddWallInternal()";
            }
        };
        this.setWallDelegate = new ChartSizeElement.Reader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetWallInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_WallElementData)";
            }
        };
        this.addFloorDelegate = new OdfSizedChartStyle.Writer()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.AddFloorInternal()";
            }
        };
        this.setFloorDelegate = new OdfSizedChartStyle.Reader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_PlotAreaElementData.SetFloorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FloorElementData)";
            }
        };
    }

    /**
     * Nothing more needs setting up once fields and delegates exist.
     */
    @Override
    protected void postInit()
    {
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured before children are read so the loop can recognise this element's own end tag
        // by local name.
        String elementName = reader.getLocalName();
        // Attributes are read while the reader sits on the start tag. readAttributes puts it back
        // there with moveToElement, which the isEmptyElement check below relies on.
        this.readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // the nodes that follow it.
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already leaves the reader on the next node. The loop then
        // tests that node without calling read, so the node is not lost. Example: of two unknown
        // siblings in a row, the second is examined right after the first is skipped, and is
        // skipped too.
        boolean skipped = false;
        // Node type 15 is the end element, 1 a start element
        while (((skipped && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName)))
        {
            skipped = false;
            // Text, comments and other non-element nodes are passed over.
            if (reader.getNodeType() == 1)
            {
                // Matches the child's local name, without prefix, against indexes 0 to 7 of the
                // name table.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        LightElement light = new LightElement(reader);
                        // Every light element appends, so repeated lights keep their document
                        // order; axes and series below work the same way.
                        this.lights.addItem(light);
                        break;
                    case 1:
                        AxisElement axis = new AxisElement(reader);
                        this.axes.addItem(axis);
                        break;
                    case 2:
                        SeriesElementData series = new SeriesElementData(reader);
                        this.seriesList.addItem(series);
                        break;
                    case 3:
                        // A second stock-gain-marker replaces the first; the other single children
                        // behave the same way.
                        this.stockGainMarker = new ChartStyleNameElement(reader);
                        break;
                    case 4:
                        this.stockLossMarker = new ChartStyleNameHolder(reader);
                        break;
                    case 5:
                        this.stockRangeLine = new ChartStyleElement(reader);
                        break;
                    case 6:
                        this.wall = new ChartSizeElement(reader);
                        break;
                    case 7:
                        this.floor = new OdfSizedChartStyle(reader);
                        break;
                    default:
                        // Unknown children, and any name that matches an attribute entry at 8 or
                        // above, are skipped together with their subtree.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }

    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        // Writes the start tag with the caller's prefix and name, then the attributes in a fixed
        // order, then lights, axes and series in list order, then the five single children.
        writer.writeStartElement(prefix, name, null);
        if (this.positionX != null)
        {
            writer.writeAttributeString("svg:x", this.positionX);
        }

        if (this.positionY != null)
        {
            writer.writeAttributeString("svg:y", this.positionY);
        }

        if (this.width != null)
        {
            writer.writeAttributeString("svg:width", this.width);
        }

        if (this.height != null)
        {
            writer.writeAttributeString("svg:height", this.height);
        }

        if (this.styleName != null)
        {
            writer.writeAttributeString("chart:style-name", this.styleName);
        }

        if (this.cellRangeAddress != null)
        {
            writer.writeAttributeString("table:cell-range-address", this.cellRangeAddress);
        }

        // A value equal to noneValue, including one parsed from none, is treated as unset and left
        // out.
        if (this.dataSourceHasLabels != noneValue)
        {
            writer.writeAttributeString("chart:data-source-has-labels", TableAxisMode.nameOf(this.dataSourceHasLabels));
        }

        if (this.vrp != null)
        {
            writer.writeAttributeString("dr3d:vrp", this.vrp);
        }

        if (this.vpn != null)
        {
            writer.writeAttributeString("dr3d:vpn", this.vpn);
        }

        if (this.vup != null)
        {
            writer.writeAttributeString("dr3d:vup", this.vup);
        }

        // A projection of 0 is unset, so unrecognised input text is not written back.
        if (this.projectionMode != 0)
        {
            writer.writeAttributeString("dr3d:projection", ProjectionType2.formatProjection(this.projectionMode));
        }

        if (this.distance != null)
        {
            writer.writeAttributeString("dr3d:distance", this.distance);
        }

        if (this.focalLength != null)
        {
            writer.writeAttributeString("dr3d:focal-length", this.focalLength);
        }

        // Compares only the low 32 bits with the all-ones marker. Example: a stored 30 differs
        // from it, so dr3d:shadow-slant is written with the text that XmlConvert.toString gives
        // for 30.
        if ((this.shadowSlant & 0xffffffffL) != 4294967295L)
        {
            writer.writeAttributeString("dr3d:shadow-slant", XmlConvert.toString(this.shadowSlant));
        }

        if (this.shadeMode != 0)
        {
            writer.writeAttributeString("dr3d:shade-mode", ShadeMode.formatShadeMode(this.shadeMode));
        }

        if (this.ambientColor != null)
        {
            writer.writeAttributeString("dr3d:ambient-color", this.ambientColor);
        }

        // Written even when never set, in which case the value is false.
        writer.writeAttributeString("dr3d:lighting-mode", lightingMode ? Boolean.TRUE.toString() : Boolean.FALSE.toString());
        if (this.transform != null)
        {
            writer.writeAttributeString("dr3d:transform", this.transform);
        }

        {
            // Each child list is walked with an enumerator, which finally disposes when it
            // implements Disposable, even if a child's writeXml throws.
            Iterator<LightElement> enumerator = this.lights.getEnumerator();
            try
            {
                while (enumerator.hasNext())
                {
                    LightElement item = enumerator.next();
                    // Lights are written with the dr3d prefix; every other child in this method
                    // uses chart.
                    item.writeXml("dr3d", writer, "light");
                }

            }
            finally
            {
                if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
                    ((Disposable) enumerator).dispose();
            }
        }

        {
            Iterator<AxisElement> enumerator = this.axes.getEnumerator();
            try
            {
                while (enumerator.hasNext())
                {
                    AxisElement item = enumerator.next();
                    item.writeXml("chart", writer, "axis");
                }

            }
            finally
            {
                if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
                    ((Disposable) enumerator).dispose();
            }
        }

        {
            Iterator<SeriesElementData> enumerator = this.seriesList.getEnumerator();
            try
            {
                while (enumerator.hasNext())
                {
                    SeriesElementData item = enumerator.next();
                    item.writeXml("chart", writer, "series");
                }

            }
            finally
            {
                if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
                    ((Disposable) enumerator).dispose();
            }
        }

        // Single children are written only when present, after all list children.
        if (this.stockGainMarker != null)
        {
            this.stockGainMarker.writeXml("chart", writer, "stock-gain-marker");
        }

        if (this.stockLossMarker != null)
        {
            this.stockLossMarker.writeXml("chart", writer, "stock-loss-marker");
        }

        if (this.stockRangeLine != null)
        {
            this.stockRangeLine.writeXml("chart", writer, "stock-range-line");
        }

        if (this.wall != null)
        {
            this.wall.writeXml("chart", writer, "wall");
        }

        if (this.floor != null)
        {
            this.floor.writeXml("chart", writer, "floor");
        }

        writer.writeEndElement();
    }

    /**
     * Fills attribute fields from the current start tag. It ends back on the element node so
     * readXml can check isEmptyElement and go on to the children.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // First matches the attribute's qualified name as written. A name with index 0 to 7,
            // or with no match, falls to the default branch.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 8:
                    this.positionX = reader.getValue();
                    break;
                case 9:
                    this.positionY = reader.getValue();
                    break;
                case 10:
                    this.width = reader.getValue();
                    break;
                case 11:
                    this.height = reader.getValue();
                    break;
                case 12:
                    this.styleName = reader.getValue();
                    break;
                case 13:
                    this.cellRangeAddress = reader.getValue();
                    break;
                case 14:
                    this.dataSourceHasLabels = TableAxisMode.parse(reader.getValue());
                    break;
                case 15:
                    this.vrp = reader.getValue();
                    break;
                case 16:
                    this.vpn = reader.getValue();
                    break;
                case 17:
                    this.vup = reader.getValue();
                    break;
                case 18:
                    // Unrecognised projection text yields 0, which leaves the projection unset.
                    this.projectionMode = ProjectionType2.parseProjection(reader.getValue());
                    break;
                case 19:
                    this.distance = reader.getValue();
                    break;
                case 20:
                    this.focalLength = reader.getValue();
                    break;
                case 21:
                    // Masking to the low 32 bits keeps the stored value within 0 to 4294967295.
                    this.shadowSlant = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 22:
                    this.shadeMode = ShadeMode.parseShadeMode(reader.getValue());
                    break;
                case 23:
                    this.ambientColor = reader.getValue();
                    break;
                case 24:
                    this.lightingMode = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 25:
                    this.transform = reader.getValue();
                    break;
                default:
                    // When the written name does not match, the match is retried with the name
                    // from resolveQualifiedName. These cases mirror the first switch so both forms
                    // set the same fields. A name that still matches nothing is ignored.
                    switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                    {
                        case 8:
                            this.positionX = reader.getValue();
                            break;
                        case 9:
                            this.positionY = reader.getValue();
                            break;
                        case 10:
                            this.width = reader.getValue();
                            break;
                        case 11:
                            this.height = reader.getValue();
                            break;
                        case 12:
                            this.styleName = reader.getValue();
                            break;
                        case 13:
                            this.cellRangeAddress = reader.getValue();
                            break;
                        case 14:
                            this.dataSourceHasLabels = TableAxisMode.parse(reader.getValue());
                            break;
                        case 15:
                            this.vrp = reader.getValue();
                            break;
                        case 16:
                            this.vpn = reader.getValue();
                            break;
                        case 17:
                            this.vup = reader.getValue();
                            break;
                        case 18:
                            this.projectionMode = ProjectionType2.parseProjection(reader.getValue());
                            break;
                        case 19:
                            this.distance = reader.getValue();
                            break;
                        case 20:
                            this.focalLength = reader.getValue();
                            break;
                        case 21:
                            this.shadowSlant = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                            break;
                        case 22:
                            this.shadeMode = ShadeMode.parseShadeMode(reader.getValue());
                            break;
                        case 23:
                            this.ambientColor = reader.getValue();
                            break;
                        case 24:
                            this.lightingMode = XmlConvert.toBoolean(reader.getValue());
                            break;
                        case 25:
                            this.transform = reader.getValue();
                            break;
                    }

                    break;
            }

        }

        // Returns the reader from the last attribute to the element node, which the later
        // isEmptyElement and read calls in readXml need.
        reader.moveToElement();
    }

}
