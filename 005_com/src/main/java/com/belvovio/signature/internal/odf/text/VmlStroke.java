/*
 * Reads one stroke element from XML into fields and writes it back using the same attribute and
 * child-element names. readAttributes first fills the scalar fields from the element's attributes
 * through the shared attributeNames table. readXml then walks the children, builds a ShapeStyle
 * for each left, top, right, bottom or column element, and skips any other element. initAttributes
 * puts each coded field at a sentinel value, -1 for the byte fields and 0 for the int fields.
 * writeXml writes an attribute only when its field differs from that sentinel or, for strings, is
 * non-null, and it writes all attributes before the child elements.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.shared.impl.lookup.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class VmlStroke extends ElementBase {
    public final int getOnState() {
        return this.onState;
    }

    public final void setOnState(int value) {
        this.onState = value;
    }

    public final String getWeight() {
        return this.weight;
    }

    public final void setWeight(String value) {
        this.weight = value;
    }

    public final String getColor() {
        return this.color;
    }

    public final void setColor(String value) {
        this.color = value;
    }

    public final String getOpacity() {
        return this.opacity;
    }

    public final byte getLineStyle() {
        return this.lineStyle;
    }

    public final void setLineStyle(byte value) {
        this.lineStyle = value;
    }

    public final String getMiterLimit() {
        return this.miterLimit;
    }

    public final void setMiterLimit(String value) {
        this.miterLimit = value;
    }

    public final byte getJoinStyle() {
        return this.joinStyle;
    }

    public final void setJoinStyle(byte value) {
        this.joinStyle = value;
    }

    public final byte getEndCap() {
        return this.endCap;
    }

    public final void setEndCap(byte value) {
        this.endCap = value;
    }

    public final String getDashStyle() {
        return this.dashStyle;
    }

    public final void setDashStyle(String value) {
        this.dashStyle = value;
    }

    public final int getFillType() {
        return this.fillType;
    }

    public final void setFillType(int value) {
        this.fillType = value;
    }

    public final String getColor2() {
        return this.color2;
    }

    public final void setColor2(String value) {
        this.color2 = value;
    }

    /**
     * Filled from the "id" attribute and written back as "id"; for this field and every other
     * String field here, null means the attribute was absent.
     */
    private String shapeId;
    /**
     * The int-coded fields hold codes from converter classes, and 0 counts as absent, so a value
     * that parses to 0 looks the same as a missing attribute and is never written.
     */
    private int onState;
    private String weight;
    private String color;
    private String opacity;
    /**
     * lineStyle, joinStyle and endCap use -1 for absent, because that is what initAttributes
     * stores and what writeXml tests; a stored 0 in these three is written out.
     */
    private byte lineStyle;
    private String miterLimit;
    private byte joinStyle;
    private byte endCap;
    private String dashStyle;
    private int fillType;
    private String source;
    private int imageAspect;
    private String imageSize;
    private int imageAlignShape;
    private String color2;
    private int startArrow;
    private int startArrowWidth;
    private int startArrowLength;
    private int endArrow;
    private int endArrowWidth;
    private int endArrowLength;
    private String hrefTarget;
    private String altHref;
    private String title;
    private int forceDash;
    /**
     * relId holds the "r:id" attribute and relationshipId holds "o:relid"; they are filled and
     * written independently of each other.
     */
    private String relId;
    private int insetPen;
    private String relationshipId;
    /**
     * Each field is set when readXml meets the matching child element; a repeated child replaces
     * the earlier one, and null means none was read, so writeXml writes nothing for it.
     */
    private ShapeStyle leftElement;
    private ShapeStyle topElement;
    private ShapeStyle rightElement;
    private ShapeStyle bottomElement;
    private ShapeStyle columnElement;
    /**
     * Each reader and writer pair is filled by initDelegates with an anonymous object whose only
     * override returns a fixed identifier string.
     */
    private ShapeStyle.AbstractStyleReader addLeftDelegate;
    private ShapeStyle.AbstractStyleWriter setLeftDelegate;
    private ShapeStyle.AbstractStyleReader addTopDelegate;
    private ShapeStyle.AbstractStyleWriter setTopDelegate;
    private ShapeStyle.AbstractStyleReader addRightDelegate;
    private ShapeStyle.AbstractStyleWriter setRightDelegate;
    private ShapeStyle.AbstractStyleReader addBottomDelegate;
    private ShapeStyle.AbstractStyleWriter setBottomDelegate;
    private ShapeStyle.AbstractStyleReader addColumnDelegate;
    private ShapeStyle.AbstractStyleWriter setColumnDelegate;
    /**
     * Entries 0 to 4 name child elements and entries 5 to 33 name attributes, and readXml and
     * readAttributes switch on these positions. Inserting or reordering an entry therefore remaps
     * the cases in both methods. An attribute whose name matches entries 0 to 4 falls to the
     * default branch, and an element whose name matches entries 5 to 33 is skipped.
     */
    private static final NameTable attributeNames = new NameTable(new String[]
            {
                    "left",
                    "top",
                    "right",
                    "bottom",
                    "column",
                    "id",
                    "on",
                    "weight",
                    "color",
                    "opacity",
                    "linestyle",
                    "miterlimit",
                    "joinstyle",
                    "endcap",
                    "dashstyle",
                    "filltype",
                    "src",
                    "imageaspect",
                    "imagesize",
                    "imagealignshape",
                    "color2",
                    "startarrow",
                    "startarrowwidth",
                    "startarrowlength",
                    "endarrow",
                    "endarrowwidth",
                    "endarrowlength",
                    "o:href",
                    "o:althref",
                    "o:title",
                    "o:forcedash",
                    "r:id",
                    "insetpen",
                    "o:relid"
            });

    /**
     * Expects the reader on this element's start tag; when it returns, the reader is on the
     * matching end tag or at the end of input.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        // The name is saved before readAttributes moves the reader, because the loop stops only at
        // an end element with this local name.
        String startTagName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // nodes that belong after this element.
        if (xmlReader.isEmptyElement()) return;
        // When a skip ends at end of input, isEof is true, so the loop condition falls back to
        // read(), which then ends the loop.
        boolean finishElementReading = false;
        // After a skip the reader already stands on the next node, so no extra read is needed then.
        // Node type 15 is an end element, 1 is an element.
        while ((finishElementReading && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), startTagName))) {
            // Cleared on each pass, so only a skip made in the current pass suppresses the next
            // read.
            finishElementReading = false;
            // Text, whitespace and other nodes that are not elements pass through the loop without
            // any action.
            if (xmlReader.getNodeType() == 1) {
                // Looked up by local name, so the "o" prefix that writeXml puts on children does
                // not affect matching here.
                switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // ShapeStyle is built from the reader positioned at this child; afterwards
                        // the loop calls read() to advance to the next node.
                        leftElement = new ShapeStyle(xmlReader);
                        break;
                    case 1:
                        topElement = new ShapeStyle(xmlReader);
                        break;
                    case 2:
                        rightElement = new ShapeStyle(xmlReader);
                        break;
                    case 3:
                        bottomElement = new ShapeStyle(xmlReader);
                        break;
                    case 4:
                        columnElement = new ShapeStyle(xmlReader);
                        break;
                    // Any other element, including one whose local name matches an attribute
                    // entry, is skipped along with its whole subtree.
                    default:
                        xmlReader.skip();
                        finishElementReading = true;
                        break;
                }
            }
        }
    }

    /**
     * Visits each attribute of the current element, stores the recognized ones by their table
     * position and ignores the rest.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not stroke properties,
            // so they never reach the lookup.
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            // The first lookup uses the name as written, prefix included, so "o:href" matches
            // entry 27 only when the document uses the prefix "o".
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 5:
                    shapeId = xmlReader.getValue();
                    break;
                case 6:
                    onState = StrictBooleanLiteral.parse(xmlReader.getValue());
                    break;
                case 7:
                    weight = xmlReader.getValue();
                    break;
                case 8:
                    color = xmlReader.getValue();
                    break;
                case 9:
                    this.opacity = xmlReader.getValue();
                    break;
                case 10:
                    lineStyle = BorderStyleConverter.parseBorderStyle(xmlReader.getValue());
                    break;
                case 11:
                    miterLimit = xmlReader.getValue();
                    break;
                case 12:
                    joinStyle = LineJoin.parse(xmlReader.getValue());
                    break;
                case 13:
                    endCap = LineCap.parseLineCap(xmlReader.getValue());
                    break;
                case 14:
                    dashStyle = xmlReader.getValue();
                    break;
                case 15:
                    fillType = FillType4.parse(xmlReader.getValue());
                    break;
                case 16:
                    source = xmlReader.getValue();
                    break;
                case 17:
                    imageAspect = ResolveMode.parse(xmlReader.getValue());
                    break;
                case 18:
                    imageSize = xmlReader.getValue();
                    break;
                case 19:
                    imageAlignShape = StrictBooleanLiteral.parse(xmlReader.getValue());
                    break;
                case 20:
                    color2 = xmlReader.getValue();
                    break;
                case 21:
                    startArrow = ArrowheadType.parse(xmlReader.getValue());
                    break;
                case 22:
                    startArrowWidth = LineWidth.parse(xmlReader.getValue());
                    break;
                case 23:
                    startArrowLength = SizeType.parse(xmlReader.getValue());
                    break;
                case 24:
                    endArrow = ArrowheadType.parse(xmlReader.getValue());
                    break;
                case 25:
                    endArrowWidth = LineWidth.parse(xmlReader.getValue());
                    break;
                case 26:
                    endArrowLength = SizeType.parse(xmlReader.getValue());
                    break;
                case 27:
                    hrefTarget = xmlReader.getValue();
                    break;
                case 28:
                    altHref = xmlReader.getValue();
                    break;
                case 29:
                    title = xmlReader.getValue();
                    break;
                case 30:
                    forceDash = BooleanText.parse(xmlReader.getValue());
                    break;
                case 31:
                    relId = xmlReader.getValue();
                    break;
                case 32:
                    insetPen = StrictBooleanLiteral.parse(xmlReader.getValue());
                    break;
                case 33:
                    relationshipId = xmlReader.getValue();
                    break;
                default:
                    // Unknown as written; retry with the resolved qualified name
                    switch (attributeNames.indexOf(resolveQualifiedName(xmlReader))) {
                        case 5:
                            shapeId = xmlReader.getValue();
                            break;
                        case 6:
                            onState = StrictBooleanLiteral.parse(xmlReader.getValue());
                            break;
                        case 7:
                            weight = xmlReader.getValue();
                            break;
                        case 8:
                            color = xmlReader.getValue();
                            break;
                        case 9:
                            this.opacity = xmlReader.getValue();
                            break;
                        case 10:
                            lineStyle = BorderStyleConverter.parseBorderStyle(xmlReader.getValue());
                            break;
                        case 11:
                            miterLimit = xmlReader.getValue();
                            break;
                        case 12:
                            joinStyle = LineJoin.parse(xmlReader.getValue());
                            break;
                        case 13:
                            endCap = LineCap.parseLineCap(xmlReader.getValue());
                            break;
                        case 14:
                            dashStyle = xmlReader.getValue();
                            break;
                        case 15:
                            fillType = FillType4.parse(xmlReader.getValue());
                            break;
                        case 16:
                            source = xmlReader.getValue();
                            break;
                        case 17:
                            imageAspect = ResolveMode.parse(xmlReader.getValue());
                            break;
                        case 18:
                            imageSize = xmlReader.getValue();
                            break;
                        case 19:
                            imageAlignShape = StrictBooleanLiteral.parse(xmlReader.getValue());
                            break;
                        case 20:
                            color2 = xmlReader.getValue();
                            break;
                        case 21:
                            startArrow = ArrowheadType.parse(xmlReader.getValue());
                            break;
                        case 22:
                            startArrowWidth = LineWidth.parse(xmlReader.getValue());
                            break;
                        case 23:
                            startArrowLength = SizeType.parse(xmlReader.getValue());
                            break;
                        case 24:
                            endArrow = ArrowheadType.parse(xmlReader.getValue());
                            break;
                        case 25:
                            endArrowWidth = LineWidth.parse(xmlReader.getValue());
                            break;
                        case 26:
                            endArrowLength = SizeType.parse(xmlReader.getValue());
                            break;
                        case 27:
                            hrefTarget = xmlReader.getValue();
                            break;
                        case 28:
                            altHref = xmlReader.getValue();
                            break;
                        case 29:
                            title = xmlReader.getValue();
                            break;
                        case 30:
                            forceDash = BooleanText.parse(xmlReader.getValue());
                            break;
                        case 31:
                            relId = xmlReader.getValue();
                            break;
                        case 32:
                            insetPen = StrictBooleanLiteral.parse(xmlReader.getValue());
                            break;
                        case 33:
                            relationshipId = xmlReader.getValue();
                            break;
                    }
                    // A name that neither lookup matches leaves every field unchanged, because the
                    // inner switch has no default branch.
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, which readXml needs
        // before it calls isEmptyElement and starts its read loop.
        xmlReader.moveToElement();
    }

    /**
     * Builds the stroke from the reader by delegating to the inherited readFrom.
     */
    public VmlStroke(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    /**
     * Creates a stroke with no attributes read, by way of the inherited resetState.
     */
    public VmlStroke() {
        resetState();
    }

    /**
     * The sentinels match the tests in writeXml, so an object whose String fields and child fields
     * are also null writes only its start and end tags.
     */
    @Override
    protected void initAttributes() {
        onState = 0;
        lineStyle = -1;
        joinStyle = -1;
        endCap = -1;
        fillType = 0;
        imageAspect = 0;
        imageAlignShape = 0;
        startArrow = 0;
        startArrowWidth = 0;
        startArrowLength = 0;
        endArrow = 0;
        endArrowWidth = 0;
        endArrowLength = 0;
        forceDash = 0;
        insetPen = 0;
    }

    /**
     * Creates ten anonymous delegates, a reader and a writer for each of the five child kinds, and
     * each one only overrides getDelegateId to return a fixed identifier string.
     */
    @Override
    protected void initDelegates() {
        addLeftDelegate = new ShapeStyle.AbstractStyleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddLeftInternal()";
            }
        };
        setLeftDelegate = new ShapeStyle.AbstractStyleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addTopDelegate = new ShapeStyle.AbstractStyleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddTopInternal()";
            }
        };
        setTopDelegate = new ShapeStyle.AbstractStyleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetTopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addRightDelegate = new ShapeStyle.AbstractStyleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddRightInternal()";
            }
        };
        setRightDelegate = new ShapeStyle.AbstractStyleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addBottomDelegate = new ShapeStyle.AbstractStyleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddBottomInternal()";
            }
        };
        setBottomDelegate = new ShapeStyle.AbstractStyleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetBottomInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addColumnDelegate = new ShapeStyle.AbstractStyleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddColumnInternal()";
            }
        };
        setColumnDelegate = new ShapeStyle.AbstractStyleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
    }

    /**
     * Sets no child defaults; the five child fields stay null until readXml finds the matching
     * element.
     */
    @Override
    protected void initElements() {
    }

    /**
     * Writes the start tag under the given prefix and tag name, then the attributes, then the
     * children, then the end tag. Attributes have to come before any child content, because an
     * XmlWriter cannot add attributes to an element once its content has started.
     */
    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String tagName) {

        xmlWriter.writeStartElement(prefix, tagName, null);
        if (this.shapeId != null) xmlWriter.writeAttributeString("id", shapeId);
        // A nonzero code is turned back into its name by StrictBooleanLiteral.nameOf, the same
        // class that readAttributes used to parse it.
        if (this.onState != 0)
            xmlWriter.writeAttributeString("on", StrictBooleanLiteral.nameOf(onState));
        if (this.weight != null) xmlWriter.writeAttributeString("weight", weight);
        if (this.color != null) xmlWriter.writeAttributeString("color", color);
        if (this.opacity != null) xmlWriter.writeAttributeString("opacity", opacity);
        // The byte fields are tested against -1 instead of 0, matching the sentinel that
        // initAttributes stores for them.
        if (this.lineStyle != -1)
            xmlWriter.writeAttributeString("linestyle",
                    BorderStyleConverter.formatBorderStyle(this.lineStyle));
        if (this.miterLimit != null) xmlWriter.writeAttributeString("miterlimit", miterLimit);
        if (this.joinStyle != -1)
            xmlWriter.writeAttributeString("joinstyle", LineJoin.format(this.joinStyle));
        if (this.endCap != -1)
            xmlWriter.writeAttributeString("endcap", LineCap.formatLineCap(this.endCap));
        if (this.dashStyle != null) xmlWriter.writeAttributeString("dashstyle", dashStyle);
        if (this.fillType != 0)
            xmlWriter.writeAttributeString("filltype", FillType4.nameOf(fillType));
        if (this.source != null) xmlWriter.writeAttributeString("src", source);
        if (this.imageAspect != 0)
            xmlWriter.writeAttributeString("imageaspect", ResolveMode.nameOf(imageAspect));
        if (this.imageSize != null) xmlWriter.writeAttributeString("imagesize", imageSize);
        if (this.imageAlignShape != 0)
            xmlWriter.writeAttributeString("imagealignshape",
                    StrictBooleanLiteral.nameOf(imageAlignShape));
        if (this.color2 != null) xmlWriter.writeAttributeString("color2", color2);
        if (this.startArrow != 0)
            xmlWriter.writeAttributeString("startarrow", ArrowheadType.nameOf(startArrow));
        if (this.startArrowWidth != 0)
            xmlWriter.writeAttributeString("startarrowwidth", LineWidth.nameOf(startArrowWidth));
        if (this.startArrowLength != 0)
            xmlWriter.writeAttributeString("startarrowlength", SizeType.nameOf(startArrowLength));
        if (this.endArrow != 0)
            xmlWriter.writeAttributeString("endarrow", ArrowheadType.nameOf(endArrow));
        if (this.endArrowWidth != 0)
            xmlWriter.writeAttributeString("endarrowwidth", LineWidth.nameOf(endArrowWidth));
        if (this.endArrowLength != 0)
            xmlWriter.writeAttributeString("endarrowlength", SizeType.nameOf(endArrowLength));
        // Prefixed names are written as literal strings, which match the name-as-written lookup in
        // readAttributes, so these attributes are read back as the same fields.
        if (hrefTarget != null) xmlWriter.writeAttributeString("o:href", hrefTarget);
        if (altHref != null) xmlWriter.writeAttributeString("o:althref", altHref);
        if (title != null) xmlWriter.writeAttributeString("o:title", title);
        // forceDash is formatted with BooleanText, while on, imagealignshape and insetpen use
        // StrictBooleanLiteral; each field is written by the same class that parsed it.
        if (this.forceDash != 0)
            xmlWriter.writeAttributeString("o:forcedash", BooleanText.format(forceDash));
        if (relId != null) xmlWriter.writeAttributeString("r:id", relId);
        if (this.insetPen != 0)
            xmlWriter.writeAttributeString("insetpen",
                    StrictBooleanLiteral.nameOf(insetPen));
        if (relationshipId != null)
            xmlWriter.writeAttributeString("o:relid", relationshipId);
        // Children always use the prefix "o", whatever prefix was passed in, and are written in
        // the fixed order left, top, right, bottom, column, whatever order they were read in.
        if (leftElement != null) leftElement.writeXml("o", xmlWriter, "left");
        if (topElement != null) topElement.writeXml("o", xmlWriter, "top");
        if (rightElement != null)
            rightElement.writeXml("o", xmlWriter, "right");
        if (bottomElement != null)
            bottomElement.writeXml("o", xmlWriter, "bottom");
        if (columnElement != null)
            columnElement.writeXml("o", xmlWriter, "column");
        // Closes the element opened by writeStartElement after all attributes and children have
        // been written.
        xmlWriter.writeEndElement();
    }
}
