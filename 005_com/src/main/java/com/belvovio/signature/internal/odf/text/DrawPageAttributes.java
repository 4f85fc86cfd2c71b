/*
 * Holds the position, size, style, layer, anchoring and table-end settings of a drawing element,
 * plus the text of svg:title and svg:desc children, and carries them between XmlReader and
 * XmlWriter. Reading enters through readElement, which first hands the start tag to readAttributes
 * and then collects the two text children while skipping every other child. Unsigned 32-bit
 * numbers are kept in long fields and yes/no flags in byte fields, each with a marker meaning
 * unset; initAttributeDefaults sets those markers and writeXml leaves out any field still holding
 * one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.formats.shared.odf.collections.NameTable;
import com.belvovio.signature.internal.core.formats.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.formats.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.formats.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.shared.ms.System.Xml.XmlWriter;

/**
 * Common drawing-shape attributes with optional svg:title and svg:desc child elements.
 */
public class DrawPageAttributes extends ElementBase {
    // ─── Drawing Attributes ──────────────────────────────────────────────
    private long   pageNumber;             // optional number of a page
    /**
     * The four svg geometry values are kept exactly as read, without parsing, and are written back
     * unchanged.
     */
    private String svgX;                   // optional horizontal position
    private String svgY;                   // optional vertical position
    private String svgWidth;               // optional width
    private String svgHeight;              // optional height
    /**
     * 0 means unset for this field and for anchorType; other values come from ObjectIdCodec.parse
     * and go back to text through ObjectIdCodec.format.
     */
    private int    presentationClass;      // optional presentation:class
    /**
     * The three byte flags (this one, userTransformed and tableBackground) are tri-state: -1
     * unset, 1 written as true, any other value written as false.
     */
    private byte   placeholder;            // optional presentation:placeholder
    private byte   userTransformed;        // optional presentation:user-transformed
    /**
     * Like pageNumber and anchorPageNumber, holds an unsigned 32-bit value in a long, with
     * 0xFFFFFFFF marking it unset.
     */
    private long   zIndex;                 // optional z-index
    private String drawId;                 // optional draw:id
    private String layer;                  // optional layer name
    private String styleName;              // optional style name
    private String classNames;             // optional draw:class-names
    private String presentationStyleName;  // optional presentation:style-name
    private String presentationClassNames; // optional presentation:class-names
    private String transform;              // optional draw:transform
    private String shapeName;              // optional draw:name
    private String endCellAddress;         // optional table:end-cell-address
    private String endX;                   // optional table:end-x
    private String endY;                   // optional table:end-y
    private byte   tableBackground;        // optional table:table-background
    private int    anchorType;             // optional text:anchor-type
    private long   anchorPageNumber;       // optional text:anchor-page-number
    private String captionId;              // optional draw:caption-id

    // ─── Child Elements ──────────────────────────────────────────────────
    private String title;  // <svg:title>
    /**
     * Both child texts stay null until their child element is read, and a null text is not written
     * back.
     */
    private String desc;   // <svg:desc>

    /**
     * Entries 0 and 1 are matched against child local names in readElement, entries 2 to 25
     * against attribute names in readAttributes; the case numbers depend on this order, so
     * inserting an entry means renumbering the cases of all three switches.
     */
    private static final NameTable attributeIndex = new NameTable(
            "title", "desc",
            "draw:page-number", "svg:x", "svg:y", "svg:width", "svg:height",
            "presentation:class", "presentation:placeholder", "presentation:user-transformed",
            "draw:z-index", "draw:id", "draw:layer",
            "draw:style-name", "draw:class-names",
            "presentation:style-name", "presentation:class-names",
            "draw:transform", "draw:name",
            "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background",
            "text:anchor-type", "text:anchor-page-number",
            "draw:caption-id"
    );

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        int index = 0;
        readAttributes(reader);
        // A self-closing element has no children, so only its attributes are kept.
        if (reader.isEmptyElement()) return;

        // node type 1 is an element, 15 an end element
        while ((index != 0 && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            // Reset on each pass so the loop condition calls read() unless a skip() in this pass
            // has already moved the reader forward; if that skip reached end of file, the loop
            // stops.
            index = 0;
            if (reader.getNodeType() != 1) continue;
            switch (attributeIndex.indexOf(reader.getLocalName())) {
                case 0: // title
                    // The first readString gives the opening text; unless the reader then reports
                    // an empty element, each further read adds its text through StringUtils.concat
                    // until an end element is reached, so text broken up by other nodes is joined
                    // in order.
                    title = reader.readString();
                    if (reader.isEmptyElement()) continue;
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        title = StringUtils.concat(title, reader.readString());
                    }
                    // index stays 0 here, so the loop condition's read() steps past the end tag
                    // the inner loop stopped on before the next child is examined.
                    break;
                case 1: // desc
                    // Same gathering as for svg:title, into desc.
                    desc = reader.readString();
                    if (reader.isEmptyElement()) continue;
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        desc = StringUtils.concat(desc, reader.readString());
                    }
                    break;
                default:
                    // Every other child is skipped together with its subtree, and the flag stops
                    // the next condition from reading past the node that skip() left current.
                    reader.skip();
                    index = 1;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not element attributes and are kept out of both lookups.
            if ("xmlns".equals(reader.getPrefix())) continue;
            int handled = 1;
            switch (attributeIndex.indexOf(reader.getName())) {
                case 2: // draw:page-number
                    // The mask keeps only the low 32 bits, so the field stays within
                    // 0..4294967295; a parsed 4294967295 equals the unset marker, so writeXml does
                    // not write it back.
                    pageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 3: // svg:x
                    svgX = reader.getValue();
                    break;
                case 4: // svg:y
                    svgY = reader.getValue();
                    break;
                case 5: // svg:width
                    svgWidth = reader.getValue();
                    break;
                case 6: // svg:height
                    svgHeight = reader.getValue();
                    break;
                case 7: // presentation:class
                    // Stored as an int code; because writeXml treats 0 as unset, any value that
                    // ObjectIdCodec.parse maps to 0 is also left out on write.
                    presentationClass = ObjectIdCodec.parse(reader.getValue());
                    break;
                case 8: // presentation:placeholder
                    // The byte from parseBooleanValue goes straight into the tri-state flag that
                    // writeXml tests against -1 and 1.
                    placeholder = parseBooleanValue(reader.getValue());
                    break;
                case 9: // presentation:user-transformed
                    userTransformed = parseBooleanValue(reader.getValue());
                    break;
                case 10: // draw:z-index
                    zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 11: // draw:id
                    drawId = reader.getValue();
                    break;
                case 12: // draw:layer
                    layer = reader.getValue();
                    break;
                case 13: // draw:style-name
                    styleName = reader.getValue();
                    break;
                case 14: // draw:class-names
                    classNames = reader.getValue();
                    break;
                case 15: // presentation:style-name
                    presentationStyleName = reader.getValue();
                    break;
                case 16: // presentation:class-names
                    presentationClassNames = reader.getValue();
                    break;
                case 17: // draw:transform
                    transform = reader.getValue();
                    break;
                case 18: // draw:name
                    shapeName = reader.getValue();
                    break;
                case 19: // table:end-cell-address
                    endCellAddress = reader.getValue();
                    break;
                case 20: // table:end-x
                    endX = reader.getValue();
                    break;
                case 21: // table:end-y
                    endY = reader.getValue();
                    break;
                case 22: // table:table-background
                    tableBackground = parseBooleanValue(reader.getValue());
                    break;
                case 23: // text:anchor-type
                    // anchorType also uses 0 as its unset code, and writeXml checks for it before
                    // calling AnchorType2.format.
                    anchorType = AnchorType2.parse(reader.getValue());
                    break;
                case 24: // text:anchor-page-number
                    anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 25: // draw:caption-id
                    captionId = reader.getValue();
                    break;
                default:
                    handled = 0;
                    break;
            }
            if (handled != 0) continue;

            // Second lookup, for names not matched as written, through resolveQualifiedName; this
            // switch repeats the first case for case, so an attribute that is added or changed
            // must be updated in both, while names still unmatched are ignored.
            switch (attributeIndex.indexOf(resolveQualifiedName(reader))) {
                case 2: // draw:page-number
                    pageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 3: // svg:x
                    svgX = reader.getValue();
                    break;
                case 4: // svg:y
                    svgY = reader.getValue();
                    break;
                case 5: // svg:width
                    svgWidth = reader.getValue();
                    break;
                case 6: // svg:height
                    svgHeight = reader.getValue();
                    break;
                case 7: // presentation:class
                    presentationClass = ObjectIdCodec.parse(reader.getValue());
                    break;
                case 8: // presentation:placeholder
                    placeholder = parseBooleanValue(reader.getValue());
                    break;
                case 9: // presentation:user-transformed
                    userTransformed = parseBooleanValue(reader.getValue());
                    break;
                case 10: // draw:z-index
                    zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 11: // draw:id
                    drawId = reader.getValue();
                    break;
                case 12: // draw:layer
                    layer = reader.getValue();
                    break;
                case 13: // draw:style-name
                    styleName = reader.getValue();
                    break;
                case 14: // draw:class-names
                    classNames = reader.getValue();
                    break;
                case 15: // presentation:style-name
                    presentationStyleName = reader.getValue();
                    break;
                case 16: // presentation:class-names
                    presentationClassNames = reader.getValue();
                    break;
                case 17: // draw:transform
                    transform = reader.getValue();
                    break;
                case 18: // draw:name
                    shapeName = reader.getValue();
                    break;
                case 19: // table:end-cell-address
                    endCellAddress = reader.getValue();
                    break;
                case 20: // table:end-x
                    endX = reader.getValue();
                    break;
                case 21: // table:end-y
                    endY = reader.getValue();
                    break;
                case 22: // table:table-background
                    tableBackground = parseBooleanValue(reader.getValue());
                    break;
                case 23: // text:anchor-type
                    anchorType = AnchorType2.parse(reader.getValue());
                    break;
                case 24: // text:anchor-page-number
                    anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 25: // draw:caption-id
                    captionId = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Returning to the element node is needed before readElement asks isEmptyElement and reads
        // children.
        reader.moveToElement();
    }

    public DrawPageAttributes(XmlReader reader) { load(reader); }
    public DrawPageAttributes() { resetState(); }

    @Override
    protected void initAttributeDefaults() {
        // These are the markers writeXml tests to leave an attribute out: 0xFFFFFFFF for the three
        // unsigned numbers, -1 for the three flags and 0 for the two codes; for example zIndex
        // ends up at 0xFFFFFFFF here, so no draw:z-index is written.
        pageNumber = 0xFFFFFFFFL;
        presentationClass = 0;
        placeholder = -1;
        userTransformed = -1;
        zIndex = 0xFFFFFFFFL;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 0xFFFFFFFFL;
    }

    @Override
    protected void initChildDefaults() {
    }

    @Override
    protected void initContentDefaults() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        // Attributes are written in this fixed order, not in the order they were read.
        writer.writeStartElement(prefix, name, null);

        // The compare applies the same mask used when reading, so only the low 32 bits decide; for
        // example, pageNumber 3 writes draw:page-number="3", and the marker writes nothing.
        if ((pageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("draw:page-number", XmlConvert.toString(pageNumber));
        }
        // Only null leaves a string attribute out; an empty string is still written.
        if (svgX != null) writer.writeAttributeString("svg:x", svgX);
        if (svgY != null) writer.writeAttributeString("svg:y", svgY);
        if (svgWidth != null) writer.writeAttributeString("svg:width", svgWidth);
        if (svgHeight != null) writer.writeAttributeString("svg:height", svgHeight);
        if (presentationClass != 0) {
            writer.writeAttributeString("presentation:class", ObjectIdCodec.format(presentationClass));
        }
        if (placeholder != -1) {
            // Any flag value other than -1 and 1 is written as false; for example, 0 gives
            // presentation:placeholder="false".
            writer.writeAttributeString("presentation:placeholder", placeholder == 1 ? "true" : "false");
        }
        if (userTransformed != -1) {
            writer.writeAttributeString("presentation:user-transformed", userTransformed == 1 ? "true" : "false");
        }
        if ((zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("draw:z-index", XmlConvert.toString(zIndex));
        }
        if (drawId != null) writer.writeAttributeString("draw:id", drawId);
        if (layer != null) writer.writeAttributeString("draw:layer", layer);
        if (styleName != null) writer.writeAttributeString("draw:style-name", styleName);
        if (classNames != null) writer.writeAttributeString("draw:class-names", classNames);
        if (presentationStyleName != null) {
            writer.writeAttributeString("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            writer.writeAttributeString("presentation:class-names", presentationClassNames);
        }
        if (transform != null) writer.writeAttributeString("draw:transform", transform);
        if (shapeName != null) writer.writeAttributeString("draw:name", shapeName);
        if (endCellAddress != null) writer.writeAttributeString("table:end-cell-address", endCellAddress);
        if (endX != null) writer.writeAttributeString("table:end-x", endX);
        if (endY != null) writer.writeAttributeString("table:end-y", endY);
        if (tableBackground != -1) {
            writer.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != 0) {
            writer.writeAttributeString("text:anchor-type", AnchorType2.format(anchorType));
        }
        if ((anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.toString(anchorPageNumber));
        }
        if (captionId != null) writer.writeAttributeString("draw:caption-id", captionId);

        // The children must follow every attribute, because attributes can only be added while the
        // start tag is still open; svg:title is written before svg:desc.
        if (title != null) writeText("svg", writer, "title", title, false);
        if (desc != null) writeText("svg", writer, "desc", desc, false);

        writer.writeEndElement();
    }
}
