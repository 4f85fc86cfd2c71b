/*
 * Holds one regular-polygon shape read from XML and writes it back. readAttributes copies the 24
 * attributes into typed or string fields. readXml then walks the children, keeping title and desc
 * text, an event-listeners block, glue points, and paragraph or list content, and skipping
 * everything else. writeXml emits the fields as attributes, leaving out those still at their unset
 * values, then writes the kept children in a fixed order. initDefaults sets those unset values and
 * creates the two lists that reading and createTextElement append to.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.NameTable;
import com.belvovio.signature.internal.common.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class RegularPolygonElement extends ShapeElementBase {

    private int concave;

    private String sharpness;

    /**
     * Unsigned 32-bit count kept in a long; readAttributes masks the parsed value into
     * 0..4294967295.
     */
    private long corners;

    private String x;

    private String y;

    private String width;

    private String height;

    /**
     * 0xFFFFFFFF (4294967295) marks unset: initDefaults starts with it and writeXml omits
     * draw:z-index while it holds, so a parsed 4294967295 is also left out.
     */
    private long zIndex;

    private String id;

    private String layer;

    private String styleName;

    private String classNames;

    private String presentationStyleName;

    private String presentationClassNames;

    private String transform;

    private String shapeName;

    private String endCellAddress;

    private String endX;

    private String endY;

    /**
     * 255 means unset and suppresses the attribute on write; 1 is written as true and any other
     * value as false.
     */
    private byte tableBackground;

    /**
     * 0 is the value from initDefaults, and writeXml writes text:anchor-type only for other
     * values.
     */
    private int anchorType;

    /**
     * Uses the same unset marker as zIndex: 0xFFFFFFFF suppresses text:anchor-page-number on
     * write.
     */
    private long anchorPageNumber;

    private String textStyleName;

    private String captionId;

    private String title;

    private String desc;

    private EventListenersParser eventListeners;

    private GenericList<GluePointElement> gluePoints;

    /**
     * Paragraph and list children in document order, each tagged with the name "p" or "list" that
     * writeXml uses to pick the cast.
     */
    private GenericList<NamedChoice> textElements;

    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;

    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

    private GluePointElement.GluePointAddDelegate addGluePointDelegate;

    private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;

    private NamedChoice.CreatorDelegate addTextElementsDelegate;

    /**
     * Indices 0 to 5 are child element local names, matched in readXml, writeXml and
     * createTextElement. Indices 6 to 29 are qualified attribute names, matched in readAttributes.
     * Every case label depends on this order.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("title", "desc", "event-listeners", "glue-point",
            "p", "list", "draw:concave", "draw:sharpness", "draw:corners", "svg:x", "svg:y", "svg:width", "svg:height",
            "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name",
            "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x",
            "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name",
            "draw:caption-id");

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before attributes are read; the child loop stops at the node of type 15 with
        // this local name.
        String tagName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children or closing node to read.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after skip(), which already moves past the skipped subtree, so the next pass tests
        // isEof() rather than calling read() and losing the following node.
        boolean isStartElement = false;
        while ((isStartElement && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), tagName))) {
            isStartElement = false;
            if (reader.getNodeType() == 1) {
                // Children are matched by local name alone, whatever their prefix, so only indices
                // 0 to 5 can match here.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0: // "title"
                        // Starts from what readString returns; if the element isn't empty, it
                        // keeps reading and appends each further readString result until the
                        // reader stands on a node of type 15.
                        title = reader.readString();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            title = StringUtils.concat(title, reader.readString());
                        }
                        break;
                    case 1: // "desc"
                        desc = reader.readString();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            desc = StringUtils.concat(desc, reader.readString());
                        }
                        break;
                    case 2: // "event-listeners"
                        // A later event-listeners child replaces an earlier one, while glue points
                        // and text elements accumulate.
                        eventListeners = new EventListenersParser(reader);
                        break;
                    case 3: // "glue-point"
                        GluePointElement item = new GluePointElement(reader);
                        // Needs the list created in initDefaults; glue points are appended in
                        // document order.
                        gluePoints.addItem(item);
                        break;
                    case 4: // "p"
                        OdfTextContentParser obj = new OdfTextContentParser(reader);
                        // Stored together with its tag name so writeXml can cast the value back to
                        // the matching type.
                        textElements.addItem(new NamedChoice("p", obj));
                        break;
                    case 5: // "list"
                        ListElement obj2 = new ListElement(reader);
                        textElements.addItem(new NamedChoice("list", obj2));
                        break;
                    default:
                        // Unknown children are dropped with their whole subtree and are not
                        // written back.
                        reader.skip();
                        isStartElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean b = true;
            // The first lookup uses the name as it appears in the document, prefix included.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 6: // "draw:concave"
                    // BooleanValue2 turns the text into the int kept in concave, and writeXml
                    // formats it back with the same class.
                    concave = BooleanValue2.parseValue(reader.getValue());
                    break;
                case 7: // "draw:sharpness"
                    sharpness = reader.getValue();
                    break;
                case 8: // "draw:corners"
                    // The mask keeps the unsigned 32-bit value in a long, so a value returned
                    // sign-extended, such as -1, becomes 4294967295.
                    corners = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 9: // "svg:x"
                    x = reader.getValue();
                    break;
                case 10: // "svg:y"
                    this.y = reader.getValue();
                    break;
                case 11: // "svg:width"
                    width = reader.getValue();
                    break;
                case 12: // "svg:height"
                    height = reader.getValue();
                    break;
                case 13: // "draw:z-index"
                    zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 14: // "draw:id"
                    id = reader.getValue();
                    break;
                case 15: // "draw:layer"
                    layer = reader.getValue();
                    break;
                case 16: // "draw:style-name"
                    styleName = reader.getValue();
                    break;
                case 17: // "draw:class-names"
                    classNames = reader.getValue();
                    break;
                case 18: // "presentation:style-name"
                    presentationStyleName = reader.getValue();
                    break;
                case 19: // "presentation:class-names"
                    presentationClassNames = reader.getValue();
                    break;
                case 20: // "draw:transform"
                    transform = reader.getValue();
                    break;
                case 21: // "draw:name"
                    shapeName = reader.getValue();
                    break;
                case 22: // "table:end-cell-address"
                    endCellAddress = reader.getValue();
                    break;
                case 23: // "table:end-x"
                    endX = reader.getValue();
                    break;
                case 24: // "table:end-y"
                    endY = reader.getValue();
                    break;
                case 25: // "table:table-background"
                    // parseBooleanValue is inherited; writeXml treats a result of 1 as true and
                    // 255 as unset.
                    tableBackground = parseBooleanValue(reader.getValue());
                    break;
                case 26: // "text:anchor-type"
                    // AnchorType2 maps the text to an int, and writeXml turns it back with
                    // AnchorType2.format only when it isn't 0.
                    anchorType = AnchorType2.parse(reader.getValue());
                    break;
                case 27: // "text:anchor-page-number"
                    anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 28: // "draw:text-style-name"
                    textStyleName = reader.getValue();
                    break;
                case 29: // "draw:caption-id"
                    captionId = reader.getValue();
                    break;
                default:
                    b = false;
                    break;
            }
            // When the name as written isn't in the table, the name from the inherited
            // resolveQualifiedName gets the same assignments; an attribute matching neither is
            // ignored.
            if (!b) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 6: // "draw:concave"
                        concave = BooleanValue2.parseValue(reader.getValue());
                        break;
                    case 7: // "draw:sharpness"
                        sharpness = reader.getValue();
                        break;
                    case 8: // "draw:corners"
                        corners = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 9: // "svg:x"
                        x = reader.getValue();
                        break;
                    case 10: // "svg:y"
                        this.y = reader.getValue();
                        break;
                    case 11: // "svg:width"
                        width = reader.getValue();
                        break;
                    case 12: // "svg:height"
                        height = reader.getValue();
                        break;
                    case 13: // "draw:z-index"
                        zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 14: // "draw:id"
                        id = reader.getValue();
                        break;
                    case 15: // "draw:layer"
                        layer = reader.getValue();
                        break;
                    case 16: // "draw:style-name"
                        styleName = reader.getValue();
                        break;
                    case 17: // "draw:class-names"
                        classNames = reader.getValue();
                        break;
                    case 18: // "presentation:style-name"
                        presentationStyleName = reader.getValue();
                        break;
                    case 19: // "presentation:class-names"
                        presentationClassNames = reader.getValue();
                        break;
                    case 20: // "draw:transform"
                        transform = reader.getValue();
                        break;
                    case 21: // "draw:name"
                        shapeName = reader.getValue();
                        break;
                    case 22: // "table:end-cell-address"
                        endCellAddress = reader.getValue();
                        break;
                    case 23: // "table:end-x"
                        endX = reader.getValue();
                        break;
                    case 24: // "table:end-y"
                        endY = reader.getValue();
                        break;
                    case 25: // "table:table-background"
                        tableBackground = parseBooleanValue(reader.getValue());
                        break;
                    case 26: // "text:anchor-type"
                        anchorType = AnchorType2.parse(reader.getValue());
                        break;
                    case 27: // "text:anchor-page-number"
                        anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 28: // "draw:text-style-name"
                        textStyleName = reader.getValue();
                        break;
                    case 29: // "draw:caption-id"
                        captionId = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element so readXml's isEmptyElement check and child loop
        // start from it.
        reader.moveToElement();
    }

    public RegularPolygonElement(XmlReader reader) {
        readFrom(reader);
    }

    public RegularPolygonElement() {
        resetState();
    }


    @Override
    protected void initDefaults() {
        // These are the values writeXml treats as unset: z-index and anchor page number at
        // 0xFFFFFFFF, table background at 255 and anchor type at 0 are left out on write, while
        // concave is written regardless.
        concave = 0;
        zIndex = 0xFFFFFFFFL;
        tableBackground = (byte)255;
        anchorType = 0;
        anchorPageNumber = 0xFFFFFFFFL;
        // Created here because readXml and createTextElement append to these lists without a null
        // check.
        gluePoints = new GenericList<GluePointElement>();
        textElements = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate returns a fixed identifier string from getDelegateId; only
        // addTextElementsDelegate does more, building and storing a text element through
        // createTextElement.
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddEventListenersInternal()";
            }

        };
        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }

        };
        addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddGluePointInternal()";
            }

        };
        appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }

        };
        addTextElementsDelegate = new NamedChoice.CreatorDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddTextElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String position) {
                // The qualified this makes the call reach the enclosing element's
                // createTextElement, which also appends the new entry to textElements.
                return RegularPolygonElement.this.createTextElement(position);
            }

        };
    }


    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String tagName) {
        writer.writeStartElement(ns, tagName, null);
        // Attributes are written before any child element. concave and corners have no unset check
        // and are written on every call.
        writer.writeAttributeString("draw:concave", BooleanValue2.formatValue(concave));
        if (sharpness != null) {
            writer.writeAttributeString("draw:sharpness", sharpness);
        }
        writer.writeAttributeString("draw:corners", XmlConvert.uintToString(corners));
        if (x != null) {
            writer.writeAttributeString("svg:x", x);
        }
        if (y != null) {
            writer.writeAttributeString("svg:y", y);
        }
        if (width != null) {
            writer.writeAttributeString("svg:width", width);
        }
        if (height != null) {
            writer.writeAttributeString("svg:height", height);
        }
        // Only the low 32 bits decide the comparison. 0xFFFFFFFF means unset, so the attribute is
        // left out.
        if ((zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("draw:z-index", XmlConvert.uintToString(zIndex));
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
        if (shapeName != null) {
            writer.writeAttributeString("draw:name", shapeName);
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
        // 255 is the unset marker; for example, 0 is written as "false" and 1 as "true".
        if (tableBackground != (byte)255) {
            writer.writeAttributeString("table:table-background", (tableBackground == 1) ? "true" : "false");
        }
        if (anchorType != 0) {
            writer.writeAttributeString("text:anchor-type", AnchorType2.format(anchorType));
        }
        if ((anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.uintToString(anchorPageNumber));
        }
        if (textStyleName != null) {
            writer.writeAttributeString("draw:text-style-name", textStyleName);
        }
        if (captionId != null) {
            writer.writeAttributeString("draw:caption-id", captionId);
        }
        // Children are written in a fixed order (title, desc, event listeners, glue points, then
        // text elements), whatever their order was in the source.
        if (title != null) {
            writeText("svg", writer, "title", title, false);
        }
        if (desc != null) {
            writeText("svg", writer, "desc", desc, false);
        }
        // Written with the office prefix; glue points use draw and text elements use text.
        if (eventListeners != null) {
            eventListeners.writeXml("office", writer, "event-listeners");
        }
        // The finally block disposes the iterator when it implements Disposable, even if a
        // writeXml call throws.
        Iterator iterator = gluePoints.getIterator();
        try {
            while (iterator.hasNext()) {
                ((GluePointElement) iterator.next()).writeXml("draw", writer, "glue-point");
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        Iterator iterator1 = textElements.getIterator();
        try {
            while (iterator1.hasNext()) {
                NamedChoice text_element = (NamedChoice) iterator1.next();
                // The stored name chooses the cast; an entry named anything but "p" or "list" is
                // skipped without output.
                switch (ATTRIBUTE_NAMES.indexOf(text_element.getName())) {
                    case 4: // "p"
                        ((OdfTextContentParser) text_element.getValue()).writeXml("text", writer, text_element.getName());
                        break;
                    case 5: // "list"
                        ((ListElement) text_element.getValue()).writeXml("text", writer, text_element.getName());
                        break;
                    default:
                        break;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator1, Disposable.class)) {
                ((Disposable) iterator1).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Maps a child name to a new empty value. For example, "list" yields a NamedChoice holding a
     * new ListElement, which is appended to textElements and returned. Any name other than "p" or
     * "list" throws BaseException with "Wrong element: " followed by the name.
     */
    private NamedChoice createTextElement(String name) {
        NamedChoice retVal;
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 4: // "p"
                retVal = new NamedChoice("p", new OdfTextContentParser());
                break;
            case 5: // "list"
                retVal = new NamedChoice("list", new ListElement());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ",name));
        }
        textElements.addItem(retVal);
        return retVal;
    }

}
