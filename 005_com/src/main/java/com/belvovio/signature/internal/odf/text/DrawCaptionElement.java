/*
 * Holds one caption drawing element of an OpenDocument-style XML tree: its attributes, kept mostly
 * as raw strings, plus an optional title, description and event listeners, a list of glue points
 * and an ordered list of paragraph and list children. readXml reads the element's attributes
 * through readAttributes. It then walks the child nodes up to the matching end tag, handing each
 * nested element to that element's reader-taking constructor. writeXml emits the same structure
 * back and writes only the attributes that differ from their unset markers. The shared
 * ATTRIBUTE_NAMES table drives every name lookup in reading, text-child creation and writing, so
 * its positions and the switch cases must stay in step.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class DrawCaptionElement extends ElementBase {
    /**
     * Each String field keeps the attribute text exactly as read and is written back verbatim;
     * null means absent and suppresses that attribute on output.
     */
    private String captionPointX;
    private String captionPointY;
    private String cornerRadius;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    /**
     * Unsigned 32-bit value held in a long. The value 4294967295 is the unset marker set by
     * initDefaults and checked by writeXml, so an explicit z-index of 4294967295 is not written
     * back.
     */
    private long zIndex;
    private String drawId;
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
     * Tri-state flag: -1 means unset, 1 means true, and any other value is written as false.
     */
    private byte tableBackground;
    /**
     * Code from AnchorType2.parse; 0 is the default and is never written.
     */
    private int anchorType;
    /**
     * Uses the same unsigned scheme and unset marker as zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    private EventListenersParser eventListeners;
    private GenericList<GluePointElement> gluePoints;
    /**
     * Paragraph and list children in document order. Each is tagged with the table name "p" or
     * "list", so writeXml can cast its value back to ParagraphElement or NodeCursor.
     */
    private GenericList<NamedChoice> textElements;
    private EventListenersParser.EventListenersAddDelegate addEventListenersDelegate;
    private EventListenersParser.EventListenersSetDelegate setEventListenersDelegate;
    private GluePointElement.GluePointAddDelegate addGluePointDelegate;
    private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
    private NamedChoice.CreatorDelegate addTextDelegate;
    /**
     * Positions 0-5 hold child element local names and positions 6-29 hold prefixed attribute
     * names. Every switch in this class uses these positions, so inserting or reordering an entry
     * shifts all the cases.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:caption-point-x", "draw:caption-point-y", "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

    @Override
    protected void readXml(XmlReader reader) {
        // The start tag's local name is saved before the attributes are read, because reading them
        // moves the reader; the loop below uses it to recognize this element's own end tag.
        String name = reader.getLocalName();
        // readAttributes ends with moveToElement, so the empty-element check that follows applies
        // to this element and not to its last attribute.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // read is true only right after an unknown child was skipped. The reader then already sits
        // on the following node, so the next pass must not call moveToNext, or it would step over
        // that node. The loop stops at node type 15 (an end tag) carrying the saved name, or when
        // moveToNext finds no more nodes.
        boolean read = false;
        while (((read && !reader.isDone()) || reader.moveToNext())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name))) {
            read = false;
            // Only element nodes are dispatched; text, comments and other node kinds are passed
            // over.
            if (reader.getNodeType() == 1)
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        this.title = reader.readElementText();
                        if (reader.isEmptyElement())
                            continue;
                        // Further text chunks are appended until an end tag is reached, so a title
                        // split over several nodes is joined into one string.
                        while (reader.getNodeType() != 15) {
                            reader.moveToNext();
                            this.title = StringUtils.concat(this.title, reader.readElementText());
                        }
                        continue;
                    case 1:
                        this.desc = reader.readElementText();
                        if (reader.isEmptyElement())
                            continue;
                        // The description is gathered the same way as the title, chunk by chunk up
                        // to the next end tag.
                        while (reader.getNodeType() != 15) {
                            reader.moveToNext();
                            this.desc = StringUtils.concat(this.desc, reader.readElementText());
                        }
                        continue;
                    case 2:
                        // EventListenersParser reads the whole subtree from the reader; a second
                        // event-listeners child replaces the first.
                        this.eventListeners = new EventListenersParser(reader);
                        continue;
                    case 3:
                        GluePointElement gluePoint = new GluePointElement(reader);
                        // Glue points accumulate in document order. This relies on gluePoints
                        // already existing, which initDefaults ensures by creating it.
                        gluePoints.addItem(gluePoint);
                        continue;
                    case 4:
                        ParagraphElement paragraph = new ParagraphElement(reader);
                        // The tag name stored with the child is the same table entry that writeXml
                        // later switches on to pick the cast.
                        textElements.addItem(new NamedChoice("p", paragraph));
                        continue;
                    case 5:
                        NodeCursor list = new NodeCursor(reader);
                        textElements.addItem(new NamedChoice("list", list));
                        continue;
                    default:
                        // Unknown child element: skip it, the reader is already positioned on the next node
                        reader.skipElement();
                        read = true;
                        continue;
                }
        }
    }

    /**
     * Walks every attribute of the current element, first by local name and then by the resolved
     * qualified name; anything matched by neither lookup is dropped.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declaration attributes named exactly xmlns are skipped.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            // read stays true when the local-name lookup hits a case; the default branch resets it
            // so that the second lookup runs.
            boolean read = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 6:
                    this.captionPointX = reader.getAttributeValue();
                    break;
                case 7:
                    this.captionPointY = reader.getAttributeValue();
                    break;
                case 8:
                    this.cornerRadius = reader.getAttributeValue();
                    break;
                case 9:
                    this.svgX = reader.getAttributeValue();
                    break;
                case 10:
                    this.svgY = reader.getAttributeValue();
                    break;
                case 11:
                    this.svgWidth = reader.getAttributeValue();
                    break;
                case 12:
                    this.svgHeight = reader.getAttributeValue();
                    break;
                case 13:
                    // The mask keeps the low 32 bits as a non-negative long. If the parse result
                    // is an int, -1 becomes 4294967295, which is the unset marker, while 12 stays
                    // 12.
                    this.zIndex = XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 14:
                    this.drawId = reader.getAttributeValue();
                    break;
                case 15:
                    this.layer = reader.getAttributeValue();
                    break;
                case 16:
                    this.styleName = reader.getAttributeValue();
                    break;
                case 17:
                    this.classNames = reader.getAttributeValue();
                    break;
                case 18:
                    this.presentationStyleName = reader.getAttributeValue();
                    break;
                case 19:
                    this.presentationClassNames = reader.getAttributeValue();
                    break;
                case 20:
                    this.transform = reader.getAttributeValue();
                    break;
                case 21:
                    this.name = reader.getAttributeValue();
                    break;
                case 22:
                    this.endCellAddress = reader.getAttributeValue();
                    break;
                case 23:
                    this.endX = reader.getAttributeValue();
                    break;
                case 24:
                    this.endY = reader.getAttributeValue();
                    break;
                case 25:
                    // parseBooleanValue fills the tri-state byte described at the field.
                    this.tableBackground = parseBooleanValue(reader.getAttributeValue());
                    break;
                case 26:
                    this.anchorType = AnchorType2.parse(reader.getAttributeValue());
                    break;
                case 27:
                    this.anchorPageNumber = XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 28:
                    this.textStyleName = reader.getAttributeValue();
                    break;
                case 29:
                    this.captionId = reader.getAttributeValue();
                    break;
                default:
                    read = false;
                    break;
            }
            if (read)
                continue;
            // Not matched by local name: try the prefixed name
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 6:
                    this.captionPointX = reader.getAttributeValue();
                    continue;
                case 7:
                    this.captionPointY = reader.getAttributeValue();
                    continue;
                case 8:
                    this.cornerRadius = reader.getAttributeValue();
                    continue;
                case 9:
                    this.svgX = reader.getAttributeValue();
                    continue;
                case 10:
                    this.svgY = reader.getAttributeValue();
                    continue;
                case 11:
                    this.svgWidth = reader.getAttributeValue();
                    continue;
                case 12:
                    this.svgHeight = reader.getAttributeValue();
                    continue;
                case 13:
                    this.zIndex = XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    continue;
                case 14:
                    this.drawId = reader.getAttributeValue();
                    continue;
                case 15:
                    this.layer = reader.getAttributeValue();
                    continue;
                case 16:
                    this.styleName = reader.getAttributeValue();
                    continue;
                case 17:
                    this.classNames = reader.getAttributeValue();
                    continue;
                case 18:
                    this.presentationStyleName = reader.getAttributeValue();
                    continue;
                case 19:
                    this.presentationClassNames = reader.getAttributeValue();
                    continue;
                case 20:
                    this.transform = reader.getAttributeValue();
                    continue;
                case 21:
                    this.name = reader.getAttributeValue();
                    continue;
                case 22:
                    this.endCellAddress = reader.getAttributeValue();
                    continue;
                case 23:
                    this.endX = reader.getAttributeValue();
                    continue;
                case 24:
                    this.endY = reader.getAttributeValue();
                    continue;
                case 25:
                    this.tableBackground = parseBooleanValue(reader.getAttributeValue());
                    continue;
                case 26:
                    this.anchorType = AnchorType2.parse(reader.getAttributeValue());
                    continue;
                case 27:
                    this.anchorPageNumber = XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    continue;
                case 28:
                    this.textStyleName = reader.getAttributeValue();
                    continue;
                case 29:
                    this.captionId = reader.getAttributeValue();
                    continue;
            }
        }
        // Returns the reader from the last attribute to the element node, which readXml relies on
        // for its empty-element check and its child walk.
        reader.moveToElement();
    }

    /**
     * Fills the fields from the reader's current element through ElementBase's readFrom.
     */
    public DrawCaptionElement(XmlReader reader) {
        readFrom(reader);
    }

    public DrawCaptionElement() { // When creating a new instance call resetState().
        resetState();
    }

    @Override
    protected void initDefaults() {
        // 4294967295L (uint max) marks an unset value
        this.zIndex = 4294967295L;
        this.tableBackground = -1;
        this.anchorType = 0;
        this.anchorPageNumber = 4294967295L;
        // Fresh empty lists; readXml and createTextElement append to them without any null check.
        this.gluePoints = new GenericList<>();
        this.textElements = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate here is identified only by the string its getDelegateId returns;
        // addTextDelegate is the only one that does work shown in this class.
        this.addEventListenersDelegate = new EventListenersParser.EventListenersAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersParser.EventListenersSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        this.addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddGluePointInternal()";
            }
        };
        this.appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        // invoke routes to createTextElement, so a text child created through this delegate is
        // also stored in textElements.
        this.addTextDelegate = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddTextElementsInternal(System.String)";
            }

            @Override
            public NamedChoice invoke(String elementName) {
                return DrawCaptionElement.this.createTextElement(elementName);
            }
        };
    }

    /**
     * Maps a child tag name through the same table: "p" yields an empty ParagraphElement and
     * "list" an empty NodeCursor. The new choice is appended to textElements and returned, so the
     * caller gets the stored instance. Any other name, for example "span", throws BaseException
     * with the message "Wrong element: span" and adds nothing.
     */
    private NamedChoice createTextElement(String name) {
        NamedChoice value;
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 4:
                value = new NamedChoice("p", new ParagraphElement());
                break;
            case 5:
                value = new NamedChoice("list", new NodeCursor());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        this.textElements.addItem(value);
        return value;
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        // Attributes are written in a fixed order, each only when set: null strings, the
        // 4294967295 markers, a tableBackground of -1 and an anchorType of 0 are all omitted.
        writer.writeStartElement(prefix, name, null);
        if (this.captionPointX != null)
            writer.writeAttributeString("draw:caption-point-x", this.captionPointX);
        if (this.captionPointY != null)
            writer.writeAttributeString("draw:caption-point-y", this.captionPointY);
        if (this.cornerRadius != null)
            writer.writeAttributeString("draw:corner-radius", this.cornerRadius);
        if (this.svgX != null)
            writer.writeAttributeString("svg:x", this.svgX);
        if (this.svgY != null)
            writer.writeAttributeString("svg:y", this.svgY);
        if (this.svgWidth != null)
            writer.writeAttributeString("svg:width", this.svgWidth);
        if (this.svgHeight != null)
            writer.writeAttributeString("svg:height", this.svgHeight);
        // The mask matches how the value was stored on read, so the comparison is unsigned; an
        // explicit z-index equal to 4294967295 cannot be told apart from unset.
        if ((this.zIndex & 0xFFFFFFFFL) != 4294967295L)
            writer.writeAttributeString("draw:z-index", XmlConvert.formatUInt32(this.zIndex));
        if (this.drawId != null)
            writer.writeAttributeString("draw:id", this.drawId);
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
        if (this.tableBackground != -1)
            writer.writeAttributeString("table:table-background", ((this.tableBackground == 1) ? "true" : "false"));
        if (this.anchorType != 0)
            writer.writeAttributeString("text:anchor-type", AnchorType2.format(this.anchorType));
        if ((this.anchorPageNumber & 0xFFFFFFFFL) != 4294967295L)
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.formatUInt32(this.anchorPageNumber));
        if (this.textStyleName != null)
            writer.writeAttributeString("draw:text-style-name", this.textStyleName);
        if (this.captionId != null)
            writer.writeAttributeString("draw:caption-id", this.captionId);
        // Children follow in a fixed order (title, description, event listeners, glue points, then
        // text children), regardless of their order in the source.
        if (this.title != null)
            writeText("svg", writer, "title", this.title, false);
        if (this.desc != null)
            writeText("svg", writer, "desc", this.desc, false);
        if (this.eventListeners != null)
            this.eventListeners.writeXml("office", writer, "event-listeners");
        // The finally block disposes the iterator when it implements Disposable, even if writing a
        // glue point throws.
        Iterator<GluePointElement> en = this.gluePoints.iterator();
        try {
            while (en.hasNext()) {
                GluePointElement element = en.next();
                element.writeXml("draw", writer, "glue-point");
            }
        } finally {
            if (TypeHelper.isInstanceOf(en, Disposable.class))
                ((Disposable) en).dispose();
        }
        Iterator<NamedChoice> en1 = this.textElements.iterator();
        try {
            while (en1.hasNext()) {
                NamedChoice elem = en1.next();
                // Dispatches on the stored name: "p" and "list" are written under the text prefix,
                // and an entry with any other name writes nothing.
                switch (ATTRIBUTE_NAMES.indexOf(elem.getName())) {
                    case 4:
                        ((ParagraphElement) elem.getValue()).writeXml("text", writer, elem.getName());
                        break;
                    case 5:
                        ((NodeCursor) elem.getValue()).writeXml("text", writer, elem.getName());
                        break;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(en1, Disposable.class))
                ((Disposable) en1).dispose();
        }
        // Closes the start tag opened at the top, after every child has been written.
        writer.writeEndElement();
    }
}
