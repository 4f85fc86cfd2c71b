/*
 * Reads and writes one VML shape element, keeping its attributes in typed fields and its child
 * elements as an ordered list of named wrappers. readXml first calls readAttributes, which turns
 * each known attribute into a string, an int code or a float, and then walks the child nodes,
 * building one typed child object per recognised element and appending it to children in document
 * order. writeXml reverses this: it emits each attribute that differs from its unset value, then
 * sends each child to its own writeXml with a prefix chosen by the wrapper's name. attributeTable
 * is shared by readXml, readAttributes, writeXml and createChild, so a name's index must mean the
 * same thing in all four switches. createChild, reached through the factory built in
 * initDelegates, adds empty children by name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * Several base-class accessors overridden near the end of the class map onto specific VML fields
 * rather than onto what their names suggest, so check the field each one touches before using it.
 */
public class VmlShapeElement2 extends ElementContainer {
    /**
     * String attributes stay null until read or set, and writeXml skips any null one; an empty
     * string is still written out as an empty attribute value.
     */
    private String id;
    private String style;
    private String href;
    private String target;
    private String className;
    private String title;
    private String alt;
    private String coordSize;
    private String coordOrigin;
    private String wrapCoords;
    /**
     * This and the other int attribute fields hold codes produced by a parse helper, with 0
     * meaning unset; writeXml omits any field that is 0.
     */
    private int print;
    private String spid;
    private int oned;
    /**
     * A plain integer; because 0 is also the unset value, an input regroupid of 0 is read but not
     * written back out.
     */
    private int regroupId;
    private int doubleClickNotify;
    private int button;
    private int userHidden;
    private int bullet;
    private int hr;
    private int hrStd;
    private int hrNoShade;
    /**
     * A float that uses NaN for unset, since 0 is a usable percentage; writeXml tests it with
     * isNaN.
     */
    private float hrPct;
    private int hrAlign;
    private int allowInCell;
    private int allowOverlap;
    private int userDrawn;
    private String borderTopColor;
    private String borderLeftColor;
    private String borderBottomColor;
    private String borderRightColor;
    private int dgmLayout;
    private int dgmNodeKind;
    private int dgmLayoutMru;
    private int insetMode;
    private String chromakey;
    private int filled;
    private String fillColor;
    private String opacity;
    private int stroked;
    private String strokeColor;
    private String strokeWeight;
    private int insetPen;
    /**
     * Also NaN when unset, so a shape type of 0 read from input survives the write, unlike the int
     * fields.
     */
    private float spt;
    private int connectorType;
    private int bwMode;
    private int bwPure;
    private int bwNormal;
    private int forceDash;
    private int oleIcon;
    private int ole;
    private int preferRelative;
    private int clipToWrap;
    private int clip;
    private String type;
    private String adj;
    private String path;
    /**
     * Built from the reader itself rather than from a string value; writeXml writes back whatever
     * its getValue returns.
     */
    private ShapeTypeAttributes gfxData;
    private String equationXml;
    /**
     * Child elements in document order; setDefaults creates this list, and it must exist before
     * readXml, writeXml, createChild or addChild run, since each of them calls it without a null
     * check.
     */
    private GenericList<ElementWrapper> children;
    /**
     * Factory returned by getChildFactory; initDelegates sets it, and it stays null until then.
     */
    private ElementWrapper.ElementFactory delegate;
    // Indices 0-25 are child element names, 26 and above are attribute names; "path" (0) is both.
    private static final NameTable attributeTable = new NameTable("path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "ink", "iscomment", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "type", "adj", "o:gfxdata", "equationxml");

    /**
     * Consumes this element from its start tag up to its matching end tag, leaving the reader on
     * that end tag, or on the start tag itself when the element is empty.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // The local name is saved so the loop can recognise this element's own end tag; nested end
        // tags with other names do not stop the loop.
        String startName = reader.getLocalName();
        // Attributes are read first because readAttributes moves the reader across them and then
        // returns it to the element, which the isEmptyElement check below needs.
        readAttributes(reader);
        // An empty element has no children and no separate end tag, so reading on would step into
        // the parent's content.
        if (reader.isEmptyElement())
            return;
        // skipEnd: the reader already stands on the next node, so no read is needed
        boolean skipEnd = false;
        // When skipEnd is true, read() is skipped so the node that a child reader or skip() left
        // the reader on is examined as is; the isEof check stops the loop at end of input in that
        // case. Otherwise read() advances, and a false result ends the loop at end of input.
        while ((skipEnd && !reader.isEof()) || reader.read()) {
            // 15: end element, closing the element this one started with
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                break;
            // Cleared on every pass so only the branch that sets it again avoids the next read().
            skipEnd = false;
            // 1: start element
            if (reader.getNodeType() == 1) {
                // The lookup spans all 83 names, but only indices 0 to 25 have cases here; a child
                // element named, for example, "style" gets index 27 and goes to the default branch
                // to be skipped.
                int index = attributeTable.indexOf(reader.getLocalName());
                switch (index) {
                    // Each branch hands the reader, positioned on the child's start tag, to the
                    // child's constructor and stores the result under the same name used in the
                    // table, because writeXml and createChild dispatch on that stored name.
                    case 0: {
                        ShapeAttributes path = new ShapeAttributes(reader);
                        children.addItem(new ElementWrapper("path", path));
                        // continue returns to the loop test with skipEnd false, so read() moves
                        // past the node where the child's constructor left the reader.
                        continue;
                    }
                    case 1: {
                        VmlFormulasElement formulas = new VmlFormulasElement(reader);
                        children.addItem(new ElementWrapper("formulas", formulas));
                        continue;
                    }
                    case 2: {
                        VmlHandlesElement handles = new VmlHandlesElement(reader);
                        children.addItem(new ElementWrapper("handles", handles));
                        continue;
                    }
                    case 3: {
                        VmlFillElement fill = new VmlFillElement(reader);
                        children.addItem(new ElementWrapper("fill", fill));
                        continue;
                    }
                    case 4: {
                        VmlStroke stroke = new VmlStroke(reader);
                        children.addItem(new ElementWrapper("stroke", stroke));
                        continue;
                    }
                    // The shadow child is held as FillAttributes, and writeXml casts it back to
                    // that same type.
                    case 5: {
                        FillAttributes shadow = new FillAttributes(reader);
                        children.addItem(new ElementWrapper("shadow", shadow));
                        continue;
                    }
                    case 6: {
                        ShapeTextAttributes textbox = new ShapeTextAttributes(reader);
                        children.addItem(new ElementWrapper("textbox", textbox));
                        // After a textbox child the next loop pass skips read() and examines the
                        // current node directly.
                        skipEnd = true;
                        continue;
                    }
                    case 7: {
                        VmlShapeProperties textpath = new VmlShapeProperties(reader);
                        children.addItem(new ElementWrapper("textpath", textpath));
                        continue;
                    }
                    case 8: {
                        ShapeAttributes2 imagedata = new ShapeAttributes2(reader);
                        children.addItem(new ElementWrapper("imagedata", imagedata));
                        continue;
                    }
                    case 9: {
                        ShapeLayout skew = new ShapeLayout(reader);
                        children.addItem(new ElementWrapper("skew", skew));
                        continue;
                    }
                    case 10: {
                        Shape3D extrusion = new Shape3D(reader);
                        children.addItem(new ElementWrapper("extrusion", extrusion));
                        continue;
                    }
                    case 11: {
                        VmlShape callout = new VmlShape(reader);
                        children.addItem(new ElementWrapper("callout", callout));
                        continue;
                    }
                    case 12: {
                        ShapeProperties lock = new ShapeProperties(reader);
                        children.addItem(new ElementWrapper("lock", lock));
                        continue;
                    }
                    case 13: {
                        VmlOfficeVersion clippath = new VmlOfficeVersion(reader);
                        children.addItem(new ElementWrapper("clippath", clippath));
                        continue;
                    }
                    case 14: {
                        // Stored under the lowercase name "signatureline", which is the form the
                        // table and writeXml expect.
                        SignatureLine signatureLine = new SignatureLine(reader);
                        children.addItem(new ElementWrapper("signatureline", signatureLine));
                        continue;
                    }
                    case 15: {
                        WrapFormat wrap = new WrapFormat(reader);
                        children.addItem(new ElementWrapper("wrap", wrap));
                        continue;
                    }
                    // anchorlock is kept as an UnknownElement, yet it is still recorded under its
                    // own name so it is written back.
                    case 16: {
                        UnknownElement anchorLock = new UnknownElement(reader);
                        children.addItem(new ElementWrapper("anchorlock", anchorLock));
                        continue;
                    }
                    // The four border sides share LineStyle and differ only by wrapper name;
                    // writeXml relies on that name to pick case 17 to 20.
                    case 17: {
                        LineStyle border = new LineStyle(reader);
                        children.addItem(new ElementWrapper("bordertop", border));
                        continue;
                    }
                    case 18: {
                        LineStyle border = new LineStyle(reader);
                        children.addItem(new ElementWrapper("borderbottom", border));
                        continue;
                    }
                    case 19: {
                        LineStyle border = new LineStyle(reader);
                        children.addItem(new ElementWrapper("borderleft", border));
                        continue;
                    }
                    case 20: {
                        LineStyle border = new LineStyle(reader);
                        children.addItem(new ElementWrapper("borderright", border));
                        continue;
                    }
                    // "ClientData" is the only mixed-case name in the table, so its lookup matches
                    // only that exact spelling.
                    case 21: {
                        DefaultElement2 clientData = new DefaultElement2(reader);
                        children.addItem(new ElementWrapper("ClientData", clientData));
                        // As with textbox, the next pass does not call read() first.
                        skipEnd = true;
                        continue;
                    }
                    case 22: {
                        IdElement textData = new IdElement(reader);
                        children.addItem(new ElementWrapper("textdata", textData));
                        continue;
                    }
                    case 23: {
                        RecolorInfo recolorInfo = new RecolorInfo(reader);
                        children.addItem(new ElementWrapper("recolorinfo", recolorInfo));
                        continue;
                    }
                    case 24: {
                        InkAnnotation ink = new InkAnnotation(reader);
                        children.addItem(new ElementWrapper("ink", ink));
                        continue;
                    }
                    // Wrapped as "iscomment"; writeXml gives this child the "ppt" prefix.
                    case 25: {
                        GenericElement2 comment = new GenericElement2(reader);
                        children.addItem(new ElementWrapper("iscomment", comment));
                        continue;
                    }
                    // Any other element, including one whose name matches an attribute entry, is
                    // dropped without being stored.
                    default: {
                        // skip() passes over the whole unknown subtree, descendants included, and
                        // leaves the reader on the following node, so setting skipEnd keeps that
                        // node from being skipped by another read().
                        reader.skip();
                        skipEnd = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Visits every attribute on the current element in two passes per attribute: first by its name
     * as written, then, if that missed, by a resolved name.
     */
    private void readAttributes(XmlReader reader) {
        // Records whether the first lookup stored a value; only then is the second lookup skipped.
        boolean picked;
        while (reader.moveToNextAttribute()) {
            picked = false;
            // Namespace declarations are not shape data and are neither stored nor tried against
            // the table.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // getName includes any prefix, so an attribute written as "o:spid" matches index 37
            // directly, while the same attribute under another prefix misses here and falls to the
            // resolved lookup.
            int index = attributeTable.indexOf(reader.getName());
            switch (index) {
                // Index 0 is both the path child element and the path attribute; in this switch it
                // sets the string field.
                case 0: {
                    path = reader.getValue();
                    picked = true;
                    break;
                }
                // Indices 1 to 25 are element names and have no case here, so an attribute with
                // such a name, "fill" for example, matches nothing and leaves picked false.
                case 26: {
                    id = reader.getValue();
                    picked = true;
                    break;
                }
                case 27: {
                    style = reader.getValue();
                    picked = true;
                    break;
                }
                case 28: {
                    href = reader.getValue();
                    picked = true;
                    break;
                }
                case 29: {
                    target = reader.getValue();
                    picked = true;
                    break;
                }
                case 30: {
                    className = reader.getValue();
                    picked = true;
                    break;
                }
                case 31: {
                    title = reader.getValue();
                    picked = true;
                    break;
                }
                case 32: {
                    alt = reader.getValue();
                    picked = true;
                    break;
                }
                case 33: {
                    coordSize = reader.getValue();
                    picked = true;
                    break;
                }
                case 34: {
                    coordOrigin = reader.getValue();
                    picked = true;
                    break;
                }
                case 35: {
                    wrapCoords = reader.getValue();
                    picked = true;
                    break;
                }
                // Boolean-like attributes are stored as int codes from the parse helper named in
                // each case; writeXml formats them back with the matching helper from the same
                // family.
                case 36: {
                    print = StrictBooleanLiteral.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 37: {
                    spid = reader.getValue();
                    picked = true;
                    break;
                }
                case 38: {
                    oned = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 39: {
                    // Numeric attributes are converted with XmlConvert.toInt32; what happens on
                    // malformed text is decided by that helper.
                    regroupId = XmlConvert.toInt32(reader.getValue());
                    picked = true;
                    break;
                }
                case 40: {
                    doubleClickNotify = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 41: {
                    button = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 42: {
                    userHidden = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 43: {
                    bullet = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 44: {
                    hr = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 45: {
                    hrStd = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 46: {
                    hrNoShade = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 47: {
                    // The parsed value is narrowed to float before storing, so an input such as
                    // 33.333333333 is held with float precision.
                    hrPct = (float) parseFloat(reader.getValue());
                    picked = true;
                    break;
                }
                case 48: {
                    // Alignment, DimensionMode, ConnectorType, ColorMode and BooleanValue each
                    // turn text into an int code; the code is stored as is and writeXml formats it
                    // back with the same helper.
                    hrAlign = Alignment.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 49: {
                    allowInCell = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 50: {
                    allowOverlap = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 51: {
                    userDrawn = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 52: {
                    borderTopColor = reader.getValue();
                    picked = true;
                    break;
                }
                case 53: {
                    borderLeftColor = reader.getValue();
                    picked = true;
                    break;
                }
                case 54: {
                    borderBottomColor = reader.getValue();
                    picked = true;
                    break;
                }
                case 55: {
                    borderRightColor = reader.getValue();
                    picked = true;
                    break;
                }
                case 56: {
                    dgmLayout = XmlConvert.toInt32(reader.getValue());
                    picked = true;
                    break;
                }
                case 57: {
                    dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                    picked = true;
                    break;
                }
                case 58: {
                    dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                    picked = true;
                    break;
                }
                case 59: {
                    insetMode = DimensionMode.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 60: {
                    chromakey = reader.getValue();
                    picked = true;
                    break;
                }
                case 61: {
                    filled = StrictBooleanLiteral.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 62: {
                    fillColor = reader.getValue();
                    picked = true;
                    break;
                }
                case 63: {
                    opacity = reader.getValue();
                    picked = true;
                    break;
                }
                case 64: {
                    stroked = StrictBooleanLiteral.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 65: {
                    strokeColor = reader.getValue();
                    picked = true;
                    break;
                }
                case 66: {
                    strokeWeight = reader.getValue();
                    picked = true;
                    break;
                }
                case 67: {
                    insetPen = StrictBooleanLiteral.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 68: {
                    spt = (float) parseFloat(reader.getValue());
                    picked = true;
                    break;
                }
                case 69: {
                    connectorType = ConnectorType.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 70: {
                    bwMode = ColorMode.parseName(reader.getValue());
                    picked = true;
                    break;
                }
                case 71: {
                    bwPure = ColorMode.parseName(reader.getValue());
                    picked = true;
                    break;
                }
                case 72: {
                    bwNormal = ColorMode.parseName(reader.getValue());
                    picked = true;
                    break;
                }
                case 73: {
                    forceDash = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 74: {
                    oleIcon = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                // o:ole uses BooleanValue while most other o: flags use BooleanText, so reading
                // and writing o:ole go through a different helper.
                case 75: {
                    ole = BooleanValue.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 76: {
                    preferRelative = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 77: {
                    clipToWrap = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 78: {
                    clip = BooleanText.parse(reader.getValue());
                    picked = true;
                    break;
                }
                case 79: {
                    type = reader.getValue();
                    picked = true;
                    break;
                }
                case 80: {
                    adj = reader.getValue();
                    picked = true;
                    break;
                }
                case 81: {
                    // Unlike every other case, this builds an object from the reader instead of
                    // copying getValue.
                    gfxData = new ShapeTypeAttributes(reader);
                    picked = true;
                    break;
                }
                case 82: {
                    equationXml = reader.getValue();
                    picked = true;
                    break;
                }
            }
            // Unknown as written: retry with the name resolved against the known prefixes
            if (!picked) {
                // The resolved name is looked up in the same table; if it also misses, the
                // attribute is dropped and nothing is stored.
                String qualifiedName = resolveQualifiedName(reader);
                int resolvedIndex = attributeTable.indexOf(qualifiedName);
                // This switch repeats the first one case for case, so adding an attribute means
                // adding it to the table, to both switches and to writeXml.
                switch (resolvedIndex) {
                    case 0: {
                        path = reader.getValue();
                        break;
                    }
                    case 26: {
                        id = reader.getValue();
                        break;
                    }
                    case 27: {
                        style = reader.getValue();
                        break;
                    }
                    case 28: {
                        href = reader.getValue();
                        break;
                    }
                    case 29: {
                        target = reader.getValue();
                        break;
                    }
                    case 30: {
                        className = reader.getValue();
                        break;
                    }
                    case 31: {
                        title = reader.getValue();
                        break;
                    }
                    case 32: {
                        alt = reader.getValue();
                        break;
                    }
                    case 33: {
                        coordSize = reader.getValue();
                        break;
                    }
                    case 34: {
                        coordOrigin = reader.getValue();
                        break;
                    }
                    case 35: {
                        wrapCoords = reader.getValue();
                        break;
                    }
                    case 36: {
                        print = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 37: {
                        spid = reader.getValue();
                        break;
                    }
                    case 38: {
                        oned = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 39: {
                        regroupId = XmlConvert.toInt32(reader.getValue());
                        break;
                    }
                    case 40: {
                        doubleClickNotify = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 41: {
                        button = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 42: {
                        userHidden = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 43: {
                        bullet = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 44: {
                        hr = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 45: {
                        hrStd = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 46: {
                        hrNoShade = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 47: {
                        hrPct = (float) parseFloat(reader.getValue());
                        break;
                    }
                    case 48: {
                        hrAlign = Alignment.parse(reader.getValue());
                        break;
                    }
                    case 49: {
                        allowInCell = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 50: {
                        allowOverlap = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 51: {
                        userDrawn = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 52: {
                        borderTopColor = reader.getValue();
                        break;
                    }
                    case 53: {
                        borderLeftColor = reader.getValue();
                        break;
                    }
                    case 54: {
                        borderBottomColor = reader.getValue();
                        break;
                    }
                    case 55: {
                        borderRightColor = reader.getValue();
                        break;
                    }
                    case 56: {
                        dgmLayout = XmlConvert.toInt32(reader.getValue());
                        break;
                    }
                    case 57: {
                        dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                        break;
                    }
                    case 58: {
                        dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                        break;
                    }
                    case 59: {
                        insetMode = DimensionMode.parse(reader.getValue());
                        break;
                    }
                    case 60: {
                        chromakey = reader.getValue();
                        break;
                    }
                    case 61: {
                        filled = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 62: {
                        fillColor = reader.getValue();
                        break;
                    }
                    case 63: {
                        opacity = reader.getValue();
                        break;
                    }
                    case 64: {
                        stroked = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 65: {
                        strokeColor = reader.getValue();
                        break;
                    }
                    case 66: {
                        strokeWeight = reader.getValue();
                        break;
                    }
                    case 67: {
                        insetPen = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 68: {
                        spt = (float) parseFloat(reader.getValue());
                        break;
                    }
                    case 69: {
                        connectorType = ConnectorType.parse(reader.getValue());
                        break;
                    }
                    case 70: {
                        bwMode = ColorMode.parseName(reader.getValue());
                        break;
                    }
                    case 71: {
                        bwPure = ColorMode.parseName(reader.getValue());
                        break;
                    }
                    case 72: {
                        bwNormal = ColorMode.parseName(reader.getValue());
                        break;
                    }
                    case 73: {
                        forceDash = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 74: {
                        oleIcon = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 75: {
                        ole = BooleanValue.parse(reader.getValue());
                        break;
                    }
                    case 76: {
                        preferRelative = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 77: {
                        clipToWrap = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 78: {
                        clip = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 79: {
                        type = reader.getValue();
                        break;
                    }
                    case 80: {
                        adj = reader.getValue();
                        break;
                    }
                    case 81: {
                        gfxData = new ShapeTypeAttributes(reader);
                        break;
                    }
                    case 82: {
                        equationXml = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so readXml's
        // isEmptyElement and read() act on the element and not on an attribute.
        reader.moveToElement();
    }

    /**
     * Builds the element straight from XML by passing the reader to readFrom.
     */
    public VmlShapeElement2(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an empty element by calling resetState.
     */
    public VmlShapeElement2() {
        resetState();
    }

    /**
     * Puts every int attribute back to 0 and both float attributes to NaN, the values writeXml
     * treats as unset.
     */
    @Override
    protected void setDefaults() {
        print = 0;
        oned = 0;
        regroupId = 0;
        doubleClickNotify = 0;
        button = 0;
        userHidden = 0;
        bullet = 0;
        hr = 0;
        hrStd = 0;
        hrNoShade = 0;
        // NaN rather than 0 so that a real 0 percentage can still be told apart from an absent
        // one.
        hrPct = Float.NaN;
        hrAlign = 0;
        allowInCell = 0;
        allowOverlap = 0;
        userDrawn = 0;
        dgmLayout = 0;
        dgmNodeKind = 0;
        dgmLayoutMru = 0;
        insetMode = 0;
        filled = 0;
        stroked = 0;
        spt = Float.NaN;
        connectorType = 0;
        bwMode = 0;
        bwPure = 0;
        bwNormal = 0;
        forceDash = 0;
        oleIcon = 0;
        ole = 0;
        preferRelative = 0;
        clipToWrap = 0;
        clip = 0;
        // Creating a new list drops any children already held; the String fields are not touched
        // here.
        children = new GenericList<ElementWrapper>();
    }

    /**
     * Builds the factory that getChildFactory hands out.
     */
    @Override
    protected void initDelegates() {
        // The anonymous factory captures this instance, so children it creates are added to this
        // element's own list.
        delegate = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for the factory.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapeElementData.AddShapeElementsInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String property) {
                // Delegates to createChild, which throws for any name outside indices 0 to 25.
                return createChild(property);
            }
        };
    }

    /**
     * Left empty, so nothing runs after initialisation for this element.
     */
    @Override
    protected void afterInit() {
    }

    /**
     * Writes the start tag, then every attribute not at its unset value, then each child, then the
     * end tag.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // The namespace argument is null, so prefix resolution is left to the writer.
        writer.writeStartElement(prefix, localName, null);
        // Attributes come out in this fixed order, not in the order they were read.
        if (id != null) writer.writeAttributeString("id", id);
        if (style != null) writer.writeAttributeString("style", style);
        if (href != null) writer.writeAttributeString("href", href);
        if (target != null) writer.writeAttributeString("target", target);
        if (className != null) writer.writeAttributeString("class", className);
        if (title != null) writer.writeAttributeString("title", title);
        if (alt != null) writer.writeAttributeString("alt", alt);
        if (coordSize != null) writer.writeAttributeString("coordsize", coordSize);
        if (coordOrigin != null) writer.writeAttributeString("coordorigin", coordOrigin);
        if (wrapCoords != null) writer.writeAttributeString("wrapcoords", wrapCoords);
        // A non-zero code is written through the same helper family that parsed it, so a value
        // read from input is written back in that helper's form.
        if (print != 0) writer.writeAttributeString("print", StrictBooleanLiteral.nameOf(print));
        if (spid != null) writer.writeAttributeString("o:spid", spid);
        if (oned != 0) writer.writeAttributeString("o:oned", BooleanText.format(oned));
        // A regroupid of 0 is never written, even when the input had one.
        if (regroupId != 0) writer.writeAttributeString("o:regroupid", XmlConvert.formatInt(regroupId));
        if (doubleClickNotify != 0) writer.writeAttributeString("o:doubleclicknotify", BooleanText.format(doubleClickNotify));
        if (button != 0) writer.writeAttributeString("o:button", BooleanText.format(button));
        if (userHidden != 0) writer.writeAttributeString("o:userhidden", BooleanText.format(userHidden));
        if (bullet != 0) writer.writeAttributeString("o:bullet", BooleanText.format(bullet));
        if (hr != 0) writer.writeAttributeString("o:hr", BooleanText.format(hr));
        if (hrStd != 0) writer.writeAttributeString("o:hrstd", BooleanText.format(hrStd));
        if (hrNoShade != 0) writer.writeAttributeString("o:hrnoshade", BooleanText.format(hrNoShade));
        // Written whenever it is a number, 0 included, because only NaN means unset.
        if (!DoubleUtils.isNaN(hrPct)) writer.writeAttributeString("o:hrpct", XmlConvert.formatFloat(hrPct));
        if (hrAlign != 0) writer.writeAttributeString("o:hralign", Alignment.format(hrAlign));
        if (allowInCell != 0) writer.writeAttributeString("o:allowincell", BooleanText.format(allowInCell));
        if (allowOverlap != 0) writer.writeAttributeString("o:allowoverlap", BooleanText.format(allowOverlap));
        if (userDrawn != 0) writer.writeAttributeString("o:userdrawn", BooleanText.format(userDrawn));
        if (borderTopColor != null) writer.writeAttributeString("o:bordertopcolor", borderTopColor);
        if (borderLeftColor != null) writer.writeAttributeString("o:borderleftcolor", borderLeftColor);
        if (borderBottomColor != null) writer.writeAttributeString("o:borderbottomcolor", borderBottomColor);
        if (borderRightColor != null) writer.writeAttributeString("o:borderrightcolor", borderRightColor);
        if (dgmLayout != 0) writer.writeAttributeString("o:dgmlayout", XmlConvert.formatInt(dgmLayout));
        if (dgmNodeKind != 0) writer.writeAttributeString("o:dgmnodekind", XmlConvert.formatInt(dgmNodeKind));
        if (dgmLayoutMru != 0) writer.writeAttributeString("o:dgmlayoutmru", XmlConvert.formatInt(dgmLayoutMru));
        if (insetMode != 0) writer.writeAttributeString("o:insetmode", DimensionMode.format(insetMode));
        if (chromakey != null) writer.writeAttributeString("chromakey", chromakey);
        if (filled != 0) writer.writeAttributeString("filled", StrictBooleanLiteral.nameOf(filled));
        if (fillColor != null) writer.writeAttributeString("fillcolor", fillColor);
        if (opacity != null) writer.writeAttributeString("opacity", opacity);
        if (stroked != 0) writer.writeAttributeString("stroked", StrictBooleanLiteral.nameOf(stroked));
        if (strokeColor != null) writer.writeAttributeString("strokecolor", strokeColor);
        if (strokeWeight != null) writer.writeAttributeString("strokeweight", strokeWeight);
        if (insetPen != 0) writer.writeAttributeString("insetpen", StrictBooleanLiteral.nameOf(insetPen));
        if (!DoubleUtils.isNaN(spt)) writer.writeAttributeString("o:spt", XmlConvert.formatFloat(spt));
        if (connectorType != 0) writer.writeAttributeString("o:connectortype", ConnectorType.format(connectorType));
        if (bwMode != 0) writer.writeAttributeString("o:bwmode", ColorMode.formatName(bwMode));
        if (bwPure != 0) writer.writeAttributeString("o:bwpure", ColorMode.formatName(bwPure));
        if (bwNormal != 0) writer.writeAttributeString("o:bwnormal", ColorMode.formatName(bwNormal));
        if (forceDash != 0) writer.writeAttributeString("o:forcedash", BooleanText.format(forceDash));
        if (oleIcon != 0) writer.writeAttributeString("o:oleicon", BooleanText.format(oleIcon));
        if (ole != 0) writer.writeAttributeString("o:ole", BooleanValue.format(ole));
        if (preferRelative != 0) writer.writeAttributeString("o:preferrelative", BooleanText.format(preferRelative));
        if (clipToWrap != 0) writer.writeAttributeString("o:cliptowrap", BooleanText.format(clipToWrap));
        if (clip != 0) writer.writeAttributeString("o:clip", BooleanText.format(clip));
        if (type != null) writer.writeAttributeString("type", type);
        if (adj != null) writer.writeAttributeString("adj", adj);
        // The path attribute is written near the end, while a path child element, if any, is
        // written later among the children.
        if (path != null) writer.writeAttributeString("path", path);
        // Writes whatever gfxData's getValue returns; a gfxData object that exists is always
        // written.
        if (gfxData != null) writer.writeAttributeString("o:gfxdata", gfxData.getValue());
        if (equationXml != null) writer.writeAttributeString("equationxml", equationXml);
        // Children are written in list order: document order for those read, followed by any added
        // later through createChild or addChild.
        Iterator<ElementWrapper> iterator = children.getIterator();
        try {
            while (iterator.hasNext()) {
                ElementWrapper element = iterator.next();
                // Dispatches on the wrapper's stored name; a name outside 0 to 25, such as one
                // supplied through addChild, matches no case and that child is left out of the
                // output.
                int index = attributeTable.indexOf(element.getName());
                switch (index) {
                    // Each cast assumes the wrapper's name matches its element type; a mismatched
                    // pair added through addChild fails the cast with a ClassCastException.
                    case 0: {
                        ((ShapeAttributes) element.getElement()).writeXml("v", writer, element.getName());
                        break;
                    }
                    case 1: {
                        ((VmlFormulasElement) element.getElement()).writeXml("v", writer, element.getName());
                        break;
                    }
                    case 2: {
                        ((VmlHandlesElement) element.getElement()).writeXml("v", writer, element.getName());
                        break;
                    }
                    case 3: {
                        ((VmlFillElement) element.getElement()).writeXml("v", writer, element.getName());
                        break;
                    }
                    case 4: {
                        ((VmlStroke) element.getElement()).writeXml("v", writer, element.getName());
                        break;
                    }
                    case 5: {
                        ((FillAttributes) element.getElement()).writeXml("v", writer, element.getName());
                        break;
                    }
                    case 6: {
                        ((ShapeTextAttributes) element.getElement()).writeXml("v", writer, element.getName());
                        break;
                    }
                    case 7: {
                        ((VmlShapeProperties) element.getElement()).writeXml("v", writer, element.getName());
                        break;
                    }
                    case 8: {
                        ((ShapeAttributes2) element.getElement()).writeXml("v", writer, element.getName());
                        break;
                    }
                    case 9: {
                        ((ShapeLayout) element.getElement()).writeXml("o", writer, element.getName());
                        break;
                    }
                    case 10: {
                        ((Shape3D) element.getElement()).writeXml("o", writer, element.getName());
                        break;
                    }
                    case 11: {
                        ((VmlShape) element.getElement()).writeXml("o", writer, element.getName());
                        break;
                    }
                    case 12: {
                        ((ShapeProperties) element.getElement()).writeXml("o", writer, element.getName());
                        break;
                    }
                    case 13: {
                        ((VmlOfficeVersion) element.getElement()).writeXml("o", writer, element.getName());
                        break;
                    }
                    case 14: {
                        ((SignatureLine) element.getElement()).writeXml("o", writer, element.getName());
                        break;
                    }
                    case 15: {
                        ((WrapFormat) element.getElement()).writeXml("wvml", writer, element.getName());
                        break;
                    }
                    case 16: {
                        ((UnknownElement) element.getElement()).writeXml("wvml", writer, element.getName());
                        break;
                    }
                    case 17: {
                        ((LineStyle) element.getElement()).writeXml("wvml", writer, element.getName());
                        break;
                    }
                    case 18: {
                        ((LineStyle) element.getElement()).writeXml("wvml", writer, element.getName());
                        break;
                    }
                    case 19: {
                        ((LineStyle) element.getElement()).writeXml("wvml", writer, element.getName());
                        break;
                    }
                    case 20: {
                        ((LineStyle) element.getElement()).writeXml("wvml", writer, element.getName());
                        break;
                    }
                    case 21: {
                        ((DefaultElement2) element.getElement()).writeXml("x", writer, element.getName());
                        break;
                    }
                    case 22: {
                        ((IdElement) element.getElement()).writeXml("ppt", writer, element.getName());
                        break;
                    }
                    case 23: {
                        ((RecolorInfo) element.getElement()).writeXml("ppt", writer, element.getName());
                        break;
                    }
                    case 24: {
                        ((InkAnnotation) element.getElement()).writeXml("o", writer, element.getName());
                        break;
                    }
                    case 25: {
                        ((GenericElement2) element.getElement()).writeXml("ppt", writer, element.getName());
                        break;
                    }
                }
            }
        } finally {
            // The finally block disposes a Disposable iterator even when a child's writeXml
            // throws, and skips iterators of any other type.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Closes the element opened at the top of this method.
        writer.writeEndElement();
    }

    /**
     * Returns the factory built in initDelegates, or null if initDelegates has not run.
     */
    @Override
    public ElementWrapper.ElementFactory getChildFactory() {
        return delegate;
    }

    /**
     * Creates an empty child for a table name and appends it, so the caller can fill the returned
     * wrapper in place.
     */
    private ElementWrapper createChild(String property) {
        // Only indices 0 to 25 have cases; an attribute name or an unknown name reaches default
        // and throws.
        int index = attributeTable.indexOf(property);
        ElementWrapper wrapper;
        switch (index) {
            case 0: {
                // Each new wrapper uses the same name string that readXml stores, so writeXml
                // dispatches to the same case for it.
                wrapper = new ElementWrapper("path", new ShapeAttributes());
                break;
            }
            case 1: {
                wrapper = new ElementWrapper("formulas", new VmlFormulasElement());
                break;
            }
            case 2: {
                wrapper = new ElementWrapper("handles", new VmlHandlesElement());
                break;
            }
            case 3: {
                wrapper = new ElementWrapper("fill", new VmlFillElement());
                break;
            }
            case 4: {
                wrapper = new ElementWrapper("stroke", new VmlStroke());
                break;
            }
            case 5: {
                wrapper = new ElementWrapper("shadow", new FillAttributes());
                break;
            }
            case 6: {
                wrapper = new ElementWrapper("textbox", new ShapeTextAttributes());
                break;
            }
            case 7: {
                wrapper = new ElementWrapper("textpath", new VmlShapeProperties());
                break;
            }
            case 8: {
                wrapper = new ElementWrapper("imagedata", new ShapeAttributes2());
                break;
            }
            case 9: {
                wrapper = new ElementWrapper("skew", new ShapeLayout());
                break;
            }
            case 10: {
                wrapper = new ElementWrapper("extrusion", new Shape3D());
                break;
            }
            case 11: {
                wrapper = new ElementWrapper("callout", new VmlShape());
                break;
            }
            case 12: {
                wrapper = new ElementWrapper("lock", new ShapeProperties());
                break;
            }
            case 13: {
                wrapper = new ElementWrapper("clippath", new VmlOfficeVersion());
                break;
            }
            case 14: {
                wrapper = new ElementWrapper("signatureline", new SignatureLine());
                break;
            }
            case 15: {
                wrapper = new ElementWrapper("wrap", new WrapFormat());
                break;
            }
            case 16: {
                wrapper = new ElementWrapper("anchorlock", new UnknownElement());
                break;
            }
            case 17: {
                wrapper = new ElementWrapper("bordertop", new LineStyle());
                break;
            }
            case 18: {
                wrapper = new ElementWrapper("borderbottom", new LineStyle());
                break;
            }
            case 19: {
                wrapper = new ElementWrapper("borderleft", new LineStyle());
                break;
            }
            case 20: {
                wrapper = new ElementWrapper("borderright", new LineStyle());
                break;
            }
            case 21: {
                wrapper = new ElementWrapper("ClientData", new DefaultElement2());
                break;
            }
            case 22: {
                wrapper = new ElementWrapper("textdata", new IdElement());
                break;
            }
            case 23: {
                wrapper = new ElementWrapper("recolorinfo", new RecolorInfo());
                break;
            }
            case 24: {
                wrapper = new ElementWrapper("ink", new InkAnnotation());
                break;
            }
            case 25: {
                wrapper = new ElementWrapper("iscomment", new GenericElement2());
                break;
            }
            default:
                // Example: createChild("style") looks up index 27, which has no case, and throws
                // "Wrong element: style".
                throw new BaseException(StringUtils.concat("Wrong element: ", property));
        }
        // The wrapper is appended before it is returned, so a second call with the same name adds
        // a second child instead of reusing the first.
        children.addItem(wrapper);
        return wrapper;
    }

    /**
     * Appends the wrapper as given, with no check on its name, its element type or duplicates;
     * writeXml later decides by the name whether and how it is written.
     */
    public final void addChild(ElementWrapper expression) {
        children.addItem(expression);
    }

    /**
     * Returns the id attribute, which writeXml emits as "id".
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String value) {
        id = value;
    }

    /**
     * getName and setName read and write the style attribute, not the element's tag name.
     */
    @Override
    public String getName() {
        return style;
    }

    @Override
    public void setName(String value) {
        style = value;
    }

    /**
     * Returns the coordsize attribute.
     */
    @Override
    public String getType() {
        return coordSize;
    }

    /**
     * Returns coordorigin, whereas setValue below stores spid; read spid back through getSpid.
     */
    @Override
    public String getValue() {
        return coordOrigin;
    }

    /**
     * Returns the o:spid attribute, the field setValue writes.
     */
    public String getSpid() {
        return spid;
    }

    /**
     * Stores into spid, so a later getValue still returns coordorigin.
     */
    @Override
    public void setValue(String value) {
        spid = value;
    }

    /**
     * Writes o:dgmlayout, while getKind below reads the filled code.
     */
    @Override
    public void setKind(int value) {
        dgmLayout = value;
    }

    /**
     * Writes o:dgmnodekind.
     */
    @Override
    public void setMode(int value) {
        dgmNodeKind = value;
    }

    /**
     * Returns the filled code, the same field setSize writes, with 0 meaning unset.
     */
    @Override
    public int getKind() {
        return filled;
    }

    /**
     * Stores the filled code; a value of 0 makes writeXml omit the filled attribute.
     */
    @Override
    public void setSize(int value) {
        filled = value;
    }

    /**
     * getTitle and setTitle work on the fillcolor attribute, not on the title attribute.
     */
    @Override
    public String getTitle() {
        return fillColor;
    }

    @Override
    public void setTitle(String value) {
        fillColor = value;
    }

    /**
     * getDepth and setDepth work on the stroked code.
     */
    @Override
    public int getDepth() {
        return stroked;
    }

    @Override
    public void setDepth(int value) {
        stroked = value;
    }

    /**
     * getAlias and setAlias work on strokecolor.
     */
    @Override
    public String getAlias() {
        return strokeColor;
    }

    @Override
    public void setAlias(String value) {
        strokeColor = value;
    }

    /**
     * getLabel and setLabel work on strokeweight.
     */
    @Override
    public String getLabel() {
        return strokeWeight;
    }

    @Override
    public void setLabel(String value) {
        strokeWeight = value;
    }

    /**
     * Returns o:spt, which is NaN when unset.
     */
    @Override
    public float getScale() {
        return spt;
    }

    /**
     * Setting NaN makes writeXml omit o:spt.
     */
    @Override
    public void setScale(float value) {
        spt = value;
    }

    /**
     * Writes the o:connectortype code.
     */
    @Override
    public void setOffset(int value) {
        connectorType = value;
    }

    /**
     * Writes the o:preferrelative code.
     */
    @Override
    public void setWeight(int value) {
        preferRelative = value;
    }

    /**
     * getSource and setSource work on the type attribute.
     */
    @Override
    public String getSource() {
        return type;
    }

    @Override
    public void setSource(String value) {
        type = value;
    }

    /**
     * getContent and setContent work on the adj attribute.
     */
    @Override
    public String getContent() {
        return adj;
    }

    @Override
    public void setContent(String value) {
        adj = value;
    }

    /**
     * getSummary and setSummary work on the path attribute only, not on path child elements.
     */
    @Override
    public String getSummary() {
        return path;
    }

    @Override
    public void setSummary(String value) {
        path = value;
    }

    /**
     * Returns the children in list order as an array; when there are no children it returns an
     * empty array, not null.
     */
    @Override
    public ElementWrapper[] getChildren() {
        return children.toArray(new ElementWrapper[0]);
    }
}
