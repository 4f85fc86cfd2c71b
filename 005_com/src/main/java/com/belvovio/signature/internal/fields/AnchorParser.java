/*
 * Turns a drawing element's anchor or inline child into a shape and a set of shape properties
 * stored under numeric keys. parse walks the drawing's children and sends each anchor or inline to
 * parseAnchorAttributes. That method reads the element's attributes first, then sends its children
 * to the position, wrap, effect-extent, size-relative and docPr handlers, all of which write into
 * the shared props field. The graphic child is the only source of the returned shape. The
 * collected properties are copied onto the shape only after the whole drawing is read, so they
 * reach it whatever the child order. Sizes and offsets given in EMUs are divided by 12700 to store
 * points.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.LongList;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Holds per-call parsing state in its fields, and parse reassigns them on every call, so one
 * instance can handle successive drawings but not two at the same time.
 */
final class AnchorParser {
    private AbstractDocumentReader reader;
    private WmlElementReader xmlReader;
    private ShapeDefaults props;
    private ShapeBase result;

    /**
     * Case labels throughout the class are positions in this table (anchor is 0, pctHeight is 54),
     * so inserting or reordering names here redirects every switch. Attribute and element names
     * share one table, which is why simplePos at 12 serves both as an attribute and as a child
     * element, and hidden at 8 is matched on both the anchor and docPr.
     */
    private static final ElementNameTable ELEMENT_NAMES = new ElementNameTable("anchor", "inline", "allowOverlap", "behindDoc", "distB", "distL", "distR", "distT", "hidden", "layoutInCell", "locked", "relativeHeight", "simplePos", "editId", "anchorId", "cNvGraphicFramePr", "docPr", "effectExtent", "extent", "graphic", "positionH", "positionV", "wrapNone", "wrapSquare", "wrapThrough", "wrapTight", "wrapTopAndBottom", "sizeRelH", "sizeRelV", "AlternateContent", "Choice", "Fallback", "b", "l", "r", "t", "start", "lineTo", "graphicFrameLocks", "extLst", "descr", "id", "name", "title", "hlinkClick", "hlinkHover", "relativeFrom", "align", "posOffset", "pctPosHOffset", "pctPosVOffset", "wrapText", "wrapPolygon", "pctWidth", "pctHeight");

    /**
     * Resets props and result first so nothing carries over from a previous drawing; the reader's
     * settings object is the XML cursor every helper below uses.
     */
    final ShapeBase parse(AbstractDocumentReader reader) throws Exception {
        this.reader = reader;
        xmlReader = reader.getSettings();
        props = new ShapeDefaults();
        result = null;

        // Only anchor and inline children are read, and any other child is skipped whole. Several
        // anchor or inline children share the same props, and the result from the last graphic
        // read is the one returned.
        while (xmlReader.moveToNextChild("drawing")) {
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                // The 3 passed for an anchor is the same wrap-type code that wrapNone sets, while
                // inline passes 0; a wrap child read later sets that key again.
                case 0:
                    // anchor
                    parseAnchorAttributes(3);
                    break;

                case 1:
                    // inline
                    parseAnchorAttributes(0);
                    break;

                default:
                    xmlReader.skip();
                    break;
            }
        }

        // Apply default properties
        if (result != null) {
            // Runs after the loop so that properties read from children placed after graphic still
            // reach the shape; when no graphic was found, result is null and every collected
            // property is dropped.
            props.copyTo(result.getShapeAttributes(), false);
            // Key 4154 is set only from an anchor's relativeHeight attribute, so only those shapes
            // are registered with the document reader for z-ordering.
            if (props.contains(4154)) {
                this.reader.addZOrderShape(result);
            }
        }


        return result;
    }

    /**
     * Handles both anchor and inline, with wrapType as the starting value of the wrap-type key.
     * Attributes are read before the children because the simplePos attribute decides whether the
     * simplePos child element is used.
     */
    private void parseAnchorAttributes(int wrapType) throws Exception {
        props.set(4097, wrapType); //WrapType

        // Anchor attributes
        boolean simplePos = false;
        // Attributes whose names are not handled fall to the default branch and are passed over
        // unread.
        while (xmlReader.moveToNextAttribute()) {
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 2: // allowOverlap
                    props.set(950, xmlReader.readAttributeBool());
                    break;

                case 3: // behindDoc
                    props.set(954, xmlReader.readAttributeBool());
                    break;

                case 4: // distB
                    // Distances on the anchor pass through parseDistance, which keeps them in EMUs
                    // but replaces values outside 0 to 20116800 with zero.
                    props.set(903, parseDistance(xmlReader.getValue()));
                    break;

                case 5: // distL
                    props.set(900, parseDistance(xmlReader.getValue()));
                    break;

                case 6: // distR
                    props.set(902, parseDistance(xmlReader.getValue()));
                    break;

                case 7: // distT
                    props.set(901, parseDistance(xmlReader.getValue()));
                    break;

                case 8: // hidden
                    props.set(958, xmlReader.readAttributeBool());
                    break;

                case 9: // layoutInCell
                    props.set(944, xmlReader.readAttributeBool());
                    break;

                case 10: // locked
                    props.set(4099, xmlReader.readAttributeBool());
                    break;

                case 11: // relativeHeight
                    // The raw relativeHeight integer is converted by ShapeUtils.toZOrder before it
                    // is stored; whether this key exists later decides z-order registration in
                    // parse.
                    int relativeHeight = xmlReader.readAttributeInt();
                    props.set(4154,
                            ShapeUtils.toZOrder(relativeHeight, false));
                    break;

                case 12: // simplePos
                    // Only remembered here; it takes effect when the simplePos child element is
                    // reached in the loop below.
                    simplePos = xmlReader.readAttributeBool();
                    break;

                case 13: // editId
                    // Ignored.
                    break;

                case 14: // anchorId
                    // Ignored.
                    break;

                default:
                    xmlReader.getLocalName();
                    break;
            }
        }

        // Read inner objects
        xmlReader.moveToElement();
        // moveToElement brings the cursor back from the last attribute to the element itself so
        // the child loop can start there; the element name is captured so the same loop serves
        // both anchor and inline.
        String anchorNode = xmlReader.getLocalName();
        while (xmlReader.moveToNextChild(anchorNode)) {
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 12:
                    // simplePos
                    if (simplePos) {
                        // Writes the same four keys that positionH and positionV write, here with
                        // fixed values, so whichever of these elements comes later in the document
                        // sets them last.
                        props.set(912, 1);
                        props.set(911, 0);
                        props.set(914, 1);
                        props.set(913, 0);
                        // Packed x/y offset in EMUs, converted to points
                        long position = ShapeXmlReader.readOffset(xmlReader, reader.getCompatibilityOptions());
                        // The cast binds before the division, so the low 32 bits give x and the
                        // shifted high half gives y, each in EMUs; for example x = 25400 becomes
                        // 2.0 points.
                        props.set(4129, (int) position / 12700.0);
                        props.set(4130, (int) (position >> 32) / 12700.0);
                        break;
                    }
                    // When the simplePos attribute was absent or false, the element is passed over
                    // and positionH or positionV supply the position.
                    xmlReader.ignoreElement();
                    break;

                case 15:
                    // cNvGraphicFramePr
                    while (xmlReader.moveToNextChild("cNvGraphicFramePr")) {
                        // Only graphicFrameLocks is read here, and ShapeXmlReader.readLocks is
                        // handed props to record the lock settings; other children are skipped.
                        switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                            case 38:
                                // graphicFrameLocks
                                ShapeXmlReader.readLocks(xmlReader, props);
                                break;

                            default:
                                xmlReader.getLocalName();
                                xmlReader.skip();
                                break;
                        }
                    }
                    break;

                case 16:
                    // docPr - Non-visual shape properties
                    while (xmlReader.moveToNextAttribute()) {
                        // docPr attributes are read before its children; hidden uses the same key
                        // 958 as the anchor's hidden attribute, and because docPr is read after
                        // the anchor attributes its value is stored later.
                        switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                            case 8: // hidden - Shape is hidden in current view
                                props.set(958, xmlReader.readAttributeBool());
                                break;

                            case 40: // descr - Description attached to shape
                                props.set(897, xmlReader.getValue());
                                break;

                            case 41: // id - Unique identifier of shape (unique within the document)
                                props.set(4124, xmlReader.readAttributeInt());
                                break;

                            case 42: // name - Object name
                                props.set(896, xmlReader.getValue());
                                break;

                            case 43: // title - Object title
                                props.set(4157, xmlReader.getValue());
                                break;

                            default:
                                xmlReader.getLocalName();
                                break;
                        }
                    }

                    // extLst is kept whole under key 4162, and hlinkClick contributes its id,
                    // target frame and tooltip, each stored through setIfPresent.
                    while (xmlReader.moveToNextChild("docPr")) {
                        switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                            case 39:
                                // extLst
                                props.set(4162,
                                        ExtLstReader.readExtLst(reader));
                                break;

                            case 44:
                                // hlinkClick
                                Hyperlink hl = HyperlinkReader.read(reader);
                                // HyperlinkReader reads the whole hlinkClick element from the
                                // document reader, and only the three fields below are kept from
                                // the returned Hyperlink.
                                props.setIfPresent(898, hl.getId());
                                props.setIfPresent(4120, hl.getTgtFrame());
                                props.setIfPresent(909, hl.getTooltip());
                                break;

                            default:
                                xmlReader.getLocalName();
                                xmlReader.skip();
                                break;
                        }
                    }
                    break;

                case 17:
                    // effectExtent
                    parseEffectExtent();
                    break;

                case 18:
                    // extent
                    long extent = ShapeXmlReader.readExtent(xmlReader);
                    // The extent is packed like the simplePos offset, with width in the low 32
                    // bits and height in the high 32 bits, both in EMUs; 914400 EMUs becomes 72.0
                    // points.
                    props.set(4131, (int) extent / 12700.0);
                    props.set(4132, (int)(extent >>> 32) / 12700.0);
                    break;

                case 19:
                    // graphic
                    result = GraphicDataParser.parse(reader);
                    break;

                case 20:
                    // positionH
                    parseHorizontalPosition();
                    break;

                case 21:
                    // positionV
                    parseVerticalPosition();
                    break;

                case 22:
                    // wrapNone
                    parseWrap(3);
                    break;

                case 23:
                    // wrapSquare
                    parseWrap(2);
                    break;

                case 24:
                    // wrapThrough
                    parseWrap(5);
                    break;

                case 25:
                    // wrapTight
                    parseWrap(4);
                    break;

                case 26:
                    // wrapTopAndBottom
                    parseWrap(1);
                    break;

                case 27:
                    // sizeRelH
                    while (xmlReader.moveToNextAttribute()) {
                        // The relativeFrom attribute (index 46) is mapped by
                        // ShapeTypeMap.toWidthRelativeFrom into key 1988, and the pctWidth child
                        // is read through parseOffsetEmu into key 1984.
                        switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                            case 46:
                                props.set(1988,
                                        ShapeTypeMap.toWidthRelativeFrom(xmlReader.getValue()));
                                break;

                            default:
                                xmlReader.getLocalName();
                                break;
                        }
                    }

                    while (xmlReader.moveToNextChild("sizeRelH")) {
                        switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                            case 53:
                                props.set(1984, parseOffsetEmu());
                                break;

                            default:
                                xmlReader.getLocalName();
                                xmlReader.skip();
                                break;
                        }
                    }
                    break;

                case 28:
                    // sizeRelV
                    while (xmlReader.moveToNextAttribute()) {
                        // Same pattern as sizeRelH, using the height mapping for key 1989 and the
                        // pctHeight child for key 1985.
                        switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                            case 46:
                                props.set(1989,
                                        ShapeTypeMap.toHeightRelativeFrom(xmlReader.getValue()));
                                break;

                            default:
                                xmlReader.getLocalName();
                                break;
                        }
                    }

                    while (xmlReader.moveToNextChild("sizeRelV")) {
                        switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                            case 54:
                                props.set(1985, parseOffsetEmu());
                                break;

                            default:
                                xmlReader.getLocalName();
                                xmlReader.skip();
                                break;
                        }
                    }
                    break;

                case 29:
                    // AlternateContent
                    while (xmlReader.moveToNextChild("AlternateContent")) {
                        // Only Choice content is read, and within it only positionH and positionV;
                        // Fallback and any other child are skipped, so a position given only in
                        // Fallback is never read.
                        switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                            case 30: // Choice
                                // Switch to Choice
                                String choiceName = xmlReader.getLocalName();
                                // Each Choice element is processed in turn, so when there are
                                // several, the position writes of the last one come last.
                                while (xmlReader.moveToNextChild(choiceName)) {
                                    switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                                        case 20:
                                            // positionH
                                            parseHorizontalPosition();
                                            break;

                                        case 21:
                                            // positionV
                                            parseVerticalPosition();
                                            break;

                                        default:
                                            xmlReader.getLocalName();
                                            xmlReader.skip();
                                            break;
                                    }
                                }
                                break;

                            case 31: // Fallback
                                // Skipping fallback
                                xmlReader.skip();
                                break;

                            default:
                                xmlReader.getLocalName();
                                xmlReader.skip();
                                break;
                        }
                    }
                    break;

                default:
                    // No process for now
                    xmlReader.getLocalName();
                    // Unhandled children are skipped whole, which leaves the cursor ready for the
                    // next moveToNextChild call.
                    xmlReader.skip();
                    break;
            }
        }
    }

    /**
     * Reads the four effectExtent attributes as measures, using the compatibility options, and
     * rounds each to an int for keys 4146 (b), 4143 (l), 4145 (r) and 4144 (t). It is called both
     * for the anchor's own effectExtent and for one nested in a wrap element.
     */
    private void parseEffectExtent() {
        CompatibilityOptions options = reader.getCompatibilityOptions();
        while (xmlReader.moveToNextAttribute()) {
            double v;
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 32: // b
                    v = xmlReader.readDoubleMeasure(options);
                    props.set(4146, MathHelper.roundToInt(v));
                    break;

                case 33: // l
                    v = xmlReader.readDoubleMeasure(options);
                    props.set(4143, MathHelper.roundToInt(v));
                    break;

                case 34: // r
                    v = xmlReader.readDoubleMeasure(options);
                    props.set(4145, MathHelper.roundToInt(v));
                    break;

                case 35: // t
                    v = xmlReader.readDoubleMeasure(options);
                    props.set(4144, MathHelper.roundToInt(v));
                    break;

                default:
                    xmlReader.getLocalName();
                    break;
            }
        }
    }

    /// <summary>
    /// Parses the horizontal position.
    /// </summary>
    private void parseHorizontalPosition() {
        // relativeFrom goes to key 912, the same key that the simplePos branch writes.
        while (xmlReader.moveToNextAttribute()) {
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 46: // relativeFrom
                    props.set(912, ShapeTypeMap.toHorizontalRelativeFrom(xmlReader.getValue()));
                    break;

                default:
                    xmlReader.getLocalName();
                    break;
            }
        }

        // posOffset is an integer count of EMUs turned into points, so 1270000 becomes 100.0;
        // align is mapped and stored under 911, and pctPosHOffset goes through parseOffsetEmu into
        // 1986.
        while (xmlReader.moveToNextChild("positionH")) {
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 47: // align
                    props.set(911, ShapeTypeMap.toHorizontalAlignment(xmlReader.readString()));
                    break;

                case 48: // posOffset
                    int pct = xmlReader.readElementInt();

                    // EMUs to points
                    props.set(4129, pct / 12700.0);
                    break;

                case 49: // pctPosHOffset
                    props.set(1986, parseOffsetEmu());
                    break;

                default:
                    xmlReader.getLocalName();
                    xmlReader.skip();
                    break;
            }
        }
    }

    /**
     * Reads the current element's text, parses it with the compatibility options, converts it to
     * EMUs and rounds it to an int; the percentage offsets and relative sizes share this path.
     */
    private int parseOffsetEmu() {
        return UnitConverter2.toRoundedUnit(UnitConverter2.toEmu(
                UnitConverter2.parseOrZero(xmlReader.readString(), reader.getCompatibilityOptions())));
    }

    /// <summary>
    /// Parses the vertical position.
    /// </summary>
    private void parseVerticalPosition() {
        // Mirrors parseHorizontalPosition with the vertical keys: relativeFrom to 914, align to
        // 913, posOffset in points to 4130, and pctPosVOffset to 1987.
        while (xmlReader.moveToNextAttribute()) {
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 46: // relativeFrom
                    props.set(914, ShapeTypeMap.toVerticalRelativeFrom(xmlReader.getValue()));
                    break;

                default:
                    xmlReader.getLocalName();
                    break;
            }
        }

        while (xmlReader.moveToNextChild("positionV")) {
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 47: // align
                    props.set(913, ShapeTypeMap.toVerticalAlignment(xmlReader.readString()));
                    break;

                case 48: // posOffset
                    int pct = xmlReader.readElementInt();
                    // EMUs to points
                    props.set(4130, pct / 12700.0);
                    break;

                case 50: // pctPosVOffset
                    props.set(1987, parseOffsetEmu());
                    break;

                default:
                    xmlReader.getLocalName();
                    xmlReader.skip();
                    break;
            }
        }
    }

    /**
     * Serves all five wrap elements, and wrap is the code stored under the wrap-type key that the
     * anchor or inline set first.
     */
    private void parseWrap(int wrap) {
        // Set wrap type property
        props.set(4097, wrap);

        // Get wrap text value
        while (xmlReader.moveToNextAttribute()) {
            // These dist values are stored exactly as readAttributeInt returns them and are not
            // passed through parseDistance.
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 4: // distB.
                    props.set(903, xmlReader.readAttributeInt());
                    break;

                case 5: // distL
                    props.set(900, xmlReader.readAttributeInt());
                    break;

                case 6: // distR
                    props.set(902, xmlReader.readAttributeInt());
                    break;

                case 7: // distT
                    props.set(901, xmlReader.readAttributeInt());
                    break;

                case 51: // wrapText
                    props.set(4098,
                            ShapeTypeMap.toWrapSide(xmlReader.getValue()));

                    break;

                default:
                    xmlReader.getLocalName();
                    break;
            }
        }

        // Read inner objects
        xmlReader.moveToElement();
        // After moveToElement the wrap element's own name ends the child loop, since five
        // different element names reach this method.
        String rootNode = xmlReader.getLocalName();
        while (xmlReader.moveToNextChild(rootNode)) {
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 17: // effectExtent
                    parseEffectExtent();
                    break;

                case 52: // wrapPolygon
                    // Collects each start and lineTo vertex as a packed offset, in document order.
                    LongList points = new LongList();
                    while (xmlReader.moveToNextChild("wrapPolygon")) {
                        switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                            case 36: // start
                            case 37: // lineTo
                                points.add(ShapeXmlReader.readOffset(xmlReader, reader.getCompatibilityOptions()));
                                break;

                            default:
                                xmlReader.getLocalName();
                                xmlReader.skip();
                                break;
                        }
                    }

                    // Remove last point if same as first
                    if (Adapters.samePoint(points.get(0), points.get(points.getCount() - 1))) {
                        // A polygon that closes on its first vertex drops the repeated point; for
                        // example start (0,0), lineTo (21600,0), lineTo (21600,21600), lineTo
                        // (0,0) keeps three vertices.
                        points.removeAt(points.getCount() - 1);
                    }

                    // Each packed long becomes one Point2, and the finished array is stored under
                    // key 899.
                    Point2[] out = new Point2[points.getCount()];
                    for (int i = 0; i < points.getCount(); i++) {
                        out[i] = new Point2(points.get(i));
                    }

                    props.set(899, out);
                    break;

                default:
                    xmlReader.getLocalName();
                    xmlReader.skip();
                    break;
            }
        }
    }

    /// <summary>
    /// Converts distances and checks if distance within range
    /// </summary>
    /// <param name="value">Raw string</param>
    /// <returns>Value in EMU format</returns>
    private int parseDistance(String value) {
        // The value is a count of EMUs, and 20116800 is 1584 pt times 12700, the limit named in
        // the warning. The result is returned still in EMUs, and the range check keeps it within
        // int for the final cast; for example "914400" returns 914400.
        long distance = NumberFormatter.parseLong(value);
        // A negative or too large value raises a warning through the reader and is replaced by 0,
        // so parsing continues.
        if (distance > 20116800L || distance < 0L) {
            xmlReader.warn(65536, 2, StringHelper.format("The distance value \'{0}\' is outside of the range and will be interpreted as zero. " + "\r\n                The measurement must be between 0 and 1584pt", distance));
            distance = 0;
        }

        // 1 pt = 12700 EMUs
        return (int)distance;
    }
}
