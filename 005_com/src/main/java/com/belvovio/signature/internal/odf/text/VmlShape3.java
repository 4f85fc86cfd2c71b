/*
 * Holds one VML shape-like element as a tree node: a set of optional attributes kept in fields,
 * plus an ordered list of named child elements. readXml first copies the element's attributes
 * through readAttributes, then walks its content, builds a typed child object for each recognised
 * child and appends it to children in document order. writeXml emits the attributes in a fixed
 * order and skips any that hold their unset value, then writes every child in list order under a
 * prefix fixed by the child's table position. One NameTable maps both child and attribute names to
 * the case numbers used by all four switches, so its entry order must stay in step with every
 * switch: inserting an entry shifts every later case. Children can also be added empty, by name,
 * through the delegate returned by getChildFactory.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.List;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.Operators;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Single;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * Extends ElementContainer and fills in its hooks: initFields, initDelegates and postInit for
 * setup, readXml and writeXml for serialisation, and the generic accessors, which here read and
 * write specific attribute fields whose names differ from the accessor names.
 */
public class VmlShape3 extends ElementContainer {
    /**
     * Child elements in the order they were read or created; each entry pairs an unprefixed table
     * name such as fill with the typed object that serialises it. initFields replaces it with a
     * new empty list.
     */
    private List<NamedChoice> children;
    /**
     * Factory handed out by getChildFactory; initDelegates sets it up, and it forwards each
     * request to createChild on this instance.
     */
    private NamedChoice.CreatorDelegate delegates;
    /**
     * String attributes such as this one are stored as raw text and never parsed; null means the
     * attribute was absent, and writeXml then leaves it out.
     */
    private String id;
    private String style;
    private String href;
    private String target;
    /**
     * Holds the attribute named class, which is table index 28; the field name differs from the
     * XML name.
     */
    private String cssClass;
    private String title;
	private String alt;

    /**
     * Raw coordsize text, never parsed here; getType also returns it.
     */
    private String coordSize;

    /**
     * Raw coordorigin text; getValue also returns it.
     */
    private String coordOrigin;

    private String wrapCoords;

    /**
     * Int code from StrictBooleanLiteral.parse. 0 is the unset marker, and writeXml writes print
     * only when the code is non-zero. The other int fields below follow the same zero-means-absent
     * rule with their own parsers.
     */
    private int print;

    /**
     * Raw o:spid text; written back only when non-null, and setValue also replaces it.
     */
    private String spid;

    private int oned;

    /**
     * Plain integer parsed by XmlConvert.toInt32. Because 0 doubles as the unset marker, an
     * o:regroupid value of 0 is read but not written back.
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
     * Parsed through parseDoubleValue and narrowed to float. NaN, set by initFields, is the unset
     * marker, so writeXml tests this field with Single.isNaN instead of comparing it with zero.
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

    /**
     * Integer for o:dgmlayout, also set by setKind; a value of 0 suppresses the attribute on
     * output.
     */
    private int dgmLayout;

    /**
     * Integer for o:dgmnodekind, also set by setMode; 0 means not written.
     */
    private int dgmNodeKind;

    private int dgmLayoutMru;

    private int insetMode;

    private String chromaKey;

    /**
     * StrictBooleanLiteral code for filled; getKind reads it and setSize replaces it.
     */
    private int filled;

    /**
     * Raw fillcolor text, exposed through getTitle and setTitle.
     */
    private String fillColor;

    private String opacity;

    /**
     * StrictBooleanLiteral code for stroked, exposed through getDepth and setDepth.
     */
    private int stroked;

    /**
     * Raw strokecolor text, exposed through getAlias and setAlias.
     */
    private String strokeColor;

    /**
     * Raw strokeweight text, exposed through getLabel and setLabel.
     */
    private String strokeWeight;

    private int insetPen;

    /**
     * Float for o:spt with NaN as the unset marker, exposed through getScale and setScale.
     */
    private float spt;

    /**
     * ConnectorType code for o:connectortype; setOffset writes it, and 0 leaves the attribute out.
     */
    private int connectorType;

    private int bwMode;

    private int bwPure;

    private int bwNormal;

    private int forceDash;

    private int oleIcon;

    /**
     * The only int field parsed with BooleanValue rather than BooleanText or StrictBooleanLiteral;
     * writeXml formats it with the matching BooleanValue.format.
     */
    private int ole;

    /**
     * BooleanText code for o:preferrelative; setWeight writes it.
     */
    private int preferRelative;

    private int clipToWrap;

    private int clip;

    // indexes 0-23 are child element names, 24-76 attribute names
    private static final NameTable ATTRIBUTE_INDEX = new NameTable("path", "formulas",
            "handles", "fill", "stroke", "shadow", "textbox", "textpath",
            "imagedata", "skew", "extrusion", "callout", "lock",
            "clippath", "signatureline", "wrap", "anchorlock", "bordertop",
            "borderbottom", "borderleft", "borderright", "ClientData", "textdata",
            "recolorinfo", "id", "style", "href", "target",
            "class", "title", "alt", "coordsize", "coordorigin",
            "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid",
            "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr",
            "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell",
            "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor",
            "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode",
            "chromakey", "filled", "fillcolor", "opacity", "stroked",
            "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype",
            "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon",
            "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip");

    /**
     * Expects the reader on this element's start tag. It takes the attributes first, then loops
     * over content nodes until it meets the end tag that carries this element's own name, or until
     * the reader can read no further.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Saved so the loop can recognise this element's own end tag by qualified name; an end tag
        // with a different name does not stop the loop.
        String elementName = reader.getName();
        // readAttributes ends by moving back to the element node, so isEmptyElement below refers
        // to this element and not to its last attribute.
        readAttributes(reader);
        // A self-closing element has no content, so children keeps whatever initFields left in it.
        if (reader.isEmptyElement())
            return;
        // set when the reader already stands on the next node, so no further read is needed
        boolean isReadComplete = false;
        // node type 15 is EndElement, 1 is Element
        while ((isReadComplete && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getName(), elementName))) {
            // The flag covers only the one step after the child that set it, so it is cleared
            // before this node is examined. Without this, every later iteration would skip reading
            // and test the same node again.
            isReadComplete = false;
            // Any node that is not an element start is passed over. The flag is already false, so
            // the next iteration calls read.
            if (reader.getNodeType() != 1)
                continue;
            // Child elements are looked up by their local name against table entries 0-23.
            switch (ATTRIBUTE_INDEX.indexOf(reader.getLocalName())) {
                // Each case builds the child type from the reader, which consumes the child
                // element, and stores it under the table's unprefixed name. The prefix is not
                // checked, so a path element with any prefix lands here; writeXml decides the
                // output prefix.
                case 0: ///// v:path
                {
                    ShapeAttributes shapeAttributes = new ShapeAttributes(reader);
                    children.addItem(new NamedChoice("path", shapeAttributes));
                }
                break;
                case 1: ///// v:formulas
                {
                    VmlFormulasElement v_CT_FormulasElement = new VmlFormulasElement(reader);
                    children.addItem(new NamedChoice("formulas", v_CT_FormulasElement));
                }
                break;
                case 2: ///// v:handles
                {
                    VmlHandlesElement v_CT_HandlesElement = new VmlHandlesElement(reader);
                    children.addItem(new NamedChoice("handles", v_CT_HandlesElement));
                }
                break;
                case 3: ///// v:fill
                {
                    VmlFillElement v_CT_Fill = new VmlFillElement(reader);
                    children.addItem(new NamedChoice("fill", v_CT_Fill));
                }
                break;
                case 4: ///// v:stroke
                {
                    VmlStroke v_CT_Stroke = new VmlStroke(reader);
                    children.addItem(new NamedChoice("stroke", v_CT_Stroke));
                }
                break;
                case 5: ///// v:shadow
                {
                    FillAttributes shadow = new FillAttributes(reader);
                    children.addItem(new NamedChoice("shadow", shadow));
                }
                break;
                case 6: ///// v:textbox
                {
                    ShapeTextAttributes textBox = new ShapeTextAttributes(reader);
                    children.addItem(new NamedChoice("textbox", textBox));
                    // textbox and ClientData (case 21) are the only children whose constructors
                    // are treated as leaving the reader already on the following node, so read is
                    // skipped once. continue and break act alike here because nothing follows the
                    // switch.
                    isReadComplete = true;
                }
                continue;
                case 7: ///// v:textpath
                {
                    VmlShapeProperties textPath = new VmlShapeProperties(reader);
                    children.addItem(new NamedChoice("textpath", textPath));
                }
                break;
                case 8: ///// v:imagedata
                {
                    ShapeAttributes2 v_ShapeAttributes2 = new ShapeAttributes2(reader);
                    children.addItem(new NamedChoice("imagedata", v_ShapeAttributes2));
                }
                break;
                // From here the table moves on to the children that writeXml gives the o prefix,
                // but matching is still by local name alone.
                case 9: ///// o:skew
                {
                    ShapeLayout v_ShapeLayout = new ShapeLayout(reader);
                    children.addItem(new NamedChoice("skew", v_ShapeLayout));
                }
                break;
                case 10: ///// o:extrusion
                {
                    Shape3D shape3D = new Shape3D(reader);
                    children.addItem(new NamedChoice("extrusion", shape3D));
                }
                break;
                case 11: ///// o:callout
                {
                    VmlShape e = new VmlShape(reader);
                    children.addItem(new NamedChoice("callout", e));
                }
                break;
                case 12: ///// o:lock
                {
                    ShapeProperties e = new ShapeProperties(reader);
                    children.addItem(new NamedChoice("lock", e));
                }
                break;
                case 13: ///// o:clippath
                {
                    VmlOfficeVersion e = new VmlOfficeVersion(reader);
                    children.addItem(new NamedChoice("clippath", e));
                }
                break;
                case 14: ///// o:signatureline
                {
                    SignatureLine e = new SignatureLine(reader);
                    children.addItem(new NamedChoice("signatureline", e));
                }
                break;
                case 15: ///// wvml:wrap
                {
                    WrapFormat e = new WrapFormat(reader);
                    children.addItem(new NamedChoice("wrap", e));
                }
                break;
                case 16: ///// wvml:anchorlock
                {
                    AnchorLockElement e = new AnchorLockElement(reader);
                    children.addItem(new NamedChoice("anchorlock", e));
                }
                break;
                // The four border children share the LineStyle type; only the stored name tells
                // them apart, and writeXml relies on that name to write each one back as the right
                // element.
                case 17: ///// wvml:bordertop
                {
                    LineStyle e = new LineStyle(reader);
                    children.addItem(new NamedChoice("bordertop", e));
                }
                break;
                case 18: ///// wvml:borderbottom
                {
                    LineStyle e = new LineStyle(reader);
                    children.addItem(new NamedChoice("borderbottom", e));
                }
                break;
                case 19: ///// wvml:borderleft
                {
                    LineStyle e = new LineStyle(reader);
                    children.addItem(new NamedChoice("borderleft", e));
                }
                break;
                case 20: ///// wvml:borderright
                {
                    LineStyle e = new LineStyle(reader);
                    children.addItem(new NamedChoice("borderright", e));
                }
                break;
                case 21: ///// x:ClientData
                {
                    DefaultElement2 e = new DefaultElement2(reader);
                    children.addItem(new NamedChoice("ClientData", e));
                    // Handled like the textbox case: no extra read happens before the next node is
                    // tested.
                    isReadComplete = true;
                }
                continue;
                case 22: ///// ppt:textdata
                {
                    IdElement e = new IdElement(reader);
                    children.addItem(new NamedChoice("textdata", e));
                }
                break;
                case 23: ///// ppt:recolorinfo
                {
                    RecolorInfo e = new RecolorInfo(reader);
                    children.addItem(new NamedChoice("recolorinfo", e));
                }
                break;
                // An unrecognised child is dropped, so it will not appear in writeXml output.
                default:
                    // XmlReader.skip moves past the whole element to the next node. That is why
                    // the flag is set, so the loop does not read one node too far.
                    reader.skip();
                    isReadComplete = true;
                    break;
            }
        }
    }

    /**
     * Walks every attribute of the current element and stores each one that matches table entries
     * 24 to 76. It tries the local name first, then the name returned by resolveQualifiedName. An
     * attribute that matches neither is ignored without error, and the method ends by moving back
     * to the owning element node.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // xmlns attribute specifies namespace prefix and is not supposed to be parsed
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Records whether the local-name lookup assigned a field; false sends the attribute on
            // to the second lookup.
            boolean b = true;

            // Entries 0 to 23 are child names, so an attribute whose local name equals one of
            // them, such as fill, also reaches default here and is then retried by the second
            // lookup.
            switch (ATTRIBUTE_INDEX.indexOf(reader.getLocalName())) {
                case 24:
                    id = reader.getValue();
                    break;

                case 25:
                    style = reader.getValue();
                    break;

                case 26:
                    href = reader.getValue();
                    break;

                case 27:
                    target = reader.getValue();
                    break;

                case 28:
                    cssClass = reader.getValue();
                    break;

                case 29:
                    title = reader.getValue();
                    break;

                case 30:
                    alt = reader.getValue();
                    break;

                case 31:
                    coordSize = reader.getValue();
                    break;

                case 32:
                    coordOrigin = reader.getValue();
                    break;

                case 33:
                    wrapCoords = reader.getValue();
                    break;

                // StrictBooleanLiteral is used for the unprefixed flags print, filled, stroked and
                // insetpen; the o-prefixed flags use BooleanText, apart from o:ole.
                case 34: ///// print
                    print = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 35: ///// o:spid
                    spid = reader.getValue();
                    break;

                case 36: ///// o:oned
                    oned = BooleanText.parse(reader.getValue());
                    break;

                case 37: ///// o:regroupid
                    // Stored as a number and written back through XmlConvert.toString, so its text
                    // form may differ from the input. For example, leading zeros are not kept.
                    regroupId = XmlConvert.toInt32(reader.getValue());
                    break;

                case 38: ///// o:doubleclicknotify
                    doubleClickNotify = BooleanText.parse(reader.getValue());
                    break;

                case 39: ///// o:button
                    button = BooleanText.parse(reader.getValue());
                    break;

                case 40: ///// o:userhidden
                    userHidden = BooleanText.parse(reader.getValue());
                    break;

                case 41: ///// o:bullet
                    bullet = BooleanText.parse(reader.getValue());
                    break;

                case 42: ///// o:hr
                    hr = BooleanText.parse(reader.getValue());
                    break;

                case 43: ///// o:hrstd
                    hrStd = BooleanText.parse(reader.getValue());
                    break;

                case 44: ///// o:hrnoshade
                    hrNoShade = BooleanText.parse(reader.getValue());
                    break;

                case 45: ///// o:hrpct
                    // parseDoubleValue is inherited; narrowing to float can lose precision, so a
                    // value read and written back may not match the input text digit for digit.
                    hrPct = (float) parseDoubleValue(reader.getValue());
                    break;

                case 46: ///// o:hralign
                    // Alignment.parse gives the code; writeXml turns it back into text with
                    // Alignment.format.
                    hrAlign = Alignment.parse(reader.getValue());
                    break;

                case 47: ///// o:allowincell
                    allowInCell = BooleanText.parse(reader.getValue());
                    break;

                case 48: ///// o:allowoverlap
                    allowOverlap = BooleanText.parse(reader.getValue());
                    break;

                case 49: ///// o:userdrawn
                    userDrawn = BooleanText.parse(reader.getValue());
                    break;

                case 50: ///// o:bordertopcolor
                    borderTopColor = reader.getValue();
                    break;

                case 51: ///// o:borderleftcolor
                    borderLeftColor = reader.getValue();
                    break;

                case 52: ///// o:borderbottomcolor
                    borderBottomColor = reader.getValue();
                    break;

                case 53: ///// o:borderrightcolor
                    borderRightColor = reader.getValue();
                    break;

                case 54: ///// o:dgmlayout
                    dgmLayout = XmlConvert.toInt32(reader.getValue());
                    break;

                case 55: ///// o:dgmnodekind
                    dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                    break;

                case 56: ///// o:dgmlayoutmru
                    dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                    break;

                case 57: ///// o:insetmode
                    // DimensionMode.parse and DimensionMode.format form the pair used to read and
                    // write this attribute.
                    insetMode = DimensionMode.parse(reader.getValue());
                    break;

                case 58: ///// chromakey
                    chromaKey = reader.getValue();
                    break;

                case 59: ///// filled
                    filled = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 60: ///// fillcolor
                    fillColor = reader.getValue();
                    break;

                case 61: ///// opacity
                    opacity = reader.getValue();
                    break;

                case 62: ///// stroked
                    stroked = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 63: ///// strokecolor
                    strokeColor = reader.getValue();
                    break;

                case 64: ///// strokeweight
                    strokeWeight = reader.getValue();
                    break;

                case 65: ///// insetpen
                    insetPen = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 66: ///// o:spt
                    spt = (float) parseDoubleValue(reader.getValue());
                    break;

                case 67: ///// o:connectortype
                    connectorType = ConnectorType.parse(reader.getValue());
                    break;

                case 68: ///// o:bwmode
                    // bwmode, bwpure and bwnormal share one ColorMode code set, but each keeps its
                    // own field and is written separately.
                    bwMode = ColorMode.parseName(reader.getValue());
                    break;

                case 69: ///// o:bwpure
                    bwPure = ColorMode.parseName(reader.getValue());
                    break;

                case 70: ///// o:bwnormal
                    bwNormal = ColorMode.parseName(reader.getValue());
                    break;

                case 71: ///// o:forcedash
                    forceDash = BooleanText.parse(reader.getValue());
                    break;

                case 72: ///// o:oleicon
                    oleIcon = BooleanText.parse(reader.getValue());
                    break;

                case 73: ///// o:ole
                    ole = BooleanValue.parse(reader.getValue());
                    break;


                case 74: ///// o:preferrelative
                    preferRelative = BooleanText.parse(reader.getValue());
                    break;

                case 75: ///// o:cliptowrap
                    clipToWrap = BooleanText.parse(reader.getValue());
                    break;

                case 76: ///// o:clip
                    clip = BooleanText.parse(reader.getValue());
                    break;


                // Reached by the child-name indexes 0 to 23 and by names not in the table;
                // clearing b gives the second lookup a chance.
                default:
                    b = false;
                    break;

            }

            // Prefixed table entries such as o:spid can match only a name that carries its prefix,
            // so for those attributes this lookup on the result of resolveQualifiedName is the one
            // that applies. It repeats the assignments of the first switch, so the two switches
            // must be edited together, or an attribute would be parsed differently depending on
            // which lookup matched it.
            if (!b) {
                // This switch has no default, so an attribute that matches neither lookup leaves
                // every field unchanged.
                switch (ATTRIBUTE_INDEX.indexOf(resolveQualifiedName(reader))) {
                    case 24:
                        id = reader.getValue();
                        break;

                    case 25:
                        style = reader.getValue();
                        break;

                    case 26:
                        href = reader.getValue();
                        break;

                    case 27:
                        target = reader.getValue();
                        break;

                    case 28:
                        cssClass = reader.getValue();
                        break;

                    case 29:
                        title = reader.getValue();
                        break;

                    case 30:
                        alt = reader.getValue();
                        break;

                    case 31:
                        coordSize = reader.getValue();
                        break;

                    case 32:
                        coordOrigin = reader.getValue();
                        break;

                    case 33:
                        wrapCoords = reader.getValue();
                        break;

                    case 34: ///// print
                        print = StrictBooleanLiteral.parse(reader.getValue());
                        break;

                    case 35: ///// o:spid
                        spid = reader.getValue();
                        break;

                    case 36: ///// o:oned
                        oned = BooleanText.parse(reader.getValue());
                        break;

                    case 37: ///// o:regroupid
                        regroupId = XmlConvert.toInt32(reader.getValue());
                        break;

                    case 38: ///// o:doubleclicknotify
                        doubleClickNotify = BooleanText.parse(reader.getValue());
                        break;

                    case 39: ///// o:button
                        button = BooleanText.parse(reader.getValue());
                        break;

                    case 40: ///// o:userhidden
                        userHidden = BooleanText.parse(reader.getValue());
                        break;

                    case 41: ///// o:bullet
                        bullet = BooleanText.parse(reader.getValue());
                        break;

                    case 42: ///// o:hr
                        hr = BooleanText.parse(reader.getValue());
                        break;

                    case 43: ///// o:hrstd
                        hrStd = BooleanText.parse(reader.getValue());
                        break;

                    case 44: ///// o:hrnoshade
                        hrNoShade = BooleanText.parse(reader.getValue());
                        break;

                    case 45: ///// o:hrpct
                        hrPct = (float) parseDoubleValue(reader.getValue());
                        break;

                    case 46: ///// o:hralign
                        hrAlign = Alignment.parse(reader.getValue());
                        break;

                    case 47: ///// o:allowincell
                        allowInCell = BooleanText.parse(reader.getValue());
                        break;

                    case 48: ///// o:allowoverlap
                        allowOverlap = BooleanText.parse(reader.getValue());
                        break;

                    case 49: ///// o:userdrawn
                        userDrawn = BooleanText.parse(reader.getValue());
                        break;

                    case 50: ///// o:bordertopcolor
                        borderTopColor = reader.getValue();
                        break;

                    case 51: ///// o:borderleftcolor
                        borderLeftColor = reader.getValue();
                        break;

                    case 52: ///// o:borderbottomcolor
                        borderBottomColor = reader.getValue();
                        break;

                    case 53: ///// o:borderrightcolor
                        borderRightColor = reader.getValue();
                        break;

                    case 54: ///// o:dgmlayout
                        dgmLayout = XmlConvert.toInt32(reader.getValue());
                        break;

                    case 55: ///// o:dgmnodekind
                        dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                        break;

                    case 56: ///// o:dgmlayoutmru
                        dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                        break;

                    case 57: ///// o:insetmode
                        insetMode = DimensionMode.parse(reader.getValue());
                        break;

                    case 58: ///// chromakey
                        chromaKey = reader.getValue();
                        break;

                    case 59: ///// filled
                        filled = StrictBooleanLiteral.parse(reader.getValue());
                        break;

                    case 60: ///// fillcolor
                        fillColor = reader.getValue();
                        break;

                    case 61: ///// opacity
                        opacity = reader.getValue();
                        break;

                    case 62: ///// stroked
                        stroked = StrictBooleanLiteral.parse(reader.getValue());
                        break;

                    case 63: ///// strokecolor
                        strokeColor = reader.getValue();
                        break;

                    case 64: ///// strokeweight
                        strokeWeight = reader.getValue();
                        break;

                    case 65: ///// insetpen
                        insetPen = StrictBooleanLiteral.parse(reader.getValue());
                        break;

                    case 66: ///// o:spt
                        spt = (float) parseDoubleValue(reader.getValue());
                        break;

                    case 67: ///// o:connectortype
                        connectorType = ConnectorType.parse(reader.getValue());
                        break;

                    case 68: ///// o:bwmode
                        bwMode = ColorMode.parseName(reader.getValue());
                        break;

                    case 69: ///// o:bwpure
                        bwPure = ColorMode.parseName(reader.getValue());
                        break;

                    case 70: ///// o:bwnormal
                        bwNormal = ColorMode.parseName(reader.getValue());
                        break;

                    case 71: ///// o:forcedash
                        forceDash = BooleanText.parse(reader.getValue());
                        break;

                    case 72: ///// o:oleicon
                        oleIcon = BooleanText.parse(reader.getValue());
                        break;

                    case 73: ///// o:ole
                        ole = BooleanValue.parse(reader.getValue());
                        break;


                    case 74: ///// o:preferrelative
                        preferRelative = BooleanText.parse(reader.getValue());
                        break;

                    case 75: ///// o:cliptowrap
                        clipToWrap = BooleanText.parse(reader.getValue());
                        break;

                    case 76: ///// o:clip
                        clip = BooleanText.parse(reader.getValue());
                        break;


                }
            }
        }

        // Returns the reader from the last attribute to the element itself. readXml needs this
        // before it tests isEmptyElement and reads the content.
        reader.moveToElement();
    }


    /**
     * Hands the reader to the inherited readFrom. The reader should stand on the shape element's
     * start tag, because readXml takes the element name and the attributes from the current node.
     */
    public VmlShape3(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Creates an instance without reading XML and leaves setup to the inherited resetState.
     */
    public VmlShape3() {
        resetState();
    }

    /**
     * Sets every int attribute to 0 and both float attributes to NaN, the values writeXml treats
     * as absent, and replaces children with an empty list. The String fields are not assigned
     * here.
     */
    @Override
    protected void initFields() {
        this.print = 0;
        this.oned = 0;
        this.regroupId = 0;
        this.doubleClickNotify = 0;
        this.button = 0;
        this.userHidden = 0;
        this.bullet = 0;
        this.hr = 0;
        this.hrStd = 0;
        this.hrNoShade = 0;
        // NaN rather than 0, so that an o:hrpct of 0 that was actually read can still be written
        // back.
        this.hrPct = Float.NaN;
        this.hrAlign = 0;
        this.allowInCell = 0;
        this.allowOverlap = 0;
        this.userDrawn = 0;
        this.dgmLayout = 0;
        this.dgmNodeKind = 0;
        this.dgmLayoutMru = 0;
        this.insetMode = 0;
        this.filled = 0;
        this.stroked = 0;
        this.spt = Float.NaN;
        this.insetPen = 0;
        this.connectorType = 0;
        this.bwMode = 0;
        this.bwPure = 0;
        this.bwNormal = 0;
        this.forceDash = 0;
        this.oleIcon = 0;
        this.ole = 0;
        this.preferRelative = 0;
        this.clipToWrap = 0;
        this.clip = 0;
        // A fresh list drops any children held before, including any added through createChild.
        this.children = new List<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        // Anonymous factory bound to this instance; each name it is given becomes an empty child
        // appended to this shape.
        this.delegates = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                // A fixed identifier string returned unchanged; nothing in this class reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_RectElementData.AddShapeElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String value) {
                // The qualified this reaches the enclosing instance, so the new child goes into
                // this shape's list and not into another object's.
                return VmlShape3.this.createChild(value);
            }
        };
    }

    /**
     * Left empty: initFields and initDelegates have already set up the fields and the factory.
     */
    @Override
    protected void postInit() {
    }

    /**
     * Writes the start tag with the caller's prefix and name, then the attributes in the fixed
     * order below, then the children, then the end tag. Attributes come out in this order whatever
     * their order was in the source. For example, a shape whose filled code is non-zero and whose
     * fillColor is null gets a filled attribute but no fillcolor.
     */
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String elementName) {
        // Attributes are written by name with no namespace argument; the o-prefixed ones carry the
        // prefix inside the name string.
        writer.writeStartElement(nsPrefix, elementName, null);
        if (id != null)
            writer.writeAttributeString("id", this.id);
        if (style != null)
            writer.writeAttributeString("style", this.style);
        if (href != null)
            writer.writeAttributeString("href", this.href);
        if (target != null)
            writer.writeAttributeString("target", this.target);
        if (cssClass != null)
            writer.writeAttributeString("class", this.cssClass);
        if (title != null)
            writer.writeAttributeString("title", this.title);
		if (alt != null)
            writer.writeAttributeString("alt", this.alt);
        if (this.coordSize != null)
            writer.writeAttributeString("coordsize", this.coordSize);
        if (this.coordOrigin != null)
            writer.writeAttributeString("coordorigin", this.coordOrigin);
        if (this.wrapCoords != null)
            writer.writeAttributeString("wrapcoords", this.wrapCoords);
        // Int-coded attributes are written only when non-zero, so a parse that produced code 0
        // cannot be told apart from an absent attribute.
        if (print != 0)
            writer.writeAttributeString("print", StrictBooleanLiteral.nameOf(this.print));
        if (this.spid != null)
            writer.writeAttributeString("o:spid", this.spid);
        if (oned != 0)
            writer.writeAttributeString("o:oned", BooleanText.format(this.oned));
        if (regroupId != 0)
            writer.writeAttributeString("o:regroupid", XmlConvert.toString(this.regroupId));
        if (doubleClickNotify != 0)
            writer.writeAttributeString("o:doubleclicknotify", BooleanText.format(this.doubleClickNotify));
        if (button != 0)
            writer.writeAttributeString("o:button", BooleanText.format(this.button));
        if (userHidden != 0)
            writer.writeAttributeString("o:userhidden", BooleanText.format(this.userHidden));
        if (bullet != 0)
            writer.writeAttributeString("o:bullet", BooleanText.format(this.bullet));
        if (hr != 0)
            writer.writeAttributeString("o:hr", BooleanText.format(this.hr));
        if (hrStd != 0)
            writer.writeAttributeString("o:hrstd", BooleanText.format(this.hrStd));
        if (hrNoShade != 0)
            writer.writeAttributeString("o:hrnoshade", BooleanText.format(this.hrNoShade));
        // NaN marks the float as unset; any other value, including 0, is written.
        if (!Single.isNaN(this.hrPct))
            writer.writeAttributeString("o:hrpct", XmlConvert.toString(this.hrPct));
        if (hrAlign != 0)
            writer.writeAttributeString("o:hralign", Alignment.format(this.hrAlign));
        if (allowInCell != 0)
            writer.writeAttributeString("o:allowincell", BooleanText.format(this.allowInCell));
        if (allowOverlap != 0)
            writer.writeAttributeString("o:allowoverlap", BooleanText.format(this.allowOverlap));
        if (userDrawn != 0)
            writer.writeAttributeString("o:userdrawn", BooleanText.format(this.userDrawn));
        if (borderTopColor != null)
            writer.writeAttributeString("o:bordertopcolor", this.borderTopColor);
        if (borderLeftColor != null)
            writer.writeAttributeString("o:borderleftcolor", this.borderLeftColor);
        if (borderBottomColor != null)
            writer.writeAttributeString("o:borderbottomcolor", this.borderBottomColor);
        if (borderRightColor != null)
            writer.writeAttributeString("o:borderrightcolor", this.borderRightColor);
        if (dgmLayout != 0)
            writer.writeAttributeString("o:dgmlayout", XmlConvert.toString(this.dgmLayout));
        if (dgmNodeKind != 0)
            writer.writeAttributeString("o:dgmnodekind", XmlConvert.toString(this.dgmNodeKind));
        if (dgmLayoutMru != 0)
            writer.writeAttributeString("o:dgmlayoutmru", XmlConvert.toString(this.dgmLayoutMru));
        if (insetMode != 0)
            writer.writeAttributeString("o:insetmode", DimensionMode.format(this.insetMode));
        if (chromaKey != null)
            writer.writeAttributeString("chromakey", this.chromaKey);
        if (filled != 0)
            writer.writeAttributeString("filled", StrictBooleanLiteral.nameOf(this.filled));
        if (fillColor != null)
            writer.writeAttributeString("fillcolor", this.fillColor);
        if (opacity != null)
            writer.writeAttributeString("opacity", this.opacity);
        if (stroked != 0)
            writer.writeAttributeString("stroked", StrictBooleanLiteral.nameOf(this.stroked));
        if (strokeColor != null)
            writer.writeAttributeString("strokecolor", this.strokeColor);
        if (strokeWeight != null)
            writer.writeAttributeString("strokeweight", this.strokeWeight);
        if (insetPen != 0)
            writer.writeAttributeString("insetpen", StrictBooleanLiteral.nameOf(this.insetPen));
        if (!Single.isNaN(this.spt))
            writer.writeAttributeString("o:spt", XmlConvert.toString(this.spt));
        if (connectorType != 0)
            writer.writeAttributeString("o:connectortype", ConnectorType.format(this.connectorType));
        if (bwMode != 0)
            writer.writeAttributeString("o:bwmode", ColorMode.formatName(this.bwMode));
        if (bwPure != 0)
            writer.writeAttributeString("o:bwpure", ColorMode.formatName(this.bwPure));
        if (bwNormal != 0)
            writer.writeAttributeString("o:bwnormal", ColorMode.formatName(this.bwNormal));
        if (forceDash != 0)
            writer.writeAttributeString("o:forcedash", BooleanText.format(this.forceDash));
        if (oleIcon != 0)
            writer.writeAttributeString("o:oleicon", BooleanText.format(this.oleIcon));
        if (ole != 0)
            writer.writeAttributeString("o:ole", BooleanValue.format(this.ole));
        if (preferRelative != 0)
            writer.writeAttributeString("o:preferrelative", BooleanText.format(this.preferRelative));
        if (clipToWrap != 0)
            writer.writeAttributeString("o:cliptowrap", BooleanText.format(this.clipToWrap));
        if (clip != 0)
            writer.writeAttributeString("o:clip", BooleanText.format(this.clip));
        // Children are written in list order: parsed children in document order, followed by any
        // added later through createChild.
        Iterator<NamedChoice> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedChoice e = iterator.next();
                // The output prefix comes from the table position, not from the source: indexes 0
                // to 8 use v, 9 to 14 use o, 15 to 20 use wvml, 21 uses x, and 22 and 23 use ppt.
                // For example, a fill child read under any prefix is stored as fill, index 3, and
                // written as v:fill. readXml and createChild always store a name from 0 to 23, so
                // each such entry hits a case.
                switch (ATTRIBUTE_INDEX.indexOf(e.getName())) {
                    case 0: ///// v:path
                        ((ShapeAttributes) e.getValue()).writeXml("v", writer, e.getName());
                        break;
                    case 1: ///// v:formulas
                        ((VmlFormulasElement) e.getValue()).writeXml("v", writer, e.getName());
                        break;
                    case 2: ///// v:handles
                        ((VmlHandlesElement) e.getValue()).writeXml("v", writer, e.getName());
                        break;
                    case 3: ///// v:fill
                        ((VmlFillElement) e.getValue()).writeXml("v", writer, e.getName());
                        break;
                    case 4: ///// v:stroke
                        ((VmlStroke) e.getValue()).writeXml("v", writer, e.getName());
                        break;
                    case 5: ///// v:shadow
                        ((FillAttributes) e.getValue()).writeXml("v", writer, e.getName());
                        break;
                    case 6: ///// v:textbox
                        ((ShapeTextAttributes) e.getValue()).writeXml("v", writer, e.getName());
                        break;
                    case 7: ///// v:textpath
                        ((VmlShapeProperties) e.getValue()).writeXml("v", writer, e.getName());
                        break;
                    case 8: ///// v:imagedata
                        ((ShapeAttributes2) e.getValue()).writeXml("v", writer, e.getName());
                        break;
                    case 9: ///// o:skew
                        ((ShapeLayout) e.getValue()).writeXml("o", writer, e.getName());
                        break;
                    case 10: ///// o:extrusion
                        ((Shape3D) e.getValue()).writeXml("o", writer, e.getName());
                        break;
                    case 11: ///// o:callout
                        ((VmlShape) e.getValue()).writeXml("o", writer, e.getName());
                        break;
                    case 12: ///// o:lock
                        ((ShapeProperties) e.getValue()).writeXml("o", writer, e.getName());
                        break;
                    case 13: ///// o:clippath
                        ((VmlOfficeVersion) e.getValue()).writeXml("o", writer, e.getName());
                        break;
                    case 14: ///// o:signatureline
                        ((SignatureLine) e.getValue()).writeXml("o", writer, e.getName());
                        break;
                    case 15: ///// wvml:wrap
                        ((WrapFormat) e.getValue()).writeXml("wvml", writer, e.getName());
                        break;
                    case 16: ///// wvml:anchorlock
                        ((AnchorLockElement) e.getValue()).writeXml("wvml", writer, e.getName());
                        break;
                    case 17: ///// wvml:bordertop
                        ((LineStyle) e.getValue()).writeXml("wvml", writer, e.getName());
                        break;
                    case 18: ///// wvml:borderbottom
                        ((LineStyle) e.getValue()).writeXml("wvml", writer, e.getName());
                        break;
                    case 19: ///// wvml:borderleft
                        ((LineStyle) e.getValue()).writeXml("wvml", writer, e.getName());
                        break;
                    case 20: ///// wvml:borderright
                        ((LineStyle) e.getValue()).writeXml("wvml", writer, e.getName());
                        break;
                    case 21: ///// x:ClientData
                        ((DefaultElement2) e.getValue()).writeXml("x", writer, e.getName());
                        break;
                    case 22: ///// ppt:textdata
                        ((IdElement) e.getValue()).writeXml("ppt", writer, e.getName());
                        break;
                    case 23: ///// ppt:recolorinfo
                        ((RecolorInfo) e.getValue()).writeXml("ppt", writer, e.getName());
                        break;
                }
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable; because this is a finally
            // block, it also runs when a child's writeXml throws.
            if (Operators.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Closes this element only after all children are written, so the nesting stays balanced.
        writer.writeEndElement();
    }

    /**
     * Returns the factory built by initDelegates; it is null until that hook has run.
     */
    @Override
    public NamedChoice.CreatorDelegate getChildFactory() {
        return this.delegates;
    }

    /**
     * Accepts only the unprefixed child names at table indexes 0 to 23, for instance fill. An
     * attribute name such as id, which is index 24, reaches default and throws a BaseException
     * naming the rejected value. The new child is empty, is appended to the end of children, and
     * is returned so the caller can fill it in.
     */
    private NamedChoice createChild(String name) {
        NamedChoice e;
        switch (ATTRIBUTE_INDEX.indexOf(name)) {
            case 0: ///// v:path
                e = new NamedChoice("path", new ShapeAttributes());
                break;

            case 1: ///// v:formulas
                e = new NamedChoice("formulas", new VmlFormulasElement());
                break;

            case 2: ///// v:handles
                e = new NamedChoice("handles", new VmlHandlesElement());
                break;

            case 3: ///// v:fill
                e = new NamedChoice("fill", new VmlFillElement());
                break;

            case 4: ///// v:stroke
                e = new NamedChoice("stroke", new VmlStroke());
                break;

            case 5: ///// v:shadow
                e = new NamedChoice("shadow", new FillAttributes());
                break;

            case 6: ///// v:textbox
                e = new NamedChoice("textbox", new ShapeTextAttributes());
                break;

            case 7: ///// v:textpath
                e = new NamedChoice("textpath", new VmlShapeProperties());
                break;

            case 8: ///// v:imagedata
                e = new NamedChoice("imagedata", new ShapeAttributes2());
                break;

            case 9: ///// o:skew
                e = new NamedChoice("skew", new ShapeLayout());
                break;

            case 10: ///// o:extrusion
                e = new NamedChoice("extrusion", new Shape3D());
                break;

            case 11: ///// o:callout
                e = new NamedChoice("callout", new VmlShape());
                break;

            case 12: ///// o:lock
                e = new NamedChoice("lock", new ShapeProperties());
                break;

            case 13: ///// o:clippath
                e = new NamedChoice("clippath", new VmlOfficeVersion());
                break;

            case 14: ///// o:signatureline
                e = new NamedChoice("signatureline", new SignatureLine());
                break;

            case 15: ///// wvml:wrap
                e = new NamedChoice("wrap", new WrapFormat());
                break;

            case 16: ///// wvml:anchorlock
                e = new NamedChoice("anchorlock", new AnchorLockElement());
                break;

            case 17: ///// wvml:bordertop
                e = new NamedChoice("bordertop", new LineStyle());
                break;

            case 18: ///// wvml:borderbottom
                e = new NamedChoice("borderbottom", new LineStyle());
                break;

            case 19: ///// wvml:borderleft
                e = new NamedChoice("borderleft", new LineStyle());
                break;

            case 20: ///// wvml:borderright
                e = new NamedChoice("borderright", new LineStyle());
                break;

            case 21: ///// x:ClientData
                e = new NamedChoice("ClientData", new DefaultElement2());
                break;

            case 22: ///// ppt:textdata
                e = new NamedChoice("textdata", new IdElement());
                break;

            case 23: ///// ppt:recolorinfo
                e = new NamedChoice("recolorinfo", new RecolorInfo());
                break;

            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", name));
        }
        // Appending happens only after a name has matched, so a rejected name leaves children
        // unchanged.
        children.addItem(e);
        return e;
    }

    /**
     * Returns the raw id attribute text, or null when the attribute was absent.
     */
    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Replaces the id text; null makes writeXml leave the id attribute out.
     */
    @Override
    public void setId(String value) {
        id = value;
    }

    /**
     * Returns the style attribute text.
     */
    @Override
    public String getName() {
        return this.style;
    }

    /**
     * Replaces the style text that writeXml emits as style.
     */
    @Override
    public void setName(String value) {
        this.style = value;
    }

    /**
     * Returns the raw coordsize text.
     */
    @Override
    public String getType() {
        return this.coordSize;
    }

    /**
     * Returns the raw coordorigin text.
     */
    @Override
    public String getValue() {
        return this.coordOrigin;
    }

    /**
     * Replaces the o:spid text; null removes that attribute from the output.
     */
    @Override
    public void setValue(String value) {
        this.spid = value;
    }

    /**
     * Stores the value as o:dgmlayout; 0 means the attribute is not written.
     */
    @Override
    public void setKind(int value) {
        this.dgmLayout = value;
    }

    /**
     * Stores the value as o:dgmnodekind; 0 means not written.
     */
    @Override
    public void setMode(int value) {
        this.dgmNodeKind = value;
    }

    /**
     * Returns the StrictBooleanLiteral code for filled, which is 0 when the attribute was absent.
     */
    @Override
    public int getKind() {
        return this.filled;
    }

    /**
     * Replaces the filled code; passing 0 drops the filled attribute from the output.
     */
    @Override
    public void setSize(int value) {
        this.filled = value;
    }

    /**
     * Returns the raw fillcolor text.
     */
    @Override
    public String getTitle() {
        return this.fillColor;
    }

    /**
     * Replaces the fillcolor text; null leaves the attribute out.
     */
    @Override
    public void setTitle(String value) {
        this.fillColor = value;
    }

    /**
     * Returns the StrictBooleanLiteral code for stroked, which is 0 when unset.
     */
    @Override
    public int getDepth() {
        return stroked;
    }

    /**
     * Replaces the stroked code; 0 leaves the attribute out.
     */
    @Override
    public void setDepth(int value) {
        this.stroked = value;
    }

    /**
     * Returns the raw strokecolor text.
     */
    @Override
    public String getAlias() {
        return this.strokeColor;
    }

    /**
     * Replaces the strokecolor text; null leaves the attribute out.
     */
    @Override
    public void setAlias(String value) {
        this.strokeColor = value;
    }

    /**
     * Returns the raw strokeweight text.
     */
    @Override
    public String getLabel() {
        return this.strokeWeight;
    }

    /**
     * Replaces the strokeweight text; null leaves the attribute out.
     */
    @Override
    public void setLabel(String value) {
        this.strokeWeight = value;
    }

    /**
     * Returns the o:spt value, which is NaN when the attribute was absent.
     */
    @Override
    public float getScale() {
        return this.spt;
    }

    /**
     * Replaces the o:spt value; passing Float.NaN suppresses the attribute, while 0 is still
     * written.
     */
    @Override
    public void setScale(float value) {
        this.spt = value;
    }

    /**
     * Stores a ConnectorType code as o:connectortype; 0 means not written.
     */
    @Override
    public void setOffset(int value) {
        this.connectorType = value;
    }


    /**
     * Stores a BooleanText code as o:preferrelative; 0 means not written.
     */
    @Override
    public void setWeight(int value) {
        this.preferRelative = value;
    }

    /**
     * Returns the children as an array in list order; an empty list gives an empty array.
     */
    @Override
    public NamedChoice[] getChildren() {
        return children.toArray(new NamedChoice[0]);
    }
}
