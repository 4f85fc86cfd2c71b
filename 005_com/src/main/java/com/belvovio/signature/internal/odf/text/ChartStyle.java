/*
 * Models a chart-style element. It reads an XML element into one field per named child part plus a
 * 32-bit id, and writes those parts back under the cs prefix in a fixed order. readElements first
 * takes the attributes through readAttributes, then walks the child elements. It looks each local
 * name up in the shared name table and builds the matching child from the reader; unknown children
 * are skipped. initDefaults marks the id unset, and initChildren creates every
 * StyleEntryElementData child except dataLabelCallout, so writeXml null-checks only
 * dataLabelCallout, dataPointMarkerLayout and extLst. The inner delegate classes route adding and
 * replacing the extension list back to this instance.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class ChartStyle extends ShapeElementBase {
    /**
     * Unsigned 32-bit value kept in a long; 4294967295 means unset, and that value is never
     * written.
     */
    private long id;
    private StyleEntryElementData axisTitle;
    private StyleEntryElementData categoryAxis;
    private StyleEntryElementData chartArea;
    private StyleEntryElementData dataLabel;
    private StyleEntryElementData dataLabelCallout;
    private StyleEntryElementData dataPoint;
    private StyleEntryElementData dataPoint3D;
    private StyleEntryElementData dataPointLine;
    private StyleEntryElementData dataPointMarker;
    private BulletFontElement dataPointMarkerLayout;
    private StyleEntryElementData dataPointWireframe;
    private StyleEntryElementData dataTable;
    private StyleEntryElementData downBar;
    private StyleEntryElementData dropLine;
    private StyleEntryElementData errorBar;
    private StyleEntryElementData floor;
    private StyleEntryElementData gridlineMajor;
    private StyleEntryElementData gridlineMinor;
    private StyleEntryElementData hiLoLine;
    private StyleEntryElementData leaderLine;
    private StyleEntryElementData legend;
    private StyleEntryElementData plotArea;
    private StyleEntryElementData plotArea3D;
    private StyleEntryElementData seriesAxis;
    private StyleEntryElementData seriesLine;
    private StyleEntryElementData title;
    private StyleEntryElementData trendline;
    private StyleEntryElementData trendlineLabel;
    private StyleEntryElementData upBar;
    private StyleEntryElementData valueAxis;
    private StyleEntryElementData wall;
    private OfficeArtExtensionList extLst;
    /**
     * Delegates created in initDelegates. Each reports a fixed identifier string, and the extLst
     * pair calls back into createExtLst and setExtLst.
     */
    private StyleEntryElementData.StyleEntryDelegateA dataLabelCalloutAdder;
    private StyleEntryElementData.StyleEntryDelegateB dataLabelCalloutSetter;
    private BulletFontElement.BulletFontTypeA markerLayoutAdder;
    private BulletFontElement.BulletFontTypeB markerLayoutSetter;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * One table shared by the child loop and the attribute loop: positions 0 to 31 are child
     * element names, in the same order writeXml emits them, and 32 is the id attribute.
     */
    private final static NameTable elementNames;

    @Override
    protected void readElements(XmlReader reader) {
        // Taken before the attributes are visited, so the loop can recognise this element's own
        // end tag by local name.
        String elementName = reader.getLocalName();
        // Attributes are consumed before any children, so id is set here and never in the child
        // loop.
        readAttributes(reader);
        // A self-closing element has no children and no matching end tag. Reading on would run
        // through following nodes until some end tag with the same local name.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // After a skip the reader already stands on the next node; node type 1 starts an element, 15 ends one.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            // Only start-element nodes are handled. Text, comments and the end tags of children
            // fall through, and the next read() moves past them.
            if (reader.getNodeType() == 1) {
                // A child that appears twice in the input replaces the earlier one, so only the
                // last occurrence is kept.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each child constructor parses from the current start element. continue
                        // goes back to the loop test, which calls read() because skipped is false.
                        axisTitle = new StyleEntryElementData(reader);
                        continue;
                    case 1:
                        categoryAxis = new StyleEntryElementData(reader);
                        continue;
                    case 2:
                        chartArea = new StyleEntryElementData(reader);
                        continue;
                    case 3:
                        dataLabel = new StyleEntryElementData(reader);
                        continue;
                    case 4:
                        dataLabelCallout = new StyleEntryElementData(reader);
                        continue;
                    case 5:
                        dataPoint = new StyleEntryElementData(reader);
                        continue;
                    case 6:
                        dataPoint3D = new StyleEntryElementData(reader);
                        continue;
                    case 7:
                        dataPointLine = new StyleEntryElementData(reader);
                        continue;
                    case 8:
                        dataPointMarker = new StyleEntryElementData(reader);
                        continue;
                    case 9:
                        dataPointMarkerLayout = new BulletFontElement(reader);
                        continue;
                    case 10:
                        dataPointWireframe = new StyleEntryElementData(reader);
                        continue;
                    case 11:
                        dataTable = new StyleEntryElementData(reader);
                        continue;
                    case 12:
                        downBar = new StyleEntryElementData(reader);
                        continue;
                    case 13:
                        dropLine = new StyleEntryElementData(reader);
                        continue;
                    case 14:
                        errorBar = new StyleEntryElementData(reader);
                        continue;
                    case 15:
                        floor = new StyleEntryElementData(reader);
                        continue;
                    case 16:
                        gridlineMajor = new StyleEntryElementData(reader);
                        continue;
                    case 17:
                        gridlineMinor = new StyleEntryElementData(reader);
                        continue;
                    case 18:
                        hiLoLine = new StyleEntryElementData(reader);
                        continue;
                    case 19:
                        leaderLine = new StyleEntryElementData(reader);
                        continue;
                    case 20:
                        legend = new StyleEntryElementData(reader);
                        continue;
                    case 21:
                        plotArea = new StyleEntryElementData(reader);
                        continue;
                    case 22:
                        plotArea3D = new StyleEntryElementData(reader);
                        continue;
                    case 23:
                        seriesAxis = new StyleEntryElementData(reader);
                        continue;
                    case 24:
                        seriesLine = new StyleEntryElementData(reader);
                        continue;
                    case 25:
                        title = new StyleEntryElementData(reader);
                        continue;
                    case 26:
                        trendline = new StyleEntryElementData(reader);
                        continue;
                    case 27:
                        trendlineLabel = new StyleEntryElementData(reader);
                        continue;
                    case 28:
                        upBar = new StyleEntryElementData(reader);
                        continue;
                    case 29:
                        valueAxis = new StyleEntryElementData(reader);
                        continue;
                    case 30:
                        wall = new StyleEntryElementData(reader);
                        continue;
                    case 31:
                        // A second extLst in the input replaces the first here, unlike
                        // createExtLst, which throws.
                        extLst = new OfficeArtExtensionList(reader);
                        continue;
                    // Unknown names land here. So does a child element named id, since position 32
                    // belongs to the attribute and has no case in this switch.
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    /**
     * Sets id from an attribute named id, matched first by its written name and then by
     * resolveQualifiedName; every other attribute is ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean match = true;
            switch (elementNames.indexOf(reader.getName())) {
                case 32:
                    // The mask keeps only the low 32 bits, so id lies in 0..4294967295. A parsed
                    // 4294967295 equals the unset marker and is dropped on write.
                    id = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                default:
                    match = false;
                    break;
            }

            // The second lookup runs only when the written name matched nothing, so an attribute
            // written differently is tried again under the name resolveQualifiedName returns.
            if (!match) {
                switch (elementNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 32:
                        id = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which readElements
        // needs for its isEmptyElement check.
        reader.moveToElement();
    }

    /**
     * Builds the object from the element under the reader through the base class readFrom.
     */
    public ChartStyle(XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Used for an object built in code rather than parsed.
     */
    public ChartStyle() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // 4294967295 marks an id that is not set
        this.id = 4294967295L;
    }

    @Override
    protected void initDelegates() {
        this.dataLabelCalloutAdder = new DataLabelCalloutDelegateImpl();
        this.dataLabelCalloutSetter = new DataLabelCalloutDelegateBImpl();
        this.markerLayoutAdder = new DataPointMarkerLayoutDelegateImpl();
        this.markerLayoutSetter = new DataPointMarkerLayoutDelegateBImpl();
        this.extLstAdder = new ExtLstDelegate();
        this.extLstSetter = new ExtLstDelegateB();
    }

    /**
     * Creates empty entries for all but one of the StyleEntryElementData children.
     * dataLabelCallout, dataPointMarkerLayout and extLst stay null until read or added, which is
     * why writeXml tests those three.
     */
    @Override
    protected void initChildren() {
        this.axisTitle = new StyleEntryElementData();
        this.categoryAxis = new StyleEntryElementData();
        this.chartArea = new StyleEntryElementData();
        this.dataLabel = new StyleEntryElementData();
        this.dataPoint = new StyleEntryElementData();
        this.dataPoint3D = new StyleEntryElementData();
        this.dataPointLine = new StyleEntryElementData();
        this.dataPointMarker = new StyleEntryElementData();
        this.dataPointWireframe = new StyleEntryElementData();
        this.dataTable = new StyleEntryElementData();
        this.downBar = new StyleEntryElementData();
        this.dropLine = new StyleEntryElementData();
        this.errorBar = new StyleEntryElementData();
        this.floor = new StyleEntryElementData();
        this.gridlineMajor = new StyleEntryElementData();
        this.gridlineMinor = new StyleEntryElementData();
        this.hiLoLine = new StyleEntryElementData();
        this.leaderLine = new StyleEntryElementData();
        this.legend = new StyleEntryElementData();
        this.plotArea = new StyleEntryElementData();
        this.plotArea3D = new StyleEntryElementData();
        this.seriesAxis = new StyleEntryElementData();
        this.seriesLine = new StyleEntryElementData();
        this.title = new StyleEntryElementData();
        this.trendline = new StyleEntryElementData();
        this.trendlineLabel = new StyleEntryElementData();
        this.upBar = new StyleEntryElementData();
        this.valueAxis = new StyleEntryElementData();
        this.wall = new StyleEntryElementData();
    }

    @Override
    public void writeXml(String name, XmlWriter writer, String prefixOverride) {
        // Opens the element with prefix cs in the chart-style namespace. In each child writeXml
        // call below, the third argument supplies the child's element name.
        writer.writeStartElement("cs", prefixOverride, "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
        // Declares the a and r prefixes here only when lookupPrefix finds no prefix in scope for
        // those namespaces, so nested output can use them without repeated declarations.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeNamespacedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeNamespacedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // Skips id while it holds the unset marker. For example, a default object writes no id,
        // while an id of 7 is written.
        if ((4294967295L & this.id) != 4294967295L) {
            writer.writeAttribute("id", XmlConvert.formatUInt32(this.id));
        }

        // Children are written in the name-table order whatever order they were read in, so moving
        // a line changes the output order.
        this.axisTitle.writeXml("cs", writer, "axisTitle");
        this.categoryAxis.writeXml("cs", writer, "categoryAxis");
        this.chartArea.writeXml("cs", writer, "chartArea");
        this.dataLabel.writeXml("cs", writer, "dataLabel");
        // Optional child, present only when read from input; skipped when null.
        if (this.dataLabelCallout != null) {
            this.dataLabelCallout.writeXml("cs", writer, "dataLabelCallout");
        }

        this.dataPoint.writeXml("cs", writer, "dataPoint");
        this.dataPoint3D.writeXml("cs", writer, "dataPoint3D");
        this.dataPointLine.writeXml("cs", writer, "dataPointLine");
        this.dataPointMarker.writeXml("cs", writer, "dataPointMarker");
        if (this.dataPointMarkerLayout != null) {
            this.dataPointMarkerLayout.writeXml("cs", writer, "dataPointMarkerLayout");
        }

        this.dataPointWireframe.writeXml("cs", writer, "dataPointWireframe");
        this.dataTable.writeXml("cs", writer, "dataTable");
        this.downBar.writeXml("cs", writer, "downBar");
        this.dropLine.writeXml("cs", writer, "dropLine");
        this.errorBar.writeXml("cs", writer, "errorBar");
        this.floor.writeXml("cs", writer, "floor");
        this.gridlineMajor.writeXml("cs", writer, "gridlineMajor");
        this.gridlineMinor.writeXml("cs", writer, "gridlineMinor");
        this.hiLoLine.writeXml("cs", writer, "hiLoLine");
        this.leaderLine.writeXml("cs", writer, "leaderLine");
        this.legend.writeXml("cs", writer, "legend");
        this.plotArea.writeXml("cs", writer, "plotArea");
        this.plotArea3D.writeXml("cs", writer, "plotArea3D");
        this.seriesAxis.writeXml("cs", writer, "seriesAxis");
        this.seriesLine.writeXml("cs", writer, "seriesLine");
        this.title.writeXml("cs", writer, "title");
        this.trendline.writeXml("cs", writer, "trendline");
        this.trendlineLabel.writeXml("cs", writer, "trendlineLabel");
        this.upBar.writeXml("cs", writer, "upBar");
        this.valueAxis.writeXml("cs", writer, "valueAxis");
        this.wall.writeXml("cs", writer, "wall");
        if (this.extLst != null) {
            this.extLst.writeXml("cs", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Reached through ExtLstDelegate.create. It allows at most one list, throws on a second
     * request, and returns the new empty list so the caller can fill it.
     */
    private ExtensionListBase createExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        } else {
            this.extLst = new OfficeArtExtensionList();
            return this.extLst;
        }
    }

    /**
     * Reached through ExtLstDelegateB.apply. value must be null or an OfficeArtExtensionList, or
     * the cast throws ClassCastException; null removes the list from output.
     */
    private void setExtLst(ExtensionListBase value) {
        this.extLst = (OfficeArtExtensionList) value;
    }

    static {
        // Positions are the case labels used in readElements and readAttributes. Inserting a name
        // in the middle renumbers every later case.
        elementNames = new NameTable("axisTitle", "categoryAxis", "chartArea", "dataLabel", "dataLabelCallout", "dataPoint", "dataPoint3D", "dataPointLine", "dataPointMarker", "dataPointMarkerLayout", "dataPointWireframe", "dataTable", "downBar", "dropLine", "errorBar", "floor", "gridlineMajor", "gridlineMinor", "hiLoLine", "leaderLine", "legend", "plotArea", "plotArea3D", "seriesAxis", "seriesLine", "title", "trendline", "trendlineLabel", "upBar", "valueAxis", "wall", "extLst", "id");
    }

    /**
     * Returns the live child object, so changes made through it show up in writeXml.
     */
    public final StyleEntryElementData getDataPoint() {
        return this.dataPoint;
    }

    /**
     * Supplies only a fixed identifier string; the rest of its behaviour is inherited from the
     * base delegate type.
     */
    class DataLabelCalloutDelegateImpl extends StyleEntryElementData.StyleEntryDelegateA {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.AddDataLabelCalloutInternal()";
        }
    }

    /**
     * Supplies only a fixed identifier string; the rest is inherited.
     */
    class DataLabelCalloutDelegateBImpl extends StyleEntryElementData.StyleEntryDelegateB {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.SetDataLabelCalloutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData)";
        }
    }

    /**
     * Supplies only a fixed identifier string; the rest is inherited.
     */
    class DataPointMarkerLayoutDelegateImpl extends BulletFontElement.BulletFontTypeA {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.AddDataPointMarkerLayoutInternal()";
        }
    }

    /**
     * Supplies only a fixed identifier string; the rest is inherited.
     */
    class DataPointMarkerLayoutDelegateBImpl extends BulletFontElement.BulletFontTypeB {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.SetDataPointMarkerLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_MarkerLayoutElementData)";
        }
    }

    /**
     * create forwards to createExtLst, so it throws once an extension list exists.
     */
    class ExtLstDelegate extends ExtensionListBase.Creator {
        @Override
        public ExtensionListBase create() {
            return ChartStyle.this.createExtLst();
        }

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.AddExtLstInternal()";
        }
    }

    /**
     * apply forwards to setExtLst and replaces any existing list without the one-list check.
     */
    class ExtLstDelegateB extends ExtensionListBase.Setter {
        @Override
        public void apply(final ExtensionListBase value) {
            ChartStyle.this.setExtLst(value);
        }

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ChartStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
        }
    }
}
