/*
 * Models a chart plot area: an optional layout, an ordered list of chart-group elements, an
 * ordered list of axes, and an optional data table, shape properties and extension list. readXml
 * walks the child elements, maps each local name to its position in one shared name table and
 * builds the matching object. writeXml emits everything back in a fixed order with "c" as the
 * children's namespace argument. The table positions are the case labels in readXml, writeXml,
 * addChart and addAxis, so all four depend on its order. Code that builds a plot area reaches the
 * private add and set methods through delegate objects, and the add methods refuse a second
 * layout, data table, shape-properties or extension-list child.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shaded.vendor.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.shaded.vendor.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class PlotArea2 extends ElementBase
{
    /**
     * Optional layout child; it stays null until read, added or set, and writeXml omits it while
     * null.
     */
    private LayoutElementData layout;
    /**
     * Chart-group children, each paired with its element name, kept in read or add order; only
     * names at table positions 1 to 16 are put here, and writeXml relies on that name to pick the
     * cast.
     */
    private GenericList<ElementWrapper> chartElements;
    /**
     * Axis children paired with names at table positions 17 to 20, kept in read or add order.
     */
    private GenericList<ElementWrapper> axisElements;
    /**
     * The dTable, spPr and extLst fields hold optional single children; each stays null when
     * absent and is then skipped by writeXml.
     */
    private DataTableData dTable;
    private ShapeProperties2 spPr;
    private ExtensionListElementData2 extLst;

    /**
     * Delegates wrapping this instance's private add and set methods; each reports a fixed
     * identifier string through getDelegateId and forwards its call to the outer object.
     */
    private LayoutElementData.LayoutElementDataFactory addLayoutDelegate;
    private LayoutElementData.LayoutElementDataHandler setLayoutDelegate;
    private ElementWrapper.CreatorDelegate addChartDelegate;
    private ElementWrapper.CreatorDelegate addAxisDelegate;
    private DataTableData.DataTableFactory addDTableDelegate;
    private DataTableData.DataTableSetterBase setDTableDelegate;
    private ShapeProperties2.ShapePropertiesFactory addSpPrDelegate;
    private ShapeProperties2.ShapePropertiesSetter setSpPrDelegate;
    private ExtensionListBase.Creator addExtLstDelegate;
    private ExtensionListBase.Setter setExtLstDelegate;

    /**
     * Positions in this table are the case labels used by every switch in the class: 0 is layout,
     * 1 to 16 chart groups, 17 to 20 axes, and 21 to 23 dTable, spPr and extLst. Inserting or
     * reordering a name shifts every later index and breaks all of those switches.
     */
    private static final NameTable elementNames = new NameTable(
        "layout",
        "areaChart",
        "area3DChart",
        "lineChart",
        "line3DChart",
        "stockChart",
        "radarChart",
        "scatterChart",
        "pieChart",
        "pie3DChart",
        "doughnutChart",
        "barChart",
        "bar3DChart",
        "ofPieChart",
        "surfaceChart",
        "surface3DChart",
        "bubbleChart",
        "valAx",
        "catAx",
        "dateAx",
        "serAx",
        "dTable",
        "spPr",
        "extLst"
    );

    /**
     * Reads the children of the element the reader stands on until its matching end tag. It
     * replaces single children and appends chart and axis children in document order. A repeated
     * layout, dTable, spPr or extLst in the input overwrites the earlier one, whereas the add
     * methods throw in that case.
     */
    @Override
    protected void readXml(XmlReader xmlReader)
    {
        // The name is kept so the loop can stop at this element's own end tag.
        String elementName = xmlReader.getLocalName();
        this.onElementStart(xmlReader);
        // A self-closing plot area has no children, so reading stops here and every field keeps
        // the state it had before the call.
        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // After skipping an unknown element the reader already stands on the next node.
        boolean gotElement = false;
        // When gotElement is true and the reader is not at EOF, the body runs again without
        // read(), so the node that skip() landed on gets handled; otherwise read() advances. For
        // example, given an unknown element followed by a barChart element, skip() leaves the
        // reader on barChart, and calling read() there would step past it and lose the chart.
        while (gotElement && !xmlReader.isEof() || xmlReader.read())
        {
            // 15: end element node
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))
            {
                // Stops on the end tag whose local name matches the plot area, leaving the reader
                // on that end tag.
                break;
            }

            // Cleared on each pass so that only a skip in the current pass suppresses the next
            // read().
            gotElement = false;
            // 1: element node
            if (xmlReader.getNodeType() != 1)
            {
                continue;
            }

            // Looks up the local name in elementNames; for example "barChart" gives 11 and builds
            // a BarChartElement, while any index outside 0 to 23 lands in the default branch.
            switch (elementNames.indexOf(xmlReader.getLocalName()))
            {
                case 0:
                    // Replaces any layout read earlier in the same element.
                    this.layout = new LayoutElementData(xmlReader);
                    break;
                case 1:
                    // Each chart group is built from the reader and wrapped with its literal
                    // element name, which writeXml later maps back to this same index.
                    AreaChartParser areaChart = new AreaChartParser(xmlReader);
                    chartElements.addItem(new ElementWrapper("areaChart", areaChart));
                    break;
                case 2:
                    Area3DChartParser area3DChart = new Area3DChartParser(xmlReader);
                    chartElements.addItem(new ElementWrapper("area3DChart", area3DChart));
                    break;
                case 3:
                    LineChartElementData lineChart = new LineChartElementData(xmlReader);
                    chartElements.addItem(new ElementWrapper("lineChart", lineChart));
                    break;
                case 4:
                    Line3DChartElement line3DChart = new Line3DChartElement(xmlReader);
                    chartElements.addItem(new ElementWrapper("line3DChart", line3DChart));
                    break;
                case 5:
                    StockChartData stockChart = new StockChartData(xmlReader);
                    chartElements.addItem(new ElementWrapper("stockChart", stockChart));
                    break;
                case 6:
                    RadarChartElementData radarChart = new RadarChartElementData(xmlReader);
                    chartElements.addItem(new ElementWrapper("radarChart", radarChart));
                    break;
                case 7:
                    ScatterChartParser scatterChart = new ScatterChartParser(xmlReader);
                    chartElements.addItem(new ElementWrapper("scatterChart", scatterChart));
                    break;
                case 8:
                    PieChartElement pieChart = new PieChartElement(xmlReader);
                    chartElements.addItem(new ElementWrapper("pieChart", pieChart));
                    break;
                case 9:
                    Pie3DChartElement pie3DChart = new Pie3DChartElement(xmlReader);
                    chartElements.addItem(new ElementWrapper("pie3DChart", pie3DChart));
                    break;
                case 10:
                    DoughnutChartElement doughnutChart = new DoughnutChartElement(xmlReader);
                    chartElements.addItem(new ElementWrapper("doughnutChart", doughnutChart));
                    break;
                case 11:
                    BarChartElement barChart = new BarChartElement(xmlReader);
                    chartElements.addItem(new ElementWrapper("barChart", barChart));
                    break;
                case 12:
                    Bar3DChartElement bar3DChart = new Bar3DChartElement(xmlReader);
                    chartElements.addItem(new ElementWrapper("bar3DChart", bar3DChart));
                    break;
                case 13:
                    OfPieChartElement ofPieChart = new OfPieChartElement(xmlReader);
                    chartElements.addItem(new ElementWrapper("ofPieChart", ofPieChart));
                    break;
                case 14:
                    SurfaceChartElementAlt surfaceChart = new SurfaceChartElementAlt(xmlReader);
                    chartElements.addItem(new ElementWrapper("surfaceChart", surfaceChart));
                    break;
                case 15:
                    SurfaceChartElement surface3DChart = new SurfaceChartElement(xmlReader);
                    chartElements.addItem(new ElementWrapper("surface3DChart", surface3DChart));
                    break;
                case 16:
                    BubbleChartData bubbleChart = new BubbleChartData(xmlReader);
                    chartElements.addItem(new ElementWrapper("bubbleChart", bubbleChart));
                    break;
                case 17:
                    // Axes go to their own list, so their order relative to the chart groups is
                    // not kept.
                    ValueAxisElement valueAxis = new ValueAxisElement(xmlReader);
                    axisElements.addItem(new ElementWrapper("valAx", valueAxis));
                    break;
                case 18:
                    CategoryAxisElementData categoryAxis = new CategoryAxisElementData(xmlReader);
                    axisElements.addItem(new ElementWrapper("catAx", categoryAxis));
                    break;
                case 19:
                    DateAxis dateAxis = new DateAxis(xmlReader);
                    axisElements.addItem(new ElementWrapper("dateAx", dateAxis));
                    break;
                case 20:
                    ChartAxisSerializer serAxis = new ChartAxisSerializer(xmlReader);
                    axisElements.addItem(new ElementWrapper("serAx", serAxis));
                    break;
                case 21:
                    // Like layout, dTable, spPr and extLst each replace any instance read earlier.
                    this.dTable = new DataTableData(xmlReader);
                    break;
                case 22:
                    this.spPr = new ShapeProperties2(xmlReader);
                    break;
                case 23:
                    this.extLst = new ExtensionListElementData2(xmlReader);
                    break;
                default:
                    // An unrecognized child is consumed together with its content, and the flag
                    // tells the loop that the reader already stands on the following node.
                    xmlReader.skip();
                    gotElement = true;
                    break;
            }
        }
    }

    /**
     * Empty hook that readXml calls once before reading the children, while the reader is still on
     * the start tag.
     */
    private void onElementStart(XmlReader xmlReader)
    {
    }

    /**
     * Builds an instance from the element at the reader's position through the base class's
     * readFrom.
     */
    public PlotArea2(XmlReader xmlReader)
    {
        this.readFrom(xmlReader);
    }

    /**
     * Builds an empty plot area through the base class's resetState.
     */
    public PlotArea2()
    {
        this.resetState();
    }

    /**
     * Creates both lists; readXml, addChart and addAxis add to them, so the lists must exist
     * before any of those run.
     */
    @Override
    protected void initializeCollections()
    {
        this.chartElements = new GenericList<ElementWrapper>();
        this.axisElements = new GenericList<ElementWrapper>();
    }

    /**
     * Creates the delegate objects as inner classes, so each one stays bound to the instance that
     * made it and changes that instance's fields.
     */
    @Override
    protected void initializeDelegates()
    {
        this.addLayoutDelegate = new LayoutElementData.LayoutElementDataFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddLayoutInternal()";
            }

            @Override
            public LayoutElementData create()
            {
                return PlotArea2.this.addLayoutInternal();
            }

        };
        // Forwards to setLayout, which replaces the layout without the duplicate check that
        // addLayoutInternal applies.
        this.setLayoutDelegate = new LayoutElementData.LayoutElementDataHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
            }

            @Override
            public void apply(LayoutElementData obj)
            {
                PlotArea2.this.setLayout(obj);
            }

        };
        // Forwards a chart element name to addChart, which throws for any name outside table
        // positions 1 to 16.
        this.addChartDelegate = new ElementWrapper.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddChartInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String obj)
            {
                return PlotArea2.this.addChart(obj);
            }

        };
        // Forwards an axis element name to addAxis, which throws for any name outside table
        // positions 17 to 20.
        this.addAxisDelegate = new ElementWrapper.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddAxisInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String obj)
            {
                return PlotArea2.this.addAxis(obj);
            }

        };
        this.addDTableDelegate = new DataTableData.DataTableFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddDTableInternal()";
            }

            @Override
            public DataTableData create()
            {
                return PlotArea2.this.addDTable();
            }

        };
        this.setDTableDelegate = new DataTableData.DataTableSetterBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetDTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData)";
            }

        };
        this.addSpPrDelegate = new ShapeProperties2.ShapePropertiesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create()
            {
                return PlotArea2.this.addSpPr();
            }

        };
        // Forwards to setSpPr, which replaces the shape properties without a duplicate check.
        this.setSpPrDelegate = new ShapeProperties2.ShapePropertiesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 obj)
            {
                PlotArea2.this.setSpPr(obj);
            }

        };
        this.addExtLstDelegate = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create()
            {
                return PlotArea2.this.addExtLst();
            }

        };
        // Forwards to setExtLst, whose cast throws ClassCastException for an ExtensionListBase
        // that is not an ExtensionListElementData2.
        this.setExtLstDelegate = new ExtensionListBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase obj)
            {
                PlotArea2.this.setExtLst(obj);
            }

        };
    }

    /**
     * The plot area has no default values to fill in.
     */
    @Override
    protected void initializeDefaults()
    {
    }

    /**
     * Writes the outer element with the caller's namespace and name, then its children in a fixed
     * order: layout, every chart group, every axis, then dTable, spPr and extLst. Null single
     * children are left out. Each child gets "c" as its namespace argument, whatever namespace the
     * caller passed for the outer element.
     */
    @Override
    public void writeXml(String namespace, XmlWriter xmlWriter, String elementName)
    {
        xmlWriter.writeStartElement(namespace, elementName, null);

        if (this.layout != null)
        {
            this.layout.writeXml("c", xmlWriter, "layout");
        }

        // Chart groups are written in list order; the index of the wrapper's name selects the
        // concrete type to cast to, and the name itself becomes the written element name.
        Iterator iterator = chartElements.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                ElementWrapper item = (ElementWrapper)iterator.next();
                switch (elementNames.indexOf(item.getName()))
                {
                    case 1:
                        ((AreaChartParser)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 2:
                        ((Area3DChartParser)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 3:
                        ((LineChartElementData)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 4:
                        ((Line3DChartElement)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 5:
                        ((StockChartData)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 6:
                        ((RadarChartElementData)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 7:
                        ((ScatterChartParser)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 8:
                        ((PieChartElement)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 9:
                        ((Pie3DChartElement)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 10:
                        ((DoughnutChartElement)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 11:
                        ((BarChartElement)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 12:
                        ((Bar3DChartElement)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 13:
                        ((OfPieChartElement)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 14:
                        ((SurfaceChartElementAlt)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 15:
                        ((SurfaceChartElement)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 16:
                        ((BubbleChartData)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposal sits in finally and runs only when the enumerator implements Disposable, so
            // an exception thrown while writing a chart still releases it.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }

        // All axes follow all chart groups, so input that interleaved the two is written back
        // regrouped.
        Iterator iterator2 = this.axisElements.getEnumerator();
        try
        {
            while (iterator2.hasNext())
            {
                ElementWrapper item = (ElementWrapper)iterator2.next();
                switch (elementNames.indexOf(item.getName()))
                {
                    case 17:
                        ((ValueAxisElement)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 18:
                        ((CategoryAxisElementData)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 19:
                        ((DateAxis)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                    case 20:
                        ((ChartAxisSerializer)item.getValue()).writeXml("c", xmlWriter, item.getName());
                        break;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator2, Disposable.class))
            {
                ((Disposable)iterator2).dispose();
            }
        }

        if (this.dTable != null)
        {
            this.dTable.writeXml("c", xmlWriter, "dTable");
        }

        if (this.spPr != null)
        {
            this.spPr.writeXml("c", xmlWriter, "spPr");
        }

        if (this.extLst != null)
        {
            this.extLst.writeXml("c", xmlWriter, "extLst");
        }

        // Closes the outer element opened at the start, after every child has been written.
        xmlWriter.writeEndElement();
    }

    /**
     * Exposes the delegate that creates a new empty layout through addLayoutInternal.
     */
    public final LayoutElementData.LayoutElementDataFactory getAddLayoutDelegate()
    {
        return this.addLayoutDelegate;
    }

    /**
     * Creates and stores an empty layout and returns it. It throws BaseException if a layout is
     * already present, whether that layout was read or added earlier.
     */
    private LayoutElementData addLayoutInternal()
    {
        if (this.layout != null)
        {
            throw new BaseException("Only one <layout> element can be added.");
        }

        this.layout = new LayoutElementData();
        return this.layout;
    }

    /**
     * Replaces the layout with obj, null included, with no duplicate check.
     */
    private void setLayout(LayoutElementData obj)
    {
        this.layout = obj;
    }

    /**
     * Exposes the delegate that creates a new empty data table through addDTable.
     */
    public final DataTableData.DataTableFactory getAddDTableDelegate()
    {
        return this.addDTableDelegate;
    }

    /**
     * Creates and stores an empty data table, throwing BaseException if one already exists.
     */
    private DataTableData addDTable()
    {
        if (this.dTable != null)
        {
            throw new BaseException("Only one <dTable> element can be added.");
        }

        this.dTable = new DataTableData();
        return this.dTable;
    }

    /**
     * Exposes the delegate that creates new empty shape properties through addSpPr.
     */
    public final ShapeProperties2.ShapePropertiesFactory getAddSpPrDelegate()
    {
        return this.addSpPrDelegate;
    }

    /**
     * Creates and stores empty shape properties, throwing BaseException if they already exist.
     */
    private ShapeProperties2 addSpPr()
    {
        if (this.spPr != null)
        {
            throw new BaseException("Only one <spPr> element can be added.");
        }

        this.spPr = new ShapeProperties2();
        return this.spPr;
    }

    /**
     * Replaces the shape properties with obj, null included.
     */
    private void setSpPr(ShapeProperties2 obj)
    {
        this.spPr = obj;
    }

    /**
     * Exposes the delegate that replaces the extension list through setExtLst.
     */
    public final ExtensionListBase.Setter getSetExtLstDelegate()
    {
        return this.setExtLstDelegate;
    }

    /**
     * Creates and stores an empty ExtensionListElementData2, throwing BaseException if an
     * extension list already exists.
     */
    private ExtensionListBase addExtLst()
    {
        if (this.extLst != null)
        {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionListElementData2();
        return this.extLst;
    }

    /**
     * The cast throws ClassCastException when obj is another ExtensionListBase subtype; a null obj
     * passes the cast and clears the list.
     */
    private void setExtLst(ExtensionListBase obj)
    {
        this.extLst = (ExtensionListElementData2)obj;
    }

    /**
     * Exposes the delegate that appends a new empty axis by element name.
     */
    public final ElementWrapper.CreatorDelegate getAddAxisDelegate()
    {
        return this.addAxisDelegate;
    }

    /**
     * Creates an empty axis of the named kind, appends it and returns its wrapper. The name must
     * sit at positions 17 to 20: "catAx" gives 18 and a CategoryAxisElementData, while "barChart"
     * gives 11 and throws "Wrong element: barChart".
     */
    private ElementWrapper addAxis(String elementName)
    {
        ElementWrapper elementWrapper;
        switch (elementNames.indexOf(elementName))
        {
            case 17:
                elementWrapper = new ElementWrapper("valAx", new ValueAxisElement());
                break;
            case 18:
                elementWrapper = new ElementWrapper("catAx", new CategoryAxisElementData());
                break;
            case 19:
                elementWrapper = new ElementWrapper("dateAx", new DateAxis());
                break;
            case 20:
                elementWrapper = new ElementWrapper("serAx", new ChartAxisSerializer());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
        }

        // Appended last, so the new axis is written after the existing ones.
        this.axisElements.addItem(elementWrapper);
        return elementWrapper;
    }

    /**
     * Exposes the delegate that appends a new empty chart group by element name.
     */
    public final ElementWrapper.CreatorDelegate getAddChartDelegate()
    {
        return this.addChartDelegate;
    }

    /**
     * Creates an empty chart group of the named kind, appends it and returns its wrapper. Only
     * positions 1 to 16 are accepted: "pieChart" gives 8 and a PieChartElement, while "layout" (0)
     * or "valAx" (17) throws BaseException.
     */
    private ElementWrapper addChart(String elementName)
    {
        ElementWrapper elementWrapper;
        switch (elementNames.indexOf(elementName))
        {
            case 1:
                elementWrapper = new ElementWrapper("areaChart", new AreaChartParser());
                break;
            case 2:
                elementWrapper = new ElementWrapper("area3DChart", new Area3DChartParser());
                break;
            case 3:
                elementWrapper = new ElementWrapper("lineChart", new LineChartElementData());
                break;
            case 4:
                elementWrapper = new ElementWrapper("line3DChart", new Line3DChartElement());
                break;
            case 5:
                elementWrapper = new ElementWrapper("stockChart", new StockChartData());
                break;
            case 6:
                elementWrapper = new ElementWrapper("radarChart", new RadarChartElementData());
                break;
            case 7:
                elementWrapper = new ElementWrapper("scatterChart", new ScatterChartParser());
                break;
            case 8:
                elementWrapper = new ElementWrapper("pieChart", new PieChartElement());
                break;
            case 9:
                elementWrapper = new ElementWrapper("pie3DChart", new Pie3DChartElement());
                break;
            case 10:
                elementWrapper = new ElementWrapper("doughnutChart", new DoughnutChartElement());
                break;
            case 11:
                elementWrapper = new ElementWrapper("barChart", new BarChartElement());
                break;
            case 12:
                elementWrapper = new ElementWrapper("bar3DChart", new Bar3DChartElement());
                break;
            case 13:
                elementWrapper = new ElementWrapper("ofPieChart", new OfPieChartElement());
                break;
            case 14:
                elementWrapper = new ElementWrapper("surfaceChart", new SurfaceChartElementAlt());
                break;
            case 15:
                elementWrapper = new ElementWrapper("surface3DChart", new SurfaceChartElement());
                break;
            case 16:
                elementWrapper = new ElementWrapper("bubbleChart", new BubbleChartData());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
        }

        // Appended last, so the new chart group is written after the existing ones.
        this.chartElements.addItem(elementWrapper);
        return elementWrapper;
    }

    /**
     * Returns null when no layout has been read, added or set.
     */
    public final LayoutElementData getLayout()
    {
        return this.layout;
    }

    /**
     * Returns the chart-group wrappers as an array in read or add order.
     */
    public final ElementWrapper[] getCharts()
    {
        return this.chartElements.toArray(new ElementWrapper[0]);
    }

    /**
     * Returns the axis wrappers as an array in read or add order.
     */
    public final ElementWrapper[] getAxes()
    {
        return this.axisElements.toArray(new ElementWrapper[0]);
    }

    /**
     * Returns null when there is no data table.
     */
    public final DataTableData getDTable()
    {
        return this.dTable;
    }

    /**
     * Returns null when there are no shape properties.
     */
    public final ShapeProperties2 getSpPr()
    {
        return this.spPr;
    }

    /**
     * Returns the stored ExtensionListElementData2 under its base type, or null when there is
     * none.
     */
    public final ExtensionListBase getExtLst()
    {
        return this.extLst;
    }

}
