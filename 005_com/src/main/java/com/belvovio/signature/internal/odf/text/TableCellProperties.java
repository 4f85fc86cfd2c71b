/*
 * Holds the formatting of one table cell as read from and written to an XML element: four margins
 * in points, text direction, anchoring, overflow, six border lines, a 3D setting, one fill choice
 * and an extension list. readXml first pulls the attributes through readAttributes, then walks the
 * child elements and builds each part from the same reader. writeXml emits only the attributes
 * that differ from the values initDefaults sets, then writes the children in a fixed order. One
 * NameTable, childNames, maps both child element names and attribute names to the case numbers
 * used by reading, writing and addFillProperties. Content can also be built in code through
 * delegate objects made in initDelegates, which forward to private create methods that allow each
 * part only once.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.lib.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;

/**
 * Overrides the XmlElementData hooks readXml, initDefaults, initCollections, initDelegates and
 * writeXml; the two constructors enter through readFrom and resetState.
 */
public class TableCellProperties extends XmlElementData  {
	

	public static abstract class ElementBase extends Delegate {

    }

	

	/**
	 * Delegate type whose create hands back a TableCellProperties instance to its caller.
	 */
	public static abstract class ElementFactory extends Delegate {

        public abstract TableCellProperties create();

    }

	

	//region Fields

    private double leftMargin;

    /**
     * All four margins are held in points; readAttributes divides the attribute value by 12700 and
     * writeXml multiplies by 12700 again.
     */
    private double rightMargin;

    private double topMargin;

    private double bottomMargin;

    /**
     * Enum codes kept as bytes, produced by TextVerticalType.parse, AlignmentPositionType.parse
     * and OverflowMode.parse and turned back into attribute text by the matching format calls.
     */
    private byte vertical;

    private byte anchor;

    /**
     * Written only when true, because false is the default.
     */
    private boolean anchorCenter;

    private byte horzOverflow;

    /**
     * Border lines are null when the child element is absent, and writeXml then omits them.
     * Through the adders each can be created only once, but the setters replace it freely.
     */
    private LineProperties leftLine;

    private LineProperties rightLine;

    private LineProperties topLine;

    private LineProperties bottomLine;

    private LineProperties diagonalDownLine;

    private LineProperties diagonalUpLine;

    /**
     * Held as ColorBase; setCell3D casts whatever RootNamespaces it receives to this type.
     */
    private ColorBase cell3D;

    /**
     * Pairs the fill element name with its value object; writeXml uses the name to pick the cast
     * for the value.
     */
    private NamedChoice fillProperties;

    private ExtListElement extLst;

    /**
     * Adder and setter pairs built by initDelegates: each adder calls a private create method that
     * throws when the part already exists, and each setter assigns the field directly.
     */
    private LineProperties.LinePropertiesFactory leftLineAdder;

    private LineProperties.LinePropertiesVisitor leftLineSetter;

    private LineProperties.LinePropertiesFactory rightLineAdder;

    private LineProperties.LinePropertiesVisitor rightLineSetter;

    private LineProperties.LinePropertiesFactory topLineAdder;

    private LineProperties.LinePropertiesVisitor topLineSetter;

    private LineProperties.LinePropertiesFactory bottomLineAdder;

    private LineProperties.LinePropertiesVisitor bottomLineSetter;

    private LineProperties.LinePropertiesFactory diagonalDownAdder;

    private LineProperties.LinePropertiesVisitor diagonalDownSetter;

    private LineProperties.LinePropertiesFactory diagonalUpAdder;

    private LineProperties.LinePropertiesVisitor diagonalUpSetter;

    /**
     * Overrides only getDelegateId, so it has no creation behaviour of its own.
     */
    private RootNamespaces.Callback cell3DAdder;

    private RootNamespaces.Applier cell3DSetter;

    private NamedChoice.CreatorDelegate fillPropertiesAdder;

    private ExtensionListBase.Creator extLstAdder;

    private ExtensionListBase.Setter extLstSetter;

    /**
     * Computed once when the class loads; writeXml compares the fields against these with != to
     * decide whether to omit an attribute.
     */
    public static final byte defaultVertical = TextVerticalType.parse("horz");

    public static final byte defaultAnchor = AlignmentPositionType.parse("t");

    public static final byte defaultHorzOverflow = OverflowMode.parse("clip");

    /**
     * Index layout: 0 to 5 are the border lines, 6 cell3D, 7 to 12 the six fill kinds, 13 extLst,
     * 14 to 17 the margins, and 18 to 21 vert, anchor, anchorCtr and horzOverflow. Reordering this
     * list shifts every case label in readXml, readAttributes, writeXml and addFillProperties.
     */
    private static final NameTable childNames = new NameTable("lnL", "lnR", "lnT", "lnB", "lnTlToBr", "lnBlToTr", "cell3D", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "extLst", "marL", "marR", "marT", "marB", "vert", "anchor", "anchorCtr", "horzOverflow");

    //endregion

    //region Methods

    @Override
    protected void readXml(XmlReader reader) {
        // Keeps the element's local name so the loop can stop at its matching end tag; only the
        // local name is compared, so the prefix does not matter.
        String ns = reader.getLocalName();
        // Attributes are read before the empty check because a self-closing element can still
        // carry marL and the other attributes.
        readAttributes(reader);
        // An empty element has no children and no end tag, so the loop must not run or it would
        // read into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        // true when the reader already stands on the next node and must not be advanced again
        boolean readed = false;
        // node type 15 is an end element, 1 a start element
        while ((readed && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), ns))) {
            // Cleared on each pass, so only the branches that set it again keep the reader where
            // it stands.
            readed = false;
            // Text, whitespace and the end tags of already consumed children are passed over by
            // reading on.
            if (reader.getNodeType() == 1) {
                // Any name that does not map to 0 through 13, including attribute names such as
                // marL used as element names, falls to the default branch and is skipped.
                switch (childNames.getIndex(reader.getLocalName())) {
                    case 0:
                        // readed stays false here, so the next loop test calls reader.read()
                        // before the next node is examined.
                        leftLine = new LineProperties(reader);
                        break;
                    case 1:
                        rightLine = new LineProperties(reader);
                        break;
                    case 2:
                        topLine = new LineProperties(reader);
                        break;
                    case 3:
                        bottomLine = new LineProperties(reader);
                        break;
                    case 4:
                        diagonalDownLine = new LineProperties(reader);
                        break;
                    case 5:
                        diagonalUpLine = new LineProperties(reader);
                        break;
                    case 6: {
                        // Reading cell3D is treated as leaving the reader on the following node,
                        // so readed is set and the loop does not read past it.
                        cell3D = new ColorBase(reader);
                        readed = true;
                        break;
                    }
                    case 7:
                        // While reading, a later fill child replaces an earlier one and only the
                        // last one survives, unlike addFillProperties, which throws on a second
                        // fill.
                        fillProperties = new NamedChoice("noFill", new EmptyEffect(reader));
                        break;
                    case 8:
                        fillProperties = new NamedChoice("solidFill", new SolidColorFillProperties(reader));
                        break;
                    case 9:
                        fillProperties = new NamedChoice("gradFill", new GradientFillProperties(reader));
                        break;
                    case 10:
                        fillProperties = new NamedChoice("blipFill", new BlipFillProperties(reader));
                        break;
                    case 11:
                        fillProperties = new NamedChoice("pattFill", new PatternFillProperties(reader));
                        break;
                    case 12:
                        fillProperties = new NamedChoice("grpFill", new GroupFillProperties(reader));
                        break;
                    case 13: {
                        // A repeated extLst child also replaces the earlier one rather than
                        // failing.
                        extLst = new ExtListElement(reader);
                        break;
                    }
                    default: {
                        // skip consumes the whole unknown subtree and leaves the reader on the
                        // node after it, hence readed is set.
                        reader.skip();
                        readed = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and skips those with the xmlns prefix. Each
     * attribute is matched first by its qualified name from getName; only when that fails is the
     * name from resolveAttributeName tried, and an attribute that matches neither is ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Here readed means the first switch recognised the attribute, so the fallback lookup
            // is skipped.
            boolean readed = true;
            // margins are stored in EMU, 12700 per point
            switch (childNames.getIndex(reader.getName())) {
                case 14:
                    // Worked example: marL="91440" gives 91440 / 12700.0 = 7.2 points, which is
                    // the default.
                    leftMargin = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                case 15:
                    rightMargin = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                case 16:
                    // Worked example: marT="45720" gives 3.6 points, the top and bottom default.
                    topMargin = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                case 17:
                    bottomMargin = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                case 18:
                    vertical = TextVerticalType.parse(reader.getValue());
                    break;
                case 19:
                    anchor = AlignmentPositionType.parse(reader.getValue());
                    break;
                case 20:
                    anchorCenter = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 21:
                    horzOverflow = OverflowMode.parse(reader.getValue());
                    break;
                default:
                    readed = false;
                    break;
            }
            if (readed) {
                continue;
            }
            // Same mapping as above on the fallback name; this switch has no default, so an
            // unmatched attribute changes nothing.
            switch (childNames.getIndex(resolveAttributeName(reader))) {
                case 14:
                    leftMargin = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                case 15:
                    rightMargin = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                case 16:
                    topMargin = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                case 17:
                    bottomMargin = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                case 18:
                    vertical = TextVerticalType.parse(reader.getValue());
                    break;
                case 19:
                    anchor = AlignmentPositionType.parse(reader.getValue());
                    break;
                case 20:
                    anchorCenter = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 21:
                    horzOverflow = OverflowMode.parse(reader.getValue());
                    break;
            }
        }
        // Puts the reader back from the last attribute onto the element node, which readXml needs
        // before it calls isEmptyElement and read.
        reader.moveToElement();
    }

    /**
     * Builds the object from the element the reader currently stands on, through readFrom.
     */
    public TableCellProperties(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Creates an instance in its default state through resetState.
     */
    public TableCellProperties() {
        resetState();
    }

    @Override
    protected  void initDefaults() {
        // 7.2 and 3.6 points equal 91440 and 45720 EMU and match the literals that writeXml
        // compares against; changing one side without the other writes redundant margin attributes
        // or drops needed ones.
        leftMargin = 7.2;
        rightMargin = 7.2;
        topMargin = 3.6;
        bottomMargin = 3.6;
        vertical = defaultVertical;
        anchor = defaultAnchor;
        anchorCenter = false;
        horzOverflow = defaultHorzOverflow;
    }

    /**
     * Nothing to set up, because this element keeps no collections.
     */
    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate forwards to a private method of this instance, and getDelegateId returns a
        // fixed identifier string for that delegate.
        leftLineAdder = new LineProperties.LinePropertiesFactory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnLInternal()"; }

            @Override
            public LineProperties createLine() {
                // Goes through createLeftLine, so a second call throws once the left line exists.
                return createLeftLine();
            }
        };
        leftLineSetter = new LineProperties.LinePropertiesVisitor() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnLInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)"; }

            @Override
            public void visit(LineProperties lineProperties) {
                // Unlike the adder, the setter skips the once-only check; passing null removes the
                // border from the output.
                setLeftLine(lineProperties);
            }
        };
        rightLineAdder = new LineProperties.LinePropertiesFactory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnRInternal()"; }

            @Override
            public LineProperties createLine() {
                return createRightLine();
            }
        };
        rightLineSetter = new LineProperties.LinePropertiesVisitor() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnRInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)"; }

            @Override
            public void visit(LineProperties lineProperties) {
                setRightLine(lineProperties);
            }
        };
        topLineAdder = new LineProperties.LinePropertiesFactory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnTInternal()"; }

            @Override
            public LineProperties createLine() {
                return createTopLine();
            }
        };
        topLineSetter = new LineProperties.LinePropertiesVisitor() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnTInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)"; }

            @Override
            public void visit(LineProperties lineProperties) {
                setTopLine(lineProperties);
            }
        };
        bottomLineAdder = new LineProperties.LinePropertiesFactory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnBInternal()"; }

            @Override
            public LineProperties createLine() {
                return createBottomLine();
            }
        };
        bottomLineSetter = new LineProperties.LinePropertiesVisitor() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnBInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)"; }

            @Override
            public void visit(LineProperties lineProperties) {
                setBottomLine(lineProperties);
            }
        };
        diagonalDownAdder = new LineProperties.LinePropertiesFactory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnTlToBrInternal()"; }

            @Override
            public LineProperties createLine() {
                return createDiagonalDown();
            }
        };
        diagonalDownSetter = new LineProperties.LinePropertiesVisitor() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnTlToBrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)"; }

            @Override
            public void visit(LineProperties lineProperties) {
                setDiagonalDown(lineProperties);
            }
        };
        diagonalUpAdder = new LineProperties.LinePropertiesFactory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnBlToTrInternal()"; }

            @Override
            public LineProperties createLine() {
                return createDiagonalUp();
            }
        };
        diagonalUpSetter = new LineProperties.LinePropertiesVisitor() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnBlToTrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)"; }

            @Override
            public void visit(LineProperties lineProperties) {
                setDiagonalUp(lineProperties);
            }
        };
        cell3DAdder = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddCell3DInternal()"; }
        };
        cell3DSetter = new RootNamespaces.Applier() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetCell3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)"; }

            @Override
            public void apply(RootNamespaces rootNamespaces) {
                // setCell3D casts the argument to ColorBase, so any other RootNamespaces subtype
                // causes a ClassCastException.
                TableCellProperties.this.setCell3D(rootNamespaces);
            }
        };
        fillPropertiesAdder = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddFillPropertiesInternal(System.String)"; }

            @Override
            public NamedChoice createPosition(String ln) {
                // Passes the element name through, which must be one of the six fill names or
                // addFillProperties throws.
                return addFillProperties(ln);
            }
        };
        extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddExtLstInternal()"; }

            @Override
            public ExtensionListBase create() {
                // Creates an empty ExtListElement only when none exists yet.
                return TableCellProperties.this.createExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }

            @Override
            public void apply(ExtensionListBase extensionListBase) {
                // setExtLst casts to ExtListElement, so any other ExtensionListBase subtype causes
                // a ClassCastException.
                setExtLst(extensionListBase);
            }
        };
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String elementName) {
        // XML requires attributes before any child content, so every attribute write below comes
        // before the first child element.
        writer.writeStartElement(ns, elementName, null);
        if (leftMargin != 7.2) {
            // Points go back to EMU rounded half to even; 7.5 points gives 95250. The check is an
            // exact double comparison, so 7.2000001 points is written as marL="91440", the same
            // value the default would have.
            writer.writeAttributeString("marL", XmlConvert.toXmlString(TypeHelper.convert(MathUtils.roundToEven(leftMargin * 12700.0), 14)));
        }

        if (rightMargin != 7.2) {
            writer.writeAttributeString("marR", XmlConvert.toXmlString(TypeHelper.convert(MathUtils.roundToEven(rightMargin * 12700.0), 14)));
        }

        if (topMargin != 3.6) {
            writer.writeAttributeString("marT", XmlConvert.toXmlString(TypeHelper.convert(MathUtils.roundToEven(topMargin * 12700.0), 14)));
        }

        if (bottomMargin != 3.6) {
            writer.writeAttributeString("marB", XmlConvert.toXmlString(TypeHelper.convert(MathUtils.roundToEven(bottomMargin * 12700.0), 14)));
        }

        // A value read as "horz" equals defaultVertical and is left out.
        if (vertical != defaultVertical) {
            writer.writeAttributeString("vert", TextVerticalType.format(vertical));
        }

        if (anchor != defaultAnchor) {
            writer.writeAttributeString("anchor", AlignmentPositionType.format(anchor));
        }

        if (anchorCenter) {
            // Reached only when anchorCenter is true, so the value written here is always "1".
            writer.writeAttributeString("anchorCtr", anchorCenter ? "1" : "0");
        }

        if (horzOverflow != defaultHorzOverflow) {
            writer.writeAttributeString("horzOverflow", OverflowMode.format(horzOverflow));
        }

        // Children are written in a fixed order, lnL, lnR, lnT, lnB, lnTlToBr, lnBlToTr, cell3D,
        // fill, extLst, whatever order they were read or added in, each with the prefix "a".
        if (leftLine != null) {
            this.leftLine.writeXml("a", writer, "lnL");
        }
        if (rightLine != null) {
            this.rightLine.writeXml("a", writer, "lnR");
        }
        if (topLine != null) {
            this.topLine.writeXml("a", writer, "lnT");
        }
        if (bottomLine != null) {
            this.bottomLine.writeXml("a", writer, "lnB");
        }
        if (diagonalDownLine != null) {
            this.diagonalDownLine.writeXml("a", writer, "lnTlToBr");
        }
        if (diagonalUpLine != null) {
            this.diagonalUpLine.writeXml("a", writer, "lnBlToTr");
        }
        if (cell3D != null) {
            cell3D.writeXml("a", writer, "cell3D");
        }
        if (fillProperties != null) {
            // The stored name selects the cast. A name outside the six fill names writes nothing,
            // and a value of another type than its name implies causes a ClassCastException.
            switch (childNames.getIndex(fillProperties.getName())) {
                case 7:
                    ((EmptyEffect) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
                case 8:
                    ((SolidColorFillProperties) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
                case 9:
                    ((GradientFillProperties) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
                case 10:
                    ((BlipFillProperties) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
                case 11:
                    ((PatternFillProperties) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
                case 12:
                    ((GroupFillProperties) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
            }
        }

        if (extLst != null) {
            extLst.writeXml("a", writer, "extLst");
        }
        // Closes the element started above after all the children have been written.
        writer.writeEndElement();
    }

    /**
     * Hands out the adder for building content in code; calling its createLine a second time
     * throws.
     */
    public final LineProperties.LinePropertiesFactory getLeftLineAdder() {
        return leftLineAdder;
    }

    /**
     * Creates an empty border, stores it and returns that same object so the caller fills it in
     * place; the message names the element to explain a repeated call.
     */
    private LineProperties createLeftLine() {
        if (this.leftLine != null) {
            throw new BaseException("Only one <lnL> element can be added.");
        }
        leftLine = new LineProperties();
        return leftLine;
    }

    private void setLeftLine(LineProperties line) {
        this.leftLine = line;
    }

    public final LineProperties.LinePropertiesFactory getRightLineAdder() {
        return rightLineAdder;
    }

    private LineProperties createRightLine() {
        if (this.rightLine != null) {
            throw new BaseException("Only one <lnR> element can be added.");
        }
        rightLine = new LineProperties();
        return rightLine;
    }

    private void setRightLine(LineProperties line) {
        this.rightLine = line;
    }

    public final LineProperties.LinePropertiesFactory getTopLineAdder() {
        return topLineAdder;
    }

    private LineProperties createTopLine() {
        if (this.topLine != null) {
            throw new BaseException("Only one <lnT> element can be added.");
        }
        topLine = new LineProperties();
        return topLine;
    }

    private void setTopLine(LineProperties line) {
        this.topLine = line;
    }

    public final LineProperties.LinePropertiesFactory getBottomLineAdder() {
        return bottomLineAdder;
    }

    private LineProperties createBottomLine() {
        if (this.bottomLine != null) {
            throw new BaseException("Only one <lnB> element can be added.");
        }
        bottomLine = new LineProperties();
        return bottomLine;
    }

    private void setBottomLine(LineProperties line) {
        this.bottomLine = line;
    }

    public final LineProperties.LinePropertiesFactory getDiagonalDownAdder() {
        return diagonalDownAdder;
    }

    private LineProperties createDiagonalDown() {
        if (this.diagonalDownLine != null) {
            throw new BaseException("Only one <lnTlToBr> element can be added.");
        }
        diagonalDownLine = new LineProperties();
        return diagonalDownLine;
    }

    private void setDiagonalDown(LineProperties line) {
        this.diagonalDownLine = line;
    }

    public final LineProperties.LinePropertiesFactory getDiagonalUpAdder() {
        return diagonalUpAdder;
    }

    private LineProperties createDiagonalUp() {
        if (this.diagonalUpLine != null) {
            throw new BaseException("Only one <lnBlToTr> element can be added.");
        }
        diagonalUpLine = new LineProperties();
        return diagonalUpLine;
    }

    private void setDiagonalUp(LineProperties line) {
        this.diagonalUpLine = line;
    }

    /**
     * For cell3D only the setter is handed out; the stored value must be a ColorBase.
     */
    public final RootNamespaces.Applier getCell3DSetter() {
        return cell3DSetter;
    }

    private void setCell3D(RootNamespaces element) {
        this.cell3D = (ColorBase) element;
    }

    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Same once-only rule as the border lines: a second call throws instead of discarding the
     * existing list.
     */
    private ExtensionListBase createExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtListElement();
        return extLst;
    }

    private void setExtLst(ExtensionListBase element) {
        this.extLst = (ExtListElement) element;
    }

    /**
     * Hands out the delegate that starts the single fill choice by element name.
     */
    public final NamedChoice.CreatorDelegate getFillPropertiesAdder() {
        return fillPropertiesAdder;
    }

    /**
     * Only one fill may exist. The existing-fill check runs before the name is looked at, so a
     * second call fails with the "already" message even for an unknown name. Each valid name
     * creates an empty fill object of the matching type stored under that name, and any other
     * name, including element names like lnL, throws.
     */
    private NamedChoice addFillProperties(String name) {
        if (fillProperties != null) {
            throw new BaseException("FillProperties already is initialized.");
        }
		
        switch (childNames.getIndex(name)) {
            case 7:
                fillProperties = new NamedChoice("noFill", new EmptyEffect());
                break;
            case 8:
                fillProperties = new NamedChoice("solidFill", new SolidColorFillProperties());
                break;
            case 9:
                fillProperties = new NamedChoice("gradFill", new GradientFillProperties());
                break;
            case 10:
                fillProperties = new NamedChoice("blipFill", new BlipFillProperties());
                break;
            case 11:
                fillProperties = new NamedChoice("pattFill", new PatternFillProperties());
                break;
            case 12:
                fillProperties = new NamedChoice("grpFill", new GroupFillProperties());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ",  name));
        }
		
        
        // Returns the stored choice so the caller can fill in its value object.
        return fillProperties;
    }

    //endregion

    //region Properties

    public final double getLeftMargin() {
        return leftMargin;
    }

    /**
     * Stores the value without checking it; a negative margin such as -1 point is written as
     * marL="-12700".
     */
    public final void setLeftMargin(double value) {
        leftMargin = value;
    }

    public final double getRightMargin() {
        return rightMargin;
    }

    public final void setRightMargin(double value) {
        rightMargin = value;
    }

    public final double getTopMargin() {
        return topMargin;
    }

    public final void setTopMargin(double value) {
        topMargin = value;
    }

    public final double getBottomMargin() {
        return bottomMargin;
    }

    public final void setBottomMargin(double value) {
        bottomMargin = value;
    }

    public final byte getVertical() {
        return vertical;
    }

    /**
     * writeXml turns this code into text through TextVerticalType.format, and only when it differs
     * from defaultVertical.
     */
    public final void setVertical(byte value) {
        vertical = value;
    }

    public final byte getAnchor() {
        return anchor;
    }

    public final void setAnchor(byte value) {
        anchor = value;
    }

    public final boolean isAnchorCenter() {
        return anchorCenter;
    }

    public final void setAnchorCenter(boolean value) {
        anchorCenter = value;
    }

    public final byte getHorzOverflow() {
        return horzOverflow;
    }

    public final void setHorzOverflow(byte value) {
        horzOverflow = value;
    }

    /**
     * Returns the stored object itself, or null when there is no left border.
     */
    public final LineProperties getLeftLine() {
        return leftLine;
    }

    public final LineProperties getRightLine() {
        return rightLine;
    }

    public final LineProperties getTopLine() {
        return topLine;
    }

    public final LineProperties getBottomLine() {
        return bottomLine;
    }

    public final LineProperties getDiagonalDownLine() {
        return diagonalDownLine;
    }

    public final LineProperties getDiagonalUpLine() {
        return diagonalUpLine;
    }

    /**
     * Null unless a cell3D child was read or set through the cell3D setter.
     */
    public final ColorBase getCell3D() {
        return cell3D;
    }

    /**
     * Null when no fill child was read or added; otherwise getName tells which of the six fill
     * types getValue holds.
     */
    public final NamedChoice getFillProperties() {
        return fillProperties;
    }

    public final ExtensionListBase getExtLst() {
        return extLst;
    }

    //endregion


}
