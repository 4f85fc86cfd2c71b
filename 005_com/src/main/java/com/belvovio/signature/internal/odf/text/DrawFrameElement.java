/*
 * Reads and writes one ODF draw frame element. readXml first copies the frame's attributes into
 * fields. It then walks the child nodes and routes each one by its position in one shared name
 * table, either into the shape list or the glue-point list, or into a single slot for event
 * listeners, image map, title, description or contour. writeXml emits the same data again; each
 * attribute is written only when it differs from the unset marker placed by initDefaults, and the
 * children are written grouped by kind. addShape and addContour build empty children by element
 * name for code that assembles a frame instead of parsing one, and they are reached through the
 * delegate objects made in initDelegates.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

/**
 Data of an ODF draw frame element.
 */
public class DrawFrameElement extends ShapeElementBase {

    /**
     * Holds an unsigned 32-bit value in a long. 0xFFFFFFFFL is the unset marker from initDefaults
     * and writeXml omits the attribute while it holds that value, so a parsed z-index of
     * 4294967295 is not written back.
     */
    private long zIndex;
    private String id;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String name;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * Three states: 255 means the attribute was absent, 1 is written as "true" and any other
     * stored value is written as "false" by writeXml.
     */
    private byte tableBackground;
    /**
     * 0 means no anchor type; writeXml skips the attribute at 0, so a value that AnchorType2.parse
     * maps to 0 is not written back.
     */
    private int anchorType;
    /**
     * Uses the same unsigned 32-bit storage and 0xFFFFFFFFL unset marker as zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    private String relWidth;
    private String relHeight;
    private String captionId;
    /**
     * 0 counts as unset; writeXml writes presentation:class only for non-zero codes, converting
     * them back through ObjectIdCodec.
     */
    private int presentationClass;
    /**
     * Uses the same 255 / 1 / other three states as tableBackground.
     */
    private byte presentationPlaceholder;
    /**
     * Uses the same three states as tableBackground and presentationPlaceholder.
     */
    private byte userTransformed;
    private String copyOf;
    /**
     * Holds children whose names are table entries 0 to 7. The name in each NamedChoice decides
     * which concrete type its value is cast to when writing, so name and value must always be
     * paired as readXml and addShape pair them.
     */
    private com.belvovio.signature.internal.lib.office.presentation.collections.Generic.GenericList<NamedChoice> shapes;
    private EventListenersParser eventListeners;
    /**
     * Created in initDefaults; readXml appends one entry per glue-point child.
     */
    private com.belvovio.signature.internal.lib.office.presentation.collections.Generic.GenericList<GluePointElement> gluePoints;
    private DrawImageMap imageMap;
    private String title;
    private String description;
    /**
     * Keeps at most one contour. readXml overwrites it on each contour child, while addContour
     * throws instead of replacing it.
     */
    private NamedChoice contour;

    @Override
    protected void readXml(com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader reader) {
        // The element name is read before readAttributes moves the reader onto attributes. It is
        // compared later to find the node that closes this frame.
        String elemName = reader.getName();

        // readAttributes ends with moveToElement, so isEmptyElement below tests the frame element
        // itself. An empty frame has no children and returns with only its attributes filled.
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // i is set only after reader.skip(). On the next loop test it stops read() from being
        // called, so the node that skip() leaves the reader on is examined directly, unless
        // isEndOfContent reports the end, in which case read() runs as usual. Without this flag
        // the node after a skipped child would be passed over.
        int i = 0;
        while ((i != 0 && !reader.isEndOfContent()) || reader.read()) {
            // A type-15 node carrying this frame's name ends the parse. A type-15 node with any
            // other name, for example one left behind by a child parser, is ignored and the loop
            // reads on.
            if (reader.getNodeType() == 15) {
                if (!com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils.equalsNullSafe(reader.getName(), elemName)) {
                    i = 0;
                    continue;
                }
                break;
            }

            // Nodes whose type is not 1 are not dispatched; the next loop test reads past them.
            i = 0;
            if (reader.getNodeType() == 1) {
                // Child names are looked up in the same table as attributes, so only indices 0 to
                // 14 are handled here. A child named like an attribute entry, such as "svg:x" at
                // 31, falls to default and is skipped.
                switch (DRAW_ELEMENT_NAMES.indexOf(reader.getName())) {
                    case 0: //text-box
                        // Each child constructor parses its own subtree from the reader. Because i
                        // stays 0, the loop then calls read() to move past where that constructor
                        // stopped.
                        TextBox textBox = new TextBox(reader);
                        shapes.addItem(new NamedChoice("text-box", textBox));
                        continue;
                    case 1: //image
                        DrawImage image = new DrawImage(reader);
                        shapes.addItem(new NamedChoice("image", image));
                        continue;
                    case 2: //object
                        ObjectElement object = new ObjectElement(reader);
                        shapes.addItem(new NamedChoice("object", object));
                        continue;
                    case 3: //object-ole
                        ObjectOleElement objectOle = new ObjectOleElement(reader);
                        shapes.addItem(new NamedChoice("object-ole", objectOle));
                        continue;
                    case 4: //applet
                        AppletElement applet = new AppletElement(reader);
                        shapes.addItem(new NamedChoice("applet", applet));
                        continue;
                    case 5: //floating-frame
                        DrawObjectLink floatingFrame = new DrawObjectLink(reader);
                        shapes.addItem(new NamedChoice("floating-frame", floatingFrame));
                        continue;
                    case 6: //plugin
                        OdfDrawPluginElementData plugin = new OdfDrawPluginElementData(reader);
                        shapes.addItem(new NamedChoice("plugin", plugin));
                        continue;
                    case 7: //table
                        TableElement table = new TableElement(reader);
                        shapes.addItem(new NamedChoice("table", table));
                        continue;
                    case 8: //event-listeners
                        // A later event-listeners child replaces an earlier one, so only the last
                        // is kept.
                        eventListeners = new EventListenersParser(reader);
                        continue;
                    case 9: //glue-point
                        GluePointElement gluePoint = new GluePointElement(reader);
                        gluePoints.addItem(gluePoint);
                        continue;
                    case 10: //image-map
                        // As with event listeners, only the last image-map child is kept.
                        imageMap = new DrawImageMap(reader);
                        continue;
                    case 11: //title
                        // The title text starts with the first readString result. For a non-empty
                        // element, each further readString result is appended in order until a
                        // type-15 node is reached, so pieces "Logo" and " 2" give "Logo 2".
                        this.title = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }

                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.title = com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils.concat(this.title, reader.readString());
                        }
                        continue;
                    case 12: //desc
                        // Collects the description text the same way as the title above; a later
                        // desc child replaces the earlier text.
                        this.description = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }

                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.description = com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils.concat(this.description, reader.readString());
                        }
                        continue;
                    case 13: //contour-polygon
                        // Contour children are parsed here directly rather than through
                        // addContour, so a second contour child overwrites the first instead of
                        // throwing.
                        this.contour = new NamedChoice("contour-polygon", new DrawPolylineElement(reader));
                        continue;
                    case 14: //contour-path
                        this.contour = new NamedChoice("contour-path", new PathElement2(reader));
                        continue;
                    default:
                        // Unknown children, including names from the attribute part of the table,
                        // are skipped whole; i then keeps the loop from reading past the node that
                        // follows.
                        reader.skip();
                        i = 1;
                        continue;
                }
            }
        }
    }

    /**
     * One table serves both child elements (0 to 14) and attributes (15 to 41). Every switch in
     * this class uses these positions, so inserting or reordering an entry shifts all of them.
     * Entries from 15 onward keep their namespace prefix.
     */
    private static final com.belvovio.signature.internal.lib.office.presentation.serialization.util.NameTable DRAW_ELEMENT_NAMES = new com.belvovio.signature.internal.lib.office.presentation.serialization.util.NameTable(
            "text-box", //0
            "image",
            "object",
            "object-ole",
            "applet",
            "floating-frame",
            "plugin",
            "table", //7
            "event-listeners", //8
            "glue-point", //9
            "image-map", //10
            "title", //11
            "desc", //12
            "contour-polygon", //13
            "contour-path", //14
            "draw:z-index", //15
            "draw:id", //16
            "draw:layer",
            "draw:style-name",
            "draw:class-names",
            "presentation:style-name",
            "presentation:class-names",
            "draw:transform",
            "draw:name", //23
            "table:end-cell-address", //24
            "table:end-x", //25
            "table:end-y", //26
            "table:table-background", //27
            "text:anchor-type", //28
            "text:anchor-page-number", //29
            "draw:text-style-name", //30
            "svg:x", //31
            "svg:y",
            "svg:width",
            "svg:height",
            "style:rel-width",
            "style:rel-height",
            "draw:caption-id",
            "presentation:class", //38
            "presentation:placeholder",
            "presentation:user-transformed", //40
            "draw:copy-of" //41
    );


    private void readAttributes(com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader reader) {
        // Each attribute is tried first by its local name and then, if no case matched, by the
        // name resolveQualifiedName returns. When an attribute occurs twice, the last value is
        // kept.
        while (reader.moveToNextAttribute()) {
            // Only a declaration named exactly xmlns is skipped here. Other attributes that match
            // no table entry in either lookup are simply not stored.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            // moved records whether the local-name lookup matched. The second lookup runs only
            // when it did not, so a value set by the first switch is never set again in the same
            // pass.
            boolean moved = true;
            switch (DRAW_ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 15: //draw:z-index
                    // The mask keeps the result unsigned. If parseUInt32 yields a negative int for
                    // values above 2147483647, the mask restores it: -294967296 becomes
                    // 4000000000.
                    zIndex = (long) com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 16: //draw:id
                    this.id = reader.getAttributeValue();
                    break;
                case 17: //draw:layer
                    this.layer = reader.getAttributeValue();
                    break;
                case 18: //draw:style-name
                    this.styleName = reader.getAttributeValue();
                    break;
                case 19: //draw:class-names
                    this.classNames = reader.getAttributeValue();
                    break;
                case 20: //presentation:style-name
                    this.presentationStyleName = reader.getAttributeValue();
                    break;
                case 21: //presentation:class-names
                    this.presentationClassNames = reader.getAttributeValue();
                    break;
                case 22: //draw:transform
                    this.transform = reader.getAttributeValue();
                    break;
                case 23: //draw: name
                    this.name = reader.getAttributeValue();
                    break;
                case 24: //table:end-cell-address
                    this.endCellAddress = reader.getAttributeValue();
                    break;
                case 25: //table:end-x
                    this.endX = reader.getAttributeValue();
                    break;
                case 26: //table:end-y
                    this.endY = reader.getAttributeValue();
                    break;
                case 27: //table:table-background
                    // The parsed flag is stored as a byte; writeXml treats 1 as true, 255 as
                    // absent and anything else as false.
                    this.tableBackground = parseBooleanValue(reader.getAttributeValue());
                    break;
                case 28: //text:anchor-type
                    this.anchorType = AnchorType2.parse(reader.getAttributeValue());
                    break;
                case 29: //text:anchor-page-number
                    this.anchorPageNumber = (long) com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 30: //draw:text-style-name
                    this.textStyleName = reader.getAttributeValue();
                    break;
                case 31: //svg:x
                    this.svgX = reader.getAttributeValue();
                    break;
                case 32: //svg:y
                    this.svgY = reader.getAttributeValue();
                    break;
                case 33: //svg:width
                    this.svgWidth = reader.getAttributeValue();
                    break;
                case 34: //svg:height
                    this.svgHeight = reader.getAttributeValue();
                    break;
                case 35: //style:rel-width
                    this.relWidth = reader.getAttributeValue();
                    break;
                case 36: //style:rel-height
                    this.relHeight = reader.getAttributeValue();
                    break;
                case 37: //draw:caption-id
                    this.captionId = reader.getAttributeValue();
                    break;
                case 38: //presentation:class
                    // Stored as an int code; writeXml turns it back into text with
                    // ObjectIdCodec.formatObjectId.
                    this.presentationClass = ObjectIdCodec.parseObjectId(reader.getAttributeValue());
                    break;
                case 39: //presentation:placeholder
                    this.presentationPlaceholder = parseBooleanValue(reader.getAttributeValue());
                    break;
                case 40: //presentation:user-transformed
                    this.userTransformed = parseBooleanValue(reader.getAttributeValue());
                    break;
                case 41: //draw:copy-of
                    this.copyOf = reader.getAttributeValue();
                    break;
                default:
                    moved = false;
                    break;

            }
            if (!moved) {
                // This is the second attempt, using the resolved qualified name. There is no
                // default case, so an attribute matching neither lookup is dropped and will not
                // appear in writeXml output.
                switch (DRAW_ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 15: //draw:z-index
                        zIndex = (long) com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
                        break;
                    case 16: //draw:id
                        this.id = reader.getAttributeValue();
                        break;
                    case 17: //draw:layer
                        this.layer = reader.getAttributeValue();
                        break;
                    case 18: //draw:style-name
                        this.styleName = reader.getAttributeValue();
                        break;
                    case 19: //draw:class-names
                        this.classNames = reader.getAttributeValue();
                        break;
                    case 20: //presentation:style-name
                        this.presentationStyleName = reader.getAttributeValue();
                        break;
                    case 21: //presentation:class-names
                        this.presentationClassNames = reader.getAttributeValue();
                        break;
                    case 22: //draw:transform
                        this.transform = reader.getAttributeValue();
                        break;
                    case 23: //draw: name
                        this.name = reader.getAttributeValue();
                        break;
                    case 24: //table:end-cell-address
                        this.endCellAddress = reader.getAttributeValue();
                        break;
                    case 25: //table:end-x
                        this.endX = reader.getAttributeValue();
                        break;
                    case 26: //table:end-y
                        this.endY = reader.getAttributeValue();
                        break;
                    case 27: //table:table-background
                        this.tableBackground = parseBooleanValue(reader.getAttributeValue());
                        break;
                    case 28: //text:anchor-type
                        this.anchorType = AnchorType2.parse(reader.getAttributeValue());
                        break;
                    case 29: //text:anchor-page-number
                        this.anchorPageNumber = (long) com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
                        break;
                    case 30: //draw: text-style-name
                        this.textStyleName = reader.getAttributeValue();
                        break;
                    case 31: //svg:x
                        this.svgX = reader.getAttributeValue();
                        break;
                    case 32: //svg:y
                        this.svgY = reader.getAttributeValue();
                        break;
                    case 33: //svg:width
                        this.svgWidth = reader.getAttributeValue();
                        break;
                    case 34: //svg:height
                        this.svgHeight = reader.getAttributeValue();
                        break;
                    case 35: //style:rel-width
                        this.relWidth = reader.getAttributeValue();
                        break;
                    case 36: //style:rel-height
                        this.relHeight = reader.getAttributeValue();
                        break;
                    case 37: //draw:caption-id
                        this.captionId = reader.getAttributeValue();
                        break;
                    case 38: //presentation:class
                        this.presentationClass = ObjectIdCodec.parseObjectId(reader.getAttributeValue());
                        break;
                    case 39: //presentation:placeholder
                        this.presentationPlaceholder = parseBooleanValue(reader.getAttributeValue());
                        break;
                    case 40: //presentation:user-transformed
                        this.userTransformed = parseBooleanValue(reader.getAttributeValue());
                        break;
                    case 41: //draw:copy-of
                        this.copyOf = reader.getAttributeValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element, which readXml relies on for
        // isEmptyElement and for the read() that follows.
        reader.moveToElement();

    }


    public DrawFrameElement(com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader reader) {
        // Builds the frame from the reader's current element through the base class readFrom.
        readFrom(reader);
    }

    public DrawFrameElement() {
        // Empty frame for building by code. Children are then added through the factory from
        // getDelegateFactory, which needs the lists that initDefaults creates.
        resetState();
    }


    @Override
    protected void initDefaults() {
        // These values are the absent markers that writeXml tests. Changing one here without the
        // matching test in writeXml would make absent attributes appear in the output.
        zIndex = 0xFFFFFFFFL;
        tableBackground = (byte) 255;
        anchorType = 0;
        anchorPageNumber = 0xFFFFFFFFL;
        presentationClass = 0;
        presentationPlaceholder = (byte) 255;
        userTransformed = (byte) 255;
        // The two lists are created only here, so readXml and addShape both need this method to
        // have run first.
        this.shapes = new com.belvovio.signature.internal.lib.office.presentation.collections.Generic.GenericList<>();
        gluePoints = new com.belvovio.signature.internal.lib.office.presentation.collections.Generic.GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // shapeFactory forwards createPosition to addShape, so code holding only the delegate can
        // add a child shape by element name. getDelegateId returns a fixed identifier string.
        shapeFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddObjectsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return addShape(name);
            }

        };

        eventListenersAdder = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddEventListenersInternal()";
            }

        };

        eventListenersSetter = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }

        };

        gluePointAdder = new GluePointElement.GluePointAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddGluePointInternal()";
            }

        };

        gluePointAppender = new GluePointElement.GluePointAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }

        };

        imageMapAdder = new DrawImageMap.ImageMapDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddImageMapInternal()";
            }

        };

        imageMapSetter = new DrawImageMap.ImageMapAreaDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.SetImageMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ImageMapElementData)";
            }

        };

        // Works like shapeFactory but forwards to addContour, and so inherits its rule that a
        // second contour throws.
        contourFactory = new com.belvovio.signature.internal.odf.text.NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddContourInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return addContour(name);
            }

        };
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String prefix, com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // From here, attributes are written in a fixed order, each only when it differs from its
        // unset marker; null strings are omitted.
        if ((zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("draw:z-index", com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert.formatUInt32(zIndex));
        }
        if (id != null) {
            writer.writeAttributeString("draw:id", id);
        }
        if (layer != null) {
            writer.writeAttributeString("draw:layer", layer);
        }
        if (styleName != null) {
            writer.writeAttributeString("draw:style-name", styleName);
        }
        if (classNames != null) {
            writer.writeAttributeString("draw:class-names", classNames);
        }
        if (presentationStyleName != null) {
            writer.writeAttributeString("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            writer.writeAttributeString("presentation:class-names", presentationClassNames);
        }
        if (transform != null) {
            writer.writeAttributeString("draw:transform", transform);
        }
        if (name != null) {
            writer.writeAttributeString("draw:name", name);
        }
        if (endCellAddress != null) {
            writer.writeAttributeString("table:end-cell-address", endCellAddress);
        }
        if (endX != null) {
            writer.writeAttributeString("table:end-x", endX);
        }
        if (endY != null) {
            writer.writeAttributeString("table:end-y", endY);
        }
        // (byte) 0xff and the (byte) 255 set in initDefaults are both -1, so this test matches the
        // unset marker exactly.
        if (tableBackground != (byte) 0xff) {
            writer.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != 0) {
            writer.writeAttributeString("text:anchor-type", AnchorType2.format(anchorType));
        }
        if ((anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("text:anchor-page-number", com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert.formatUInt32(anchorPageNumber));
        }
        if (textStyleName != null) {
            writer.writeAttributeString("draw:text-style-name", textStyleName);
        }
        if (svgX != null) {
            writer.writeAttributeString("svg:x", svgX);
        }
        if (svgY != null) {
            writer.writeAttributeString("svg:y", svgY);
        }
        if (svgWidth != null) {
            writer.writeAttributeString("svg:width", svgWidth);
        }
        if (svgHeight != null) {
            writer.writeAttributeString("svg:height", svgHeight);
        }
        if (relWidth != null) {
            writer.writeAttributeString("style:rel-width", relWidth);
        }
        if (relHeight != null) {
            writer.writeAttributeString("style:rel-height", relHeight);
        }
        if (captionId != null) {
            writer.writeAttributeString("draw:caption-id", captionId);
        }
        if (presentationClass != 0) {
            writer.writeAttributeString("presentation:class", ObjectIdCodec.formatObjectId(presentationClass));
        }
        if (presentationPlaceholder != (byte) 0xFF) {
            writer.writeAttributeString("presentation:placeholder", (int) presentationPlaceholder == 1 ? "true" : "false");
        }
        if (userTransformed != (byte) 0xFF) {
            writer.writeAttributeString("presentation:user-transformed", (int) userTransformed == 1 ? "true" : "false");
        }
        if (copyOf != null) {
            writer.writeAttributeString("draw:copy-of", copyOf);
        }

        // Shapes are written in list order, each under the name stored in its NamedChoice. Table
        // children use the "table" prefix and all others use "draw"; a name outside 0 to 7 writes
        // nothing.
        Iterator iterator = shapes.getEnumerator();
        try {
            while (iterator.hasNext()) {
                NamedChoice shape = (NamedChoice) iterator.next();
                switch (DRAW_ELEMENT_NAMES.indexOf(shape.getName())) {
                    case 0: //text-box
                        ((TextBox) shape.getValue()).writeXml("draw", writer, shape.getName());
                        continue;
                    case 1: //image
                        ((DrawImage) shape.getValue()).writeXml("draw", writer, shape.getName());
                        continue;
                    case 2: //object
                        ((ObjectElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        continue;
                    case 3: //object-ole
                        ((ObjectOleElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        continue;
                    case 4: //applet
                        ((AppletElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        continue;
                    case 5: //floating-frame
                        ((DrawObjectLink) shape.getValue()).writeXml("draw", writer, shape.getName());
                        continue;
                    case 6: //plugin
                        ((OdfDrawPluginElementData) shape.getValue()).writeXml("draw", writer, shape.getName());
                        continue;
                    case 7: //table
                        ((TableElement) shape.getValue()).writeXml("table", writer, shape.getName());
                        continue;
                    default:
                        continue;
                }
            }
        } finally {
            // the enumerator may hold resources that must be released
            if (com.belvovio.signature.internal.lib.office.presentation.serialization.util.TypeCheck.isInstanceOf(iterator,
                    com.belvovio.signature.internal.lib.office.presentation.ms.System.IDisposable.class)) {
                ((com.belvovio.signature.internal.lib.office.presentation.ms.System.IDisposable) iterator).dispose();
            }
        }

        // Children are written grouped by kind: shapes, event listeners, glue points, image map,
        // title, desc, contour. This order holds regardless of the order they appeared in the
        // input.
        if (eventListeners != null) {
            eventListeners.writeXml("office", writer, "event-listeners");
        }
        Iterator gluePointIterator = gluePoints.getEnumerator();
        try {
            while (gluePointIterator.hasNext()) {
                ((GluePointElement) gluePointIterator.next()).writeXml("draw", writer, "glue-point");
            }
        } finally {
            if (com.belvovio.signature.internal.lib.office.presentation.serialization.util.TypeCheck.isInstanceOf(gluePointIterator,
                    com.belvovio.signature.internal.lib.office.presentation.ms.System.IDisposable.class)) {
                ((com.belvovio.signature.internal.lib.office.presentation.ms.System.IDisposable) gluePointIterator).dispose();
            }
        }


        if (imageMap != null) {
            imageMap.writeXml("draw", writer, "image-map");
        }
        // Title and description are written through the base class writeText under the "svg"
        // prefix.
        if (title != null) {
            writeText("svg", writer, "title", this.title, false);
        }
        if (description != null) {
            writeText("svg", writer, "desc", this.description, false);
        }
        if (contour != null) {
            // The stored name chooses the cast; any other name writes no contour.
            switch (DRAW_ELEMENT_NAMES.indexOf(contour.getName())) {
                case 13: //contour-polygon
                    ((DrawPolylineElement) contour.getValue()).writeXml("draw", writer, contour.getName());
                    break;
                case 14: //contour-path
                    ((PathElement2) contour.getValue()).writeXml("draw", writer, contour.getName());
                    break;
            }
        }


        writer.writeEndElement();
    }


    private NamedChoice addContour(String name) {
        // Unlike readXml, this refuses to replace an existing contour and throws BaseException.
        if (contour != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Contour already is initialized.");
        }

        // Only "contour-polygon" and "contour-path" are accepted. Any other name throws with
        // "Wrong element: " followed by the name, for example "Wrong element: image".
        switch (DRAW_ELEMENT_NAMES.indexOf(name)) {
            case 13: //contour-polygon
                contour = new NamedChoice("contour-polygon", new DrawPolylineElement());
                break;
            case 14: //contour-path
                contour = new NamedChoice("contour-path", new PathElement2());
                break;
            default:
                throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils.concatAll("Wrong element: ", name));
        }

        // Returns the newly stored choice, whose value is an empty element for the caller to fill.
        return contour;
    }

    private NamedChoice.CreatorDelegate shapeFactory;

    /**
     * Returns the factory that initDelegates created, which wraps addShape.
     */
    public final NamedChoice.CreatorDelegate getDelegateFactory() {
        return shapeFactory;
    }

    private NamedChoice addShape(String name) {
        NamedChoice shape;

        // Accepts only table entries 0 to 7. For example, "glue-point" is entry 9, so it throws
        // BaseException rather than being added.
        switch (DRAW_ELEMENT_NAMES.indexOf(name)) {
            case 0:
                shape = new NamedChoice("text-box", new TextBox());
                break;
            case 1:
                shape = new NamedChoice("image", new DrawImage());
                break;
            case 2:
                shape = new NamedChoice("object", new ObjectElement());
                break;
            case 3:
                shape = new NamedChoice("object-ole", new ObjectOleElement());
                break;
            case 4:
                shape = new NamedChoice("applet", new AppletElement());
                break;
            case 5:
                shape = new NamedChoice("floating-frame", new DrawObjectLink());
                break;
            case 6:
                shape = new NamedChoice("plugin", new OdfDrawPluginElementData());
                break;
            case 7:
                shape = new NamedChoice("table", new TableElement());
                break;
            default:
                throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils.concatAll("Wrong element: ", name));
        }

        // The new shape is appended after it is built, so writeXml writes it after the existing
        // shapes.
        shapes.addItem(shape);
        return shape;
    }

    private EventListenersParser.ListenerAddDelegate eventListenersAdder;

    private EventListenersParser.ListenerSetDelegate eventListenersSetter;

    private GluePointElement.GluePointAddDelegate gluePointAdder;

    private GluePointElement.GluePointAppendDelegate gluePointAppender;

    private DrawImageMap.ImageMapDelegate imageMapAdder;

    private DrawImageMap.ImageMapAreaDelegate imageMapSetter;

    private NamedChoice.CreatorDelegate contourFactory;

    public final String getId() {
        return this.id;
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final void setStyleName(String value) {
        this.styleName = value;
    }

    public final String getPresentationStyleName() {
        return this.presentationStyleName;
    }

    public final void setPresentationStyleName(String value) {
        this.presentationStyleName = value;
    }

    public final String getTransform() {
        return this.transform;
    }

    public final String getTextStyleName() {
        return this.textStyleName;
    }

    public final String getSvgX() {
        return this.svgX;
    }

    public final void setSvgX(String value) {
        this.svgX = value;
    }

    public final String getSvgY() {
        return this.svgY;
    }

    public final void setSvgY(String value) {
        this.svgY = value;
    }

    public final String getSvgWidth() {
        return this.svgWidth;
    }

    public final void setSvgWidth(String value) {
        this.svgWidth = value;
    }

    public final String getSvgHeight() {
        return this.svgHeight;
    }

    public final void setSvgHeight(String value) {
        this.svgHeight = value;
    }

    public final int getPresentationClass() {
        return this.presentationClass;
    }

    public final void setPresentationClass(int value) {
        this.presentationClass = value;
    }

    /**
     * 1 is written as "true", (byte) 255 leaves the attribute out and any other value is written
     * as "false".
     */
    public final void setPresentationPlaceholder(byte value) {
        this.presentationPlaceholder = value;
    }

    public final byte getUserTransformed() {
        return this.userTransformed;
    }

    /**
     * Returns the stored choices as an array; callers cast getValue() according to getName(), as
     * writeXml does.
     */
    public final NamedChoice[] getShapes() {
        return shapes.toArray(new NamedChoice[0]);
    }
}
