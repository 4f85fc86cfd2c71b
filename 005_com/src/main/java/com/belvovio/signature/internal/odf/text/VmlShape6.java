/*
 * Maps one VML shape element between XML and this object's fields: about fifty attributes and an
 * ordered list of typed child elements. A single name table serves every lookup. Positions 0–23
 * are child element names and 24–78 are attribute names, so each switch here picks its case by
 * table position. readXml stores the attributes through parseAttributes, then walks the child
 * elements up to the matching end tag and appends each as a name/child pair. writeXml emits only
 * attributes that hold a set value, in a fixed order, then writes the children in list order.
 * createChild, reached through the child factory delegate, appends empty children when a tree is
 * built in code rather than read.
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
 * State is plain fields with three unset markers: null for strings, 0 for int codes and NaN for
 * the two floats. initDefaults sets the int and float markers, and writeXml checks all three
 * before writing an attribute.
 */
public class VmlShape6 extends ElementContainer {
    /**
     * String attributes are kept exactly as read, with no validation or conversion. A null field
     * means the attribute is absent, so it is not written back; an empty string still is.
     */
    private String id;
    private String style;
    private String href;
    private String target;
    private String cssClass;
    private String alt;
    private String coordSize;
    private String coordOrigin;
    private String wrapCoords;
    private String spid;
    private String borderTopColor;
    private String borderLeftColor;
    private String borderBottomColor;
    private String borderRightColor;
    private String chromaKey;
    private String fillColor;
    private String strokeWeight;
    private String to;
    private String from;
    private String opacity;
    private String title;
    private String strokeColor;
    /**
     * Int fields hold codes returned by the parse helpers used in parseAttributes, or plain
     * integers for the regroup and diagram ids. Zero doubles as "unset", so a value that parses to
     * 0 is dropped on write just like a missing attribute.
     */
    private int print;
    private int stroked;
    private int filled;
    private int insetPen;
    private int regroupId;
    private int dgmLayout;
    private int dgmNodeKind;
    private int insetMode;

    /**
     * hrPct and spt use NaN rather than 0 as their unset marker, so a real 0.0 is still written
     * back. They start as NaN in initDefaults.
     */
    private float hrPct;
    private float spt;
    /**
     * Ordered children as name/child pairs. The name is the local element name and alone decides,
     * in writeXml, which type the value is cast to and which prefix it gets. The list is created
     * in initDefaults, and both readXml and createChild append to it.
     */
    private GenericList<NamedChoice> children;
    /**
     * Built in initDelegates and handed out by getChildFactory. Its createPosition routes back
     * into createChild on this same instance.
     */
    private NamedChoice.CreatorDelegate delegateFactory;
    private int dgmLayoutMru;
    private int connectorType;
    private int hrAlign;
    private int preferRelative;

    private int oned;
    private int doubleClickNotify;
    private int button;
    private int userHidden;
    private int bullet;
    private int hr;
    private int hrStd;
    private int hrNoShade;
    private int allowInCell;
    private int allowOverlap;
    private int userDrawn;
    private int bwMode;
    private int bwPure;
    private int bwNormal;
    private int forceDash;
    private int oleIcon;
    private int ole;
    private int clipToWrap;
    private int clip;


    /**
     * The position of each name is the case number used by readXml, parseAttributes, writeXml and
     * createChild. For example, "fill" is 3 and "id" is 24. Inserting or moving a name shifts
     * every later case in all four switches. Attribute entries carry their prefix (for example
     * "o:spid" at 35) because they are matched against qualified names.
     */
    private static final NameTable attributeIndex = new NameTable(
            "path",
            "formulas",
            "handles",
            "fill",
            "stroke",
            "shadow",
            "textbox",
            "textpath",
            "imagedata",
            "skew",
            "extrusion",
            "callout",
            "lock",
            "clippath",
            "signatureline",
            "wrap",
            "anchorlock",
            "bordertop",
            "borderbottom",
            "borderleft",
            "borderright",
            "ClientData",
            "textdata",
            "recolorinfo",
            "id",
            "style",
            "href",
            "target",
            "class",
            "title",
            "alt",
            "coordsize",
            "coordorigin",
            "wrapcoords",
            "print",
            "o:spid",
            "o:oned",
            "o:regroupid",
            "o:doubleclicknotify",
            "o:button",
            "o:userhidden",
            "o:bullet",
            "o:hr",
            "o:hrstd",
            "o:hrnoshade",
            "o:hrpct",
            "o:hralign",
            "o:allowincell",
            "o:allowoverlap",
            "o:userdrawn",
            "o:bordertopcolor",
            "o:borderleftcolor",
            "o:borderbottomcolor",
            "o:borderrightcolor",
            "o:dgmlayout",
            "o:dgmnodekind",
            "o:dgmlayoutmru",
            "o:insetmode",
            "chromakey",
            "filled",
            "fillcolor",
            "opacity",
            "stroked",
            "strokecolor",
            "strokeweight",
            "insetpen",
            "o:spt",
            "o:connectortype",
            "o:bwmode",
            "o:bwpure",
            "o:bwnormal",
            "o:forcedash",
            "o:oleicon",
            "o:ole",
            "o:preferrelative",
            "o:cliptowrap",
            "o:clip",
            "from",
            "to");

    @Override
    protected void readXml(XmlReader reader) {
        // The element's name is taken before parseAttributes moves the reader onto its attributes.
        // It is the only way the loop can recognise the matching end tag.
        final String elementName = reader.getLocalName();
        parseAttributes(reader);
        // An empty element has no end tag, so the loop would otherwise read past it into the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // needRead is set when the reader already stands on the next node, so no read is done then;
        // node type 15 is the end of an element, 1 is an element
        for (boolean needRead = false; (needRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.isEqual(reader.getLocalName(), elementName)); ) {
            // Cleared on every pass, so the next condition check calls read unless a case below
            // sets the flag again.
            needRead = false;
            // Text, whitespace, comments and other non-element nodes between children are passed
            // over without being stored.
            if (reader.getNodeType() != 1) {
                continue;
            }

            // Children are looked up by local name, so their prefix is ignored. Only cases 0–23
            // exist, so a child whose name sits in the attribute range, such as an element named
            // "id", falls into default and is skipped.
            switch (attributeIndex.indexOf(reader.getLocalName())) {
                case 0: {
                    // Each child type is constructed from the reader while it stands on the
                    // child's start tag. The pair is appended, so writeXml reproduces the input
                    // order of children.
                    final ShapeAttributes e = new ShapeAttributes(reader);
                    children.addItem(new NamedChoice("path", e));
                    break;
                }

                case 1: {
                    final VmlFormulasElement e = new VmlFormulasElement(reader);
                    children.addItem(new NamedChoice("formulas", e));
                    break;
                }

                case 2: {
                    final VmlHandlesElement e = new VmlHandlesElement(reader);
                    children.addItem(new NamedChoice("handles", e));
                    break;
                }

                case 3: {
                    final VmlFillElement e = new VmlFillElement(reader);
                    children.addItem(new NamedChoice("fill", e));
                    break;
                }

                case 4: {
                    final VmlStroke e = new VmlStroke(reader);
                    children.addItem(new NamedChoice("stroke", e));
                    break;
                }

                case 5: {
                    final FillAttributes e = new FillAttributes(reader);
                    children.addItem(new NamedChoice("shadow", e));
                    break;
                }

                case 6: {
                    final ShapeTextAttributes e = new ShapeTextAttributes(reader);
                    children.addItem(new NamedChoice("textbox", e));
                    // Per the loop's flag, the reader is treated as already standing on the next
                    // node after a textbox. The following pass therefore examines that node
                    // without calling read first.
                    needRead = true;
                    break;
                }

                case 7: {
                    final VmlShapeProperties e = new VmlShapeProperties(reader);
                    children.addItem(new NamedChoice("textpath", e));
                    break;
                }

                case 8: {
                    final ShapeAttributes2 e = new ShapeAttributes2(reader);
                    children.addItem(new NamedChoice("imagedata", e));
                    break;
                }

                case 9: {
                    final ShapeLayout e = new ShapeLayout(reader);
                    children.addItem(new NamedChoice("skew", e));
                    break;
                }

                case 10: {
                    final Shape3D e = new Shape3D(reader);
                    children.addItem(new NamedChoice("extrusion", e));
                    break;
                }

                case 11: {
                    // A callout child is stored as a VmlShape. writeXml casts it back to the same
                    // type under the "o" prefix.
                    final VmlShape e = new VmlShape(reader);
                    children.addItem(new NamedChoice("callout", e));
                    break;
                }

                case 12: {
                    final ShapeProperties e = new ShapeProperties(reader);
                    children.addItem(new NamedChoice("lock", e));
                    break;
                }

                case 13: {
                    final VmlOfficeVersion e = new VmlOfficeVersion(reader);
                    children.addItem(new NamedChoice("clippath", e));
                    break;
                }

                case 14: {
                    final SignatureLine e = new SignatureLine(reader);
                    children.addItem(new NamedChoice("signatureline", e));
                    break;
                }

                case 15: {
                    final WrapFormat e = new WrapFormat(reader);
                    children.addItem(new NamedChoice("wrap", e));
                    break;
                }

                case 16: {
                    // anchorlock has no dedicated type here and is kept as an UnknownElement,
                    // written back under the "wvml" prefix.
                    final UnknownElement e = new UnknownElement(reader);
                    children.addItem(new NamedChoice("anchorlock", e));
                    break;
                }

                case 17: {
                    // All four border children share LineStyle. Only the stored name ("bordertop",
                    // "borderbottom" and so on) tells them apart when written.
                    final LineStyle e = new LineStyle(reader);
                    children.addItem(new NamedChoice("bordertop", e));
                    break;
                }

                case 18: {
                    final LineStyle e = new LineStyle(reader);
                    children.addItem(new NamedChoice("borderbottom", e));
                    break;
                }

                case 19: {
                    final LineStyle e = new LineStyle(reader);
                    children.addItem(new NamedChoice("borderleft", e));
                    break;
                }

                case 20: {
                    final LineStyle e = new LineStyle(reader);
                    children.addItem(new NamedChoice("borderright", e));
                    break;
                }

                case 21: {
                    final DefaultElement2 e = new DefaultElement2(reader);
                    children.addItem(new NamedChoice("ClientData", e));
                    // ClientData is handled like textbox: the reader is taken to be on the next
                    // node already, so the next pass must not read again.
                    needRead = true;
                    break;
                }

                case 22: {
                    final IdElement e = new IdElement(reader);
                    children.addItem(new NamedChoice("textdata", e));
                    break;
                }

                case 23: {
                    final RecolorInfo e = new RecolorInfo(reader);
                    children.addItem(new NamedChoice("recolorinfo", e));
                    break;
                }

                default: {
                    // Unrecognised children are skipped as a whole subtree and are not kept, so
                    // they are lost on write. The flag stops the next pass from reading and
                    // stepping over the node that follows.
                    reader.skip();
                    needRead = true;
                    break;
                }
            }
        }
    }

    /**
     * Visits every attribute of the current element and stores recognised ones. Strings are stored
     * raw, other values are converted through the parse helpers, and a repeated attribute
     * overwrites the earlier value. The reader is returned to the element at the end, which
     * readXml relies on.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not shape attributes, so they
            // are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Records whether the qualified-name lookup matched, deciding whether the second
            // lookup below runs.
            boolean handled = true;
            // getName gives the qualified name, so "o:spid" matches here only when the document
            // uses exactly the prefix o. Any other spelling falls to default and gets the second
            // chance below.
            switch (attributeIndex.indexOf(reader.getName())) {
                case 24: {
                    this.id = reader.getValue();
                    break;
                }

                case 25: {
                    this.style = reader.getValue();
                    break;
                }

                case 26: {
                    this.href = reader.getValue();
                    break;
                }

                case 27: {
                    this.target = reader.getValue();
                    break;
                }

                case 28: {
                    this.cssClass = reader.getValue();
                    break;
                }

                case 29: {
                    this.title = reader.getValue();
                    break;
                }

                case 30: {
                    this.alt = reader.getValue();
                    break;
                }

                case 31: {
                    this.coordSize = reader.getValue();
                    break;
                }

                case 32: {
                    this.coordOrigin = reader.getValue();
                    break;
                }

                case 33: {
                    this.wrapCoords = reader.getValue();
                    break;
                }

                case 34: {
                    // print, filled, stroked and insetpen go through StrictBooleanLiteral. Most o:
                    // flags use BooleanText instead, and writeXml formats each field with the same
                    // helper family that parsed it.
                    this.print = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }

                case 35: {
                    this.spid = reader.getValue();
                    break;
                }

                case 36: {
                    this.oned = BooleanText.parse(reader.getValue());
                    break;
                }

                case 37: {
                    // Stored as a plain integer. A value of 0 is indistinguishable from absent and
                    // will not be written back.
                    this.regroupId = XmlConvert.toInt32(reader.getValue());
                    break;
                }

                case 38: {
                    this.doubleClickNotify = BooleanText.parse(reader.getValue());
                    break;
                }

                case 39: {
                    this.button = BooleanText.parse(reader.getValue());
                    break;
                }

                case 40: {
                    this.userHidden = BooleanText.parse(reader.getValue());
                    break;
                }

                case 41: {
                    this.bullet = BooleanText.parse(reader.getValue());
                    break;
                }

                case 42: {
                    this.hr = BooleanText.parse(reader.getValue());
                    break;
                }

                case 43: {
                    this.hrStd = BooleanText.parse(reader.getValue());
                    break;
                }

                case 44: {
                    this.hrNoShade = BooleanText.parse(reader.getValue());
                    break;
                }

                case 45: {
                    // Parsed as a double by the inherited parseDoubleValue and narrowed to float,
                    // which can change the value on round trip. For example, 0.1 becomes 0.1f,
                    // about 0.100000001.
                    this.hrPct = (float)parseDoubleValue(reader.getValue());
                    break;
                }

                case 46: {
                    // Alignment maps the text to an int code. A code of 0 is treated as unset by
                    // writeXml.
                    this.hrAlign = Alignment.parse(reader.getValue());
                    break;
                }

                case 47: {
                    this.allowInCell = BooleanText.parse(reader.getValue());
                    break;
                }

                case 48: {
                    this.allowOverlap = BooleanText.parse(reader.getValue());
                    break;
                }

                case 49: {
                    this.userDrawn = BooleanText.parse(reader.getValue());
                    break;
                }

                case 50: {
                    this.borderTopColor = reader.getValue();
                    break;
                }

                case 51: {
                    this.borderLeftColor = reader.getValue();
                    break;
                }

                case 52: {
                    this.borderBottomColor = reader.getValue();
                    break;
                }

                case 53: {
                    this.borderRightColor = reader.getValue();
                    break;
                }

                case 54: {
                    this.dgmLayout = XmlConvert.toInt32(reader.getValue());
                    break;
                }

                case 55: {
                    this.dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                    break;
                }

                case 56: {
                    this.dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                    break;
                }

                case 57: {
                    // insetmode is converted through DimensionMode, and formatted back with
                    // DimensionMode.format on write.
                    this.insetMode = DimensionMode.parse(reader.getValue());
                    break;
                }

                case 58: {
                    this.chromaKey = reader.getValue();
                    break;
                }

                case 59: {
                    this.filled = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }

                case 60: {
                    this.fillColor = reader.getValue();
                    break;
                }

                case 61: {
                    this.opacity = reader.getValue();
                    break;
                }

                case 62: {
                    this.stroked = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }

                case 63: {
                    this.strokeColor = reader.getValue();
                    break;
                }

                case 64: {
                    this.strokeWeight = reader.getValue();
                    break;
                }

                case 65: {
                    this.insetPen = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }

                case 66: {
                    // o:spt is parsed like hrPct, through a double narrowed to float. NaN keeps
                    // meaning absent.
                    this.spt = (float)parseDoubleValue(reader.getValue());
                    break;
                }

                case 67: {
                    this.connectorType = ConnectorType.parse(reader.getValue());
                    break;
                }

                case 68: {
                    // The three black-and-white attributes share ColorMode.parseName, and writeXml
                    // formats them with the matching ColorMode.formatName.
                    this.bwMode = ColorMode.parseName(reader.getValue());
                    break;
                }

                case 69: {
                    this.bwPure = ColorMode.parseName(reader.getValue());
                    break;
                }

                case 70: {
                    this.bwNormal = ColorMode.parseName(reader.getValue());
                    break;
                }

                case 71: {
                    this.forceDash = BooleanText.parse(reader.getValue());
                    break;
                }

                case 72: {
                    this.oleIcon = BooleanText.parse(reader.getValue());
                    break;
                }

                case 73: {
                    // o:ole is converted through BooleanValue, unlike the neighbouring o: flags,
                    // and written back with BooleanValue.format.
                    this.ole = BooleanValue.parse(reader.getValue());
                    break;
                }

                case 74: {
                    this.preferRelative = BooleanText.parse(reader.getValue());
                    break;
                }

                case 75: {
                    this.clipToWrap = BooleanText.parse(reader.getValue());
                    break;
                }

                case 76: {
                    this.clip = BooleanText.parse(reader.getValue());
                    break;
                }

                case 77: {
                    this.from = reader.getValue();
                    break;
                }

                case 78: {
                    this.to = reader.getValue();
                    break;
                }

                default: {
                    // Unmatched names, including child names in 0–23 and names not in the table at
                    // all, are left for the second lookup.
                    handled = false;
                    break;
                }
            }

            // retry with the attribute name as resolved by the base class
            if (!handled) {
                // The name is resolved again through the inherited parseAttributeName and looked
                // up in the same table. The cases assign the same fields as the first switch. With
                // no default and no cases 0–23, a name that still matches nothing is silently
                // ignored.
                switch (attributeIndex.indexOf(parseAttributeName(reader))) {
                    case 24:
                        this.id = reader.getValue();
                        break;
                    case 25:
                        this.style = reader.getValue();
                        break;
                    case 26:
                        this.href = reader.getValue();
                        break;
                    case 27:
                        this.target = reader.getValue();
                        break;
                    case 28:
                        this.cssClass = reader.getValue();
                        break;
                    case 29:
                        this.title = reader.getValue();
                        break;
                    case 30:
                        this.alt = reader.getValue();
                        break;
                    case 31:
                        this.coordSize = reader.getValue();
                        break;
                    case 32:
                        this.coordOrigin = reader.getValue();
                        break;
                    case 33:
                        this.wrapCoords = reader.getValue();
                        break;
                    case 34:
                        this.print = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    case 35:
                        this.spid = reader.getValue();
                        break;
                    case 36:
                        this.oned = BooleanText.parse(reader.getValue());
                        break;
                    case 37:
                        this.regroupId = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 38:
                        this.doubleClickNotify = BooleanText.parse(reader.getValue());
                        break;
                    case 39:
                        this.button = BooleanText.parse(reader.getValue());
                        break;
                    case 40:
                        this.userHidden = BooleanText.parse(reader.getValue());
                        break;
                    case 41:
                        this.bullet = BooleanText.parse(reader.getValue());
                        break;
                    case 42:
                        this.hr = BooleanText.parse(reader.getValue());
                        break;
                    case 43:
                        this.hrStd = BooleanText.parse(reader.getValue());
                        break;
                    case 44:
                        this.hrNoShade = BooleanText.parse(reader.getValue());
                        break;
                    case 45:
                        this.hrPct = (float)parseDoubleValue(reader.getValue());
                        break;
                    case 46:
                        this.hrAlign = Alignment.parse(reader.getValue());
                        break;
                    case 47:
                        this.allowInCell = BooleanText.parse(reader.getValue());
                        break;
                    case 48:
                        this.allowOverlap = BooleanText.parse(reader.getValue());
                        break;
                    case 49:
                        this.userDrawn = BooleanText.parse(reader.getValue());
                        break;
                    case 50:
                        this.borderTopColor = reader.getValue();
                        break;
                    case 51:
                        this.borderLeftColor = reader.getValue();
                        break;
                    case 52:
                        this.borderBottomColor = reader.getValue();
                        break;
                    case 53:
                        this.borderRightColor = reader.getValue();
                        break;
                    case 54:
                        this.dgmLayout = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 55:
                        this.dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 56:
                        this.dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 57:
                        this.insetMode = DimensionMode.parse(reader.getValue());
                        break;
                    case 58:
                        this.chromaKey = reader.getValue();
                        break;
                    case 59:
                        this.filled = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    case 60:
                        this.fillColor = reader.getValue();
                        break;
                    case 61:
                        this.opacity = reader.getValue();
                        break;
                    case 62:
                        this.stroked = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    case 63:
                        this.strokeColor = reader.getValue();
                        break;
                    case 64:
                        this.strokeWeight = reader.getValue();
                        break;
                    case 65:
                        this.insetPen = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    case 66:
                        this.spt = (float)parseDoubleValue(reader.getValue());
                        break;
                    case 67:
                        this.connectorType = ConnectorType.parse(reader.getValue());
                        break;
                    case 68:
                        this.bwMode = ColorMode.parseName(reader.getValue());
                        break;
                    case 69:
                        this.bwPure = ColorMode.parseName(reader.getValue());
                        break;
                    case 70:
                        this.bwNormal = ColorMode.parseName(reader.getValue());
                        break;
                    case 71:
                        this.forceDash = BooleanText.parse(reader.getValue());
                        break;
                    case 72:
                        this.oleIcon = BooleanText.parse(reader.getValue());
                        break;
                    case 73:
                        this.ole = BooleanValue.parse(reader.getValue());
                        break;
                    case 74:
                        this.preferRelative = BooleanText.parse(reader.getValue());
                        break;
                    case 75:
                        this.clipToWrap = BooleanText.parse(reader.getValue());
                        break;
                    case 76:
                        this.clip = BooleanText.parse(reader.getValue());
                        break;
                    case 77:
                        this.from = reader.getValue();
                        break;
                    case 78:
                        this.to = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node. Without this, readXml's
        // isEmptyElement and read calls would act on an attribute position.
        reader.moveToElement();
    }

    /**
     * Builds the object from the reader through the inherited readFrom. readXml appends to
     * children, which only initDefaults creates, so initialisation must run before the content is
     * read.
     */
    public VmlShape6(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an empty shape through the inherited resetState. Children can then be added with
     * createChild via getChildFactory.
     */
    public VmlShape6() {
        resetState();
    }

    @Override
    protected void initDefaults() {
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
        this.insetPen = 0;
        this.spt = Float.NaN;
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
        this.children = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // The delegate reports a fixed identifier string from getDelegateId. Its createPosition
        // forwards the local name to createChild, so each child it creates is also appended to
        // this shape.
        delegateFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_LineElementData.AddShapeElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String localName) {
                return VmlShape6.this.createChild(localName);
            }
        };
    }

    @Override
    protected void onInitialized() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // Only a null string is skipped. An empty string is still written as an attribute with an
        // empty value.
        if (this.id != null) {
            writer.writeAttributeString("id", this.id);
        }

        if (this.style != null) {
            writer.writeAttributeString("style", this.style);
        }

        if (this.href != null) {
            writer.writeAttributeString("href", this.href);
        }

        if (this.target != null) {
            writer.writeAttributeString("target", this.target);
        }

        if (this.cssClass != null) {
            writer.writeAttributeString("class", this.cssClass);
        }

        if (this.title != null) {
            writer.writeAttributeString("title", this.title);
        }

        if (this.alt != null) {
            writer.writeAttributeString("alt", this.alt);
        }

        if (this.coordSize != null) {
            writer.writeAttributeString("coordsize", this.coordSize);
        }

        if (this.coordOrigin != null) {
            writer.writeAttributeString("coordorigin", this.coordOrigin);
        }

        if (this.wrapCoords != null) {
            writer.writeAttributeString("wrapcoords", this.wrapCoords);
        }

        // Int codes are written only when non-zero, so a parsed value of 0 disappears on round
        // trip. Each one is formatted with the helper that parsed it, here
        // StrictBooleanLiteral.nameOf.
        if (this.print != 0) {
            writer.writeAttributeString("print", StrictBooleanLiteral.nameOf(this.print));
        }

        if (this.spid != null) {
            writer.writeAttributeString("o:spid", this.spid);
        }

        if (this.oned != 0) {
            writer.writeAttributeString("o:oned", BooleanText.format(this.oned));
        }

        if (this.regroupId != 0) {
            writer.writeAttributeString("o:regroupid", XmlConvert.formatInt(this.regroupId));
        }

        if (this.doubleClickNotify != 0) {
            writer.writeAttributeString("o:doubleclicknotify", BooleanText.format(this.doubleClickNotify));
        }

        if (this.button != 0) {
            writer.writeAttributeString("o:button", BooleanText.format(this.button));
        }

        if (this.userHidden != 0) {
            writer.writeAttributeString("o:userhidden", BooleanText.format(this.userHidden));
        }

        if (this.bullet != 0) {
            writer.writeAttributeString("o:bullet", BooleanText.format(this.bullet));
        }

        if (this.hr != 0) {
            writer.writeAttributeString("o:hr", BooleanText.format(this.hr));
        }

        if (this.hrStd != 0) {
            writer.writeAttributeString("o:hrstd", BooleanText.format(this.hrStd));
        }

        if (this.hrNoShade != 0) {
            writer.writeAttributeString("o:hrnoshade", BooleanText.format(this.hrNoShade));
        }

        // NaN is the unset marker for hrPct, so a real 0.0 is still written.
        if (!DoubleUtils.isNaN(this.hrPct)) {
            writer.writeAttributeString("o:hrpct", XmlConvert.formatFloat(this.hrPct));
        }

        if (this.hrAlign != 0) {
            writer.writeAttributeString("o:hralign", Alignment.format(this.hrAlign));
        }

        if (this.allowInCell != 0) {
            writer.writeAttributeString("o:allowincell", BooleanText.format(this.allowInCell));
        }

        if (this.allowOverlap != 0) {
            writer.writeAttributeString("o:allowoverlap", BooleanText.format(this.allowOverlap));
        }

        if (this.userDrawn != 0) {
            writer.writeAttributeString("o:userdrawn", BooleanText.format(this.userDrawn));
        }

        if (this.borderTopColor != null) {
            writer.writeAttributeString("o:bordertopcolor", this.borderTopColor);
        }

        if (this.borderLeftColor != null) {
            writer.writeAttributeString("o:borderleftcolor", this.borderLeftColor);
        }

        if (this.borderBottomColor != null) {
            writer.writeAttributeString("o:borderbottomcolor", this.borderBottomColor);
        }

        if (this.borderRightColor != null) {
            writer.writeAttributeString("o:borderrightcolor", this.borderRightColor);
        }

        if (this.dgmLayout != 0) {
            writer.writeAttributeString("o:dgmlayout", XmlConvert.formatInt(this.dgmLayout));
        }

        if (this.dgmNodeKind != 0) {
            writer.writeAttributeString("o:dgmnodekind", XmlConvert.formatInt(this.dgmNodeKind));
        }

        if (this.dgmLayoutMru != 0) {
            writer.writeAttributeString("o:dgmlayoutmru", XmlConvert.formatInt(this.dgmLayoutMru));
        }

        if (this.insetMode != 0) {
            writer.writeAttributeString("o:insetmode", DimensionMode.format(this.insetMode));
        }

        if (this.chromaKey != null) {
            writer.writeAttributeString("chromakey", this.chromaKey);
        }

        if (this.filled != 0) {
            writer.writeAttributeString("filled", StrictBooleanLiteral.nameOf(this.filled));
        }

        if (this.fillColor != null) {
            writer.writeAttributeString("fillcolor", this.fillColor);
        }

        if (this.opacity != null) {
            writer.writeAttributeString("opacity", this.opacity);
        }

        if (this.stroked != 0) {
            writer.writeAttributeString("stroked", StrictBooleanLiteral.nameOf(this.stroked));
        }

        if (this.strokeColor != null) {
            writer.writeAttributeString("strokecolor", this.strokeColor);
        }

        if (this.strokeWeight != null) {
            writer.writeAttributeString("strokeweight", this.strokeWeight);
        }

        if (this.insetPen != 0) {
            writer.writeAttributeString("insetpen", StrictBooleanLiteral.nameOf(this.insetPen));
        }

        // o:spt is written whenever it is not NaN, using the same float formatting as o:hrpct.
        if (!DoubleUtils.isNaN(this.spt)) {
            writer.writeAttributeString("o:spt", XmlConvert.formatFloat(this.spt));
        }

        if (this.connectorType != 0) {
            writer.writeAttributeString("o:connectortype", ConnectorType.format(this.connectorType));
        }

        if (this.bwMode != 0) {
            writer.writeAttributeString("o:bwmode", ColorMode.formatName(this.bwMode));
        }

        if (this.bwPure != 0) {
            writer.writeAttributeString("o:bwpure", ColorMode.formatName(this.bwPure));
        }

        if (this.bwNormal != 0) {
            writer.writeAttributeString("o:bwnormal", ColorMode.formatName(this.bwNormal));
        }

        if (this.forceDash != 0) {
            writer.writeAttributeString("o:forcedash", BooleanText.format(this.forceDash));
        }

        if (this.oleIcon != 0) {
            writer.writeAttributeString("o:oleicon", BooleanText.format(this.oleIcon));
        }

        if (this.ole != 0) {
            writer.writeAttributeString("o:ole", BooleanValue.format(this.ole));
        }

        if (this.preferRelative != 0) {
            writer.writeAttributeString("o:preferrelative", BooleanText.format(this.preferRelative));
        }

        if (this.clipToWrap != 0) {
            writer.writeAttributeString("o:cliptowrap", BooleanText.format(this.clipToWrap));
        }

        if (this.clip != 0) {
            writer.writeAttributeString("o:clip", BooleanText.format(this.clip));
        }

        if (this.from != null) {
            writer.writeAttributeString("from", this.from);
        }

        if (this.to != null) {
            writer.writeAttributeString("to", this.to);
        }

        // Iterates the children in list order, which is input order for read shapes and creation
        // order for built ones.
        Iterator iterator = children.getEnumerator();

        try {
            while (iterator.hasNext()) {
                final NamedChoice element = (NamedChoice)iterator.next();
                // The child's stored name picks both the cast type and the prefix: 0–8 use "v",
                // 9–14 "o", 15–20 "wvml", 21 "x" and 22–23 "ppt". For example, "skew" is index 9,
                // so it is written as a ShapeLayout under "o". A name outside 0–23 matches no case
                // and writes nothing.
                switch (attributeIndex.indexOf(element.getName())) {
                    case 0:
                        ((ShapeAttributes)element.getValue()).writeXml("v", writer, element.getName());
                        break;
                    case 1:
                        ((VmlFormulasElement)element.getValue()).writeXml("v", writer, element.getName());
                        break;
                    case 2:
                        ((VmlHandlesElement)element.getValue()).writeXml("v", writer, element.getName());
                        break;
                    case 3:
                        ((VmlFillElement)element.getValue()).writeXml("v", writer, element.getName());
                        break;
                    case 4:
                        ((VmlStroke)element.getValue()).writeXml("v", writer, element.getName());
                        break;
                    case 5:
                        ((FillAttributes)element.getValue()).writeXml("v", writer, element.getName());
                        break;
                    case 6:
                        ((ShapeTextAttributes)element.getValue()).writeXml("v", writer, element.getName());
                        break;
                    case 7:
                        ((VmlShapeProperties)element.getValue()).writeXml("v", writer, element.getName());
                        break;
                    case 8:
                        ((ShapeAttributes2)element.getValue()).writeXml("v", writer, element.getName());
                        break;
                    case 9:
                        ((ShapeLayout)element.getValue()).writeXml("o", writer, element.getName());
                        break;
                    case 10:
                        ((Shape3D)element.getValue()).writeXml("o", writer, element.getName());
                        break;
                    case 11:
                        ((VmlShape)element.getValue()).writeXml("o", writer, element.getName());
                        break;
                    case 12:
                        ((ShapeProperties)element.getValue()).writeXml("o", writer, element.getName());
                        break;
                    case 13:
                        ((VmlOfficeVersion)element.getValue()).writeXml("o", writer, element.getName());
                        break;
                    case 14:
                        ((SignatureLine)element.getValue()).writeXml("o", writer, element.getName());
                        break;
                    case 15:
                        ((WrapFormat)element.getValue()).writeXml("wvml", writer, element.getName());
                        break;
                    case 16:
                        ((UnknownElement)element.getValue()).writeXml("wvml", writer, element.getName());
                        break;
                    case 17:
                        ((LineStyle)element.getValue()).writeXml("wvml", writer, element.getName());
                        break;
                    case 18:
                        ((LineStyle)element.getValue()).writeXml("wvml", writer, element.getName());
                        break;
                    case 19:
                        ((LineStyle)element.getValue()).writeXml("wvml", writer, element.getName());
                        break;
                    case 20:
                        ((LineStyle)element.getValue()).writeXml("wvml", writer, element.getName());
                        break;
                    case 21:
                        ((DefaultElement2)element.getValue()).writeXml("x", writer, element.getName());
                        break;
                    case 22:
                        ((IdElement)element.getValue()).writeXml("ppt", writer, element.getName());
                        break;
                    case 23:
                        ((RecolorInfo)element.getValue()).writeXml("ppt", writer, element.getName());
                        break;
                }
            }
        }
        finally {
            // Runs even when a child's write throws, so a disposable iterator is always released.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }

        // Closes the element opened at the start, after all attributes and children.
        writer.writeEndElement();
    }

    @Override
    public NamedChoice.CreatorDelegate getChildFactory() {
        return delegateFactory;
    }

    /**
     * Creates an empty child for a known local name, appends it to children and returns the pair.
     * For example, "fill" gives a NamedChoice named "fill" holding a new VmlFillElement, placed
     * last in the list. Any name outside 0–23, including attribute names such as "id", throws
     * BaseException with "Wrong element: " and the name.
     */
    private NamedChoice createChild(String localName) {
        NamedChoice result;
        switch (attributeIndex.indexOf(localName)) {
            case 0:
                result = new NamedChoice("path", new ShapeAttributes());
                break;
            case 1:
                result = new NamedChoice("formulas", new VmlFormulasElement());
                break;
            case 2:
                result = new NamedChoice("handles", new VmlHandlesElement());
                break;
            case 3:
                result = new NamedChoice("fill", new VmlFillElement());
                break;
            case 4:
                result = new NamedChoice("stroke", new VmlStroke());
                break;
            case 5:
                result = new NamedChoice("shadow", new FillAttributes());
                break;
            case 6:
                result = new NamedChoice("textbox", new ShapeTextAttributes());
                break;
            case 7:
                result = new NamedChoice("textpath", new VmlShapeProperties());
                break;
            case 8:
                result = new NamedChoice("imagedata", new ShapeAttributes2());
                break;
            case 9:
                result = new NamedChoice("skew", new ShapeLayout());
                break;
            case 10:
                result = new NamedChoice("extrusion", new Shape3D());
                break;
            case 11:
                result = new NamedChoice("callout", new VmlShape());
                break;
            case 12:
                result = new NamedChoice("lock", new ShapeProperties());
                break;
            case 13:
                result = new NamedChoice("clippath", new VmlOfficeVersion());
                break;
            case 14:
                result = new NamedChoice("signatureline", new SignatureLine());
                break;
            case 15:
                result = new NamedChoice("wrap", new WrapFormat());
                break;
            case 16:
                result = new NamedChoice("anchorlock", new UnknownElement());
                break;
            case 17:
                result = new NamedChoice("bordertop", new LineStyle());
                break;
            case 18:
                result = new NamedChoice("borderbottom", new LineStyle());
                break;
            case 19:
                result = new NamedChoice("borderleft", new LineStyle());
                break;
            case 20:
                result = new NamedChoice("borderright", new LineStyle());
                break;
            case 21:
                result = new NamedChoice("ClientData", new DefaultElement2());
                break;
            case 22:
                result = new NamedChoice("textdata", new IdElement());
                break;
            case 23:
                result = new NamedChoice("recolorinfo", new RecolorInfo());
                break;
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", localName));
        }

        // The pair is appended before it is returned, so edits made to the returned child show up
        // in the next writeXml.
        children.addItem(result);
        return result;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public void setId(String value) {
        this.id = value;
    }

    @Override
    public String getName() {
        return this.style;
    }

    @Override
    public void setName(String value) {
        // Stores into the style field, written back as the style attribute.
        this.style = value;
    }

    @Override
    public String getType() {
        return this.coordSize;
    }

    @Override
    public String getValue() {
        return this.coordOrigin;
    }

    @Override
    public void setValue(String value) {
        // Stores into spid, which writeXml emits as o:spid.
        this.spid = value;
    }

    @Override
    public void setKind(int value) {
        // Stores the int into dgmLayout, emitted as o:dgmlayout only when non-zero.
        this.dgmLayout = value;
    }

    @Override
    public void setMode(int value) {
        // Stores the int into dgmNodeKind, emitted as o:dgmnodekind only when non-zero.
        this.dgmNodeKind = value;
    }

    @Override
    public int getKind() {
        // Returns the filled code, 0 when unset.
        return this.filled;
    }

    @Override
    public void setSize(int value) {
        // Stores into filled. writeXml formats it with StrictBooleanLiteral.nameOf and skips it
        // when 0.
        this.filled = value;
    }

    @Override
    public String getTitle() {
        // Returns the fillcolor attribute text.
        return this.fillColor;
    }

    @Override
    public void setTitle(String value) {
        this.fillColor = value;
    }

    @Override
    public int getDepth() {
        // Returns the stroked code, 0 when unset.
        return this.stroked;
    }

    @Override
    public void setDepth(int value) {
        // Stores into stroked, skipped on write when 0.
        this.stroked = value;
    }

    @Override
    public String getAlias() {
        // Returns the strokecolor attribute text.
        return this.strokeColor;
    }

    @Override
    public void setAlias(String value) {
        this.strokeColor = value;
    }

    @Override
    public String getLabel() {
        // Returns the strokeweight attribute text, kept as raw text.
        return this.strokeWeight;
    }

    @Override
    public void setLabel(String value) {
        this.strokeWeight = value;
    }

    @Override
    public float getScale() {
        return this.spt;
    }

    @Override
    public void setScale(float value) {
        // Setting NaN makes writeXml omit o:spt.
        this.spt = value;
    }

    @Override
    public void setOffset(int value) {
        // Stores into connectorType, formatted with ConnectorType.format and omitted when 0.
        this.connectorType = value;
    }

    @Override
    public void setWeight(int value) {
        // Stores into preferRelative, written as o:preferrelative through BooleanText and omitted
        // when 0.
        this.preferRelative = value;
    }

    @Override
    public String getHref() {
        // Returns the from attribute text.
        return this.from;
    }

    @Override
    public void setHref(String value) {
        this.from = value;
    }

    @Override
    public String getTarget() {
        // Returns the to attribute text.
        return this.to;
    }

    @Override
    public void setTarget(String value) {
        this.to = value;
    }

    @Override
    public NamedChoice[] getChildren() {
        // Returns the children as an array in their list order, which is the order writeXml emits
        // them.
        return children.toArray(new NamedChoice[0]);
    }
}
