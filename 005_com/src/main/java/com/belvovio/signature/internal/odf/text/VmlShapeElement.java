/*
 * Reads one VML shape-style XML element into typed fields and an ordered list of named child
 * objects, and writes it back out. readContent first hands the start tag to readAttributes, which
 * parses each known attribute into a field. It then walks the child elements, building one object
 * per recognised child and appending it to children in document order. writeXml emits the
 * attributes in a fixed order, skipping any still at its unset value, followed by the children in
 * list order. A single name table supplies the indices for child names, attribute names and every
 * switch, and setDefaults must run before any reading or child creation because it is where the
 * children list is created.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.slides.pptx.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.pptx.util.TypeHelper;
import java.util.Iterator;

/**
 * Exposes its attributes through generic accessor names inherited from ElementContainer (getName,
 * getType, setKind and so on), each mapped onto one specific VML field further down, so check
 * which field an accessor touches before using it.
 */
public class VmlShapeElement extends ElementContainer {
    /**
     * Raw string attributes such as this one stay null until read or set; writeXml writes a string
     * attribute whenever it is non-null, so an empty string read from input is still written back.
     */
    private String id;
    private String style;
    private String href;
    private String target;
    private String cssClass;
    private String title;
    private String alt;
    /**
     * coordsize and coordorigin are kept as the raw attribute text with no parsing into numbers;
     * getType and getValue return them unchanged.
     */
    private String coordSize;
    private String coordOrigin;
    private String wrapCoords;
    /**
     * Int fields hold parsed codes where 0 means not present: setDefaults puts 0 here and writeXml
     * omits the attribute when the value is 0, so a parse result of 0 cannot be told apart from a
     * missing attribute.
     */
    private int print;
    /**
     * spid stays as the raw o:spid text; setValue writes this field.
     */
    private String spid;
    private int oned;
    /**
     * regroupId, dgmLayout, dgmNodeKind and dgmLayoutMru hold plain integers from
     * XmlConvert.toInt32; a literal 0 in the input is read but never written back, because 0 is
     * also the unset value.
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
     * hrPct and spt are floats whose unset value is NaN rather than 0, so a parsed 0 still counts
     * as present and is written back.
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
    private String chromaKey;
    private int filled;
    private String fillColor;
    private String opacity;
    private int stroked;
    private String strokeColor;
    private String strokeWeight;
    private int insetPen;
    /**
     * Set from o:spt and exposed through getScale and setScale; it is NaN after setDefaults until
     * the attribute is read or setScale is called.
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

    /**
     * Holds every recognised child as a NamedChoice pairing the table name with its object, in
     * document order for read children and call order for createChild; the same name may occur
     * more than once.
     */
    private GenericList<NamedChoice> children;
    /**
     * Built in initDelegates; every call through it goes to createChild, so children made this way
     * land in the same list as read ones.
     */
    private NamedChoice.CreatorDelegate childFactory;

    /**
     * Indices 0 to 23 are child element names and 24 to 76 are attribute names. Every switch in
     * this class relies on these positions, so inserting or removing a name shifts the index of
     * everything after it and all switches must be renumbered together. Example: "o:spid" sits at
     * index 35, which readAttributes maps to spid.
     */
    private static final NameTable attributeNames = new NameTable(
            new String[] { "path", "formulas", "handles", "fill", "stroke", "shadow", "textbox",
                    "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath",
                    "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom",
                    "borderleft", "borderright", "ClientData", "textdata", "recolorinfo",
                    "id", "style", "href", "target", "class", "title", "alt", "coordsize",
                    "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid",
                    "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr",
                    "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell",
                    "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor",
                    "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind",
                    "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity",
                    "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype",
                    "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole",
                    "o:preferrelative", "o:cliptowrap", "o:clip" });

    /**
     * Parses the whole element: attributes first, then children until the matching end tag, where
     * the loop stops without reading further; for a self-closing element the reader stays on the
     * start tag.
     */
    @Override
    protected void readContent(XmlReader reader) {
        // Remembered so the loop can recognise its own closing tag; only local names are compared,
        // so a prefix difference between start and end tag does not matter.
        String startName = reader.getLocalName();
        // readAttributes ends with moveToElement, so after this call the reader is back on the
        // start tag, which both isEmptyElement and the following read() need.
        readAttributes(reader);
        // A self-closing element has no end tag to wait for; entering the loop would read on into
        // the following siblings and attach them as children.
        if (reader.isEmptyElement())
            return;
        // set when the reader has already been moved past the current child
        boolean someError = false;
        // When someError is true the previous handler already left the reader on the next unread
        // node, so the short-circuit skips read() to avoid stepping over it, and the EOF test ends
        // the loop at the end of input instead. Example: after skip() on an unknown child the
        // reader sits on the next sibling, such as a fill element; calling read() here would pass
        // over fill without storing it.
        while ((someError && !reader.isEOF()) || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                break;
            // Cleared before dispatch so the next iteration calls read() again unless the handler
            // below sets the flag anew.
            someError = false;
            // 1: element
            if (reader.getNodeType() == 1) {
                // Lookup uses the local name, so v:fill and a bare fill both land on index 3; a
                // child whose name matches an attribute entry, such as id at 24, reaches default
                // and is skipped. Each occurrence is appended, so a repeated child element yields
                // repeated entries.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case  0: {
                        // Cases that leave someError false let the loop call read() next, so the
                        // next node examined is the one after wherever this constructor left the
                        // reader.
                        ShapeAttributes path = new ShapeAttributes(reader);
                        children.addItem(new NamedChoice("path", path));
                    } break;
                    case  1: {
                        VmlFormulasElement formulas = new VmlFormulasElement(reader);
                        children.addItem(new NamedChoice("formulas", formulas));
                    } break;
                    case  2: {
                        VmlHandlesElement handles = new VmlHandlesElement(reader);
                        children.addItem(new NamedChoice("handles", handles));
                    } break;
                    case  3: {
                        VmlFillElement fill = new VmlFillElement(reader);
                        children.addItem(new NamedChoice("fill", fill));
                    } break;
                    case  4: {
                        VmlStroke stroke = new VmlStroke(reader);
                        children.addItem(new NamedChoice("stroke", stroke));
                    } break;
                    case  5: {
                        FillAttributes shadow = new FillAttributes(reader);
                        // The shadow child is stored as a FillAttributes object; writeXml casts
                        // index 5 back to that same type.
                        children.addItem(new NamedChoice("shadow", shadow));
                    } break;
                    case  6: {
                        ShapeTextAttributes textbox = new ShapeTextAttributes(reader);
                        children.addItem(new NamedChoice("textbox", textbox));
                        // Set after ShapeTextAttributes, as after DefaultElement2 for ClientData,
                        // so the loop treats the reader as already on the next unread node and
                        // skips its read() call.
                        someError = true;
                    } break;
                    case  7: {
                        VmlShapeProperties textPath = new VmlShapeProperties(reader);
                        children.addItem(new NamedChoice("textpath", textPath));
                    } break;
                    case  8: {
                        ShapeAttributes2 imagedata = new ShapeAttributes2(reader);
                        children.addItem(new NamedChoice("imagedata", imagedata));
                    } break;
                    case  9: {
                        ShapeLayout skew = new ShapeLayout(reader);
                        children.addItem(new NamedChoice("skew", skew));
                    } break;
                    case 10: {
                        Shape3D extrusion = new Shape3D(reader);
                        children.addItem(new NamedChoice("extrusion", extrusion));
                    } break;
                    case 11: {
                        VmlShape callout = new VmlShape(reader);
                        children.addItem(new NamedChoice("callout", callout));
                    } break;
                    case 12: {
                        ShapeProperties lock = new ShapeProperties(reader);
                        children.addItem(new NamedChoice("lock", lock));
                    } break;
                    case 13: {
                        VmlOfficeVersion clippath = new VmlOfficeVersion(reader);
                        children.addItem(new NamedChoice("clippath", clippath));
                    } break;
                    case 14: {
                        SignatureLine signatureLine = new SignatureLine(reader);
                        children.addItem(new NamedChoice("signatureline", signatureLine));
                    } break;
                    case 15: {
                        WrapFormat wrap = new WrapFormat(reader);
                        children.addItem(new NamedChoice("wrap", wrap));
                    } break;
                    case 16: {
                        UnknownElement anchorLock = new UnknownElement(reader);
                        children.addItem(new NamedChoice("anchorlock", anchorLock));
                    } break;
                    case 17: {
                        // The four border children share LineStyle; only the stored name
                        // (bordertop, borderbottom, borderleft, borderright) tells them apart, and
                        // writeXml reuses that name as the element name.
                        LineStyle lineStyle = new LineStyle(reader);
                        children.addItem(new NamedChoice("bordertop", lineStyle));
                    } break;
                    case 18: {
                        LineStyle lineStyle = new LineStyle(reader);
                        children.addItem(new NamedChoice("borderbottom", lineStyle));
                    } break;
                    case 19: {
                        LineStyle lineStyle = new LineStyle(reader);
                        children.addItem(new NamedChoice("borderleft", lineStyle));
                    } break;
                    case 20: {
                        LineStyle lineStyle = new LineStyle(reader);
                        children.addItem(new NamedChoice("borderright", lineStyle));
                    } break;
                    case 21: {
                        // The stored name keeps the capital letters of the table entry, and
                        // writeXml reuses it as the element name.
                        DefaultElement2 clientData = new DefaultElement2(reader);
                        children.addItem(new NamedChoice("ClientData", clientData));
                        someError = true;
                    } break;
                    case 22: {
                        IdElement textData = new IdElement(reader);
                        children.addItem(new NamedChoice("textdata", textData));
                    } break;
                    case 23: {
                        RecolorInfo recolorInfo = new RecolorInfo(reader);
                        children.addItem(new NamedChoice("recolorinfo", recolorInfo));
                    } break;
                    default: {
                        // skip() passes over the whole unknown subtree, so the flag is set to keep
                        // the loop from reading past the node that follows it.
                        reader.skip();
                        someError = true;
                    } break;
                }
            }
        }
    }

    /**
     * Visits each attribute once, trying its qualified name first (for example "o:spid", index 35)
     * and, only when that finds no handled index, the name from getLocalAttributeName. Both
     * switches map indices to the same fields, so whichever lookup matches assigns the same field;
     * an attribute found by neither is ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not shape data, so they
            // are never looked up.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Used here as a matched flag: it starts true and only the default branch clears it,
            // so true after the switch means the qualified name was handled.
            boolean someError = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 24: id = reader.getValue(); break;
                case 25: style = reader.getValue(); break;
                case 26: href = reader.getValue(); break;
                case 27: target = reader.getValue(); break;
                case 28: cssClass = reader.getValue(); break;
                case 29: title = reader.getValue(); break;
                case 30: alt = reader.getValue(); break;
                case 31: coordSize = reader.getValue(); break;
                case 32: coordOrigin = reader.getValue(); break;
                case 33: wrapCoords = reader.getValue(); break;
                // Each attribute keeps its own parser, and writeXml formats the field with the
                // matching helper (StrictBooleanLiteral for print, filled, stroked and insetpen;
                // BooleanText for most o: flags; BooleanValue for o:ole), so changing a parser
                // needs the matching formatter changed too for values to round-trip.
                case 34: print = StrictBooleanLiteral.parse(reader.getValue()); break;
                case 35: spid = reader.getValue(); break;
                case 36: oned = BooleanText.parse(reader.getValue()); break;
                // XmlConvert.toInt32 turns the text into an int; what happens on text that is not
                // a whole number is up to that helper.
                case 37: regroupId = XmlConvert.toInt32(reader.getValue()); break;
                case 38: doubleClickNotify = BooleanText.parse(reader.getValue()); break;
                case 39: button = BooleanText.parse(reader.getValue()); break;
                case 40: userHidden = BooleanText.parse(reader.getValue()); break;
                case 41: bullet = BooleanText.parse(reader.getValue()); break;
                case 42: hr = BooleanText.parse(reader.getValue()); break;
                case 43: hrStd = BooleanText.parse(reader.getValue()); break;
                case 44: hrNoShade = BooleanText.parse(reader.getValue()); break;
                // The parseNumber result is cast to float, so any precision beyond float is lost
                // before writeXml formats it with formatSingle.
                case 45: hrPct = (float)parseNumber(reader.getValue()); break;
                // hralign, insetmode, connectortype and the three bw attributes go through their
                // own parsers that yield int codes; writeXml turns them back with the matching
                // format or formatName.
                case 46: hrAlign = Alignment.parse(reader.getValue()); break;
                case 47: allowInCell = BooleanText.parse(reader.getValue()); break;
                case 48: allowOverlap = BooleanText.parse(reader.getValue()); break;
                case 49: userDrawn = BooleanText.parse(reader.getValue()); break;
                case 50: borderTopColor = reader.getValue(); break;
                case 51: borderLeftColor = reader.getValue(); break;
                case 52: borderBottomColor = reader.getValue(); break;
                case 53: borderRightColor = reader.getValue(); break;
                case 54: dgmLayout = XmlConvert.toInt32(reader.getValue()); break;
                case 55: dgmNodeKind = XmlConvert.toInt32(reader.getValue()); break;
                case 56: dgmLayoutMru = XmlConvert.toInt32(reader.getValue()); break;
                case 57: insetMode = DimensionMode.parse(reader.getValue()); break;
                case 58: chromaKey = reader.getValue(); break;
                case 59: filled = StrictBooleanLiteral.parse(reader.getValue()); break;
                case 60: fillColor = reader.getValue(); break;
                case 61: opacity = reader.getValue(); break;
                case 62: stroked = StrictBooleanLiteral.parse(reader.getValue()); break;
                case 63: strokeColor = reader.getValue(); break;
                case 64: strokeWeight = reader.getValue(); break;
                case 65: insetPen = StrictBooleanLiteral.parse(reader.getValue()); break;
                case 66: spt = (float)parseNumber(reader.getValue()); break;
                case 67: connectorType = ConnectorType.parse(reader.getValue()); break;
                case 68: bwMode = ColorMode.parseName(reader.getValue()); break;
                case 69: bwPure = ColorMode.parseName(reader.getValue()); break;
                case 70: bwNormal = ColorMode.parseName(reader.getValue()); break;
                case 71: forceDash = BooleanText.parse(reader.getValue()); break;
                case 72: oleIcon = BooleanText.parse(reader.getValue()); break;
                case 73: ole = BooleanValue.parse(reader.getValue()); break;
                case 74: preferRelative = BooleanText.parse(reader.getValue()); break;
                case 75: clipToWrap = BooleanText.parse(reader.getValue()); break;
                case 76: clip = BooleanText.parse(reader.getValue()); break;
                default: someError = false; break;
            }
            // A match on the qualified name finishes this attribute; the second switch only runs
            // for names that missed.
            if (someError)
                continue;
            // xml without namespaces
            switch (attributeNames.indexOf(getLocalAttributeName(reader))) {
                case 24: id = reader.getValue(); break;
                case 25: style = reader.getValue(); break;
                case 26: href = reader.getValue(); break;
                case 27: target = reader.getValue(); break;
                case 28: cssClass = reader.getValue(); break;
                case 29: title = reader.getValue(); break;
                case 30: alt = reader.getValue(); break;
                case 31: coordSize = reader.getValue(); break;
                case 32: coordOrigin = reader.getValue(); break;
                case 33: wrapCoords = reader.getValue(); break;
                case 34: print = StrictBooleanLiteral.parse(reader.getValue()); break;
                case 35: spid = reader.getValue(); break;
                case 36: oned = BooleanText.parse(reader.getValue()); break;
                case 37: regroupId = XmlConvert.toInt32(reader.getValue()); break;
                case 38: doubleClickNotify = BooleanText.parse(reader.getValue()); break;
                case 39: button = BooleanText.parse(reader.getValue()); break;
                case 40: userHidden = BooleanText.parse(reader.getValue()); break;
                case 41: bullet = BooleanText.parse(reader.getValue()); break;
                case 42: hr = BooleanText.parse(reader.getValue()); break;
                case 43: hrStd = BooleanText.parse(reader.getValue()); break;
                case 44: hrNoShade = BooleanText.parse(reader.getValue()); break;
                case 45: hrPct = (float)parseNumber(reader.getValue()); break;
                case 46: hrAlign = Alignment.parse(reader.getValue()); break;
                case 47: allowInCell = BooleanText.parse(reader.getValue()); break;
                case 48: allowOverlap = BooleanText.parse(reader.getValue()); break;
                case 49: userDrawn = BooleanText.parse(reader.getValue()); break;
                case 50: borderTopColor = reader.getValue(); break;
                case 51: borderLeftColor = reader.getValue(); break;
                case 52: borderBottomColor = reader.getValue(); break;
                case 53: borderRightColor = reader.getValue(); break;
                case 54: dgmLayout = XmlConvert.toInt32(reader.getValue()); break;
                case 55: dgmNodeKind = XmlConvert.toInt32(reader.getValue()); break;
                case 56: dgmLayoutMru = XmlConvert.toInt32(reader.getValue()); break;
                case 57: insetMode = DimensionMode.parse(reader.getValue()); break;
                case 58: chromaKey = reader.getValue(); break;
                case 59: filled = StrictBooleanLiteral.parse(reader.getValue()); break;
                case 60: fillColor = reader.getValue(); break;
                case 61: opacity = reader.getValue(); break;
                case 62: stroked = StrictBooleanLiteral.parse(reader.getValue()); break;
                case 63: strokeColor = reader.getValue(); break;
                case 64: strokeWeight = reader.getValue(); break;
                case 65: insetPen = StrictBooleanLiteral.parse(reader.getValue()); break;
                case 66: spt = (float)parseNumber(reader.getValue()); break;
                case 67: connectorType = ConnectorType.parse(reader.getValue()); break;
                case 68: bwMode = ColorMode.parseName(reader.getValue()); break;
                case 69: bwPure = ColorMode.parseName(reader.getValue()); break;
                case 70: bwNormal = ColorMode.parseName(reader.getValue()); break;
                case 71: forceDash = BooleanText.parse(reader.getValue()); break;
                case 72: oleIcon = BooleanText.parse(reader.getValue()); break;
                case 73: ole = BooleanValue.parse(reader.getValue()); break;
                case 74: preferRelative = BooleanText.parse(reader.getValue()); break;
                case 75: clipToWrap = BooleanText.parse(reader.getValue()); break;
                case 76: clip = BooleanText.parse(reader.getValue()); break;
                // Inside the switch, continue applies to the enclosing while loop, moving straight
                // on to the next attribute.
                default: continue; // unknown attribute
            }
        }
        // Returns the reader from the last attribute to the element node; readContent's
        // isEmptyElement check and its first read() both depend on this position.
        reader.moveToElement();
    }

    /**
     * Passes the reader to initialize; the no-argument constructor below builds an element without
     * reading any input.
     */
    public VmlShapeElement(XmlReader reader) {
        initialize(reader);
    }

    /**
     * Builds an element without reading; children can then be added through getChildFactory.
     */
    public VmlShapeElement() {
        initialize();
    }

    /**
     * Puts every int field at 0 and both floats at NaN, the values writeXml treats as absent;
     * string fields are not touched here and are null from construction.
     */
    @Override protected void setDefaults() {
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
        // NaN rather than 0 because writeXml tests this field with isNaN, so any parsed number, 0
        // included, is written back.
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
        insetPen = 0;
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

        // The only place children is created; readContent, createChild, writeXml and getChildren
        // all use it, so this must run before any of them.
        children = new GenericList<>();
    }

    /**
     * Wraps createChild in a CreatorDelegate so outside code can add an empty child by element
     * name.
     */
    @Override
    protected void initDelegates() {
        childFactory = new NamedChoice.CreatorDelegate() {
            // Returns a fixed identifier string for this delegate; nothing in this class reads it.
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_OvalElementData.AddShapeElementsInternal(System.String)"; }

            // Delegates straight to createChild, so an unknown name throws and a known one is
            // appended to children before being returned.
            @Override
            public NamedChoice createPosition(String name) {
                return createChild(name);
            }
        };
    }

    /**
     * No extra setup is done after initialization for this element.
     */
    @Override
    protected void completeInitialization() { }

    /**
     * Writes the start tag, then attributes in a fixed order independent of input order, then each
     * child in list order, then the end tag. Attribute names are passed literally, so the o: part
     * of names such as "o:spid" is part of the string handed to the writer.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        // The namespace argument is null, so only the given prefix and element name are passed;
        // the caller chooses both.
        writer.writeStartElement(prefix, elementName, null);
        // String attributes are written whenever non-null, even when empty.
        if (id != null)
            writer.writeAttributeString("id", id);
        if (style != null)
            writer.writeAttributeString("style", style);
        if (href != null)
            writer.writeAttributeString("href", href);
        if (target != null)
            writer.writeAttributeString("target", target);
        if (cssClass != null)
            writer.writeAttributeString("class", cssClass);
        if (title != null)
            writer.writeAttributeString("title", title);
        if (alt != null)
            writer.writeAttributeString("alt", alt);
        if (coordSize != null)
            writer.writeAttributeString("coordsize", coordSize);
        if (coordOrigin != null)
            writer.writeAttributeString("coordorigin", coordOrigin);
        if (wrapCoords != null)
            writer.writeAttributeString("wrapcoords", wrapCoords);
        // 0 is the unset code from setDefaults, so a 0 value writes nothing.
        if (print != 0)
            writer.writeAttributeString("print", StrictBooleanLiteral.nameOf(print));
        if (spid != null)
            writer.writeAttributeString("o:spid", spid);
        if (oned != 0)
            writer.writeAttributeString("o:oned", BooleanText.format(oned));
        if (regroupId != 0)
            writer.writeAttributeString("o:regroupid", XmlConvert.formatInt32(regroupId));
        if (doubleClickNotify != 0)
            writer.writeAttributeString("o:doubleclicknotify", BooleanText.format(doubleClickNotify));
        if (button != 0)
            writer.writeAttributeString("o:button", BooleanText.format(button));
        if (userHidden != 0)
            writer.writeAttributeString("o:userhidden", BooleanText.format(userHidden));
        if (bullet != 0)
            writer.writeAttributeString("o:bullet", BooleanText.format(bullet));
        if (hr != 0)
            writer.writeAttributeString("o:hr", BooleanText.format(hr));
        if (hrStd != 0)
            writer.writeAttributeString("o:hrstd", BooleanText.format(hrStd));
        if (hrNoShade != 0)
            writer.writeAttributeString("o:hrnoshade", BooleanText.format(hrNoShade));
        // isNaN is the unset test for the two float fields; a value of 0 is written like any other
        // number.
        if (!DoubleUtils.isNaN(hrPct))
            writer.writeAttributeString("o:hrpct", XmlConvert.formatSingle(hrPct));
        if (hrAlign != 0)
            writer.writeAttributeString("o:hralign", Alignment.format(hrAlign));
        if (allowInCell != 0)
            writer.writeAttributeString("o:allowincell", BooleanText.format(allowInCell));
        if (allowOverlap != 0)
            writer.writeAttributeString("o:allowoverlap", BooleanText.format(allowOverlap));
        if (userDrawn != 0)
            writer.writeAttributeString("o:userdrawn", BooleanText.format(userDrawn));
        if (borderTopColor != null)
            writer.writeAttributeString("o:bordertopcolor", borderTopColor);
        if (borderLeftColor != null)
            writer.writeAttributeString("o:borderleftcolor", borderLeftColor);
        if (borderBottomColor != null)
            writer.writeAttributeString("o:borderbottomcolor", borderBottomColor);
        if (borderRightColor != null)
            writer.writeAttributeString("o:borderrightcolor", borderRightColor);
        if (dgmLayout != 0)
            writer.writeAttributeString("o:dgmlayout", XmlConvert.formatInt32(dgmLayout));
        if (dgmNodeKind != 0)
            writer.writeAttributeString("o:dgmnodekind", XmlConvert.formatInt32(dgmNodeKind));
        if (dgmLayoutMru != 0)
            writer.writeAttributeString("o:dgmlayoutmru", XmlConvert.formatInt32(dgmLayoutMru));
        if (insetMode != 0)
            writer.writeAttributeString("o:insetmode", DimensionMode.format(insetMode));
        if (chromaKey != null)
            writer.writeAttributeString("chromakey", chromaKey);
        if (filled != 0)
            writer.writeAttributeString("filled", StrictBooleanLiteral.nameOf(filled));
        if (fillColor != null)
            writer.writeAttributeString("fillcolor", fillColor);
        if (opacity != null)
            writer.writeAttributeString("opacity", opacity);
        if (stroked != 0)
            writer.writeAttributeString("stroked", StrictBooleanLiteral.nameOf(stroked));
        if (strokeColor != null)
            writer.writeAttributeString("strokecolor", strokeColor);
        if (strokeWeight != null)
            writer.writeAttributeString("strokeweight", strokeWeight);
        if (insetPen != 0)
            writer.writeAttributeString("insetpen", StrictBooleanLiteral.nameOf(insetPen));
        // spt follows the same NaN rule as hrPct, so setScale(Float.NaN) removes o:spt from the
        // output.
        if (!DoubleUtils.isNaN(spt))
            writer.writeAttributeString("o:spt", XmlConvert.formatSingle(spt));
        if (connectorType != 0)
            writer.writeAttributeString("o:connectortype", ConnectorType.format(connectorType));
        if (bwMode != 0)
            writer.writeAttributeString("o:bwmode", ColorMode.formatName(bwMode));
        if (bwPure != 0)
            writer.writeAttributeString("o:bwpure", ColorMode.formatName(bwPure));
        if (bwNormal != 0)
            writer.writeAttributeString("o:bwnormal", ColorMode.formatName(bwNormal));
        if (forceDash != 0)
            writer.writeAttributeString("o:forcedash", BooleanText.format(forceDash));
        if (oleIcon != 0)
            writer.writeAttributeString("o:oleicon", BooleanText.format(oleIcon));
        if (ole != 0)
            writer.writeAttributeString("o:ole", BooleanValue.format(ole));
        if (preferRelative != 0)
            writer.writeAttributeString("o:preferrelative", BooleanText.format(preferRelative));
        if (clipToWrap != 0)
            writer.writeAttributeString("o:cliptowrap", BooleanText.format(clipToWrap));
        if (clip != 0)
            writer.writeAttributeString("o:clip", BooleanText.format(clip));
        // Children are written in the order they were appended: read children in document order,
        // then any added later through createChild.
        Iterator<NamedChoice> iterator = children.getIterator();
        try {
            while (iterator.hasNext()) {
                NamedChoice child = iterator.next();
                // The stored name picks both the cast and the output prefix: indices 0 to 8 get v,
                // 9 to 14 get o, 15 to 20 get wvml, ClientData gets x, and textdata and
                // recolorinfo get ppt. Example: a child read as skew at index 9 is cast to
                // ShapeLayout and written as o:skew. A name outside 0 to 23 matches no case and
                // writes nothing.
                switch (attributeNames.indexOf(child.getName())) {
                    // Each cast must match the type readContent and createChild store under the
                    // same index, or a ClassCastException is thrown here.
                    case 0: ((ShapeAttributes)child.getValue()).writeXml("v", writer, child.getName()); break;
                    case 1: ((VmlFormulasElement)child.getValue()).writeXml("v", writer, child.getName()); break;
                    case 2: ((VmlHandlesElement)child.getValue()).writeXml("v", writer, child.getName()); break;
                    case 3: ((VmlFillElement)child.getValue()).writeXml("v", writer, child.getName()); break;
                    case 4: ((VmlStroke)child.getValue()).writeXml("v", writer, child.getName()); break;
                    case 5: ((FillAttributes)child.getValue()).writeXml("v", writer, child.getName()); break;
                    case 6: ((ShapeTextAttributes)child.getValue()).writeXml("v", writer, child.getName()); break;
                    case 7: ((VmlShapeProperties)child.getValue()).writeXml("v", writer, child.getName()); break;
                    case 8: ((ShapeAttributes2)child.getValue()).writeXml("v", writer, child.getName()); break;
                    // From skew onward the prefix switches to o regardless of the prefix the child
                    // had on input, since readContent matched it by local name only.
                    case 9: ((ShapeLayout)child.getValue()).writeXml("o", writer, child.getName()); break;
                    case 10: ((Shape3D)child.getValue()).writeXml("o", writer, child.getName()); break;
                    case 11: ((VmlShape)child.getValue()).writeXml("o", writer, child.getName()); break;
                    case 12: ((ShapeProperties)child.getValue()).writeXml("o", writer, child.getName()); break;
                    case 13: ((VmlOfficeVersion)child.getValue()).writeXml("o", writer, child.getName()); break;
                    case 14: ((SignatureLine)child.getValue()).writeXml("o", writer, child.getName()); break;
                    case 15: ((WrapFormat)child.getValue()).writeXml("wvml", writer, child.getName()); break;
                    case 16: ((UnknownElement)child.getValue()).writeXml("wvml", writer, child.getName()); break;
                    case 17: ((LineStyle)child.getValue()).writeXml("wvml", writer, child.getName()); break;
                    case 18: ((LineStyle)child.getValue()).writeXml("wvml", writer, child.getName()); break;
                    case 19: ((LineStyle)child.getValue()).writeXml("wvml", writer, child.getName()); break;
                    case 20: ((LineStyle)child.getValue()).writeXml("wvml", writer, child.getName()); break;
                    case 21: ((DefaultElement2)child.getValue()).writeXml("x", writer, child.getName()); break;
                    case 22: ((IdElement)child.getValue()).writeXml("ppt", writer, child.getName()); break;
                    case 23: ((RecolorInfo)child.getValue()).writeXml("ppt", writer, child.getName()); break;
                }
            }
        }
        finally {
            // Disposes the iterator only when it implements Disposable, and does so even if a
            // child's writeXml throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        // Closes this element after all children, pairing with writeStartElement above.
        writer.writeEndElement();
    }

    /**
     * Returns the delegate built in initDelegates; the field is null until initDelegates has run.
     */
    @Override
    public NamedChoice.CreatorDelegate getChildFactory() {
        return childFactory;
    }

    /**
     * Creates an empty child of the type for the given name, appends it to children and returns it
     * for the caller to fill. Example: "borderleft" gives a new LineStyle stored under borderleft.
     * Calling it twice with the same name adds two entries.
     */
    private NamedChoice createChild(String name) {
        NamedChoice choice;
        switch (attributeNames.indexOf(name)) {
            case 0: choice = new NamedChoice("path", new ShapeAttributes()); break;
            case 1: choice = new NamedChoice("formulas", new VmlFormulasElement()); break;
            case 2: choice = new NamedChoice("handles", new VmlHandlesElement()); break;
            case 3: choice = new NamedChoice("fill", new VmlFillElement()); break;
            case 4: choice = new NamedChoice("stroke", new VmlStroke()); break;
            case 5: choice = new NamedChoice("shadow", new FillAttributes()); break;
            case 6: choice = new NamedChoice("textbox", new ShapeTextAttributes()); break;
            case 7: choice = new NamedChoice("textpath", new VmlShapeProperties()); break;
            case 8: choice = new NamedChoice("imagedata", new ShapeAttributes2()); break;
            case 9: choice = new NamedChoice("skew", new ShapeLayout()); break;
            case 10: choice = new NamedChoice("extrusion", new Shape3D()); break;
            case 11: choice = new NamedChoice("callout", new VmlShape()); break;
            case 12: choice = new NamedChoice("lock", new ShapeProperties()); break;
            case 13: choice = new NamedChoice("clippath", new VmlOfficeVersion()); break;
            case 14: choice = new NamedChoice("signatureline", new SignatureLine()); break;
            case 15: choice = new NamedChoice("wrap", new WrapFormat()); break;
            case 16: choice = new NamedChoice("anchorlock", new UnknownElement()); break;
            case 17: choice = new NamedChoice("bordertop", new LineStyle()); break;
            case 18: choice = new NamedChoice("borderbottom", new LineStyle()); break;
            case 19: choice = new NamedChoice("borderleft", new LineStyle()); break;
            case 20: choice = new NamedChoice("borderright", new LineStyle()); break;
            case 21: choice = new NamedChoice("ClientData", new DefaultElement2()); break;
            case 22: choice = new NamedChoice("textdata", new IdElement()); break;
            case 23: choice = new NamedChoice("recolorinfo", new RecolorInfo()); break;
            // Names from the attribute part of the table, such as "style", also land here, since
            // only indices 0 to 23 are handled; the exception message carries the name.
            default: throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        // Appended only after the switch, so a thrown exception leaves children unchanged.
        children.addItem(choice);
        return choice;
    }

    /**
     * getId and setId read and write the id attribute field.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    /**
     * getName and setName use the style field, not a name attribute.
     */
    @Override
    public String getName() {
        return style;
    }

    @Override
    public void setName(String style) {
        this.style = style;
    }

    /**
     * Returns the raw coordsize text, or null when absent.
     */
    @Override
    public String getType() {
        return coordSize;
    }

    /**
     * getValue returns coordOrigin while setValue below writes spid, so a value set through
     * setValue is not what getValue returns.
     */
    @Override
    public String getValue() {
        return coordOrigin;
    }

    @Override
    public void setValue(String spid) {
        this.spid = spid;
    }

    /**
     * setKind writes dgmLayout, but getKind below reads filled; the two do not share a field.
     */
    @Override
    public void setKind(int dgmLayout) {
        this.dgmLayout = dgmLayout;
    }

    /**
     * Sets dgmNodeKind, which writeXml emits as o:dgmnodekind only when non-zero.
     */
    @Override
    public void setMode(int dgmNodeKind) {
        this.dgmNodeKind = dgmNodeKind;
    }

    /**
     * Returns the filled code, which setSize writes; 0 means the filled attribute is absent.
     */
    @Override
    public int getKind() {
        return filled;
    }

    @Override
    public void setSize(int filled) {
        this.filled = filled;
    }

    /**
     * getTitle and setTitle use fillColor; the title attribute field has no accessor in this
     * class.
     */
    @Override
    public String getTitle() {
        return fillColor;
    }

    @Override
    public void setTitle(String fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * getDepth and setDepth use the stroked code; 0 leaves stroked out of the output.
     */
    @Override
    public int getDepth() {
        return stroked;
    }

    @Override
    public void setDepth(int stroked) {
        this.stroked = stroked;
    }

    /**
     * getAlias and setAlias use the strokeColor text as read.
     */
    @Override
    public String getAlias() {
        return strokeColor;
    }

    @Override
    public void setAlias(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * getLabel and setLabel use the strokeWeight text as read, with no unit parsing.
     */
    @Override
    public String getLabel() {
        return strokeWeight;
    }

    @Override
    public void setLabel(String strokeWeight) {
        this.strokeWeight = strokeWeight;
    }

    /**
     * Returns spt, which is NaN when o:spt was absent and nothing has set it.
     */
    @Override
    public float getScale() {
        return spt;
    }

    @Override
    public void setScale(float spt) {
        this.spt = spt;
    }

    /**
     * setOffset stores a connector type code; 0 omits o:connectortype from the output.
     */
    @Override
    public void setOffset(int connectorType) {
        this.connectorType = connectorType;
    }

    /**
     * setWeight stores the preferRelative flag code, written through BooleanText.format when
     * non-zero.
     */
    @Override
    public void setWeight(int preferRelative) {
        this.preferRelative = preferRelative;
    }

    /**
     * Returns the children in the order writeXml emits them.
     */
    @Override
    public NamedChoice[] getChildren() {
        return children.toArray(new NamedChoice[0]);
    }
}
