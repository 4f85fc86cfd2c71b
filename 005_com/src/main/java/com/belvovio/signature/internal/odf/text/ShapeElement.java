/*
 * Reads and writes one drawing-shape element with radius and centre attributes (svg:r, svg:cx,
 * svg:cy), a draw:kind, start and end angles, and the shared position, size, style, layer,
 * table-anchor and text-anchor attributes. readXml first runs readAttributes and then walks the
 * child nodes. From them it keeps title and desc text, an event-listeners block, any number of
 * glue points, and an ordered mix of p and list children, and it skips every other element.
 * setDefaults puts sentinel values meaning "absent" into the fields, and writeXml emits only the
 * attributes that differ from them, followed by the children. Reading, writing and addTextElement
 * all switch on positions in the shared attributeNames table.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * An instance is built either from a reader, which parses at once through the inherited readFrom,
 * or empty through resetState, to be filled later by way of addTextElement.
 */
public class ShapeElement extends ShapeElementBase {
    /**
     * The string attributes are kept as raw text with no parsing, and null means the attribute was
     * absent, which makes writeXml leave it out.
     */
    private String radius;
    private String centerX;
    private String centerY;
    /**
     * Holds the int code from PieSliceType.parseValue, compared against defaultKind when writing.
     */
    private int kind;
    /**
     * NaN means no start angle was given, and writeXml tests for that with DoubleUtil.isNaN; the
     * same holds for endAngle.
     */
    private double startAngle;
    private double endAngle;
    private String x;
    private String y;
    private String width;
    private String height;
    /**
     * Unsigned 32-bit value kept in a long, where 0xFFFFFFFF (4294967295) marks it unset.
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
     * Three states: -1 unset, 1 written as "true", and any other value written as "false".
     */
    private byte tableBackground;
    /**
     * 0 means no anchor type, so text:anchor-type is omitted on write.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String description;
    /**
     * Only the last event-listeners child read is kept, since each one replaces the previous.
     */
    private EventListenersParser eventListeners;
    /**
     * Glue points in document order; the list is created in setDefaults and readXml appends to it.
     */
    private GenericList<GluePointElement> gluePoints;
    /**
     * Paragraphs and lists stored together, each tagged with its element name, so their
     * interleaved order survives a read and write round trip.
     */
    private GenericList<NamedChoice> children;
    @SuppressWarnings("UnusedDeclaration")
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    @SuppressWarnings("UnusedDeclaration")
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
    @SuppressWarnings("UnusedDeclaration")
    private GluePointElement.GluePointAddDelegate addGluePointDelegate;
    @SuppressWarnings("UnusedDeclaration")
    private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
    @SuppressWarnings("UnusedDeclaration")
    private NamedChoice.CreatorDelegate addTextElementDelegate;
    /**
     * Value that writeXml treats as the default kind, so draw:kind is written only when kind
     * differs from it, and an explicit kind of "full" is not written back.
     */
    public static final int defaultKind = PieSliceType.parseValue("full");
    /**
     * Indexes 0 to 5 are child element local names, used by readXml, writeXml and addTextElement,
     * and 6 to 32 are qualified attribute names, used by readAttributes. Every switch in the class
     * hard-codes these positions, so inserting or reordering a name shifts every case.
     */
    private static final NameTable attributeNames = new NameTable(
            "title", "desc", "event-listeners", "glue-point", "p", "list",
            "svg:r", "svg:cx", "svg:cy", "draw:kind", "draw:start-angle", "draw:end-angle", "svg:x", "svg:y", "svg:width", "svg:height",
            "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names",
            "presentation:style-name", "presentation:class-names",
            "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background",
            "text:anchor-type", "text:anchor-page-number",
            "draw:text-style-name", "draw:caption-id");

    @Override
    protected void readXml(final XmlReader reader) {
        // Taken before the child loop, which stops at the first end element with this same local
        // name.
        String elementName = reader.getLocalName();
        readAttributes(reader);        
        // An empty element has no content and no separate end tag, so looking for one would read
        // past the element.
        if (reader.isEmptyElement())
            return;

        // Set after a reader.skip() so the next pass does not call read() again; the isEof check
        // ends the loop if that skip reached the end of input.
        boolean skip = false;
        // after skip() the reader already stands on the next node; node type 15 is an end element, 1 a start element
        while ((skip && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            // Cleared on every pass, so only the pass right after a skip leaves out the read()
            // call.
            skip = false;
            // Text, whitespace and other non-element nodes between children are passed over.
            if (reader.getNodeType() == 1) {
                // Children are matched by local name only, so any prefix on title, desc, p or list
                // is accepted, and attribute-style names such as svg:r never match here.
                switch (attributeNames.lookup(reader.getLocalName())) {
                    case 0:
                        // readString gives the first run of text, and the loop below keeps calling
                        // read and appending further readString results until the reader stands on
                        // an end element, so title text broken up by other nodes ends up in one
                        // string.
                        title = reader.readString();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            title = StringUtils.concat(title, reader.readString());
                        }
                        break;
                    case 1:
                        // Same accumulation as for title, applied to the desc element.
                        description = reader.readString();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            description = StringUtils.concat(description, reader.readString());
                        }
                        break;
                    case 2:
                        eventListeners = new EventListenersParser(reader);
                        break;
                    case 3:
                        // The glue-point parser takes its element from the reader, and each glue
                        // point is appended, so duplicates are all kept.
                        GluePointElement glue = new GluePointElement(reader);
                        gluePoints.addItem(glue);
                        break;
                    case 4:
                        OdfTextContentParser paragraph = new OdfTextContentParser(reader);
                        // Wrapped in a NamedChoice named "p" so writeXml can later recover the
                        // concrete type by looking the name up again.
                        children.addItem(new NamedChoice("p", paragraph));
                        break;
                    case 5:
                        ListElement list = new ListElement(reader);
                        children.addItem(new NamedChoice("list", list));
                        break;
                    default:
                        // Any unrecognised child is skipped along with its whole subtree.
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    @SuppressWarnings("fallthrough")
    private void readAttributes(final XmlReader reader) {
        // Visits each attribute of the current element in turn and leaves the reader on the last
        // one, which is why moveToElement follows the loop.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                /*namespace declarations are skipped*/
            } else {
                boolean skip = false;
                // First lookup uses the name exactly as written, such as "svg:r". Only indexes 6
                // to 32 have cases, so an attribute named like a child element, such as "title",
                // sets nothing here.
                switch (attributeNames.lookup(reader.getName())) {
                    case 6:
                        this.radius = reader.getValue();
                        skip = true;
                        break;
                    case 7:
                        this.centerX = reader.getValue();
                        skip=true;
                        break;
                    case 8:
                        this.centerY = reader.getValue();
                        skip=true;
                        break;
                    case 9:
                        // Converts the kind text into the int code that writeXml compares against
                        // defaultKind.
                        this.kind = PieSliceType.parseValue(reader.getValue());
                        skip=true;
                        break;
                    case 10:
                        // parseDoubleValue is inherited, and an absent angle keeps the NaN from
                        // setDefaults.
                        this.startAngle = parseDoubleValue(reader.getValue());
                        skip=true;
                        break;
                    case 11:
                        this.endAngle = parseDoubleValue(reader.getValue());
                        skip=true;
                        break;
                    case 12:
                        this.x = reader.getValue();
                        skip=true;
                        break;
                    case 13:
                        this.y = reader.getValue();
                        skip=true;
                        break;
                    case 14:
                        this.width = reader.getValue();
                        skip=true;
                        break;
                    case 15:
                        this.height = reader.getValue();
                        skip=true;
                        break;
                    case 16:
                        // The mask keeps the result in the unsigned range 0 to 4294967295; for
                        // example, an int bit pattern of -1 becomes 4294967295L, which is the same
                        // as the unset sentinel.
                        this.zIndex = (long)XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        skip=true;
                        break;
                    case 17:
                        this.id = reader.getValue();
                        skip=true;
                        break;
                    case 18:
                        this.layer = reader.getValue();
                        skip=true;
                        break;
                    case 19:
                        this.styleName = reader.getValue();
                        skip=true;
                        break;
                    case 20:
                        this.classNames = reader.getValue();
                        skip=true;
                        break;
                    case 21:
                        this.presentationStyleName = reader.getValue();
                        skip=true;
                        break;
                    case 22:
                        this.presentationClassNames = reader.getValue();
                        skip=true;
                        break;
                    case 23:
                        this.transform = reader.getValue();
                        skip=true;
                        break;
                    case 24:
                        this.name = reader.getValue();
                        skip=true;
                        break;
                    case 25:
                        this.endCellAddress = reader.getValue();
                        skip=true;
                        break;
                    case 26:
                        this.endX = reader.getValue();
                        skip=true;
                        break;
                    case 27:
                        this.endY = reader.getValue();
                        skip=true;
                        break;
                    case 28:
                        // parseBooleanValue yields the byte that writeXml maps back to "true" (1)
                        // or "false".
                        this.tableBackground = parseBooleanValue(reader.getValue());
                        skip=true;
                        break;
                    case 29:
                        // AnchorType2.parse gives the code that writeXml compares against 0 to
                        // decide whether to write it.
                        this.anchorType = AnchorType2.parse(reader.getValue());
                        skip=true;
                        break;
                    case 30:
                        // Masked to unsigned 32 bits like zIndex, and shares the same 0xFFFFFFFF
                        // unset sentinel.
                        this.anchorPageNumber = (long)XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        skip=true;
                        break;
                    case 31:
                        this.textStyleName = reader.getValue();
                        skip=true;
                        break;
                    case 32:
                        this.captionId = reader.getValue();
                        skip=true;
                }
                // Fallback when the name as written matched nothing: it looks the name up again as
                // returned by the inherited resolveQualifiedName, with the same assignments. A
                // name that matches neither lookup is ignored.
                if (!skip) {
                    switch (attributeNames.lookup(resolveQualifiedName(reader))) {
                        case 6:
                            this.radius = reader.getValue();
                            break;
                        case 7:
                            this.centerX = reader.getValue();
                            break;
                        case 8:
                            this.centerY = reader.getValue();
                            break;
                        case 9:
                            this.kind = PieSliceType.parseValue(reader.getValue());
                            break;
                        case 10:
                            this.startAngle = parseDoubleValue(reader.getValue());
                            break;
                        case 11:
                            this.endAngle = parseDoubleValue(reader.getValue());
                            break;
                        case 12:
                            this.x = reader.getValue();
                            break;
                        case 13:
                            this.y = reader.getValue();
                            break;
                        case 14:
                            this.width = reader.getValue();
                            break;
                        case 15:
                            this.height = reader.getValue();
                            break;
                        case 16:
                            this.zIndex = (long)XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 17:
                            this.id = reader.getValue();
                            break;
                        case 18:
                            this.layer = reader.getValue();
                            break;
                        case 19:
                            this.styleName = reader.getValue();
                            break;
                        case 20:
                            this.classNames = reader.getValue();
                            break;
                        case 21:
                            this.presentationStyleName = reader.getValue();
                            break;
                        case 22:
                            this.presentationClassNames = reader.getValue();
                            break;
                        case 23:
                            this.transform = reader.getValue();
                            break;
                        case 24:
                            this.name = reader.getValue();
                            break;
                        case 25:
                            this.endCellAddress = reader.getValue();
                            break;
                        case 26:
                            this.endX = reader.getValue();
                            break;
                        case 27:
                            this.endY = reader.getValue();
                            break;
                        case 28:
                            this.tableBackground = parseBooleanValue(reader.getValue());
                            break;
                        case 29:
                            this.anchorType = AnchorType2.parse(reader.getValue());
                            break;
                        case 30:
                            this.anchorPageNumber = (long)XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 31:
                            this.textStyleName = reader.getValue();
                            break;
                        case 32:
                            this.captionId = reader.getValue();
                    }
                } //if (!skip)
            }
        } //while (reader.moveToNextAttribute())
        // Returns the reader from the last attribute to the element itself, because readXml goes
        // on to call isEmptyElement and read the content from there.
        reader.moveToElement();
    }
    /**
     * Parses immediately; readXml and readAttributes supply the element-specific steps that
     * readFrom drives.
     */
    public ShapeElement(final XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Builds an element with no parsed data, ready to be filled through the delegates or
     * addTextElement.
     */
    public ShapeElement() {
        this.resetState();
    }

    @Override
    protected void setDefaults() {
        this.kind = defaultKind;
        this.startAngle = Double.NaN;
        this.endAngle = Double.NaN;
        // 0xFFFFFFFF means no z-index, and writeXml skips draw:z-index while zIndex keeps this
        // value.
        this.zIndex = (long) 0xFFFFFFFFL;
        this.tableBackground = -1;
        this.anchorType = 0;
        this.anchorPageNumber = (long) 0xFFFFFFFFL;
        // The lists are created here, and readXml's addItem calls and writeXml's iteration depend
        // on them existing.
        this.gluePoints = new GenericList<GluePointElement>();
        this.children = new GenericList<NamedChoice>();
    }

    @Override
    protected void createDelegates() {
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddGluePointInternal()";
            }
        };
        appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        addTextElementDelegate = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddTextElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                // Forwards to addTextElement, so a name other than "p" or "list" throws
                // BaseException and nothing is added.
                return addTextElement(name);
            }
        };
    }

    @Override
    protected void completeInit() {
    }


    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (this.radius != null)
            writer.writeAttributeString("svg:r", this.radius);
        if (this.centerX != null)
            writer.writeAttributeString("svg:cx", this.centerX);
        if (this.centerY != null)
            writer.writeAttributeString("svg:cy", this.centerY);
        // An explicit draw:kind equal to defaultKind is dropped on write.
        if (this.kind != defaultKind)
            writer.writeAttributeString("draw:kind", PieSliceType.formatValue(this.kind));
        if (!DoubleUtil.isNaN(this.startAngle))
            writer.writeAttributeString("draw:start-angle", XmlConvert.formatDouble(this.startAngle));
        if (!DoubleUtil.isNaN(this.endAngle))
            writer.writeAttributeString("draw:end-angle", XmlConvert.formatDouble(this.endAngle));
        if (this.x != null)
            writer.writeAttributeString("svg:x", this.x);
        if (this.y != null)
            writer.writeAttributeString("svg:y", this.y);
        if (this.width != null)
            writer.writeAttributeString("svg:width", this.width);
        if (this.height != null)
            writer.writeAttributeString("svg:height", this.height);
        // Only the low 32 bits are compared, so the 0xFFFFFFFF sentinel from setDefaults
        // suppresses the attribute, and a parsed value of 4294967295 is left out the same way.
        if ((this.zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("draw:z-index", XmlConvert.formatUInt32(this.zIndex));
        if (this.id != null)
            writer.writeAttributeString("draw:id", this.id);
        if (this.layer != null)
            writer.writeAttributeString("draw:layer", this.layer);
        if (this.styleName != null)
            writer.writeAttributeString("draw:style-name", this.styleName);
        if (this.classNames != null)
            writer.writeAttributeString("draw:class-names", this.classNames);
        if (this.presentationStyleName != null)
            writer.writeAttributeString("presentation:style-name", this.presentationStyleName);
        if (this.presentationClassNames != null)
            writer.writeAttributeString("presentation:class-names", this.presentationClassNames);
        if (this.transform != null)
            writer.writeAttributeString("draw:transform", this.transform);
        if (this.name != null)
            writer.writeAttributeString("draw:name", this.name);
        if (this.endCellAddress != null)
            writer.writeAttributeString("table:end-cell-address", this.endCellAddress);
        if (this.endX != null)
            writer.writeAttributeString("table:end-x", this.endX);
        if (this.endY != null)
            writer.writeAttributeString("table:end-y", this.endY);
        // Any value other than -1 is written, with 1 giving "true" and everything else "false".
        if (this.tableBackground != -1)
            writer.writeAttributeString("table:table-background", this.tableBackground == 1 ? "true" : "false");
        if (this.anchorType != 0)
            writer.writeAttributeString("text:anchor-type", AnchorType2.format(this.anchorType));
        if ((this.anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.formatUInt32(this.anchorPageNumber));
        if (this.textStyleName != null)
            writer.writeAttributeString("draw:text-style-name", this.textStyleName);
        if (this.captionId != null)
            writer.writeAttributeString("draw:caption-id", this.captionId);
        // title and desc are written through the inherited writeText under the svg prefix,
        // event-listeners under office, glue points under draw, and p and list under text.
        if (this.title != null)
            writeText("svg", writer, "title", this.title, false);
        if (this.description != null)
            writeText("svg", writer, "desc", this.description, false);
        if (this.eventListeners != null)
            this.eventListeners.writeXml("office", writer, "event-listeners");
        // Glue points go out in the order they were read or added; the finally block disposes the
        // iterator when it is Disposable, even if a write throws.
        Iterator<GluePointElement> enumerator1 = gluePoints.getEnumerator();
        try {
            while (enumerator1.hasNext()) {
                final GluePointElement item = enumerator1.next();
                item.writeXml("draw", writer, "glue-point");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator1, Disposable.class))
            {
                ((Disposable) ((enumerator1 instanceof Disposable) ? enumerator1 : null)).dispose();
            }
        }
        Iterator<NamedChoice> enumerator2 = children.getEnumerator();
        try {
            while (enumerator2.hasNext()) {
                final NamedChoice bz = enumerator2.next();
                // The stored name picks the concrete type. readXml and addTextElement only ever
                // store "p" (index 4) and "list" (index 5), so these two cases cover every child.
                switch (attributeNames.lookup(bz.getName())) {
                    case 4:
                        ((OdfTextContentParser) bz.getValue()).writeXml("text", writer, bz.getName());
                        break;
                    case 5:
                        ((ListElement) bz.getValue()).writeXml("text", writer, bz.getName());
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator2, Disposable.class))
            {
                ((Disposable) ((enumerator2 instanceof Disposable) ? enumerator2 : null)).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Appends a new empty p or list child and returns its wrapper so the caller can fill it. Any
     * other name throws before anything is added, with the message "Wrong element: " followed by
     * the name.
     */
    private NamedChoice addTextElement(String name) {
        final NamedChoice bz;        
        switch (attributeNames.lookup(name)) {
            case 4:
                bz = new NamedChoice("p", new OdfTextContentParser());
                break;
            case 5:
                bz = new NamedChoice("list", new ListElement());
                break;
            default:
                throw new BaseException(StringUtils.concatValues("Wrong element: ", name));
        }
        children.addItem(bz);
        return bz;
    }


    /**
     * Each getter returns the raw attribute text as read, or null when the attribute was absent.
     */
    public final String getX() {
        return x;
    }

    public final String getY() {
        return y;
    }

    public final String getWidth() {
        return width;
    }

    public final String getHeight() {
        return height;
    }

    public final String getId() {
        return id;
    }

    public final String getStyleName() {
        return styleName;
    }

    public final String getPresentationStyleName() {
        return presentationStyleName;
    }

    public final String getTextStyleName() {
        return textStyleName;
    }

    /**
     * Returns the p and list children in stored order as an array of NamedChoice.
     */
    public final NamedChoice[] getChildren() {
        return children.toArray(new NamedChoice[0]);
    }
}
