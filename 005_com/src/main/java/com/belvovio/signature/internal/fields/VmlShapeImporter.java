/*
 * Imports VML drawing markup from a WordprocessingML reader into shape objects. collect walks the
 * children of a container element and turns each one into a shape through readShape. readShape
 * picks a shape class and preset number from the element name and hands the element to
 * readShapeContent, which reads attributes first and child elements second, storing values under
 * numeric attribute keys. Shared state lives in the DocumentContext2: shapetype templates saved
 * with putResult and read back by id, named shapes registered with putNode, and a track-revisions
 * flag that changes coordinate handling for nested children. Every dispatch matches on the
 * position that attributeNames.indexOf returns, so each case number is an index into that table.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.shared.RegexMatchList;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.shared.SizeHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.shared.TextEncoding;

import java.util.ArrayList;
import java.util.List;

/**
 * The only instance method is collect; every other member is static and receives the context
 * explicitly. Helpers such as setBoolAttr, setLengthAttr, setFixedAttr, setToggleAttr and
 * setDistanceAttr are called unqualified but are not declared in this class.
 */
final class VmlShapeImporter extends ShapeAttributeParser implements ListProvider {
    /**
     * One table holds element names, attribute names, style property names and keywords, and the
     * switches below match on positions in it. The order is therefore part of the code's contract:
     * inserting or removing an entry shifts every later case number. Some entries serve several
     * roles. For example, 'type' (26) is read on shapes, wrap, callout and border elements, and
     * 'width' (110) is a style property, a formula operand and a border attribute.
     */
    private static final ElementNameTable attributeNames = new ElementNameTable(
            "dxaOrig", "dyaOrig", "binData", "background", "bgcolor", "shapetype", "group", "shape", "polyline",
            "image", "rect", "roundrect", "line", "oval", "scriptAnchor", "arc", "curve", "ocx", "control", "OLEObject",
            "language", "args", "scriptText", "id", "spid", "spt", "type", "editas", "alt", "style", "ole",
            "bordertopcolor", "borderleftcolor", "borderbottomcolor", "borderrightcolor", "allowincell", "allowoverlap",
            "coordorigin", "coordsize", "adj", "path", "points", "preferrelative", "fill", "filled", "fillcolor",
            "dgmlayout", "dgmnodekind", "connectortype", "stroked", "strokecolor", "strokeweight", "insetpen", "href",
            "target", "title", "bullet", "button", "oleicon", "bwmode", "bwpure", "bwnormal", "hr", "hrstd",
            "hrnoshade", "hrpct", "hralign", "from", "to", "arcsize", "wrapcoords", "equationxml", "gfxdata", "ink",
            "stroke", "imagedata", "imageData", "signatureline", "shadow", "extrusion", "formulas", "textpath",
            "handles", "lock", "textbox", "diagram", "callout", "wrap", "anchorlock", "bordertop", "borderleft",
            "borderbottom", "borderright", "addlxml", "allowcomments", "ext", "issignatureline", "provid",
            "showsigndate", "signinginstructions", "signinginstructionsset", "sigprovurl", "suggestedsigner",
            "suggestedsigner2", "suggestedsigneremail", "text-align", "top", "margin-top", "left", "margin-left",
            "width", "height", "rotation", "flip", "visibility", "z-index", "mso-wrap-edited",
            "mso-wrap-distance-left", "mso-wrap-distance-top", "mso-wrap-distance-right", "mso-wrap-distance-bottom",
            "mso-position-horizontal", "mso-position-horizontal-relative", "mso-position-vertical",
            "mso-position-vertical-relative", "mso-wrap-style", "position", "v-text-anchor", "mso-left-percent",
            "mso-top-percent", "mso-width-percent", "mso-height-percent", "mso-width-relative", "mso-height-relative",
            "i", "annotation", "src", "joinstyle", "dashstyle", "linestyle", "endcap", "startarrow",
            "startarrowwidth", "startarrowlength", "endarrow", "endarrowwidth", "endarrowlength", "opacity", "color",
            "color2", "filltype", "on", "pict", "croptop", "cropbottom", "cropleft", "cropright", "chromakey", "gain",
            "blacklevel", "gamma", "grayscale", "bilevel", "embosscolor", "recolortarget", "f", "xcenter", "ycenter",
            "xlimo", "ylimo", "lineDrawn", "pixelLineWidth", "pixelWidth", "pixelHeight", "emuWidth", "emuHeight",
            "emuWidth2", "emuHeight2", "arrowok", "fillok", "strokeok", "shadowok", "extrusionok", "gradientshapeok",
            "textpathok", "limo", "connecttype", "connectlocs", "connectangles", "textboxrect", "v", "fitshape",
            "trim", "fitpath", "xscale", "string", "font-family", "font-size", "font-style", "font-weight",
            "font-variant", "text-decoration", "mso-text-shadow", "v-text-align", "v-text-spacing-mode",
            "v-text-spacing", "v-text-kern", "v-text-reverse", "v-same-letter-heights", "v-rotate-letters",
            "underline", "line-through", "h", "switch", "polar", "map", "radiusrange", "xrange", "yrange", "topLeft",
            "bottomRight", "center", "aspectratio", "verticies", "text", "grouping", "inset", "layout-flow",
            "mso-layout-flow-alt", "mso-fit-shape-to-text", "mso-next-textbox", "gap", "angle", "drop", "distance",
            "length", "accentbar", "textborder", "minusx", "minusy", "dropauto", "lengthspecified", "side", "anchorx",
            "anchory");

    /**
     * Delimiters for connectlocs, whose coordinates may be separated by commas or semicolons in
     * the same value.
     */
    private static char[] separators = new char[]{',', ';'};

    /**
     * Reads the container's optional dxaOrig and dyaOrig attributes, then imports each child
     * element through readShape, skipping nulls and shapes already in the list. Only the first
     * shape is corrected afterwards. Its width, and likewise its height, is recomputed so that its
     * ratio to dxaOrig is rounded to thousandths, and the new value is used only if it moves the
     * size by more than 0.1. Example: width 100.2 and dxaOrig 10000 give 2004/10000*1000 = 200.4,
     * rounded to 200, then 200*10000/1000/20 = 100.0. The 0.2 change exceeds 0.1, so the width
     * becomes 100.0.
     */
    @Override
    public final ArrayList collect(DocumentContext2 context) throws Exception
    {
        WmlElementReader reader = context.getSettings();
        ArrayList<ShapeBase> list = new ArrayList<ShapeBase>();
        // Both default to 0, and a value of 0 or less turns off the size correction for that axis.
        int dxaOrig = 0;
        int dyaOrig = 0;
        while (reader.moveToNextAttribute()) {
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0: // dxaOrig
                    dxaOrig = reader.getIntValue();
                    break;
                case 1: // dyaOrig
                    dyaOrig = reader.getIntValue();
                    break;
            }
        }
        // Moves back from the last attribute to the element itself; the name read and the child
        // loop below need the reader on the element, not on an attribute.
        reader.moveToElement();
        String endName = reader.getLocalName();
        // endName bounds the loop, so it stops at this container's own closing tag.
        while (reader.moveToNextChild(endName)) {
            ShapeBase shape = readShape(context);
            // readShape returns null for shapetype, binData, arc, curve, OLEObject and
            // unrecognized elements, so none of these add an entry here.
            if (shape != null && !list.contains(shape)) {
                Adapters.add(list, shape);
            }
        }
        if (list.size() > 0) {
            ShapeBase shape = list.get(0);
            double newWidth, widthDiff;
            // The shape width is multiplied by 20.0 to match dxaOrig's units, and the snapped
            // result is divided by 20.0 to convert it back.
            if ((dxaOrig > 0) && (widthDiff = Math.abs((newWidth = (Rounding.round((shape.getWidth() * 20.0) / dxaOrig * 1000.0) * dxaOrig / 1000.0) / 20.0) - shape.getWidth())) > 0.1) {
                shape.setWidthValue(newWidth);
            }
            double heightDiff;
            double newHeight;
            // Same snapping for the height, measured against dyaOrig.
            if ((dyaOrig > 0) && (heightDiff = Math.abs((newHeight = (Rounding.round((shape.getHeight() * 20.0) / dyaOrig * 1000.0) * dyaOrig / 1000.0) / 20.0) - shape.getHeight())) > 0.1) {
                shape.setHeightValue(newHeight);
            }
        }
        return list;
    }

    /**
     * Reads a shapetype element into a throwaway DrawingShape and returns only its attribute set.
     * readShape stores that set as a template for shapes that reference it through their type
     * attribute.
     */
    static ShapeDefaults readShapeProperties(DocumentContext2 context) throws Exception
    {
        context.getSettings().getLocalName();
        DrawingShape shape = new DrawingShape(context.getStyles());
        readShapeContent(context, shape);
        return shape.getShapeAttributes();
    }

    /**
     * Creates a type-1 DrawingShape, registers it on the styles as the background before reading,
     * and then fills it from the bgPict element's children.
     */
    static void readBackground(DocumentContext2 context) throws Exception
    {
        DrawingShape background = new DrawingShape(context.getStyles(), 1);
        context.getStyles().setBackgroundShape(background);
        WmlElementReader reader = context.getSettings();
        // Only bgPict's children are visited. A binData child resets the context's node table, and
        // any other unknown element is skipped whole.
        while (reader.moveToNextChild("bgPict")) {
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 2: // binData
                    context.clearNodes();
                    break;
                case 3: // background
                    // Two elements share the local name 'background' and are told apart by prefix.
                    // The w-prefixed one carries plain attributes read here; the v-prefixed one is
                    // a full VML shape read by readShapeContent.
                    if ("w".equals(reader.getPrefix())) {
                        ShapeBase target = background;
                        DocumentContext2 innerContext = context;
                        WmlElementReader attrReader = context.getSettings();
                        while (attrReader.moveToNextAttribute()) {
                            String v = attrReader.getValue();
                            switch (attributeNames.indexOf(attrReader.getLocalName())) {
                                case 3: // background
                                    // The background attribute is an id that the context resolves
                                    // to embedded data, stored under key 4111.
                                    target.setShapeAttr(4111, innerContext.getEmbeddedData(v));
                                    break;
                                case 4: // bgcolor
                                    // A bgcolor of exactly 'white' is ignored, so key 385 stays
                                    // unset for it.
                                    if (!"white".equals(v)) {
                                        target.setShapeAttr(385, ColorFormat.parseColor(v));
                                    }
                                    break;
                            }
                        }
                    } else if ("v".equals(reader.getPrefix())) {
                        readShapeContent(context, background);
                    }
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
    }

    /**
     * Dispatches on the current element's local name. Drawing elements create a shape with the
     * matching preset and pass it to readShapeContent. shapetype stores a template in the context
     * instead of returning a shape. OLE-related elements go to OleImportHelper. Null is returned
     * for anything that is not itself a shape, and OLEObject's result is not kept.
     */
    static ShapeBase readShape(DocumentContext2 context) throws Exception
    {
        ShapeBase shape = null;
        WmlElementReader reader = context.getSettings();
        switch (attributeNames.indexOf(reader.getLocalName())) {
            case 2: // binData
                context.clearNodes();
                break;
            case 5: // shapetype
            {
                // The id under which the template is saved; shapes later find it through their
                // type attribute.
                String name = reader.getAttribute("id", null);
                ShapeDefaults type = readShapeProperties(context);
                // type1 and type2 point to the same parsed template. type is then reused for the
                // registry entry, so the removal through type2 below changes the template stored
                // by putResult.
                ShapeDefaults type1 = type;
                ShapeDefaults type2 = type;
                Object typeProps = type.get(4155);
                type = null;
                if (typeProps != null) {
                    // A 4155 value is looked up in ShapeTypeRegistry, and the entry it returns may
                    // carry its own point list under key 325.
                    type = ShapeTypeRegistry.getShapeTypeEntry((Integer) typeProps);
                }
                if (type != null) {
                    Point2[] typePts = (Point2[]) type.lookup(325);
                    Point2[] shapePts = (Point2[]) type2.lookup(325);
                    // When both the preset and the template have points under 325 but the counts
                    // differ, the preset reference 4155 is removed from the template and its
                    // explicit points remain. If either list is missing, the reference stays.
                    if (typePts != null && shapePts != null && typePts.length != shapePts.length) {
                        type2.remove(4155);
                    }
                }
                context.putResult(name, type1);
            }
            break;
            case 6: // group
            {
                // Groups are read into a Paragraph rather than a DrawingShape. readImageData skips
                // group shapes for this reason.
                shape = new Paragraph(context.getStyles());
                readShapeContent(context, shape);
            }
            break;
            case 7: // shape
            case 8: // polyline
            case 9: // image
            {
                // shape, polyline and image use the constructor without a preset number, so their
                // type comes from spt, a type reference or an image.
                shape = new DrawingShape(context.getStyles());
                readShapeContent(context, shape);
            }
            break;
            case 10: // rect
            {
                shape = new DrawingShape(context.getStyles(), 1);
                readShapeContent(context, shape);
            }
            break;
            case 11: // roundrect
            {
                shape = new DrawingShape(context.getStyles(), 2);
                readShapeContent(context, shape);
            }
            break;
            case 12: // line
            {
                // Preset 20 is the value readShapeContent checks before it keeps the from and to
                // attributes and computes the line's bounds.
                shape = new DrawingShape(context.getStyles(), 20);
                readShapeContent(context, shape);
            }
            break;
            case 13: // oval
            {
                shape = new DrawingShape(context.getStyles(), 3);
                readShapeContent(context, shape);
            }
            break;
            case 14: // scriptAnchor
            {
                DocumentContext2 innerContext = context;
                // A script anchor is a DrawingShape given a fixed set of default attributes. It is
                // then filled from the text of its language, args and scriptText children.
                DrawingShape anchor = new DrawingShape(innerContext.getStyles());
                anchor.setRoundedFlag(75);
                anchor.setShapeAttr(959, false);
                anchor.setShapeAttr(508, false);
                anchor.setShapeAttr(4097, 0);
                anchor.setShapeAttr(127, true);
                anchor.setShapeAttr(4096, 0);
                anchor.setShapeAttr(4103, "Normal");
                anchor.setShapeAttr(958, true);
                anchor.setShapeAttr(951, false);
                anchor.setShapeAttr(952, true);
                WmlElementReader anchorReader = innerContext.getSettings();
                while (anchorReader.moveToNextChild("scriptAnchor")) {
                    // Each child's text is read before its name is checked.
                    String v = anchorReader.readString();
                    switch (attributeNames.indexOf(anchorReader.getLocalName())) {
                        case 20: // language
                        {
                            anchor.setShapeAttr(922, v);
                            int code;
                            // The language name is always stored under 922. The numeric code goes
                            // to 920 only when parseScriptLanguage recognizes the name, that is,
                            // when it does not return -1.
                            if ((code = AttributeValueMaps.parseScriptLanguage(v)) != -1) {
                                anchor.setShapeAttr(920, code);
                            }
                        }
                        break;
                        case 21: // args
                            anchor.setShapeAttr(919, v);
                            break;
                        case 22: // scriptText
                            anchor.setShapeAttr(910, v);
                            break;
                        default:
                            anchorReader.skip();
                            break;
                    }
                }
                shape = anchor;
            }
            break;
            case 15: // arc
            case 16: // curve
            {
                // arc and curve elements are consumed without producing a shape.
                reader.skip();
            }
            break;
            case 17: // ocx
                shape = OleImportHelper.readOleObjectFromData(context);
                break;
            case 18: // control
            {
                shape = OleImportHelper.readEmbeddedOleObject(context);
            }
            break;
            case 19: // OLEObject
                OleImportHelper.readOleObjectLink(context);
                break;
            default:
                reader.skip();
                break;
        }
        return shape;
    }

    /**
     * Fills a shape from the current element in three phases. First the attributes are read. Next
     * come the derived line geometry, the type or spt resolution and the id registration. Last,
     * child elements are read until the element named endName closes. Order matters: the wrap and
     * border child readers look at values the attribute pass already stored. Any polygon points
     * gathered along the way are scaled at the very end.
     */
    static void readShapeContent(DocumentContext2 context, ShapeBase shape) throws Exception
    {
        WmlElementReader reader = context.getSettings();
        String endName = reader.getLocalName();

        // These hold attribute values until the attribute pass is over. name is the id attribute,
        // styleAttr the spid, imageId the spt and alt the type reference; origin and polarPoint
        // keep a line's from and to values.
        String name = null;
        String styleAttr = null;
        String imageId = null;
        String alt = null;
        VmlDistance[] polarPoint = null;
        VmlDistance[] origin = null;
        while (reader.moveToNextAttribute()) {
            String v = reader.getValue();
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 23: // id
                    name = v;
                    break;
                case 24: // spid
                    styleAttr = v;
                    break;
                case 25: // spt
                    imageId = v;
                    break;
                case 26: // type
                    alt = v;
                    break;
                case 27: // editas
                    // editas is mapped to a code by AttributeValueMaps.parseEditAs and stored
                    // under 1280.
                    shape.setShapeAttr(1280, AttributeValueMaps.parseEditAs(v));
                    break;
                case 28: // alt
                    shape.setShapeAttr(897, v);
                    break;
                case 29: // style
                    // Starts true and is cleared only by position:absolute, which sets key 4097 to
                    // 3. A style attribute without it resets 4097 to 0 after the loop, so any
                    // shape with a style attribute has 4097 set once the attribute pass ends.
                    boolean positionFixed = true;
                    NameValuePair2[] styleDecls = parseStyleDeclarations(v);
                    for (int i = 0; i < styleDecls.length; i++) {
                        String name1 = styleDecls[i].getName();
                        String value = styleDecls[i].getValue();
                        if ("position".equals(name1) && "absolute".equals(value)) {
                            shape.setShapeAttr(4097, 3);
                            positionFixed = false;
                        }
                        switch (attributeNames.indexOf(name1)) {
                            case 105: // text-align
                            case 126: // position
                                break;
                            case 106: // top
                            case 107: // margin-top
                                // top and margin-top both set the top, with 0 when the length is
                                // not absolute. Because the flag passed is the inverse of
                                // isTrackRevisions, unitless numbers are read as pixels only when
                                // that flag is off.
                                shape.setTop(parseLength(value, 0.0, !context.isTrackRevisions()));
                                break;
                            case 108: // left
                            case 109: // margin-left
                                shape.setLeft(parseLength(value, 0.0, !context.isTrackRevisions()));
                                break;
                            case 110: // width
                                // Width and height fall back to 50.25 when the value does not give
                                // an absolute length.
                                shape.setWidthValue(parseLength(value, 50.25D, !context.isTrackRevisions()));
                                break;
                            case 111: // height
                                shape.setHeightValue(parseLength(value, 50.25D, !context.isTrackRevisions()));
                                break;
                            case 112: // rotation
                                // Rotation goes through parseIntegerValue, which returns 0 unless
                                // the value carries a fixed unit.
                                shape.setShapeAttr(4, parseIntegerValue(value));
                                break;
                            case 113: // flip
                                shape.setShapeAttr(4096, AttributeValueMaps.parseGridDirection(value));
                                break;
                            case 114: // visibility
                                // setToggleAttr chooses between the 'hidden' and 'visible'
                                // keywords for key 958.
                                setToggleAttr(shape, 958, "hidden", "visible", value);
                                break;
                            case 115: // z-index
                                int zOrder;
                                // 'auto', in any letter case, counts as 0, and a negative z-index
                                // also sets key 954. A WordMlReader context keeps the raw order;
                                // any other context passes it through ShapeUtils.adjustZOrder
                                // along with the shape's behind-text state. The shape is then
                                // removed from the context's node table.
                                if ((zOrder = StringHelper2.equalsIgnoreCase(value, "auto") ? 0 : NumberFormatter.parseInt(value)) < 0) {
                                    shape.setShapeAttr(954, true);
                                }
                                shape.setZOrder(context instanceof WordMlReader ? zOrder : ShapeUtils.adjustZOrder(zOrder, shape.getBehindText()));
                                context.removeNode(shape);
                                break;
                            case 116: // mso-wrap-edited
                                setBoolAttr(shape, 953, value);
                                break;
                            case 117: // mso-wrap-distance-left
                                setLengthAttr(shape, 900, value);
                                break;
                            case 118: // mso-wrap-distance-top
                                setLengthAttr(shape, 901, value);
                                break;
                            case 119: // mso-wrap-distance-right
                                setLengthAttr(shape, 902, value);
                                break;
                            case 120: // mso-wrap-distance-bottom
                                setLengthAttr(shape, 903, value);
                                break;
                            case 121: // mso-position-horizontal
                                shape.setShapeAttr(911, ValueConverter.parseHorizontalPosition(value));
                                break;
                            case 122: // mso-position-horizontal-relative
                                shape.setShapeAttr(912, ValueConverter.parseHorizontalRelative(value));
                                break;
                            case 123: // mso-position-vertical
                                shape.setShapeAttr(913, ValueConverter.parseVerticalPosition(value));
                                break;
                            case 124: // mso-position-vertical-relative
                                shape.setShapeAttr(914, ValueConverter.parseVerticalRelative(value, 2));
                                break;
                            case 125: // mso-wrap-style
                                shape.setShapeAttr(133, AttributeValueMaps.parseFrameType(value));
                                break;
                            case 127: // v-text-anchor
                                shape.setShapeAttr(135, AttributeValueMaps.parseTextAnchor(value));
                                break;
                            case 128: // mso-left-percent
                                // The four percent properties are stored as plain integers parsed
                                // from the value.
                                shape.setShapeAttr(1986, NumberFormatter.parseInt(value));
                                break;
                            case 129: // mso-top-percent
                                shape.setShapeAttr(1987, NumberFormatter.parseInt(value));
                                break;
                            case 130: // mso-width-percent
                                shape.setShapeAttr(1984, NumberFormatter.parseInt(value));
                                break;
                            case 131: // mso-height-percent
                                shape.setShapeAttr(1985, NumberFormatter.parseInt(value));
                                break;
                            case 132: // mso-width-relative
                                shape.setShapeAttr(1988, ValueConverter.parseWidthRelative(value));
                                break;
                            case 133: // mso-height-relative
                                shape.setShapeAttr(1989, ValueConverter.parseHeightRelative(value));
                                break;
                            default:
                                // An unknown style property only logs a warning. The message uses
                                // the reader's current local name, which is the attribute being
                                // read, not the property name.
                                reader.warn(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon VML import by Aspose.Words.", reader.getLocalName()));
                                break;
                        }
                    }
                    if (positionFixed) {
                        shape.setShapeAttr(4097, 0);
                    }
                    break;
                case 30: // ole
                    break;
                case 31: // bordertopcolor
                    // Each border color attribute stores a new BorderAttribute that holds only the
                    // color. A later bordertop, borderleft, borderbottom or borderright child
                    // finds this object under the same key and adds style, shadow and width to it.
                    shape.setShapeAttr(4106, parseShadowValue(v));
                    break;
                case 32: // borderleftcolor
                    shape.setShapeAttr(4107, parseShadowValue(v));
                    break;
                case 33: // borderbottomcolor
                    shape.setShapeAttr(4108, parseShadowValue(v));
                    break;
                case 34: // borderrightcolor
                    shape.setShapeAttr(4109, parseShadowValue(v));
                    break;
                case 35: // allowincell
                    setBoolAttr(shape, 944, v);
                    break;
                case 36: // allowoverlap
                    setBoolAttr(shape, 950, v);
                    break;
                case 37: // coordorigin
                    if (StringHelper2.hasText(v)) {
                        int[] points;
                        // Missing values default to 0, so '100' alone gives origin (100,0);
                        // packPoint combines both numbers into a single value.
                        shape.setCoordOrigin(Adapters.packPoint((points = ShapeAttributeFormatter.parseIntArray(v)).length > 0 ? points[0] : 0,
                                points.length > 1 ? points[1] : 0));
                    }
                    break;
                case 38: // coordsize
                    long shapeSize;
                    if (StringHelper2.hasText(v)) {
                        int[] coordsize;
                        // Same defaulting as coordorigin. An empty or absent-text coordsize still
                        // sets a local size of 1000 by 1000.
                        shapeSize = SizeHelper.pack((coordsize = ShapeAttributeFormatter.parseIntArray(v)).length > 0 ? coordsize[0] : 0,
                                coordsize.length > 1 ? coordsize[1] : 0);
                    } else {
                        shapeSize = SizeHelper.pack(1000, 1000);
                    }
                    shape.setLocalSize(shapeSize);
                    break;
                case 39: // adj
                    if (StringHelper2.hasText(v)) {
                        // Each comma-separated value goes to key 327 plus its position. Empty
                        // entries are skipped without shifting later ones, so '5,,7' sets 327=5
                        // and 329=7. Formula operands written '#n' map to these same keys.
                        String[] coords = StringHelper.split(v, ',');
                        for (int i = 0; i < coords.length; i++) {
                            String coord;
                            if (!"".equals(coord = coords[i])) {
                                shape.setShapeAttr(327 + i, NumberFormatter.parseInt(coord));
                            }
                        }
                    }
                    break;
                case 40: // path
                    // The path attribute fills the segment list (326) and point list (325), the
                    // same keys the path child element's v attribute uses.
                    readPolygonPoints(shape, v);
                    break;
                case 41: // points
                    if (StringHelper2.hasText(v)) {
                        VmlDistance[] ps;
                        // Values are read in x,y pairs, and a trailing odd value is dropped.
                        Point2[] points = new Point2[(ps = splitOptions(v)).length / 2];
                        for (int i = 0; i < points.length; i++) {
                            points[i] = new Point2(ps[i * 2].toLengthValue(), ps[i * 2 + 1].toLengthValue());
                        }
                        shape.setShapeAttr(325, points);
                        // Builds 2n+1 commands. The first is (2,0) and the last is (4,0); in
                        // between, odd positions get (172,0) and even positions get (0,1). Three
                        // points give (2,0),(172,0),(0,1),(172,0),(0,1),(172,0),(4,0). With no
                        // points the array has one slot, and the closing command overwrites the
                        // opening one.
                        PathCommand[] segments = new PathCommand[1 + (points.length << 1)];
                        segments[0] = new PathCommand(2, 0);
                        for (int i = 1; i < segments.length - 1; i++) {
                            if (MathHelper.isOdd(i)) {
                                segments[i] = new PathCommand(172, 0);
                            } else {
                                segments[i] = new PathCommand(0, 1);
                            }
                        }
                        segments[segments.length - 1] = new PathCommand(4, 0);
                        shape.setShapeAttr(326, segments);
                    }
                    break;
                case 42: // preferrelative
                    setBoolAttr(shape, 827, v);
                    break;
                case 43: // fill
                case 44: // filled
                    // The fill and filled attributes both set key 443; the fill child element is
                    // handled separately in the child loop.
                    setBoolAttr(shape, 443, v);
                    break;
                case 45: // fillcolor
                    // fillcolor writes key 385, the same key the background's bgcolor uses.
                    shape.setShapeAttr(385, ColorFormat.parseColor(v));
                    break;
                case 46: // dgmlayout
                    // These two take the reader's integer value instead of the string v.
                    shape.setShapeAttr(777, reader.getIntValue());
                    break;
                case 47: // dgmnodekind
                    shape.setShapeAttr(778, reader.getIntValue());
                    break;
                case 48: // connectortype
                    shape.setShapeAttr(771, AttributeValueMaps.parseConnectorStyle(v));
                    break;
                case 49: // stroked
                    // stroked writes key 508, the same key the stroke child's on attribute writes,
                    // so whichever is read later wins.
                    setBoolAttr(shape, 508, v);
                    break;
                case 50: // strokecolor
                    shape.setShapeAttr(448, ColorFormat.parseColor(v));
                    break;
                case 51: // strokeweight
                    VmlDistance strokeWeight;
                    // A unitless weight is stored as an int taken from toPoints; a weight with a
                    // unit goes through setDistanceAttr.
                    if ((strokeWeight = new VmlDistance(v)).isUnitless()) {
                        shape.setShapeAttr(459, (int) strokeWeight.toPoints());
                    } else {
                        setDistanceAttr(shape, 459, strokeWeight);
                    }
                    break;
                case 52: // insetpen
                    setBoolAttr(shape, 505, v);
                    break;
                case 53: // href
                    shape.setShapeAttr(898, v);
                    break;
                case 54: // target
                    shape.setShapeAttr(4120, v);
                    break;
                case 55: // title
                    shape.setShapeAttr(909, v);
                    break;
                case 56: // bullet
                    setBoolAttr(shape, 945, v);
                    break;
                case 57: // button
                    setBoolAttr(shape, 956, v);
                    break;
                case 58: // oleicon
                    setBoolAttr(shape, 826, v);
                    break;
                case 59: // bwmode
                    shape.setShapeAttr(772, AttributeValueMaps.parseColorMode(v));
                    break;
                case 60: // bwpure
                    shape.setShapeAttr(773, AttributeValueMaps.parseColorMode(v));
                    break;
                case 61: // bwnormal
                    shape.setShapeAttr(774, AttributeValueMaps.parseColorMode(v));
                    break;
                case 62: // hr
                    setBoolAttr(shape, 948, v);
                    break;
                case 63: // hrstd
                    setBoolAttr(shape, 946, v);
                    break;
                case 64: // hrnoshade
                    setBoolAttr(shape, 947, v);
                    break;
                case 65: // hrpct
                    setPercentAttr(shape, 915, v);
                    break;
                case 66: // hralign
                    shape.setShapeAttr(916, AttributeValueMaps.parseSimpleAlignment(v));
                    break;
                case 67: // from
                    // from and to are kept only for preset-20 line shapes; other shapes ignore
                    // them.
                    if (shape.getShapeType() == 20) {
                        origin = splitOptions(v);
                    }
                    break;
                case 68: // to
                    if (shape.getShapeType() == 20) {
                        polarPoint = splitOptions(v);
                    }
                    break;
                case 69: // arcsize
                {
                    // The ratio comes from a percent (50% gives 0.5) or from a fraction whose
                    // fixed value is divided by 65536 (32768 gives 0.5). Any other form leaves the
                    // switch without storing anything. The ratio times shape.getLeftPos() is
                    // rounded into key 327.
                    VmlDistance arcSize = new VmlDistance(v);
                    double ratio;
                    if (arcSize.isPercent()) {
                        ratio = arcSize.toPercent() / 100.0;
                    } else {
                        if (!arcSize.isFraction()) {
                            break;
                        }
                        ratio = arcSize.toFixed() / 65536.0;
                    }
                    shape.setShapeAttr(327, MathHelper.roundToInt(ratio * shape.getLeftPos()));
                }
                break;
                case 70: // wrapcoords
                    // Every signed integer in the value is extracted whatever the separators are.
                    // For example, '0,0 21600,0 -5,21600' yields six numbers and three points. An
                    // odd count drops the last number, and finding no numbers leaves key 899
                    // unset.
                    String verticiesString = reader.getValue();
                    String pattern = "-?\\d+";
                    List<String> verticies = new java.util.ArrayList<String>();

                    RegexMatchList verticieDataMatches = new RegexReplacer(pattern).matches(verticiesString);
                    for (int i = 0; i < verticieDataMatches.getCount(); i++) {
                        verticies.add(verticieDataMatches.get(i).getValue());
                    }

                    Point2[] verticiesPts = new Point2[verticies.size() / 2];
                    for (int i = 0; i < verticies.size() / 2; i++) {
                        verticiesPts[i] = new Point2(VmlPathParser.parseCoord(verticies.get(i * 2)),
                                VmlPathParser.parseCoord(verticies.get(i * 2 + 1)));
                    }
                    Point2[] verticiesArray = (verticiesPts.length != 0) ? verticiesPts : null;

                    if (null != verticiesArray) {
                        shape.setShapeAttr(899, verticiesArray);
                    }
                    break;
                case 71: // equationxml
                    // The equation XML text is stored as bytes, encoded with
                    // TextEncoding.getDefault.
                    shape.setShapeAttr(780, TextEncoding.getDefault().getBytes(v));
                    break;
                case 72: // gfxdata
                    reader.warn(65536, 4, "Import of element 'gfxdata' is not supported upon VML import by Aspose.Words.");
                    break;
                default:
                    reader.warn(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon VML import by Aspose.Words.", reader.getLocalName()));
                    break;
            }
        }
        // Captured once for the line geometry below; while it is set, coordinates are used as they
        // are, without division by 20.
        boolean trackRevisions = context.isTrackRevisions();
        // Line shapes get their bounds from from and to. On each axis the smaller coordinate
        // becomes left or top and the absolute difference becomes width or height. Values are
        // divided by 20 unless the track-revisions flag is set.
        if (shape.getShapeType() == 20) {
            Point2[] path;
            // An existing point list with at least two entries is reused and its first two points
            // are overwritten; otherwise a new two-point array is built.
            if ((path = (Point2[]) shape.getDirectShapeAttr(325)) == null || path.length < 2) {
                path = new Point2[2];
            }
            Point2 start = resolvePoint(origin, true, trackRevisions);
            Point2 end = resolvePoint(polarPoint, false, trackRevisions);
            int top = (start.getY().getValue() < end.getY().getValue()) ? start.getY().getValue() : end.getY().getValue();
            int left = (start.getX().getValue() < end.getX().getValue()) ? start.getX().getValue() : end.getX().getValue();
            shape.setLeft(trackRevisions ? left : (left / 20.0));
            shape.setTop(trackRevisions ? top : (top / 20.0));

            int widthTwips = end.getX().getValue() - start.getX().getValue();
            int heightTwips = end.getY().getValue() - start.getY().getValue();
            shape.setWidthValue(Math.abs(trackRevisions ? widthTwips : (widthTwips / 20.0)));
            shape.setHeightValue(Math.abs(trackRevisions ? heightTwips : (heightTwips / 20.0)));
            // The end points are written in a 0 to 21600 box and swapped on any axis where the
            // line runs backwards. Example: from (100,0) to (0,50) gives widthTwips -100 and
            // heightTwips 50. So path[0] is (21600,0), path[1] is (0,21600), left is 0 and width
            // is 100/20 = 5.
            path[0] = new Point2((widthTwips < 0) ? 21600 : 0, (heightTwips < 0) ? 21600 : 0);
            path[1] = new Point2((widthTwips >= 0) ? 21600 : 0, (heightTwips >= 0) ? 21600 : 0);

            // The list is stored only for lines that run backwards; forward lines keep whatever
            // key 325 already held.
            if (widthTwips < 0 || heightTwips < 0) {
                shape.setShapeAttr(325, path);
            }
        }
        // An spt value takes precedence over the type reference. If the referenced template names
        // a preset, only that preset is passed on. Otherwise the template's attributes are copied
        // first and the shape's own are copied over them, so the shape's values override the
        // template's. The reference text is then tried as a preset.
        if (StringHelper2.hasText(imageId)) {
            setImageFlag(shape, imageId);
        } else if (StringHelper2.hasText(alt)) {
            ShapeDefaults type;
            if ((type = context.getResult(alt)) != null && type.contains(4155)) {
                shape.setShapeAttr(4155, type.get(4155));
            } else {
                if (type != null) {
                    ShapeDefaults attrs = new ShapeDefaults();
                    type.copyTo(attrs);
                    shape.getShapeAttributes().copyTo(attrs);
                    shape.setAttributes(attrs);
                }
                setImageFlag(shape, alt);
            }
        }
        // When spid is present, it supplies the number stored under key 4124 and the id attribute
        // becomes the shape's name. Without spid, the number is taken from id and no name is set.
        if (StringHelper2.hasText(styleAttr)) {
            setIntShapeAttr(shape, 4124, styleAttr);
            if (StringHelper2.hasText(name)) {
                shape.setName(name);
            }
        } else if (StringHelper2.hasText(name)) {
            setIntShapeAttr(shape, 4124, name);
        }
        // Shapes with an id are registered in the context's node table under that id.
        if (StringHelper2.hasText(name)) {
            context.putNode(name, shape);
        }
        // the textbox reader may already have moved on to the next child element
        boolean haveNode = false;
        // A true haveNode skips one moveToNextChild call; it is cleared at once, so it never skips
        // two calls in a row.
        while (haveNode || reader.moveToNextChild(endName)) {
            haveNode = false;
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 2: // binData
                    // A binData child resets the context's node table, as it does in readShape.
                    context.clearNodes();
                    break;
                case 40: // path
                    readPathAttributes(shape, reader);
                    break;
                case 43: // fill
                    // The fill element is read by ShapeAnimationReader.readFill.
                    ShapeAnimationReader.readFill(shape, context);
                    break;
                case 73: // ink
                {
                    ShapeBase target = shape;
                    DocumentContext2 innerContext = context;
                    WmlElementReader attrReader = innerContext.getSettings();
                    while (attrReader.moveToNextAttribute()) {
                        String v = attrReader.getValue();
                        switch (attributeNames.indexOf(attrReader.getLocalName())) {
                            case 134: // i
                                // The i attribute holds Base64 ink data, stored decoded under
                                // 1792. annotation is true only for the exact value 't'.
                                target.setShapeAttr(1792, Base64.decode(v));
                                break;
                            case 135: // annotation
                                target.setShapeAttr(1855, "t".equals(v));
                                break;
                        }
                    }
                }
                break;
                case 74: // stroke
                {
                    DocumentContext2 innerContext = context;
                    ShapeBase target = shape;
                    WmlElementReader attrReader = innerContext.getSettings();
                    while (attrReader.moveToNextAttribute()) {
                        String v = attrReader.getValue();
                        switch (attributeNames.indexOf(attrReader.getLocalName())) {
                            case 23: // id
                            case 136: // src
                                // id and src both resolve embedded data for the stroke and store
                                // it under 4110; the later attribute wins.
                                target.setShapeAttr(4110, innerContext.getEmbeddedData(v));
                                break;
                            case 55: // title
                                // title is written only if key 454 is not already set on the
                                // shape.
                                if (target.getShapeAttributes().find(454) == null) {
                                    target.setShapeAttr(454, v);
                                }
                                break;
                            case 137: // joinstyle
                                target.setShapeAttr(470, AttributeValueMaps.parseLineJoin(v));
                                break;
                            case 138: // dashstyle
                                target.setShapeAttr(462, AttributeValueMaps.parseDashStyle(v));
                                break;
                            case 139: // linestyle
                                target.setShapeAttr(461, AttributeValueMaps.parseCompoundLine(v));
                                break;
                            case 140: // endcap
                                target.setShapeAttr(471, AttributeValueMaps.parseLineCap(v));
                                break;
                            case 141: // startarrow
                                target.setShapeAttr(464, AttributeValueMaps.parseArrowType(v));
                                break;
                            case 142: // startarrowwidth
                                target.setShapeAttr(466, AttributeValueMaps.parseLineWidth(v));
                                break;
                            case 143: // startarrowlength
                                target.setShapeAttr(467, AttributeValueMaps.parseArrowLength(v));
                                break;
                            case 144: // endarrow
                                target.setShapeAttr(465, AttributeValueMaps.parseArrowType(v));
                                break;
                            case 145: // endarrowwidth
                                target.setShapeAttr(468, AttributeValueMaps.parseLineWidth(v));
                                break;
                            case 146: // endarrowlength
                                target.setShapeAttr(469, AttributeValueMaps.parseArrowLength(v));
                                break;
                            case 147: // opacity
                                setFixedAttr(target, 449, v);
                                break;
                            case 148: // color
                                target.setShapeAttr(448, ColorFormat.parseColor(v));
                                break;
                            case 149: // color2
                                target.setShapeAttr(450, ColorFormat.parseColor(v));
                                break;
                            case 150: // filltype
                                target.setShapeAttr(452, AttributeValueMaps.parseFillType(v));
                                break;
                            case 151: // on
                                // on uses the reader's boolean parse and writes key 508, shared
                                // with the stroked attribute.
                                target.setShapeAttr(508, attrReader.getBoolValue());
                                break;
                            default:
                                attrReader.warn(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon VML import by Aspose.Words.", attrReader.getLocalName()));
                                break;
                        }
                    }
                }
                break;
                case 75: // imagedata
                case 76: // imageData
                {
                    // Groups are skipped, and any other shape is cast to DrawingShape, the class
                    // readShape uses for all non-group cases.
                    if (!shape.isGroup()) {
                        DrawingShape drawing = (DrawingShape) shape;
                        DocumentContext2 innerContext = context;
                        DrawingShape drawing1 = drawing;
                        WmlElementReader attrReader = innerContext.getSettings();
                        // Both are checked before the loop, so pict is used as a reference only
                        // when neither id nor src is present, whatever the attribute order.
                        boolean hasIdUri = attrReader.getAttribute("id", null) != null;
                        boolean hasIdRel = attrReader.getAttribute("src", null) != null;
                        while (attrReader.moveToNextAttribute()) {
                            String v = attrReader.getValue();
                            switch (attributeNames.indexOf(attrReader.getLocalName())) {
                                case 23: // id
                                    // Only an r-prefixed id is treated as an image reference; an
                                    // id with any other prefix is ignored.
                                    if ("r".equals(attrReader.getPrefix())) {
                                        readImageReference(innerContext, v, drawing1);
                                    }
                                    break;
                                case 53: // href
                                    drawing1.setShapeAttr(4104, innerContext.resolveUri(v));
                                    break;
                                case 55: // title
                                    drawing1.setShapeAttr(4103, v);
                                    break;
                                case 136: // src
                                    // src is resolved exactly like an r:id, through
                                    // readImageReference.
                                    readImageReference(innerContext, v, drawing1);
                                    break;
                                case 152: // pict
                                    if (!hasIdUri && !hasIdRel) {
                                        readImageReference(innerContext, v, drawing1);
                                    }
                                    break;
                                case 153: // croptop
                                    setFixedAttr(drawing1, 256, v);
                                    break;
                                case 154: // cropbottom
                                    setFixedAttr(drawing1, 257, v);
                                    break;
                                case 155: // cropleft
                                    setFixedAttr(drawing1, 258, v);
                                    break;
                                case 156: // cropright
                                    setFixedAttr(drawing1, 259, v);
                                    break;
                                case 157: // chromakey
                                    drawing1.setShapeAttr(263, ColorFormat.parseColor(v));
                                    break;
                                case 158: // gain
                                    setFixedAttr(drawing1, 264, v);
                                    break;
                                case 159: // blacklevel
                                    setFixedAttr(drawing1, 265, v);
                                    break;
                                case 160: // gamma
                                    setFixedAttr(drawing1, 266, v);
                                    break;
                                case 161: // grayscale
                                    setBoolAttr(drawing1, 317, v);
                                    break;
                                case 162: // bilevel
                                    setBoolAttr(drawing1, 318, v);
                                    break;
                                case 163: // embosscolor
                                    drawing1.setShapeAttr(268, ColorFormat.parseColor(v));
                                    break;
                                case 164: // recolortarget
                                    Brush2 color = ColorFormat.parseColor(v);
                                    // Only the RGB channels are packed. For example, red 255,
                                    // green 128 and blue 0 give 16711680 + 32768 + 0 = 16744448.
                                    drawing1.setShapeAttr(282, (color.getRed() << 16) + (color.getGreen() << 8) + color.getBlue());
                                    break;
                                default:
                                    attrReader.warn(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon VML import by Aspose.Words.", attrReader.getLocalName()));
                                    break;
                            }
                        }
                        // A loaded image on a shape of type 0 gets preset 100, the same value
                        // setImageFlag assigns for '#image' type references.
                        if (drawing.hasImage() && shape.getShapeType() == 0) {
                            shape.setShapeAttr(4155, 100);
                        }
                    }
                }
                break;
                case 77: // signatureline
                {
                    WmlElementReader attrReader = reader;
                    ShapeBase target = shape;
                    // Key 1980 starts true for every signature line, and a showsigndate attribute
                    // overwrites it.
                    shape.setShapeAttr(1980, true);
                    while (attrReader.moveToNextAttribute()) {
                        switch (attributeNames.indexOf(attrReader.getLocalName())) {
                            case 23: // id
                                target.setShapeAttr(1921, attrReader.getValue());
                                break;
                            case 93: // addlxml
                                target.setShapeAttr(1927, attrReader.getValue());
                                break;
                            case 94: // allowcomments
                                target.setShapeAttr(1981, attrReader.getBoolValue());
                                break;
                            case 95: // ext
                                break;
                            case 96: // issignatureline
                                target.setShapeAttr(1983, attrReader.getBoolValue());
                                break;
                            case 97: // provid
                                target.setShapeAttr(1922, attrReader.getValue());
                                break;
                            case 98: // showsigndate
                                target.setShapeAttr(1980, attrReader.getBoolValue());
                                break;
                            case 99: // signinginstructions
                                target.setShapeAttr(1926, attrReader.getValue());
                                break;
                            case 100: // signinginstructionsset
                                target.setShapeAttr(1982, attrReader.getBoolValue());
                                break;
                            case 101: // sigprovurl
                                target.setShapeAttr(1928, attrReader.getValue());
                                break;
                            case 102: // suggestedsigner
                                target.setShapeAttr(1923, attrReader.getValue());
                                break;
                            case 103: // suggestedsigner2
                                target.setShapeAttr(1924, attrReader.getValue());
                                break;
                            case 104: // suggestedsigneremail
                                target.setShapeAttr(1925, attrReader.getValue());
                                break;
                            default:
                                // Unknown signature-line attributes log a different warning code
                                // and message from the unsupported-import warnings used elsewhere.
                                attrReader.warn(16777216, 4, StringHelper.format("Tag or attribute with name '{0}' is unexpected.", attrReader.getLocalName()));
                                break;
                        }
                    }
                }
                break;
                case 78: // shadow
                    ShapeAttrReader.readAttributes(shape, reader);
                    break;
                case 79: // extrusion
                    ShapeFillReader.readExtrusion(shape, reader);
                    break;
                case 80: // formulas
                {
                    WmlElementReader formulaReader = reader;
                    ShapeBase target = shape;
                    // Collects one FormulaEquation per f child with a non-empty eqn, keeping
                    // document order. Key 342 is set even when no formulas were found.
                    ArrayList<FormulaEquation> list = new ArrayList<FormulaEquation>();
                    while (formulaReader.moveToNextChild("formulas")) {
                        switch (attributeNames.indexOf(formulaReader.getLocalName())) {
                            case 165: // f
                            {
                                String eqn;
                                if (StringHelper2.hasText(eqn = formulaReader.getAttribute("eqn", ""))) {
                                    String[] items = StringHelper.split(eqn, ' ');
                                    FormulaEquation formula = new FormulaEquation();
                                    // eqn is a function name followed by up to three
                                    // space-separated operands. Numeric operands are stored as
                                    // numbers. Others go through parseFormulaOperand and set 0x20,
                                    // 0x40 or 0x80 for the first, second or third operand. Example
                                    // 'sum @0 #1 10': param1 is 1024 with 0x20, param2 is 328 with
                                    // 0x40, and param3 is 10.
                                    formula.function = AttributeValueMaps.parseFormulaFunction(items[0]);
                                    if (items.length > 1) {
                                        String item;
                                        if (!NumberFormatter.isNumber(item = items[1])) {
                                            formula.flags |= 0x20;
                                            formula.param1 = parseFormulaOperand(item);
                                        } else {
                                            formula.param1 = NumberFormatter.parseNumber(item);
                                        }
                                    }
                                    if (items.length > 2) {
                                        String item;
                                        if (!NumberFormatter.isNumber(item = items[2])) {
                                            formula.flags |= 0x40;
                                            formula.param2 = parseFormulaOperand(item);
                                        } else {
                                            formula.param2 = NumberFormatter.parseNumber(item);
                                        }
                                    }
                                    if (items.length > 3) {
                                        String item;
                                        if (!NumberFormatter.isNumber(item = items[3])) {
                                            formula.flags |= 0x80;
                                            formula.param3 = parseFormulaOperand(item);
                                        } else {
                                            formula.param3 = NumberFormatter.parseNumber(item);
                                        }
                                    }
                                    Adapters.add(list, formula);
                                }
                            }
                            break;
                            default:
                                formulaReader.skip();
                                break;
                        }
                    }
                    // Replaces any earlier formula list on the shape with this one.
                    target.setShapeAttr(342, (FormulaEquation[]) Adapters.toArray(list, FormulaEquation.class));
                }
                break;
                case 81: // textpath
                    readTextAttributes(shape, reader);
                    break;
                case 82: // handles
                    readHandles(shape, reader);
                    break;
                case 83: // lock
                    readFontAttributes(shape, reader);
                    break;
                case 84: // textbox
                    // readTextPathAttributes reads only the textbox's own attributes and returns
                    // context.containsNode(shape); that result becomes haveNode.
                    haveNode = readTextPathAttributes(context, shape);
                    break;
                case 85: // diagram
                    DiagramReader.readDiagram(shape, reader);
                    break;
                case 86: // callout
                    readCalloutAttributes(shape, reader);
                    break;
                case 87: // wrap
                    readPositionAttributes(shape, reader);
                    break;
                case 88: // anchorlock
                    // The anchorlock element's presence alone sets key 4099.
                    shape.setShapeAttr(4099, true);
                    break;
                case 89: // bordertop
                    // The four border elements share one reader and differ only in the key they
                    // fill, which matches the keys of the border color attributes.
                    readBorderAttributes(shape, 4106, reader);
                    break;
                case 90: // borderleft
                    readBorderAttributes(shape, 4107, reader);
                    break;
                case 91: // borderbottom
                    readBorderAttributes(shape, 4108, reader);
                    break;
                case 92: // borderright
                    readBorderAttributes(shape, 4109, reader);
                    break;
                default:
                    // For a shape whose type is -1, unknown children are read as nested shapes
                    // with the track-revisions flag on. This keeps their coordinates free of the
                    // division by 20 and of the pixel default. The flag is set to false
                    // afterwards.
                    if (shape.getShapeType() == -1) {
                        context.setTrackRevisions(true);
                        ShapeBase child;
                        if ((child = readShape(context)) != null) {
                            shape.appendChild(child);
                        }
                        context.setTrackRevisions(false);
                    } else {
                        reader.skip();
                    }
                    break;
            }
        }
        // Scaling runs last, after every path, points and child element has been read.
        if (shape.hasPolygonPoints()) {
            shape.scaleToFit();
        }
    }

    /**
     * Resolves a line end point, using defaults for missing coordinates.
     */
    private static Point2 resolvePoint(VmlDistance[] pt, boolean fromPoint, boolean trackRevisions) {
        // A missing or non-absolute from coordinate defaults to 0. A missing or non-absolute to
        // coordinate defaults to halfSize, which is 1000 in track-revisions mode and
        // Adapters.toTwips(50.0) otherwise. A line with neither attribute therefore runs from
        // (0,0) to (halfSize,halfSize).
        int halfSize = trackRevisions ? 1000 : Adapters.toTwips(50.0);
        int scale = fromPoint ? 0 : halfSize;
        MarkedValue x = resolveCoordinate(pt, scale, 0, trackRevisions);
        MarkedValue y = resolveCoordinate(pt, scale, 1, trackRevisions);
        return new Point2(x, y);
    }

    /**
     * Resolves given coordinate.
     */
    private static MarkedValue resolveCoordinate(VmlDistance[] points, int defaultValue, int index,
                                                 boolean trackRevisions) {
        // index 0 is x and index 1 is y. An array that is too short leaves the missing coordinate
        // at the default, so a from value with one entry keeps y at the default.
        if (points == null || (index > points.length - 1)) {
            return new MarkedValue(defaultValue);
        }
        VmlDistance pt;
        if (!(pt = points[index]).isAbsolute()) {
            return new MarkedValue(defaultValue);
        }
        // In track-revisions mode the value is rounded to whole points. Otherwise toLengthValue
        // supplies a value that the line code divides by 20.
        if (trackRevisions) {
            return new MarkedValue(MathHelper.roundToInt(pt.toPoints()));
        }
        return points[index].toLengthValue();
    }

    private static void setIntShapeAttr(ShapeBase shape, int key, String value) throws Exception
    {
        int v;
        // parseTrailingNumber returns Integer.MIN_VALUE when there is no number, and nothing is
        // stored then. For key 4155 the number must also have a name in ShapeTypeRegistry; for
        // other keys any parsed number is stored.
        if ((v = NumberParser.parseTrailingNumber(value)) != Integer.MIN_VALUE
                && (key != 4155 || ShapeTypeRegistry.getShapeTypeName(v) != null)) {
            shape.setShapeAttr(key, v);
        }
    }

    private static void readImageReference(DocumentContext2 context, String id, DrawingShape shape) throws Exception
    {
        // An id the context knows as a field is stored as a resolved URI under 4104. Any other id
        // is loaded as embedded image bytes into the shape's image data.
        if (context.hasField(id)) {
            shape.setShapeAttr(4104, context.resolveUri(id));
        } else {
            shape.getImageData().setData(context.getEmbeddedData(id));
        }
    }

    private static int parseFormulaOperand(String operand) {
        switch (attributeNames.indexOf(operand)) {
            case 110: // width
                return 322;
            case 111: // height
                return 323;
            case 166: // xcenter
                return 320;
            case 167: // ycenter
                return 321;
            case 168: // xlimo
                return 339;
            case 169: // ylimo
                return 340;
            case 170: // lineDrawn
                return 508;
            case 171: // pixelLineWidth
                return 1271;
            case 172: // pixelWidth
                return 1272;
            case 173: // pixelHeight
                return 1273;
            case 174: // emuWidth
                return 1276;
            case 175: // emuHeight
                return 1277;
            case 176: // emuWidth2
                return 1278;
            case 177: // emuHeight2
                return 1279;
        }
        if (operand.startsWith("@")) {
            return NumberFormatter.parseInt(StringHelper.trimStart(operand, '@')) + 1024;
        }
        if (operand.startsWith("#")) {
            return NumberFormatter.parseInt(StringHelper.trimStart(operand, '#')) + 327;
        }
        throw new IllegalStateException("Unrecognized operand value in the formula.");
    }

    /**
     * Reads the attributes of the path child element: the various ok flags, limo, connection data,
     * text box rectangles and the path string v. Unknown attributes log a warning.
     */
    private static void readPathAttributes(ShapeBase shape, WmlElementReader reader)
    {
        while (reader.moveToNextAttribute()) {
            String v = reader.getValue();
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 178: // arrowok
                {
                    setBoolAttr(shape, 507, v);
                }
                break;
                case 179: // fillok
                {
                    setBoolAttr(shape, 383, v);
                }
                break;
                case 180: // strokeok
                {
                    setBoolAttr(shape, 380, v);
                }
                break;
                case 181: // shadowok
                {
                    setBoolAttr(shape, 378, v);
                }
                break;
                case 182: // extrusionok
                {
                    setBoolAttr(shape, 379, v);
                }
                break;
                case 183: // gradientshapeok
                {
                    setBoolAttr(shape, 382, v);
                }
                break;
                case 184: // textpathok
                {
                    setBoolAttr(shape, 381, v);
                }
                break;
                case 185: // limo
                {
                    int originX;
                    int originY;
                    int[] origin;
                    // Missing limo values default to 0 and go to keys 339 and 340, the same keys
                    // the xlimo and ylimo formula operands map to.
                    originX = (origin = ShapeAttributeFormatter.parseIntArray(v)).length > 0 ? origin[0] : 0;
                    originY = origin.length > 1 ? origin[1] : 0;
                    shape.setShapeAttr(339, originX);
                    shape.setShapeAttr(340, originY);
                }
                break;
                case 186: // connecttype
                    shape.setShapeAttr(344, AttributeValueMaps.parseGeometryType(v));
                    break;
                case 187: // connectlocs
                {
                    // Coordinates are split on either separator and paired. '0,0;10,20' gives
                    // points (0,0) and (10,20), and an odd leftover is dropped.
                    String[] locations = StringHelper.splitAny(v, separators);
                    Point2[] points = new Point2[locations.length / 2];
                    for (int i = 0; i < locations.length / 2; i++) {
                        points[i] = new Point2(VmlPathParser.parseCoord(locations[i * 2]),
                                VmlPathParser.parseCoord(locations[i * 2 + 1]));
                    }
                    shape.setShapeAttr(337, points);
                }
                break;
                case 188: // connectangles
                {
                    String[] angles = StringHelper.split(v, ',');
                    int[] angleValues = new int[angles.length];
                    for (int i = 0; i < angles.length; i++) {
                        // Each angle goes through parseIntegerValue, so entries without a fixed
                        // unit become 0.
                        angleValues[i] = parseIntegerValue(angles[i]);
                    }
                    shape.setShapeAttr(338, angleValues);
                }
                break;
                case 189: // textboxrect
                {
                    Bounds2[] geometryRects;
                    // Each ';'-separated rectangle needs exactly four comma-separated parts. Any
                    // other count leaves a default Bounds2 in its slot, so later rectangles keep
                    // their positions.
                    String[] valueArray = StringHelper.split(v, ';');
                    // Prepare geometry rectangles.
                    geometryRects = new Bounds2[valueArray.length];
                    for (int i = 0; i < geometryRects.length; i++) {
                        String[] intArray = StringHelper.split(valueArray[i], ',');
                        Bounds2 rectangle = new Bounds2();
                        if (intArray.length == 4) {
                            rectangle.minX = VmlPathParser.parseCoord(intArray[0]);
                            rectangle.minY = VmlPathParser.parseCoord(intArray[1]);
                            rectangle.maxX = VmlPathParser.parseCoord(intArray[2]);
                            rectangle.maxY = VmlPathParser.parseCoord(intArray[3]);
                        }
                        geometryRects[i] = rectangle;
                    }
                    shape.setShapeAttr(343, geometryRects);
                }
                break;
                case 190: // v
                    readPolygonPoints(shape, v);
                    break;
                default:
                    reader.warn(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon VML import by Aspose.Words.", reader.getLocalName()));
                    break;
            }
        }
    }

    private static void readTextAttributes(ShapeBase shape, WmlElementReader reader)
    {
        // The text path starts out on and fit-to-shape. The on and fitshape attributes are read
        // afterwards and can override these defaults.
        shape.setShapeAttr(241, true);
        shape.setShapeAttr(245, true);
        while (reader.moveToNextAttribute()) {
            String v = reader.getValue();
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 29: // style
                {
                    ShapeBase target = shape;
                    NameValuePair2[] styleDecls = parseStyleDeclarations(v);
                    for (int i = 0; i < styleDecls.length; i++) {
                        String value = styleDecls[i].getValue();
                        switch (attributeNames.indexOf(styleDecls[i].getName())) {
                            case 196: // font-family
                                // Surrounding double and single quotes are trimmed from the font
                                // family.
                                target.setShapeAttr(197, StringHelper.trimChars(value, new char[]{'"', '\''}));
                                break;
                            case 197: // font-size
                                // The size falls back to 36 when it is not absolute. The false
                                // flag means unitless sizes are not read as pixels.
                                target.setShapeAttr(195, Adapters.toFontSize(parseLength(value, 36.0, false)));
                                break;
                            case 198: // font-style
                                setToggleAttr(target, 251, "italic", "normal", value);
                                break;
                            case 199: // font-weight
                                setToggleAttr(target, 250, "bold", "normal", value);
                                break;
                            case 200: // font-variant
                                setToggleAttr(target, 254, "small-caps", "normal", value);
                                break;
                            case 201: // text-decoration
                                // Only the single keywords underline and line-through are
                                // recognized; a value that combines both matches neither and sets
                                // nothing.
                                switch (attributeNames.indexOf(value)) {
                                    case 210: // underline
                                        target.setShapeAttr(252, true);
                                        break;
                                    case 211: // line-through
                                        target.setShapeAttr(255, true);
                                        break;
                                }
                                break;
                            case 202: // mso-text-shadow
                                setToggleAttr(target, 253, "auto", "normal", value);
                                break;
                            case 203: // v-text-align
                                target.setShapeAttr(194, AttributeValueMaps.parseTextAlignment(value));
                                break;
                            case 204: // v-text-spacing-mode
                                setToggleAttr(target, 244, "tightening", "tracking", value);
                                break;
                            case 205: // v-text-spacing
                                setFixedAttr(target, 196, value);
                                break;
                            case 206: // v-text-kern
                                setBoolAttr(target, 243, value);
                                break;
                            case 207: // v-text-reverse
                                setBoolAttr(target, 240, value);
                                break;
                            case 208: // v-same-letter-heights
                                setBoolAttr(target, 248, value);
                                break;
                            case 209: // v-rotate-letters
                                setBoolAttr(target, 242, value);
                                break;
                        }
                    }
                }
                break;
                case 151: // on
                    setBoolAttr(shape, 241, v);
                    break;
                case 191: // fitshape
                    setBoolAttr(shape, 245, v);
                    break;
                case 192: // trim
                    setBoolAttr(shape, 246, v);
                    break;
                case 193: // fitpath
                    setBoolAttr(shape, 247, v);
                    break;
                case 194: // xscale
                    setBoolAttr(shape, 249, v);
                    break;
                case 195: // string
                    shape.setShapeAttr(192, v);
                    break;
                default:
                    reader.warn(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon VML import by Aspose.Words.", reader.getLocalName()));
                    break;
            }
        }
    }

    private static void readHandles(ShapeBase shape, WmlElementReader reader)
    {
        // Builds one CellFormat per h child and skips other children. Key 341 is set even when the
        // list is empty.
        List<CellFormat> list = new java.util.ArrayList<CellFormat>();
        while (reader.moveToNextChild("handles")) {
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 212: // h
                {
                    Adapters.add(list, readHandle(reader));
                }
                break;
                default:
                    reader.skip();
                    break;
            }
        }
        shape.setShapeAttr(341, (CellFormat[]) Adapters.toArray(list, CellFormat.class));
    }

    private static CellFormat readHandle(WmlElementReader reader) {
        CellFormat handle;
        (handle = new CellFormat()).rangeXMin = new MarkedValue(Integer.MIN_VALUE);
        // The ranges start unbounded at the int extremes until an xrange, yrange or radiusrange
        // attribute narrows them; radiusrange fills the x range fields.
        handle.rangeXMax = new MarkedValue(Integer.MAX_VALUE);
        handle.rangeYMin = new MarkedValue(Integer.MIN_VALUE);
        handle.rangeYMax = new MarkedValue(Integer.MAX_VALUE);
        String v;
        while (reader.moveToNextAttribute()) {
            v = reader.getValue();
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 126: // position
                {
                    String[] position = StringHelper.split(v, ',');
                    // position must have two comma-separated parts; with fewer, position[1] throws
                    // ArrayIndexOutOfBoundsException.
                    HandlePosition positionPoint = new HandlePosition(parseHandleCoordinate(position[0]), parseHandleCoordinate(position[1]));
                    handle.positionX = positionPoint.getX();
                    handle.positionY = positionPoint.getY();
                }
                break;
                case 213: // switch
                {
                    // The switch attribute marks the handle whatever its value.
                    handle.switched = true;
                }
                break;
                case 214: // polar
                {
                    handle.polar = true;
                    // polar and map both set the center from the value, so a handle with both
                    // keeps whichever was read last.
                    Point2 handleXY = parsePointPair(v);
                    handle.centerX = handleXY.getX();
                    handle.centerY = handleXY.getY();
                }
                break;
                case 215: // map
                {
                    handle.map = true;
                    Point2 handleXY = parsePointPair(v);
                    handle.centerX = handleXY.getX();
                    handle.centerY = handleXY.getY();
                }
                break;
                case 216: // radiusrange
                {
                    handle.hasRadiusRange = true;
                    Point2 rangeXY = parsePointPair(v);
                    handle.rangeXMin = rangeXY.getX();
                    handle.rangeXMax = rangeXY.getY();
                }
                break;
                case 217: // xrange
                {
                    handle.hasRange = true;
                    Point2 rangeXY = parsePointPair(v);
                    handle.rangeXMin = rangeXY.getX();
                    handle.rangeXMax = rangeXY.getY();
                }
                break;
                case 218: // yrange
                {
                    handle.hasRange = true;
                    Point2 rangeXY = parsePointPair(v);
                    handle.rangeYMin = rangeXY.getX();
                    handle.rangeYMax = rangeXY.getY();
                }
                break;
            }
        }
        return handle;
    }

    /**
     * Expects 'a,b', and each half is decoded by parsePointCoordinate. A value without a comma
     * fails at maxXY[1].
     */
    private static Point2 parsePointPair(String value) {
        String[] maxXY;
        maxXY = StringHelper.split(value, ',');
        return new Point2(parsePointCoordinate(maxXY[0]), parsePointCoordinate(maxXY[1]));
    }

    private static MarkedValue parsePointCoordinate(String value) {
        switch (attributeNames.indexOf(value)) {
            case 219: // topLeft
                return new MarkedValue(0, true);
            case 220: // bottomRight
                return new MarkedValue(1, true);
            case 221: // center
                return new MarkedValue(2, true);
        }
        if (value.startsWith("@")) {
            return new MarkedValue(NumberFormatter.parseInt(StringHelper.trimStart(value, '@')) + 3, true);
        }
        if (value.startsWith("#")) {
            return new MarkedValue(NumberFormatter.parseInt(StringHelper.trimStart(value, '#')) + 256, true);
        }
        return new MarkedValue(NumberFormatter.parseInt(value), false);
    }

    private static LengthCode parseHandleCoordinate(String value) {
        switch (attributeNames.indexOf(value)) {
            case 219: // topLeft
                return new LengthCode(1, 0);
            case 220: // bottomRight
                return new LengthCode(2, 0);
            case 221: // center
                return new LengthCode(3, 0);
        }
        if (value.startsWith("@")) {
            return new LengthCode(4, NumberFormatter.parseInt(StringHelper.trimStart(value, '@')));
        }
        if (value.startsWith("#")) {
            return new LengthCode(5, NumberFormatter.parseInt(StringHelper.trimStart(value, '#')));
        }
        return new LengthCode(6, NumberFormatter.parseInt(value));
    }

    /**
     * Reads the lock element's attributes into boolean keys; unknown attributes are ignored
     * without a warning.
     */
    private static void readFontAttributes(ShapeBase shape, WmlElementReader reader) {
        while (reader.moveToNextAttribute()) {
            String v = reader.getValue();
            switch (attributeNames.indexOf(reader.getLocalName())) {
                // Here 'shapetype' is an attribute of lock, not the element of the same name.
                case 5: // shapetype
                    setBoolAttr(shape, 828, v);
                    break;
                case 222: // aspectratio
                    setBoolAttr(shape, 120, v);
                    break;
                case 223: // verticies
                    setBoolAttr(shape, 124, v);
                    break;
                case 224: // text
                    setBoolAttr(shape, 125, v);
                    break;
                case 225: // grouping
                    setBoolAttr(shape, 127, v);
                    break;
            }
        }
    }

    /**
     * Reads only the style and inset attributes of the textbox element and does not consume its
     * content. The result of context.containsNode(shape) becomes readShapeContent's haveNode.
     */
    private static boolean readTextPathAttributes(DocumentContext2 context, ShapeBase shape) throws Exception
    {
        WmlElementReader reader = context.getSettings();
        while (reader.moveToNextAttribute()) {
            String v;
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 29: // style
                {
                    ShapeBase target = shape;
                    NameValuePair2[] styleDecls = parseStyleDeclarations(v = reader.getValue());
                    String styleTextAlign = null;
                    String styleDirection = null;
                    for (int i = 0; i < styleDecls.length; i++) {
                        String value = styleDecls[i].getValue();
                        switch (attributeNames.indexOf(styleDecls[i].getName())) {
                            case 227: // layout-flow
                                styleTextAlign = value;
                                break;
                            case 228: // mso-layout-flow-alt
                                styleDirection = value;
                                break;
                            case 229: // mso-fit-shape-to-text
                                setBoolAttr(target, 190, value);
                                break;
                            case 230: // mso-next-textbox
                                // '#' is trimmed from the next-textbox reference before it is
                                // stored under 142.
                                target.setShapeAttr(142, StringHelper.trimChar(value, '#'));
                                break;
                        }
                    }
                    // layout-flow sets the direction by itself, except that vertical combined with
                    // mso-layout-flow-alt bottom-to-top maps to 2. mso-layout-flow-alt without
                    // layout-flow has no effect.
                    if (styleTextAlign != null) {
                        if ("vertical".equals(styleTextAlign)
                                && "bottom-to-top".equals(styleDirection)) {
                            target.setShapeAttr(136, 2);
                        } else {
                            target.setShapeAttr(136, AttributeValueMaps.parseTextDirection(styleTextAlign));
                        }
                    }
                }
                break;
                case 226: // inset
                {
                    ShapeBase target = shape;
                    String[] parms = StringHelper.split(v = reader.getValue(), ',');
                    int index = 0;
                    int last = parms.length - 1;
                    // Up to four inset values fill keys 129 to 132 in order, and a shorter list
                    // stops early: '1pt,2pt' sets only 129 and 130.
                    for (int key = 129; key <= 132; key++) {
                        setLengthAttr(target, key, parms[index]);
                        if (++index > last) {
                            break;
                        }
                    }
                }
                break;
            }
        }
        return context.containsNode(shape);
    }

    /**
     * Reads the callout element's attributes; ext is ignored and unknown attributes log a warning.
     */
    private static void readCalloutAttributes(ShapeBase shape, WmlElementReader reader)
    {
        while (reader.moveToNextAttribute()) {
            String v = reader.getValue();
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 26: // type
                    shape.setShapeAttr(832, AttributeValueMaps.parseConnectorType(v));
                    break;
                case 95: // ext
                    break;
                case 151: // on
                    setBoolAttr(shape, 889, v);
                    break;
                case 231: // gap
                    setLengthAttr(shape, 833, v);
                    break;
                case 232: // angle
                    shape.setShapeAttr(834, AttributeValueMaps.parseRotationAngle(v));
                    break;
                case 233: // drop
                    shape.setShapeAttr(835, AttributeValueMaps.parseVerticalAlignment(v));
                    break;
                case 234: // distance
                    setLengthAttr(shape, 836, v);
                    break;
                case 235: // length
                    setLengthAttr(shape, 837, v);
                    break;
                case 236: // accentbar
                    setBoolAttr(shape, 890, v);
                    break;
                case 237: // textborder
                    setBoolAttr(shape, 891, v);
                    break;
                case 238: // minusx
                    setBoolAttr(shape, 892, v);
                    break;
                case 239: // minusy
                    setBoolAttr(shape, 893, v);
                    break;
                case 240: // dropauto
                    setBoolAttr(shape, 894, v);
                    break;
                case 241: // lengthspecified
                    setBoolAttr(shape, 895, v);
                    break;
                default:
                    reader.warn(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon VML import by Aspose.Words.", reader.getLocalName()));
                    break;
            }
        }
    }

    private static void readPositionAttributes(ShapeBase shape, WmlElementReader reader)
    {
        while (reader.moveToNextAttribute()) {
            String v = reader.getValue();
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 26: // type
                {
                    int wrap;
                    // A wrap type that parses to 0 does not replace an existing 4097, such as the
                    // 3 set for position:absolute in the style attribute. Any other wrap type
                    // always overwrites it.
                    if ((wrap = AttributeValueMaps.parseWrapType(v)) == 0 && shape.getShapeAttributes().contains(4097)) {
                        break;
                    }
                    shape.setShapeAttr(4097, wrap);
                }
                break;
                case 242: // side
                {
                    // side is mapped through parseGutterPosition and stored under 4098.
                    shape.setShapeAttr(4098, AttributeValueMaps.parseGutterPosition(v));
                }
                break;
                default:
                    break;
            }
        }
    }

    private static void readBorderAttributes(ShapeBase shape, int key, WmlElementReader reader)
    {
        ShapeDefaults attrs;
        BorderAttribute ba;
        // Reuses the BorderAttribute that a border color attribute may have stored under the same
        // key, so the color and these settings end up in one object. A new one is created only if
        // none exists.
        if ((ba = (BorderAttribute) (attrs = shape.getShapeAttributes()).find(key)) == null) {
            attrs.put(key, (ba = new BorderAttribute()));
        }

        while (reader.moveToNextAttribute()) {
            String v = reader.getValue();
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 26: // type
                    ba.setLineStyleValue(AttributeValueMaps.parseBorderStyle(v));
                    break;
                case 78: // shadow
                    // Shadow is on only for the exact value 't'.
                    ba.setShadow("t".equals(v));
                    break;
                case 110: // width
                    // The width is divided by 8 before clamping, so '12' becomes 1.5.
                    ba.setLineWidthClamped(NumberFormatter.parseDouble(v) / 8.0D);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Creates a BorderAttribute that holds only the parsed color; the border child readers fill in
     * the rest later.
     */
    private static BorderAttribute parseShadowValue(String value) {
        BorderAttribute ba;
        (ba = new BorderAttribute()).setColorValue(ColorFormat.parseColor(value));
        return ba;
    }

    /**
     * An empty value leaves both keys unchanged. Otherwise the parser's segments go to 326 and its
     * points to 325, replacing any earlier path.
     */
    private static void readPolygonPoints(ShapeBase shape, String value) {
        if (!StringHelper2.hasText(value)) {
            return;
        }
        VmlPathParser pp = new VmlPathParser(value);
        shape.setShapeAttr(326, pp.getSegments());
        shape.setShapeAttr(325, pp.getCurves());
    }

    /**
     * Returns defaultValue for lengths that are not absolute. When useTwips is set, a bare number
     * is given the px unit before the absolute check.
     */
    private static double parseLength(String value, double defaultValue, boolean useTwips) {
        VmlDistance vd = new VmlDistance(value);

        if (useTwips && !StringHelper2.hasText(vd.getUnit())) {
            vd.setUnit("px");
        }
        if (vd.isAbsolute()) {
            return vd.toPoints();
        }
        return defaultValue;
    }

    /**
     * Returns the angle for a value with a fixed unit and 0 for anything else, including unitless
     * numbers.
     */
    private static int parseIntegerValue(String value) {
        VmlDistance vd;

        if ((vd = new VmlDistance(value)).isFixedUnit()) {
            return vd.toAngle();
        }
        return 0;
    }

    /**
     * Splits a CSS-like style string into trimmed name and value pairs. Entries without a colon,
     * or with an empty name or value, are dropped, and only the second colon-separated piece is
     * kept as the value. Example: 'width:10pt; ;height:' gives the single pair width=10pt.
     */
    private static NameValuePair2[] parseStyleDeclarations(String styleValue) {
        NameValuePair2[] result;
        int num = 0;

        String[] arr = StringHelper.split(styleValue, ';');
        NameValuePair2[] nameValues = new NameValuePair2[arr.length];
        for (int i = 0; i < arr.length; i++) {
            String styleDecl;
            String[] nameAndValue;
            NameValuePair2 nv;
            if ((nameAndValue = StringHelper.split(styleDecl = arr[i], ':')).length < 2) {
                nv = null;
            } else {
                String name = StringHelper.trim(nameAndValue[0]);
                String value = StringHelper.trim(nameAndValue[1]);
                if (StringHelper2.hasText(name) && StringHelper2.hasText(value)) {
                    nv = new NameValuePair2(name, value);
                } else {
                    nv = null;
                }
            }
            nameValues[i] = nv;
        }
        result = nameValues;

        // Moves the non-null pairs to the front in their original order, then copies them into an
        // array of exact length.
        for (int i = 0; i < result.length; i++) {
            if (result[i] != null) {
                result[num++] = result[i];
            }
        }

        NameValuePair2[] nameValues1 = new NameValuePair2[num];
        for (int i = 0; i < nameValues1.length; i++) {
            nameValues1[i] = result[i];
        }
        result = nameValues1;

        return result;
    }

    /**
     * A reference starting with '#image' sets preset 100 directly. Anything else goes to
     * setIntShapeAttr, which stores the number only if ShapeTypeRegistry has a name for it.
     */
    private static void setImageFlag(ShapeBase shape, String value) throws Exception
    {
        if (value.startsWith("#image"))
        {
            shape.setShapeAttr(4155, 100);
        } else {
            setIntShapeAttr(shape, 4155, value);
        }
    }
}
