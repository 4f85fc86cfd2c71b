/*
 * Holds the child elements of a chart value-axis XML element. It reads them from an XmlReader,
 * builds them one at a time on request, and writes them back out in a fixed order. readXml finds
 * each child's local name in the shared name table and stores a newly parsed child in the field
 * for that position; unknown children are skipped. Private create methods allow at most one
 * instance of each child and throw BaseException on a second call. The delegate objects built in
 * initDelegates expose those create and set methods to callers through the overridden getters, and
 * each delegate carries a fixed identifier string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.io.util.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

/**
 * Keeps one field per possible child element. Four of them (axId, scaling, axPos, crossAx) are
 * written without a null check, so they must be non-null before writeXml runs;
 * initRequiredElements or readXml supplies them. Every other child is optional and is written only
 * when its field is non-null.
 */
public class ValueAxisElement extends DiagramElementFactory {
    /**
     * Axis identifier child, written first. It is required, because writeXml dereferences it
     * unconditionally.
     */
    private LongValue axIdElement;
    private ScalingElementParser scalingElement;
    /**
     * Parsed from the <delete> child. It is optional, and createDeleteElement and setDeleteElement
     * manage it.
     */
    private InvertIfNegativeParser deleteElement;
    private IntValue axPosElement;
    private ChartLinesElementData majorGridlinesElement;
    private ChartLinesElementData minorGridlinesElement;
    private ChartTitle titleElement;
    private NumFormat numFmtElement;
    private AxisCrosses majorTickMarkElement;
    private AxisCrosses minorTickMarkElement;
    private TickLabelPosition tickLblPosElement;
    private ShapeProperties2 spPrElement;
    private TextBody txPrElement;
    /**
     * Identifier of the crossing axis, read from <crossAx>. It is required, because writeXml
     * dereferences it without a null check.
     */
    private LongValue crossAxElement;
    /**
     * One slot shared by <crosses> and <crossesAt>. The NamedChoice name records which of the two
     * it holds, and that name decides which value type writeXml casts to. At most one of the pair
     * can be present at a time.
     */
    private NamedChoice crossingElement;
    private IntValueElementData crossBetweenElement;
    private AxisUnitElement majorUnitElement;
    private AxisUnitElement minorUnitElement;
    private DispUnitsElement dispUnitsElement;
    private ExtensionListElementData2 extLstElement;
    /**
     * Factory and setter delegates. They stay null until initDelegates assigns them. Each one
     * forwards to a private method on this instance, so the state it changes is this object's
     * fields.
     */
    private InvertIfNegativeParser.InvertIfNegativeFactory addDeleteFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter setDeleteSetter;
    private ChartLinesElementData.ElementFactory addMajorGridlinesFactory;
    private ChartLinesElementData.ChildReader setMajorGridlinesSetter;
    private ChartLinesElementData.ElementFactory addMinorGridlinesFactory;
    private ChartLinesElementData.ChildReader setMinorGridlinesSetter;
    private ChartTitle.ElementFactory addTitleFactory;
    private ChartTitle.ElementBase setTitleSetter;
    private NumFormat.NumFormatFactory addNumFmtFactory;
    private NumFormat.NumFormatHandler setNumFmtSetter;
    private AxisCrosses.ElementFactory addMajorTickMarkFactory;
    private AxisCrosses.ElementBase setMajorTickMarkSetter;
    private AxisCrosses.ElementFactory addMinorTickMarkFactory;
    private AxisCrosses.ElementBase setMinorTickMarkSetter;
    private TickLabelPosition.ElementFactory addTickLblPosFactory;
    private TickLabelPosition.ElementBase setTickLblPosSetter;
    private ShapeProperties2.ShapePropertiesFactory addSpPrFactory;
    private ShapeProperties2.ShapePropertiesSetter setSpPrSetter;
    private TextBody.Creator addTxPrFactory;
    private TextBody.Handler setTxPrSetter;
    private NamedChoice.CreatorDelegate addCrossingFactory;
    private IntValueElementData.ElementFactory addCrossBetweenFactory;
    private IntValueElementData.ChildReader setCrossBetweenSetter;
    private AxisUnitElement.AxisUnitElementFactory addMajorUnitFactory;
    private AxisUnitElement.AxisUnitElementSetter setMajorUnitSetter;
    private AxisUnitElement.AxisUnitElementFactory addMinorUnitFactory;
    private AxisUnitElement.AxisUnitElementSetter setMinorUnitSetter;
    private DispUnitsElement.DispUnitsElementFactory addDispUnitsFactory;
    private DispUnitsElement.DispUnitsElementBase setDispUnitsSetter;
    private ExtensionListBase.Creator addExtLstFactory;
    private ExtensionListBase.Setter setExtLstSetter;

    /**
     * Lookup table of child local names. readXml, writeXml and createCrossing all switch on a
     * name's position here. For example, "axId" is 0, "crosses" is 14 and "crossesAt" is 15.
     * Reordering or inserting entries would shift every case number and send children to the wrong
     * fields.
     */
    private static final NameTable elementIndex = new NameTable(
            "axId",
            "scaling",
            "delete",
            "axPos",
            "majorGridlines",
            "minorGridlines",
            "title",
            "numFmt",
            "majorTickMark",
            "minorTickMark",
            "tickLblPos",
            "spPr",
            "txPr",
            "crossAx",
            "crosses",
            "crossesAt",
            "crossBetween",
            "majorUnit",
            "minorUnit",
            "dispUnits",
            "extLst");

    @Override
    protected void readXml(XmlReader reader) {
        // Captures the element's own name so the loop below can recognise its closing tag and stop
        // there.
        String startName = reader.getName();
        beginReadElement(reader);
        // A self-closing element has no children to read. Returning here leaves every child field
        // as it was before the call.
        if (reader.isEmptyElement())
            return;

        // Tells the loop whether the reader is already sitting on an unread node. It starts false,
        // so the first pass calls readNext to move off the start tag.
        boolean shouldRead = false;
        // When shouldRead is true, the current node is handled without advancing the reader,
        // unless the reader has reached its end. Otherwise readNext moves forward, and a false
        // result from readNext ends the loop.
        while ((shouldRead && !reader.isEnd()) || reader.readNext()) {
            // node type 15 is an end element
            if (reader.getNodeType() == 15 &&
                    StringUtils.equalsNullSafe(reader.getName(), startName))
                break;

            // Cleared on every pass so the next iteration advances with readNext. Only the skip
            // path sets it back to true.
            shouldRead = false;
            // node type 1 is a start element
            if (reader.getNodeType() != 1)
                continue;

            // Dispatches on the child's position in elementIndex. Each recognised child is parsed
            // by its own reader constructor. Because the loop then calls readNext, each
            // constructor is relied on to leave the reader on the last node of its child.
            switch (elementIndex.indexOf(reader.getName())) {
                case 0:
                    axIdElement = new LongValue(reader);
                    continue;

                case 1:
                    // Reading a child a second time simply replaces the earlier value. The
                    // one-instance check exists only in the create methods, not during parsing.
                    scalingElement = new ScalingElementParser(reader);
                    continue;

                case 2:
                    deleteElement = new InvertIfNegativeParser(reader);
                    continue;

                case 3:
                    axPosElement = new IntValue(reader);
                    continue;

                case 4:
                    majorGridlinesElement = new ChartLinesElementData(reader);
                    continue;

                case 5:
                    minorGridlinesElement = new ChartLinesElementData(reader);
                    continue;

                case 6:
                    titleElement = new ChartTitle(reader);
                    continue;

                case 7:
                    numFmtElement = new NumFormat(reader);
                    continue;

                case 8:
                    majorTickMarkElement = new AxisCrosses(reader);
                    continue;

                case 9:
                    minorTickMarkElement = new AxisCrosses(reader);
                    continue;

                case 10:
                    tickLblPosElement = new TickLabelPosition(reader);
                    continue;

                case 11:
                    spPrElement = new ShapeProperties2(reader);
                    continue;

                case 12:
                    txPrElement = new TextBody(reader);
                    continue;

                case 13:
                    crossAxElement = new LongValue(reader);
                    continue;

                // Both <crosses> and <crossesAt> write into crossingElement. If the input contains
                // both, the one that appears later wins. For example, <crosses/> followed by
                // <crossesAt/> leaves a NamedChoice named "crossesAt" that holds a DoubleElement.
                case 14:
                    crossingElement = new NamedChoice("crosses", new IntValueElement6(reader));
                    continue;

                case 15:
                    crossingElement = new NamedChoice("crossesAt", new DoubleElement(reader));
                    continue;

                case 16:
                    crossBetweenElement = new IntValueElementData(reader);
                    continue;

                case 17:
                    majorUnitElement = new AxisUnitElement(reader);
                    continue;

                case 18:
                    minorUnitElement = new AxisUnitElement(reader);
                    continue;

                case 19:
                    dispUnitsElement = new DispUnitsElement(reader);
                    continue;

                case 20:
                    extLstElement = new ExtensionListElementData2(reader);
                    continue;
            }

            // Reached for any name outside positions 0 to 20, and the whole subtree is dropped.
            // The skip leaves the reader on the node after the skipped element, so shouldRead is
            // set to make the next pass handle that node instead of reading past it.
            reader.skipElement();
            shouldRead = true;
            continue;
        }
    }

    private void beginReadElement(XmlReader reader) {
    }

    /**
     * Builds the element from the reader's current element through the inherited readFrom method.
     */
    public ValueAxisElement(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an element with no input by calling the inherited resetState.
     */
    public ValueAxisElement() {
        resetState();
    }

    /**
     * The value-axis element has no attributes of its own to initialise.
     */
    @Override
    protected void initAttributes() {
    }

    /**
     * Creates every delegate object. Each one reports a fixed identifier string from
     * getDelegateId. Where it overrides create or apply, it calls the matching private method on
     * the enclosing instance, so adding through a delegate and adding directly share the same
     * duplicate check.
     */
    @Override
    protected void initDelegates() {
        // Factory for <delete>. It throws BaseException if a delete child already exists.
        addDeleteFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddDeleteInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return createDeleteElement();
            }
        };
        // Setter for <delete>. It replaces the current value without any check.
        setDeleteSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetDeleteInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser parser) {
                setDeleteElement(parser);
            }
        };
        // Factory for <majorGridlines>. It allows only one instance.
        addMajorGridlinesFactory = new ChartLinesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMajorGridlinesInternal()";
            }

            @Override
            public ChartLinesElementData createElement() {
                return createMajorGridlines();
            }
        };
        setMajorGridlinesSetter = new ChartLinesElementData.ChildReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMajorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        // Factory for <minorGridlines>. It allows only one instance.
        addMinorGridlinesFactory = new ChartLinesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMinorGridlinesInternal()";
            }

            @Override
            public ChartLinesElementData createElement() {
                return createMinorGridlines();
            }
        };
        setMinorGridlinesSetter = new ChartLinesElementData.ChildReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMinorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        addTitleFactory = new ChartTitle.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddTitleInternal()";
            }

            @Override
            public ChartTitle createTitle() {
                // Qualified with ValueAxisElement.this because the anonymous class declares its
                // own createTitle. An unqualified call would call itself and recurse without end.
                return ValueAxisElement.this.createTitle();
            }
        };
        setTitleSetter = new ChartTitle.ElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData)";
            }
        };
        // Factory for <numFmt>. The setter that follows replaces the value without checking
        // whether one is already there.
        addNumFmtFactory = new NumFormat.NumFormatFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddNumFmtInternal()";
            }

            @Override
            public NumFormat create() {
                return createNumFmt();
            }
        };
        setNumFmtSetter = new NumFormat.NumFormatHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
            }

            @Override
            public void apply(NumFormat value) {
                setNumFmt(value);
            }
        };
        // The major and minor tick-mark factories both build AxisCrosses objects but fill separate
        // fields. Each field has its own one-instance check.
        addMajorTickMarkFactory = new AxisCrosses.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMajorTickMarkInternal()";
            }

            @Override
            public AxisCrosses createElement() {
                return createMajorTickMark();
            }
        };
        setMajorTickMarkSetter = new AxisCrosses.ElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMajorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
            }
        };
        addMinorTickMarkFactory = new AxisCrosses.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMinorTickMarkInternal()";
            }

            @Override
            public AxisCrosses createElement() {
                return createMinorTickMark();
            }
        };
        setMinorTickMarkSetter = new AxisCrosses.ElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMinorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
            }
        };
        addTickLblPosFactory = new TickLabelPosition.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddTickLblPosInternal()";
            }

            @Override
            public TickLabelPosition createElement() {
                return createTickLblPos();
            }
        };
        setTickLblPosSetter = new TickLabelPosition.ElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetTickLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickLblPosElementData)";
            }
        };
        addSpPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 createSpPr() {
                // Qualified for the same reason as the title factory: the anonymous class's own
                // createSpPr would otherwise call itself.
                return ValueAxisElement.this.createSpPr();
            }
        };
        setSpPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 value) {
                setSpPr(value);
            }
        };
        // Factory for <txPr>. The setter that follows replaces the value without a check.
        addTxPrFactory = new TextBody.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddTxPrInternal()";
            }

            @Override
            public TextBody create() {
                return createTxPr();
            }
        };
        setTxPrSetter = new TextBody.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody value) {
                setTxPr(value);
            }
        };
        // The crossing factory takes the child name as a parameter, because a single factory
        // serves both <crosses> and <crossesAt>. Any other name makes createCrossing throw.
        addCrossingFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddCrossingInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return createCrossing(name);
            }
        };
        // Factory for <crossBetween>. It allows only one instance.
        addCrossBetweenFactory = new IntValueElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddCrossBetweenInternal()";
            }

            @Override
            public IntValueElementData createElement() {
                return createCrossBetween();
            }
        };
        setCrossBetweenSetter = new IntValueElementData.ChildReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetCrossBetweenInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CrossBetweenElementData)";
            }
        };
        // The major-unit and minor-unit factories both build AxisUnitElement objects but fill
        // separate fields.
        addMajorUnitFactory = new AxisUnitElement.AxisUnitElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMajorUnitInternal()";
            }

            @Override
            public AxisUnitElement create() {
                return createMajorUnit();
            }
        };
        setMajorUnitSetter = new AxisUnitElement.AxisUnitElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMajorUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxisUnitElementData)";
            }
        };
        addMinorUnitFactory = new AxisUnitElement.AxisUnitElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMinorUnitInternal()";
            }

            @Override
            public AxisUnitElement create() {
                return createMinorUnit();
            }
        };
        setMinorUnitSetter = new AxisUnitElement.AxisUnitElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMinorUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxisUnitElementData)";
            }
        };
        addDispUnitsFactory = new DispUnitsElement.DispUnitsElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddDispUnitsInternal()";
            }

            @Override
            public DispUnitsElement createDispUnits() {
                // Qualified so the call reaches the outer createDispUnits and not the anonymous
                // class's own method of the same name.
                return ValueAxisElement.this.createDispUnits();
            }
        };
        setDispUnitsSetter = new DispUnitsElement.DispUnitsElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetDispUnitsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData)";
            }
        };
        // Factory for <extLst>. It always creates an ExtensionListElementData2, which matches the
        // cast used in setExtLst.
        addExtLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtLst();
            }
        };
        setExtLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                setExtLst(value);
            }
        };
    }

    /**
     * Creates empty instances of the four children that writeXml writes unconditionally. This is
     * what lets a freshly built element be written without a NullPointerException.
     */
    @Override
    protected void initRequiredElements() {
        axIdElement = new LongValue();
        scalingElement = new ScalingElementParser();
        axPosElement = new IntValue();
        crossAxElement = new LongValue();
    }

    /**
     * Writes the start tag with the caller's prefix and name. Every child uses the fixed prefix
     * "c". Children are written in the same order as elementIndex, and a null optional field just
     * leaves that child out. The order must stay in step with the table.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // Passes null as the namespace, so the writer resolves the namespace from the prefix.
        writer.writeStartElement(prefix, localName, null);
        axIdElement.writeXml("c", writer, "axId");
        scalingElement.writeXml("c", writer, "scaling");
        if (deleteElement != null)
            deleteElement.writeXml("c", writer, "delete");

        axPosElement.writeXml("c", writer, "axPos");
        if (majorGridlinesElement != null)
            majorGridlinesElement.writeXml("c", writer, "majorGridlines");

        if (minorGridlinesElement != null)
            minorGridlinesElement.writeXml("c", writer, "minorGridlines");

        if (titleElement != null)
            titleElement.writeXml("c", writer, "title");

        if (numFmtElement != null)
            numFmtElement.writeXml("c", writer, "numFmt");

        if (majorTickMarkElement != null)
            majorTickMarkElement.writeXml("c", writer, "majorTickMark");

        if (minorTickMarkElement != null)
            minorTickMarkElement.writeXml("c", writer, "minorTickMark");

        if (tickLblPosElement != null)
            tickLblPosElement.writeXml("c", writer, "tickLblPos");

        if (spPrElement != null)
            spPrElement.writeXml("c", writer, "spPr");

        if (txPrElement != null)
            txPrElement.writeXml("c", writer, "txPr");

        crossAxElement.writeXml("c", writer, "crossAx");
        // The stored choice name picks both the cast and the tag that is written. For example, a
        // choice named "crosses" has index 14, so its value is cast to IntValueElement6 and
        // written as <c:crosses>. A name matching neither case writes nothing.
        if (crossingElement != null)
            switch (elementIndex.indexOf(crossingElement.getName())) {
                case 14:
                    ((IntValueElement6) crossingElement.getValue()).writeXml("c", writer, crossingElement.getName());
                    break;
                case 15:
                    ((DoubleElement) crossingElement.getValue()).writeXml("c", writer, crossingElement.getName());
                    break;
            }

        if (crossBetweenElement != null)
            crossBetweenElement.writeXml("c", writer, "crossBetween");

        if (majorUnitElement != null)
            majorUnitElement.writeXml("c", writer, "majorUnit");

        if (minorUnitElement != null)
            minorUnitElement.writeXml("c", writer, "minorUnit");

        if (dispUnitsElement != null)
            dispUnitsElement.writeXml("c", writer, "dispUnits");

        if (extLstElement != null)
            extLstElement.writeXml("c", writer, "extLst");

        // Closes the element opened by writeStartElement. This call must come after every child
        // has been written.
        writer.writeEndElement();
    }

    /**
     * Returns the <delete> factory. The method name is fixed by the overridden base method.
     */
    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getLineFactory() {
        return addDeleteFactory;
    }

    /**
     * Throws rather than replacing an existing child, so adding the same child twice fails loudly.
     * The new instance is stored before it is returned, so the caller fills in the very object
     * that writeXml will later write.
     */
    private InvertIfNegativeParser createDeleteElement() {
        if (deleteElement != null)
            throw new BaseException("Only one <delete> element can be added.");

        deleteElement = new InvertIfNegativeParser();
        return deleteElement;
    }

    /**
     * Replaces the child with no duplicate check. Passing null removes it, and writeXml then
     * leaves out <delete>.
     */
    private void setDeleteElement(InvertIfNegativeParser deleteElement) {
        this.deleteElement = deleteElement;
    }

    /**
     * Returns the <majorGridlines> factory under the base method's name.
     */
    @Override
    public ChartLinesElementData.ElementFactory getTextBodyFactory() {
        return addMajorGridlinesFactory;
    }

    /**
     * Allows at most one major-gridlines child and keeps the returned instance as the stored
     * field.
     */
    private ChartLinesElementData createMajorGridlines() {
        if (majorGridlinesElement != null)
            throw new BaseException("Only one <majorGridlines> element can be added.");

        majorGridlinesElement = new ChartLinesElementData();
        return majorGridlinesElement;
    }

    /**
     * Returns the <minorGridlines> factory under the base method's name.
     */
    @Override
    public ChartLinesElementData.ElementFactory getTextStyleFactory() {
        return addMinorGridlinesFactory;
    }

    private ChartLinesElementData createMinorGridlines() {
        if (minorGridlinesElement != null)
            throw new BaseException("Only one <minorGridlines> element can be added.");

        minorGridlinesElement = new ChartLinesElementData();
        return minorGridlinesElement;
    }

    /**
     * Returns the <title> factory under the base method's name.
     */
    @Override
    public ChartTitle.ElementFactory getParagraphPropsFactory() {
        return addTitleFactory;
    }

    /**
     * Allows at most one title child. The instance it returns is the one that is stored.
     */
    private ChartTitle createTitle() {
        if (titleElement != null)
            throw new BaseException("Only one <title> element can be added.");

        titleElement = new ChartTitle();
        return titleElement;
    }

    /**
     * Returns the <numFmt> factory under the base method's name.
     */
    @Override
    public NumFormat.NumFormatFactory getRunPropsFactory() {
        return addNumFmtFactory;
    }

    private NumFormat createNumFmt() {
        if (numFmtElement != null)
            throw new BaseException("Only one <numFmt> element can be added.");

        numFmtElement = new NumFormat();
        return numFmtElement;
    }

    /**
     * Replaces the number format without checking for an existing one. A null value means <numFmt>
     * is not written.
     */
    private void setNumFmt(NumFormat numFmtElement) {
        this.numFmtElement = numFmtElement;
    }

    /**
     * Returns the <majorTickMark> factory under the base method's name.
     */
    @Override
    public AxisCrosses.ElementFactory getShapePropsFactory() {
        return addMajorTickMarkFactory;
    }

    private AxisCrosses createMajorTickMark() {
        if (majorTickMarkElement != null)
            throw new BaseException("Only one <majorTickMark> element can be added.");

        majorTickMarkElement = new AxisCrosses();
        return majorTickMarkElement;
    }

    /**
     * Returns the <minorTickMark> factory under the base method's name.
     */
    @Override
    public AxisCrosses.ElementFactory getShapeStyleFactory() {
        return addMinorTickMarkFactory;
    }

    private AxisCrosses createMinorTickMark() {
        if (minorTickMarkElement != null)
            throw new BaseException("Only one <minorTickMark> element can be added.");

        minorTickMarkElement = new AxisCrosses();
        return minorTickMarkElement;
    }

    /**
     * Returns the <tickLblPos> factory under the base method's name.
     */
    @Override
    public TickLabelPosition.ElementFactory getBodyPropsFactory() {
        return addTickLblPosFactory;
    }

    private TickLabelPosition createTickLblPos() {
        if (tickLblPosElement != null)
            throw new BaseException("Only one <tickLblPos> element can be added.");

        tickLblPosElement = new TickLabelPosition();
        return tickLblPosElement;
    }

    /**
     * Returns the <spPr> factory under the base method's name.
     */
    @Override
    public ShapeProperties2.ShapePropertiesFactory getCustomGeometryFactory() {
        return addSpPrFactory;
    }

    private ShapeProperties2 createSpPr() {
        if (spPrElement != null)
            throw new BaseException("Only one <spPr> element can be added.");

        spPrElement = new ShapeProperties2();
        return spPrElement;
    }

    /**
     * Replaces the shape properties without a check. A null value means <spPr> is not written.
     */
    private void setSpPr(ShapeProperties2 spPrElement) {
        this.spPrElement = spPrElement;
    }

    /**
     * Returns the <txPr> factory under the base method's name.
     */
    @Override
    public TextBody.Creator getPresetGeometryFactory() {
        return addTxPrFactory;
    }

    private TextBody createTxPr() {
        if (txPrElement != null)
            throw new BaseException("Only one <txPr> element can be added.");

        txPrElement = new TextBody();
        return txPrElement;
    }

    /**
     * Replaces the text properties without a check. A null value means <txPr> is not written.
     */
    private void setTxPr(TextBody txPrElement) {
        this.txPrElement = txPrElement;
    }

    /**
     * Returns the <crossBetween> factory under the base method's name.
     */
    @Override
    public IntValueElementData.ElementFactory getPositionOptionalFactory() {
        return addCrossBetweenFactory;
    }

    private IntValueElementData createCrossBetween() {
        if (crossBetweenElement != null)
            throw new BaseException("Only one <crossBetween> element can be added.");

        crossBetweenElement = new IntValueElementData();
        return crossBetweenElement;
    }

    /**
     * Returns the <majorUnit> factory under the base method's name.
     */
    @Override
    public AxisUnitElement.AxisUnitElementFactory getSizeOptionalFactory() {
        return addMajorUnitFactory;
    }

    private AxisUnitElement createMajorUnit() {
        if (majorUnitElement != null)
            throw new BaseException("Only one <majorUnit> element can be added.");

        majorUnitElement = new AxisUnitElement();
        return majorUnitElement;
    }

    /**
     * Returns the <minorUnit> factory under the base method's name.
     */
    @Override
    public AxisUnitElement.AxisUnitElementFactory getSize2OptionalFactory() {
        return addMinorUnitFactory;
    }

    private AxisUnitElement createMinorUnit() {
        if (minorUnitElement != null)
            throw new BaseException("Only one <minorUnit> element can be added.");

        minorUnitElement = new AxisUnitElement();
        return minorUnitElement;
    }

    /**
     * Returns the <dispUnits> factory under the base method's name.
     */
    @Override
    public DispUnitsElement.DispUnitsElementFactory getScene3dOptionalFactory() {
        return addDispUnitsFactory;
    }

    private DispUnitsElement createDispUnits() {
        if (dispUnitsElement != null)
            throw new BaseException("Only one <dispUnits> element can be added.");

        dispUnitsElement = new DispUnitsElement();
        return dispUnitsElement;
    }

    /**
     * Returns the extension-list setter delegate, which forwards to setExtLst.
     */
    @Override
    public ExtensionListBase.Setter getExtLstSetter() {
        return setExtLstSetter;
    }

    private ExtensionListBase createExtLst() {
        if (extLstElement != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLstElement = new ExtensionListElementData2();
        return extLstElement;
    }

    /**
     * The cast accepts null, which clears the field so <extLst> is left out. Any ExtensionListBase
     * that is not an ExtensionListElementData2 throws ClassCastException here.
     */
    private void setExtLst(ExtensionListBase extLst) {
        extLstElement = (ExtensionListElementData2) extLst;
    }

    /**
     * Returns the crossing factory, which takes a child name, under the base method's name.
     */
    @Override
    public NamedChoice.CreatorDelegate getHyperlinkFactory() {
        return addCrossingFactory;
    }

    /**
     * The already-initialised check runs before the name is validated. So once a crossing exists,
     * any later call throws the "already" error, even with an invalid name.
     */
    private NamedChoice createCrossing(String name) {
        if (crossingElement != null)
            throw new BaseException("Crossing already is initialized.");

        // Picks the value type from the name's position. For example, "crosses" gives 14 and an
        // IntValueElement6, and "crossesAt" gives 15 and a DoubleElement. A known but unrelated
        // name such as "axId" gives 0 and reaches the default branch, which throws "Wrong element:
        // axId".
        switch (elementIndex.indexOf(name)) {
            case 14:
                crossingElement = new NamedChoice("crosses", new IntValueElement6());
                break;
            case 15:
                crossingElement = new NamedChoice("crossesAt", new DoubleElement());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return crossingElement;
    }

    /**
     * The accessors below return the stored children under names fixed by the base class. This one
     * returns the axId child, which is non-null once the required elements have been set up.
     */
    @Override
    public LongValue getFillProperties() {
        return axIdElement;
    }

    @Override
    public ScalingElementParser getGeometry() {
        return scalingElement;
    }

    /**
     * Returns the <delete> child, or null when the element has none.
     */
    @Override
    public InvertIfNegativeParser getLine() {
        return deleteElement;
    }

    @Override
    public IntValue getEffects() {
        return axPosElement;
    }

    /**
     * Returns the <majorGridlines> child. It may be null because the child is optional.
     */
    @Override
    public ChartLinesElementData getTextBody() {
        return majorGridlinesElement;
    }

    @Override
    public ChartLinesElementData getTextStyle() {
        return minorGridlinesElement;
    }

    @Override
    public ChartTitle getParagraphProps() {
        return titleElement;
    }

    @Override
    public NumFormat getRunProps() {
        return numFmtElement;
    }

    @Override
    public AxisCrosses getShapeProps() {
        return majorTickMarkElement;
    }

    @Override
    public AxisCrosses getShapeStyle() {
        return minorTickMarkElement;
    }

    @Override
    public TickLabelPosition getBodyProps() {
        return tickLblPosElement;
    }

    @Override
    public ShapeProperties2 getCustomGeometry() {
        return spPrElement;
    }

    @Override
    public TextBody getPresetGeometry() {
        return txPrElement;
    }

    /**
     * Returns the <crossAx> child, which is one of the four required children.
     */
    @Override
    public LongValue getBlipFill() {
        return crossAxElement;
    }

    /**
     * Returns the shared crossing choice. Callers inspect its name to tell <crosses> from
     * <crossesAt>, and it is null when neither is present.
     */
    @Override
    public NamedChoice getHyperlink() {
        return crossingElement;
    }

    @Override
    public IntValueElementData getPositionOptional() {
        return crossBetweenElement;
    }

    @Override
    public AxisUnitElement getSizeOptional() {
        return majorUnitElement;
    }

    @Override
    public AxisUnitElement getSize2Optional() {
        return minorUnitElement;
    }

    @Override
    public DispUnitsElement getScene3dOptional() {
        return dispUnitsElement;
    }

    /**
     * Returns the extension list typed as the base class, even though the stored object is always
     * an ExtensionListElementData2.
     */
    @Override
    public ExtensionListBase getExtLst() {
        return extLstElement;
    }

}
