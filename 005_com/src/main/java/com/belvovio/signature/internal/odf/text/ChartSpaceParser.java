/*
 * Reads and writes a chart-space XML element. readXml walks the element's children with an
 * XmlReader, looks up each child's local name in CHILD_NAMES and stores a typed child object in
 * the field for that name; writeXml emits those fields back out in a fixed order under the chart
 * namespace. initDelegates builds small delegate objects so other code can create a child through
 * an add method, which refuses a second instance, or replace one through a set method, which does
 * no such check. The fields are the state shared by the read, build and write paths. chart is the
 * only child written without a null check, so it must hold an object before writeXml runs.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.xml.names.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

/**
 * Each child field stays null until its element is parsed, added or set, apart from chart, which
 * initRequiredElements fills with an empty default.
 */
public class ChartSpaceParser extends ShapeElementBase {
    /**
     * date1904 and roundedCorners share the InvertIfNegativeParser type. They are told apart only
     * by which CHILD_NAMES index or add method filled them.
     */
    private InvertIfNegativeParser date1904;
    private ValueElement5 lang;
    private InvertIfNegativeParser roundedCorners;
    private StyleAlternateContent style;
    private ColorMappingElement clrMapOvr;
    /**
     * pivotSource, protection and printSettings are declared with concrete types, but their
     * setters receive a RootNamespaces and cast it.
     */
    private PieChartTypeElementAlt pivotSource;
    private PlotAreaExtensionB protection;
    /**
     * This is the one required child: writeXml calls it without checking for null.
     */
    private ChartElementData2 chart;
    private ShapeProperties2 spPr;
    private TextBody txPr;
    private ExternalDataElementData externalData;
    private PlotAreaExtensionA printSettings;
    private RelIdElementData userShapes;
    private ExtensionListElementData2 extLst;
    /**
     * These adder and setter delegates stay null until initDelegates assigns them. The public
     * getters further down hand them out to callers.
     */
    private InvertIfNegativeParser.InvertIfNegativeFactory date1904Adder;
    private InvertIfNegativeParser.InvertIfNegativeSetter date1904Setter;
    private ValueElement5.ValueElementAdder langAdder;
    private ValueElement5.ValueElementBase langSetter;
    private InvertIfNegativeParser.InvertIfNegativeFactory roundedCornersAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter roundedCornersSetter;
    private StyleAlternateContent.ElementFactory styleAdder;
    private StyleAlternateContent.ElementBuilder styleSetter;
    private ColorMappingElement.ColorMappingProvider clrMapOvrAdder;
    private ColorMappingElement.ColorMappingBase clrMapOvrSetter;
    private RootNamespaces.Callback pivotSourceAdder;
    private RootNamespaces.Applier pivotSourceSetter;
    private RootNamespaces.Callback protectionAdder;
    private RootNamespaces.Applier protectionSetter;
    private ShapeProperties2.ShapePropertiesFactory spPrAdder;
    private ShapeProperties2.ShapePropertiesSetter spPrSetter;
    private TextBody.Creator txPrAdder;
    private TextBody.Handler txPrSetter;
    private ExternalDataElementData.ExternalDataElementFactory externalDataAdder;
    private ExternalDataElementData.ExternalDataElementVisitor externalDataSetter;
    private RootNamespaces.Callback printSettingsAdder;
    private RootNamespaces.Applier printSettingsSetter;
    private RelIdElementData.RelationshipIdFactory userShapesAdder;
    private RelIdElementData.RelationshipIdBuilder userShapesSetter;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader reader) {
        // The name is captured before any read so the loop can recognise this element's own
        // closing tag among the nodes that follow.
        String outerXmlElementName = reader.getLocalName();
        // readHeader does nothing, so attributes on the chart-space element are not kept, and the
        // reader stays on the element node for the isEmptyElement check.
        readHeader(reader);
        // A self-closing element has no children and no end tag to stop at. Without this return,
        // the loop would read on into the parent's content.
        if (reader.isEmptyElement())
            return;

        // after a skipped or fully consumed child the reader already sits on the next node
        boolean unhandled = false;
        // node type 15 is an end element, 1 is an element
        while (((unhandled && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), outerXmlElementName))) {
            // The flag is cleared on every pass so that only the case that has just run decides
            // whether the next pass skips its read. At end of input, read returns false and the
            // loop ends.
            unhandled = false;
            // Only element nodes are dispatched. Text, whitespace and comments between children
            // are passed over by the next read.
            if (reader.getNodeType() == 1) {
                // indexOf gives the name's position in CHILD_NAMES, so each case number must match
                // that table's order. For example, <lang> gives index 1 and fills lang, while a
                // name with no case falls to default.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated date1904 element overwrites the earlier value without error,
                        // unlike addDate1904, which throws on a second instance.
                        date1904 = new InvertIfNegativeParser(reader);
                        break;
                    case 1:
                        lang = new ValueElement5(reader);
                        break;
                    case 2:
                        roundedCorners = new InvertIfNegativeParser(reader);
                        break;
                    case 3:
                        style = new StyleAlternateContent(reader);
                        break;
                    case 4:
                        clrMapOvr = new ColorMappingElement(reader);
                        break;
                    case 5:
                        pivotSource = new PieChartTypeElementAlt(reader);
                        // Without this flag, the next read would step over the sibling that this
                        // child's parser is already positioned on, and that sibling would be lost.
                        unhandled = true;
                        break;
                    case 6:
                        protection = new PlotAreaExtensionB(reader);
                        unhandled = true;
                        break;
                    case 7:
                        // A parsed chart replaces whatever chart held, including an empty default
                        // from initRequiredElements.
                        chart = new ChartElementData2(reader);
                        break;
                    case 8:
                        spPr = new ShapeProperties2(reader);
                        break;
                    case 9:
                        txPr = new TextBody(reader);
                        break;
                    case 10:
                        externalData = new ExternalDataElementData(reader);
                        break;
                    case 11:
                        printSettings = new PlotAreaExtensionA(reader);
                        unhandled = true;
                        break;
                    case 12:
                        userShapes = new RelIdElementData(reader);
                        break;
                    case 13:
                        extLst = new ExtensionListElementData2(reader);
                        break;
                    default:
                        // skip passes over the whole unknown subtree, including any nested
                        // children. That is why unhandled is set before the next pass.
                        reader.skip();
                        unhandled = true;
                        break;
                }
            }
        }
    }

    /**
     * This method is left empty, so no attribute is read and the reader is never moved off the
     * element node. Because of that, no moveToElement call is needed here.
     */
    private void readHeader(XmlReader reader) {


    }

    /**
     * The reader constructor fills the fields from XML through the inherited readFrom. The
     * no-argument constructor below starts from resetState instead, for building a chart space
     * through the add delegates.
     */
    public ChartSpaceParser(XmlReader reader) {
        readFrom(reader);
    }

    public ChartSpaceParser() {
        resetState();
    }

    @Override
     protected void initAttributes()
    {
    }
    @Override
     protected void initDelegates()
    {
        // Each anonymous delegate pairs a call method, which forwards to a private add or set
        // method, with getDelegateId, which returns a fixed identifier string for that member.
        // Because the add and set methods are private, these delegates are how outside code
        // reaches them.
        date1904Adder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public InvertIfNegativeParser create() {
                // The call goes through addDate1904, so a second call throws BaseException instead
                // of replacing the existing child.
                return addDate1904();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddDate1904Internal()";
            }
        };
        date1904Setter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public void apply(InvertIfNegativeParser element) {
                // The setter replaces date1904 outright, including with null, and does not check
                // for duplicates.
                setDate1904(element);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetDate1904Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        langAdder = new ValueElement5.ValueElementAdder() {
            @Override
            public ValueElement5 createElement() {
                return addLang();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddLangInternal()";
            }
        };
        langSetter = new ValueElement5.ValueElementBase() {


            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetLangInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TextLanguageIDElementData)";
            }
        };
        roundedCornersAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public InvertIfNegativeParser create() {
                // The same once-only rule applies here through addRoundedCorners.
                return addRoundedCorners();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddRoundedCornersInternal()";
            }
        };
        roundedCornersSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public void apply(InvertIfNegativeParser element) {
                setRoundedCorners(element);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetRoundedCornersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        styleAdder = new StyleAlternateContent.ElementFactory() {
            @Override
            public StyleAlternateContent newInstance() {
                return addStyle();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddStyleInternal()";
            }
        };
        styleSetter = new StyleAlternateContent.ElementBuilder() {


            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData)";
            }
        };
        clrMapOvrAdder = new ColorMappingElement.ColorMappingProvider() {
            @Override
            public ColorMappingElement create() {
                return addClrMapOvr();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddClrMapOvrInternal()";
            }
        };
        clrMapOvrSetter = new ColorMappingElement.ColorMappingBase() {


            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData)";
            }
        };
        pivotSourceAdder = new RootNamespaces.Callback() {


            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddPivotSourceInternal()";
            }
        };
        pivotSourceSetter = new RootNamespaces.Applier() {
            @Override
            public void apply(RootNamespaces element) {
                // The RootNamespaces argument is passed straight to setPivotSource, whose cast
                // requires a PieChartTypeElementAlt.
                setPivotSource(element);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetPivotSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
        };
        protectionAdder = new RootNamespaces.Callback() {


            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddProtectionInternal()";
            }
        };
        protectionSetter = new RootNamespaces.Applier() {
            @Override
            public void apply(RootNamespaces element) {
                setProtection(element);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetProtectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
        };
        spPrAdder = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public ShapeProperties2 create() {
                return addSpPr();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddSpPrInternal()";
            }
        };
        spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {


            @Override
            public void apply(ShapeProperties2 element) {
                // The setter delegates accept any instance, or null, and never raise the duplicate
                // error that the adders raise.
                setSpPr(element);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        txPrAdder = new TextBody.Creator() {
            @Override
            public TextBody create() {
                return addTxPr();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddTxPrInternal()";
            }
        };
        txPrSetter = new TextBody.Handler() {
            @Override
            public void apply(TextBody element) {
                setTxPr(element);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
        externalDataAdder = new ExternalDataElementData.ExternalDataElementFactory() {
            @Override
            public ExternalDataElementData create() {
                return addExternalData();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddExternalDataInternal()";
            }
        };
        // This delegate type exposes visit rather than apply, but it forwards to setExternalData
        // in the same way the other setters forward.
        externalDataSetter = new ExternalDataElementData.ExternalDataElementVisitor() {
            @Override
            public void visit(ExternalDataElementData element) {
                setExternalData(element);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetExternalDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ExternalDataElementData)";
            }
        };
        printSettingsAdder = new RootNamespaces.Callback() {


            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddPrintSettingsInternal()";
            }
        };
        printSettingsSetter = new RootNamespaces.Applier() {
            @Override
            public void apply(RootNamespaces element) {
                // printSettings is set through the same cast pattern as pivotSource and
                // protection, here to PlotAreaExtensionA.
                setPrintSettings(element);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetPrintSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
        };
        userShapesAdder = new RelIdElementData.RelationshipIdFactory() {
            @Override
            public RelIdElementData create() {
                return addUserShapes();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddUserShapesInternal()";
            }
        };
        userShapesSetter = new RelIdElementData.RelationshipIdBuilder() {


            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetUserShapesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RelIdElementData)";
            }
        };
        extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public void apply(ExtensionListBase element) {
                // setExtLst casts the ExtensionListBase argument to ExtensionListElementData2.
                setExtLst(element);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }
    /**
     * chart gets an empty object because writeXml writes it unconditionally. Every other child may
     * stay null and is then left out of the output.
     */
    @Override
     protected void initRequiredElements()
    {chart=new ChartElementData2();
    }
    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        // The prefix parameter is not used: this element and every child are written with prefix c
        // in the chart namespace, whatever the caller passes.
        final String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
        writer.writeStartElement("c", elementName, ns);
        String uri = "http://schemas.openxmlformats.org/drawingml/2006/main";
        // lookupPrefix returns null when no enclosing element has bound this URI. So xmlns:a is
        // declared here only when it is not already in scope, which avoids a duplicate
        // declaration.
        String px = writer.lookupPrefix(uri);
        if (px == null) {
            writer.writeAttributeString("xmlns", "a", null, uri);
        }
        // The same check applies to the relationships namespace, which is declared as xmlns:r only
        // when unbound.
        uri = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        px = writer.lookupPrefix(uri);
        if (px == null) {
            writer.writeAttributeString("xmlns", "r", null, uri);
        }
        // Children are written in the same order as CHILD_NAMES. Moving one of these blocks
        // changes the element order in the output.
        if (date1904 != null) {
            date1904.writeXml("c", writer, "date1904");
        }
        if (lang != null) {
            lang.writeXml("c", writer, "lang");
        }
        if (roundedCorners != null) {
            roundedCorners.writeXml("c", writer, "roundedCorners");
        }
        if (style != null) {
            style.writeXml("c", writer, "style");
        }
        if (clrMapOvr != null) {
            clrMapOvr.writeXml("c", writer, "clrMapOvr");
        }
        if (pivotSource != null) {
            pivotSource.writeXml("c", writer, "pivotSource");
        }
        if (protection != null) {
            protection.writeXml("c", writer, "protection");
        }
        // This call throws NullPointerException if chart is null, so it depends on a parsed
        // <chart> or the default from initRequiredElements.
        chart.writeXml("c", writer, "chart");
        if (spPr != null) {
            spPr.writeXml("c", writer, "spPr");
        }
        if (txPr != null) {
            txPr.writeXml("c", writer, "txPr");
        }
        if (externalData != null) {
            externalData.writeXml("c", writer, "externalData");
        }
        if (printSettings != null) {
            printSettings.writeXml("c", writer, "printSettings");
        }
        if (userShapes != null) {
            userShapes.writeXml("c", writer, "userShapes");
        }
        if (extLst != null) {
            extLst.writeXml("c", writer, "extLst");
        }
        // This closes the element opened by writeStartElement; the namespace declarations written
        // above belong to that element.
        writer.writeEndElement();
    }

    /**
     * Positions 0 to 13 are the case labels in readXml. Inserting or reordering a name changes
     * which field each element fills.
     */
    private static final NameTable CHILD_NAMES = new NameTable("date1904", "lang", "roundedCorners", "style", "clrMapOvr", "pivotSource", "protection", "chart", "spPr", "txPr", "externalData", "printSettings", "userShapes", "extLst");

    public final InvertIfNegativeParser.InvertIfNegativeFactory getDate1904Adder() {
        return date1904Adder;
    }

    /**
     * Only one date1904 may exist per chart space. This returns a new empty child for the caller
     * to fill, or throws BaseException if one is already present, whether it was parsed or added.
     */
    private InvertIfNegativeParser addDate1904() {
        if (date1904 != null) {
            throw new BaseException("Only one <date1904> element can be added.");
        }

        date1904 = new InvertIfNegativeParser();
        return date1904;
    }

    /**
     * Setting null removes the child. After that, addDate1904 works again and writeXml leaves
     * date1904 out.
     */
    private void setDate1904(InvertIfNegativeParser date1904) {
        this.date1904 = date1904;
    }

    public final ValueElement5.ValueElementAdder getLangAdder() {
        return langAdder;
    }

    /**
     * lang follows the same single-instance rule as date1904.
     */
    private ValueElement5 addLang() {
        if (lang != null) {
            throw new BaseException("Only one <lang> element can be added.");
        }

        lang = new ValueElement5();
        return lang;
    }

    public final InvertIfNegativeParser.InvertIfNegativeFactory getRoundedCornersAdder() {
        return roundedCornersAdder;
    }

    private InvertIfNegativeParser addRoundedCorners() {
        if (roundedCorners != null) {
            throw new BaseException("Only one <roundedCorners> element can be added.");
        }

        roundedCorners = new InvertIfNegativeParser();
        return roundedCorners;
    }

    private void setRoundedCorners(InvertIfNegativeParser roundedCorners) {
        this.roundedCorners = roundedCorners;
    }

    public final StyleAlternateContent.ElementFactory getStyleAdder() {
        return styleAdder;
    }

    /**
     * A second style throws, whether the first was parsed or added; the same holds for clrMapOvr
     * below.
     */
    private StyleAlternateContent addStyle() {
        if (style != null) {
            throw new BaseException("Only one <style> element can be added.");
        }

        style = new StyleAlternateContent();
        return style;
    }

    public final ColorMappingElement.ColorMappingProvider getClrMapOvrAdder() {
        return clrMapOvrAdder;
    }

    private ColorMappingElement addClrMapOvr() {
        if (clrMapOvr != null) {
            throw new BaseException("Only one <clrMapOvr> element can be added.");
        }

        clrMapOvr = new ColorMappingElement();
        return clrMapOvr;
    }

    public final RootNamespaces.Applier getPivotSourceSetter() {
        return pivotSourceSetter;
    }

    /**
     * A null argument clears the field. A RootNamespaces of any other subtype throws
     * ClassCastException here.
     */
    private void setPivotSource(RootNamespaces element) {
        pivotSource = (PieChartTypeElementAlt) element;
    }

    public final RootNamespaces.Applier getProtectionSetter() {
        return protectionSetter;
    }

    /**
     * The cast follows the same rule as setPivotSource, with PlotAreaExtensionB as the required
     * type.
     */
    private void setProtection(RootNamespaces element) {
        protection = (PlotAreaExtensionB) element;
    }

    public final ShapeProperties2.ShapePropertiesFactory getSpPrAdder() {
        return spPrAdder;
    }

    /**
     * The returned ShapeProperties2 is the same object stored in spPr, so filling it in fills this
     * chart space's spPr.
     */
    private ShapeProperties2 addSpPr() {
        if (spPr != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }

        spPr = new ShapeProperties2();
        return spPr;
    }

    private void setSpPr(ShapeProperties2 spPr) {
        this.spPr = spPr;
    }

    public final TextBody.Creator getTxPrAdder() {
        return txPrAdder;
    }

    private TextBody addTxPr() {
        if (txPr != null) {
            throw new BaseException("Only one <txPr> element can be added.");
        }

        txPr = new TextBody();
        return txPr;
    }

    private void setTxPr(TextBody txPr) {
        this.txPr = txPr;
    }

    /**
     * externalData has both of its delegates exposed, so a caller can either add it once or
     * replace it freely.
     */
    public final ExternalDataElementData.ExternalDataElementFactory getExternalDataAdder() {
        return externalDataAdder;
    }

    public final ExternalDataElementData.ExternalDataElementVisitor getExternalDataSetter() {
        return externalDataSetter;
    }

    private ExternalDataElementData addExternalData() {
        if (externalData != null) {
            throw new BaseException("Only one <externalData> element can be added.");
        }

        externalData = new ExternalDataElementData();
        return externalData;
    }

    private void setExternalData(ExternalDataElementData externalData) {
        this.externalData = externalData;
    }

    public final RootNamespaces.Applier getPrintSettingsSetter() {
        return printSettingsSetter;
    }

    /**
     * A non-null argument must be a PlotAreaExtensionA, or the cast throws.
     */
    private void setPrintSettings(RootNamespaces element) {
        printSettings = (PlotAreaExtensionA) element;
    }

    public final RelIdElementData.RelationshipIdFactory getUserShapesAdder() {
        return userShapesAdder;
    }

    /**
     * userShapes has no setter method in this class; once added, its child can only be refilled by
     * parsing.
     */
    private RelIdElementData addUserShapes() {
        if (userShapes != null) {
            throw new BaseException("Only one <userShapes> element can be added.");
        }

        userShapes = new RelIdElementData();
        return userShapes;
    }

    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * This creates the same ExtensionListElementData2 type that readXml stores and that setExtLst
     * casts to, so extLst always holds that type or null.
     */
    private ExtensionListBase addExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListElementData2();
        return extLst;
    }

    private void setExtLst(ExtensionListBase element) {
        extLst = (ExtensionListElementData2) element;
    }

    /**
     * These getters return null for any child that was neither parsed nor added.
     */
    public final InvertIfNegativeParser getDate1904() {
        return date1904;
    }

    public final ValueElement5 getLang() {
        return lang;
    }

    public final InvertIfNegativeParser getRoundedCorners() {
        return roundedCorners;
    }

    public final StyleAlternateContent getStyle() {
        return style;
    }

    public final ColorMappingElement getClrMapOvr() {
        return clrMapOvr;
    }

    public final PieChartTypeElementAlt getPivotSource() {
        return pivotSource;
    }

    public final PlotAreaExtensionB getProtection() {
        return protection;
    }

    /**
     * getChart is not null once initRequiredElements has run or a <chart> element has been parsed.
     */
    public final ChartElementData2 getChart() {
        return chart;
    }

    public final ShapeProperties2 getSpPr() {
        return spPr;
    }

    public final TextBody getTxPr() {
        return txPr;
    }

    public final ExternalDataElementData getExternalData() {
        return externalData;
    }

    public final PlotAreaExtensionA getPrintSettings() {
        return printSettings;
    }

    public final RelIdElementData getUserShapes() {
        return userShapes;
    }

    /**
     * The declared return type is ExtensionListBase, though the field only ever holds an
     * ExtensionListElementData2 or null.
     */
    public final ExtensionListBase getExtLst() {
        return extLst;
    }
}
