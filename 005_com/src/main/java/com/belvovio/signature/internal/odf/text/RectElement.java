/*
 * Reads, holds and writes one drawing-shape XML element that carries position, size, corner
 * radius, style, anchoring and table-end attributes, plus optional title, description, event
 * listeners, glue points and paragraph or list children. readXml first copies the known attributes
 * through readAttributes, then walks the child elements up to the matching end tag and skips any
 * it does not know. Unset values are marked by null strings or by sentinel numbers from
 * setDefaults, and writeXml writes out only values that differ from those markers, in a fixed
 * order. Paragraph and list children can also be created empty through the creator delegate, which
 * adds them to the same list that writeXml serializes.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.engine.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.engine.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.engine.shared.odf.util.TypeHelper;

public class RectElement extends ShapeElementBase {
    /**
     * Most attributes are kept as the raw attribute text and written back unchanged; only z-index,
     * anchor page number, table background and anchor type are converted.
     */
    private String cornerRadius;
    private String x;
    private String y;
    private String width;
    private String height;
    /**
     * 4294967295 (all 32 bits set) means "not given"; writeXml omits the attribute while the low
     * 32 bits still hold that value.
     */
    private long zIndex;
    private String id;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String drawName;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * Three states: -1 not given, 1 true, any other value written as false.
     */
    private byte tableBackground;
    /**
     * 0 means "not given", and writeXml then omits text:anchor-type; other values come from and go
     * back through AnchorType2.
     */
    private int anchorType;
    /**
     * Uses the same 4294967295 "not given" marker as zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    private EventListenersParser eventListeners;
    private GenericList<GluePointElement> gluePoints;
    /**
     * Paragraph and list children in document order, each tagged "p" or "list"; that tag picks the
     * cast and the element name in writeXml.
     */
    private GenericList<NamedChoice> textElements;
    /**
     * Only the text-element creator does any work; the other delegates just report an identifier
     * string.
     */
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
    private GluePointElement.GluePointAddDelegate addGluePointDelegate;
    private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
    private NamedChoice.CreatorDelegate addTextElementDelegate;
    /**
     * One lookup table serves both purposes: indexes 0 to 5 are child element local names and
     * indexes 6 to 27 are qualified attribute names, so the switch case numbers below depend on
     * this exact order.
     */
    private static final NameTable attributeNames = new NameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

    @Override
    protected void readXml(XmlReader reader) {
        // The start element's local name is kept so that the loop stops at its own end tag and not
        // at the end tag of some child.
        final String startName = reader.getLocalName();
        // Attributes have to be read while the reader is still on the start element, before the
        // loop below moves past it.
        this.readAttributes(reader);
        // A self-closing element has no children and no end tag, so waiting for node type 15 would
        // run past it.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after skip(), which already leaves the reader on the following node; the loop
        // condition then checks for end of file instead of calling read(), which would drop that
        // node.
        boolean read = false;
        // Node type 1 starts an element, 15 ends one.
        while ((read && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName)) {
                break;
            }
            read = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Children are matched by local name only, so their prefix is ignored.
            switch (RectElement.attributeNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // If text collection stopped before the end tag, the loop advances and appends
                    // each further text run until it reaches an end tag, so the title ends up as
                    // one concatenated string.
                    this.title = reader.readString();
                    if (reader.isEmptyElement()) {
                        continue;
                    }
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        this.title = StringUtils.concat(this.title, reader.readString());
                    }
                    continue;
                }
                case 1: {
                    // Collected the same way as the title: the first run of text plus any later
                    // runs up to an end tag.
                    this.desc = reader.readString();
                    if (reader.isEmptyElement()) {
                        continue;
                    }
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        this.desc = StringUtils.concat(this.desc, reader.readString());
                    }
                    continue;
                }
                case 2: {
                    // Later event-listener blocks replace earlier ones; only the last is kept.
                    this.eventListeners = new EventListenersParser(reader);
                    continue;
                }
                case 3: {
                    // Glue points accumulate in reading order and are written back in that order.
                    final GluePointElement gluePoint = new GluePointElement(reader);
                    this.gluePoints.addItem(gluePoint);
                    continue;
                }
                case 4: {
                    // Paragraphs and lists share one list so that their mixed order survives a
                    // round trip.
                    final OdfTextContentParser par = new OdfTextContentParser(reader);
                    this.textElements.addItem(new NamedChoice("p", par));
                    continue;
                }
                case 5: {
                    final ListElement list = new ListElement(reader);
                    this.textElements.addItem(new NamedChoice("list", list));
                    continue;
                }
                default: {
                    // Unknown children, including their whole subtree, are dropped and will not
                    // appear in writeXml output.
                    reader.skip();
                    read = true;
                    continue;
                }
            }
        }
    }

    /**
     * Fills the attribute fields, looking each attribute up by its qualified name first and by the
     * base class's normalized name second. For example, "svg:x" matches index 7 directly; a name
     * the table lacks goes through normalizeAttributeName, and is ignored if that result is not in
     * the table either.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data of this element.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean found = true;
            switch (RectElement.attributeNames.indexOf(reader.getName())) {
                case 6: {
                    this.cornerRadius = reader.getValue();
                    break;
                }
                case 7: {
                    this.x = reader.getValue();
                    break;
                }
                case 8: {
                    this.y = reader.getValue();
                    break;
                }
                case 9: {
                    this.width = reader.getValue();
                    break;
                }
                case 10: {
                    this.height = reader.getValue();
                    break;
                }
                case 11: {
                    // The mask keeps the value within 0 to 4294967295 even when the conversion
                    // result is negative when read as signed; for example "3" gives 3.
                    this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 12: {
                    this.id = reader.getValue();
                    break;
                }
                case 13: {
                    this.layer = reader.getValue();
                    break;
                }
                case 14: {
                    this.styleName = reader.getValue();
                    break;
                }
                case 15: {
                    this.classNames = reader.getValue();
                    break;
                }
                case 16: {
                    this.presentationStyleName = reader.getValue();
                    break;
                }
                case 17: {
                    this.presentationClassNames = reader.getValue();
                    break;
                }
                case 18: {
                    this.transform = reader.getValue();
                    break;
                }
                case 19: {
                    this.drawName = reader.getValue();
                    break;
                }
                case 20: {
                    this.endCellAddress = reader.getValue();
                    break;
                }
                case 21: {
                    this.endX = reader.getValue();
                    break;
                }
                case 22: {
                    this.endY = reader.getValue();
                    break;
                }
                case 23: {
                    // parseBooleanValue is expected to give the 1 / non-1 encoding that writeXml
                    // reads back.
                    this.tableBackground = this.parseBooleanValue(reader.getValue());
                    break;
                }
                case 24: {
                    this.anchorType = AnchorType2.parse(reader.getValue());
                    break;
                }
                case 25: {
                    this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 26: {
                    this.textStyleName = reader.getValue();
                    break;
                }
                case 27: {
                    this.captionId = reader.getValue();
                    break;
                }
                default: {
                    found = false;
                    break;
                }
            }
            // The second switch repeats the first case for case, so a new attribute has to be
            // added to both and to the name table.
            if (!found) {
                // Retry with the normalized name when the attribute's own name is not known.
                switch (RectElement.attributeNames.indexOf(this.normalizeAttributeName(reader))) {
                    case 6: {
                        this.cornerRadius = reader.getValue();
                        continue;
                    }
                    case 7: {
                        this.x = reader.getValue();
                        continue;
                    }
                    case 8: {
                        this.y = reader.getValue();
                        continue;
                    }
                    case 9: {
                        this.width = reader.getValue();
                        continue;
                    }
                    case 10: {
                        this.height = reader.getValue();
                        continue;
                    }
                    case 11: {
                        this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    }
                    case 12: {
                        this.id = reader.getValue();
                        continue;
                    }
                    case 13: {
                        this.layer = reader.getValue();
                        continue;
                    }
                    case 14: {
                        this.styleName = reader.getValue();
                        continue;
                    }
                    case 15: {
                        this.classNames = reader.getValue();
                        continue;
                    }
                    case 16: {
                        this.presentationStyleName = reader.getValue();
                        continue;
                    }
                    case 17: {
                        this.presentationClassNames = reader.getValue();
                        continue;
                    }
                    case 18: {
                        this.transform = reader.getValue();
                        continue;
                    }
                    case 19: {
                        this.drawName = reader.getValue();
                        continue;
                    }
                    case 20: {
                        this.endCellAddress = reader.getValue();
                        continue;
                    }
                    case 21: {
                        this.endX = reader.getValue();
                        continue;
                    }
                    case 22: {
                        this.endY = reader.getValue();
                        continue;
                    }
                    case 23: {
                        this.tableBackground = this.parseBooleanValue(reader.getValue());
                        continue;
                    }
                    case 24: {
                        this.anchorType = AnchorType2.parse(reader.getValue());
                        continue;
                    }
                    case 25: {
                        this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    }
                    case 26: {
                        this.textStyleName = reader.getValue();
                        continue;
                    }
                    case 27: {
                        this.captionId = reader.getValue();
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // Puts the reader back on the element node, which readXml needs before it calls
        // isEmptyElement and reads on to the children.
        reader.moveToElement();
    }

    /**
     * Builds the element straight from the reader through the base class's readFrom.
     */
    public RectElement(final XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Builds an empty element with the state set up by the base class's resetState.
     */
    public RectElement() {
        this.resetState();
    }

    /**
     * readXml and createTextElement add to gluePoints and textElements without null checks, so
     * they rely on these lists having been created here first.
     */
    @Override
    protected void setDefaults() {
        this.zIndex = 4294967295L;
        this.tableBackground = -1;
        this.anchorType = 0;
        this.anchorPageNumber = 4294967295L;
        this.gluePoints = new GenericList<GluePointElement>();
        this.textElements = new GenericList<NamedChoice>();
    }

    /**
     * Only the text-element delegate has behavior: createPosition routes the requested name to
     * createTextElement on this instance.
     */
    @Override
    protected void createDelegates() {
        this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        this.addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddGluePointInternal()";
            }
        };
        this.appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        this.addTextElementDelegate = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddTextElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(final String name) {
                return RectElement.this.createTextElement(name);
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    /**
     * Always writes attributes first, then title, description, event listeners, glue points and
     * text children, whatever order they were read in. Attribute names are written in their fixed
     * qualified form even when they were read under a normalized name.
     */
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String name) {
        writer.writeStartElement(prefix, name, null);
        if (this.cornerRadius != null) {
            writer.writeAttributeString("draw:corner-radius", this.cornerRadius);
        }
        if (this.x != null) {
            writer.writeAttributeString("svg:x", this.x);
        }
        if (this.y != null) {
            writer.writeAttributeString("svg:y", this.y);
        }
        if (this.width != null) {
            writer.writeAttributeString("svg:width", this.width);
        }
        if (this.height != null) {
            writer.writeAttributeString("svg:height", this.height);
        }
        // Example: zIndex 7 writes draw:z-index="7"; the default 4294967295 writes nothing.
        if ((this.zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("draw:z-index", XmlConvert.toString(this.zIndex));
        }
        if (this.id != null) {
            writer.writeAttributeString("draw:id", this.id);
        }
        if (this.layer != null) {
            writer.writeAttributeString("draw:layer", this.layer);
        }
        if (this.styleName != null) {
            writer.writeAttributeString("draw:style-name", this.styleName);
        }
        if (this.classNames != null) {
            writer.writeAttributeString("draw:class-names", this.classNames);
        }
        if (this.presentationStyleName != null) {
            writer.writeAttributeString("presentation:style-name", this.presentationStyleName);
        }
        if (this.presentationClassNames != null) {
            writer.writeAttributeString("presentation:class-names", this.presentationClassNames);
        }
        if (this.transform != null) {
            writer.writeAttributeString("draw:transform", this.transform);
        }
        if (this.drawName != null) {
            writer.writeAttributeString("draw:name", this.drawName);
        }
        if (this.endCellAddress != null) {
            writer.writeAttributeString("table:end-cell-address", this.endCellAddress);
        }
        if (this.endX != null) {
            writer.writeAttributeString("table:end-x", this.endX);
        }
        if (this.endY != null) {
            writer.writeAttributeString("table:end-y", this.endY);
        }
        // Any stored value other than -1 is written, with only 1 giving "true".
        if (this.tableBackground != -1) {
            writer.writeAttributeString("table:table-background", (this.tableBackground == 1) ? "true" : "false");
        }
        if (this.anchorType != 0) {
            writer.writeAttributeString("text:anchor-type", AnchorType2.format(this.anchorType));
        }
        if ((this.anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.toString(this.anchorPageNumber));
        }
        if (this.textStyleName != null) {
            writer.writeAttributeString("draw:text-style-name", this.textStyleName);
        }
        if (this.captionId != null) {
            writer.writeAttributeString("draw:caption-id", this.captionId);
        }
        // Title and description are written as svg-prefixed text children, not as attributes.
        if (this.title != null) {
            this.writeText("svg", writer, "title", this.title, false);
        }
        if (this.desc != null) {
            this.writeText("svg", writer, "desc", this.desc, false);
        }
        if (this.eventListeners != null) {
            this.eventListeners.writeXml("office", writer, "event-listeners");
        }
        // Each element iterator is disposed in finally when it implements Disposable, even if a
        // child write throws.
        final Iterator<GluePointElement> gluePointIterator = this.gluePoints.getIterator();
        try {
            while (gluePointIterator.hasNext()) {
                final GluePointElement gluePoint = gluePointIterator.next();
                gluePoint.writeXml("draw", writer, "glue-point");
            }
        } finally {
            if (TypeHelper.isInstance(gluePointIterator, Disposable.class)) {
                ((Disposable) gluePointIterator).dispose();
            }
        }
        final Iterator<NamedChoice> textIterator = this.textElements.getIterator();
        try {
            while (textIterator.hasNext()) {
                final NamedChoice element = textIterator.next();
                // The stored tag picks both the cast and the element name; an entry with another
                // tag is passed over without output.
                switch (RectElement.attributeNames.indexOf(element.getName())) {
                    case 4: {
                        ((OdfTextContentParser) element.getValue()).writeXml("text", writer, element.getName());
                        continue;
                    }
                    case 5: {
                        ((ListElement) element.getValue()).writeXml("text", writer, element.getName());
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstance(textIterator, Disposable.class)) {
                ((Disposable) textIterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Lets callers create paragraph or list children by name; each child created this way is added
     * to this element's list at once.
     */
    public final NamedChoice.CreatorDelegate getAddTextElementDelegate() {
        return this.addTextElementDelegate;
    }

    /**
     * Accepts only "p" (index 4) and "list" (index 5). Any other name, including the other child
     * names such as "title", throws. For example, "list" builds an empty ListElement, appends it
     * to the text elements and returns it so that the caller can fill it.
     */
    private NamedChoice createTextElement(final String name) {
        NamedChoice element = null;
        switch (RectElement.attributeNames.indexOf(name)) {
            case 4: {
                element = new NamedChoice("p", new OdfTextContentParser());
                break;
            }
            case 5: {
                element = new NamedChoice("list", new ListElement());
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
        // Appending before the return means the caller's later changes to the returned child
        // appear in writeXml output.
        this.textElements.addItem(element);
        return element;
    }

    public final String getX() {
        return this.x;
    }

    public final void setX(final String x) {
        this.x = x;
    }

    public final String getY() {
        return this.y;
    }

    public final void setY(final String y) {
        this.y = y;
    }

    public final String getWidth() {
        return this.width;
    }

    public final void setWidth(final String width) {
        this.width = width;
    }

    public final String getHeight() {
        return this.height;
    }

    public final void setHeight(final String height) {
        this.height = height;
    }

    public final String getId() {
        return this.id;
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final void setStyleName(final String styleName) {
        this.styleName = styleName;
    }

    public final String getPresentationStyleName() {
        return this.presentationStyleName;
    }

    public final String getTextStyleName() {
        return this.textStyleName;
    }

    /**
     * Returns paragraph and list children in stored order; an element without such children gives
     * an empty array.
     */
    public final NamedChoice[] getTextElements() {
        return this.textElements.toArray(new NamedChoice[0]);
    }
}
