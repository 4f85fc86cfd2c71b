/*
 * Reads one XML element's attributes into typed fields and its known child elements into an
 * ordered list of named values, and writes both back out. readXml first calls readAttributes,
 * which matches each attribute name against NAME_TABLE and parses the value with a helper chosen
 * per attribute. It then walks the child nodes, building a child object from the reader for each
 * known element name and skipping the rest. writeXml emits the attributes that hold a value, in a
 * fixed order, and then each stored child with a prefix picked from its name's position in the
 * table. createChild, reached through childFactory, adds empty children by name, and the accessor
 * overrides map the base type's getters and setters onto particular attribute fields.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

/**
 * Extends ElementContainer and fills in its hooks (readXml, initDefaults, initDelegates,
 * afterInit, writeXml, getChildFactory and the accessors). Within this class, readXml calls
 * readAttributes, the reader constructor calls readFrom and the no-argument constructor calls
 * resetState; nothing here calls the other hooks.
 */
public class VmlShape2 extends ElementContainer {
    /**
     * String attribute fields keep the raw attribute text, with no parsing or checking. Null means
     * the attribute was absent, and writeXml leaves it out.
     */
    private String shapeId;
    private String style;
    private String href;
    private String target;
    private String cssClass;
    private String title;
    private String alt;
    private String coordSize;
    private String coordOrigin;
    private String wrapCoords;
    /**
     * Int fields hold codes from the parse helpers (StrictBooleanLiteral, BooleanText, Alignment,
     * DimensionMode, ConnectorType, ColorMode, BooleanValue) or plain integers from XmlConvert. 0
     * is the unset value, so writeXml skips any of them equal to 0.
     */
    private int printMode;
    private String spid;
    private int oned;
    private int regroupId;
    private int doubleClickNotify;
    private int button;
    private int userHidden;
    private int bullet;
    private int hr;
    private int hrStd;
    private int hrNoShade;
    /**
     * hrPct and spt use NaN rather than 0 as the unset value. writeXml tests them with isNaN, so a
     * stored 0 is still written.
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
    private String points;
    /**
     * Child elements in the order they were read or created, each wrapped in a NamedChoice whose
     * name is the element name. On write, that name, not the value's class, picks both the cast
     * and the prefix.
     */
    private GenericList<NamedChoice> children;
    /**
     * Factory handed out by getChildFactory and set in initDelegates. Every element it makes goes
     * through createChild, and so into children.
     */
    private NamedChoice.CreatorDelegate childFactory;
    /**
     * Positions 0 to 24 are child element names and positions 25 to 78 are attribute names. Every
     * switch in this class uses these positions, so inserting or reordering an entry shifts the
     * case numbers in readXml, readAttributes, writeXml and createChild. Example: "wrap" sits at
     * 15, and all three child switches map 15 to WrapFormat; "id" sits at 25, which both attribute
     * switches map to shapeId.
     */
    private static final NameTable NAME_TABLE = new NameTable("path",
            "formulas", "handles", "fill", "stroke",
            "shadow", "textbox", "textpath", "imagedata",
            "skew", "extrusion", "callout", "lock", "clippath",
            "signatureline", "wrap", "anchorlock", "bordertop",
            "borderbottom", "borderleft", "borderright", "ClientData", "textdata",
            "recolorinfo", "ink", "id",
            "style", "href", "target",
            "class", "title", "alt",
            "coordsize", "coordorigin", "wrapcoords",
            "print", "o:spid", "o:oned",
            "o:regroupid", "o:doubleclicknotify", "o:button",
            "o:userhidden", "o:bullet", "o:hr",
            "o:hrstd", "o:hrnoshade", "o:hrpct",
            "o:hralign", "o:allowincell", "o:allowoverlap",
            "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor",
            "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout",
            "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode",
            "chromakey", "filled", "fillcolor",
            "opacity", "stroked", "strokecolor",
            "strokeweight", "insetpen", "o:spt",
            "o:connectortype", "o:bwmode", "o:bwpure",
            "o:bwnormal", "o:forcedash", "o:oleicon",
            "o:ole", "o:preferrelative", "o:cliptowrap",
            "o:clip", "points");

    /**
     * Expects the reader on this element's start tag. It reads the attributes, returns at once for
     * an empty element, and otherwise consumes nodes until a type 15 node with the same name,
     * leaving the reader on that node. children only grows here, so a second call on the same
     * object appends to what is already stored.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // The element name is saved before the attributes are read, because the loop needs it to
        // recognise the closing node of this element.
        String str = reader.getName();
        // readAttributes ends with moveToElement, so the empty-element check below sees the
        // element rather than its last attribute.
        readAttributes(reader);
        // An empty element has no children and no closing node. Reading on here would walk into
        // the content that follows this element.
        if (reader.isEmptyElement()) {
            return;
        }
        // after a child that consumed its own content the reader already stands on the next node
        boolean z = false;
        // After a normal child the loop reads the next node. After a child that set z, the reader
        // already stands on the next node, so while the reader is not complete that node is
        // tested without another read.
        while ((z && !reader.isComplete()) || reader.read()) {
            // Example: for <shape><fill/><textbox>…</textbox></shape>, read lands on fill, which
            // becomes a VmlFillElement. The next read reaches textbox, which is stored as
            // ShapeTextAttributes with z set. The next pass tests the current node without
            // reading, and once that node is type 15 named shape the method returns. If input runs
            // out first, read returns false and the loop ends without this test.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), str)) {
                return;
            }
            // The flag is cleared on every pass, so only the child handled in this pass decides
            // whether the next pass reads first.
            z = false;
            // Only type 1 nodes are dispatched. Any other node leaves children unchanged.
            if (reader.getNodeType() == 1) {
                // indexOf searches the whole table, but only positions 0 to 24 have cases here. An
                // element named like an attribute, such as "style", falls to default and is
                // skipped.
                switch (NAME_TABLE.indexOf(reader.getName())) {
                    case 0: {
                        // Each child is built straight from the reader and stored under its
                        // literal element name, which writeXml later maps back to the same class
                        // and to a prefix.
                        ShapeAttributes shapeAttributes = new ShapeAttributes(reader);
                        this.children.addItem(new NamedChoice("path", shapeAttributes));
                        break;
                    }
                    case 1: {
                        VmlFormulasElement vmlFormulasElement = new VmlFormulasElement(reader);
                        this.children.addItem(new NamedChoice("formulas", vmlFormulasElement));
                        break;
                    }
                    case 2: {
                        VmlHandlesElement vmlHandlesElement = new VmlHandlesElement(reader);
                        this.children.addItem(new NamedChoice("handles", vmlHandlesElement));
                        break;
                    }
                    case 3: {
                        VmlFillElement vmlFillElement = new VmlFillElement(reader);
                        this.children.addItem(new NamedChoice("fill", vmlFillElement));
                        break;
                    }
                    case 4: {
                        VmlStroke shapeStrokeProvider = new VmlStroke(reader);
                        this.children.addItem(new NamedChoice("stroke", shapeStrokeProvider));
                        break;
                    }
                    case 5: {
                        // shadow is stored as FillAttributes. createChild and writeXml use the
                        // same class for this name, so any change of class for a name must be made
                        // in all three switches together.
                        FillAttributes fillAttributes = new FillAttributes(reader);
                        this.children.addItem(new NamedChoice("shadow", fillAttributes));
                        break;
                    }
                    case 6: {
                        ShapeTextAttributes shapeTextAttributes = new ShapeTextAttributes(reader);
                        this.children.addItem(new NamedChoice("textbox", shapeTextAttributes));
                        // textbox, ClientData and skipped elements leave the reader on the node
                        // after them, so they set the flag to keep the loop from reading again.
                        z = true;
                        break;
                    }
                    case 7: {
                        VmlShapeProperties vmlShapeProperties = new VmlShapeProperties(reader);
                        this.children.addItem(new NamedChoice("textpath", vmlShapeProperties));
                        break;
                    }
                    case 8: {
                        ShapeAttributes2 shapeAttributes2 = new ShapeAttributes2(reader);
                        this.children.addItem(new NamedChoice("imagedata", shapeAttributes2));
                        break;
                    }
                    case 9: {
                        ShapeLayout shapeLayout = new ShapeLayout(reader);
                        this.children.addItem(new NamedChoice("skew", shapeLayout));
                        break;
                    }
                    case 10: {
                        Shape3D shape3D = new Shape3D(reader);
                        this.children.addItem(new NamedChoice("extrusion", shape3D));
                        break;
                    }
                    case 11: {
                        VmlShape vmlShape = new VmlShape(reader);
                        this.children.addItem(new NamedChoice("callout", vmlShape));
                        break;
                    }
                    case 12: {
                        ShapeProperties shapeProperties = new ShapeProperties(reader);
                        this.children.addItem(new NamedChoice("lock", shapeProperties));
                        break;
                    }
                    case 13: {
                        VmlOfficeVersion vmlOfficeVersion = new VmlOfficeVersion(reader);
                        this.children.addItem(new NamedChoice("clippath", vmlOfficeVersion));
                        break;
                    }
                    case 14: {
                        SignatureLine signatureLine = new SignatureLine(reader);
                        this.children.addItem(new NamedChoice("signatureline", signatureLine));
                        break;
                    }
                    case 15: {
                        WrapFormat wrapFormat = new WrapFormat(reader);
                        this.children.addItem(new NamedChoice("wrap", wrapFormat));
                        break;
                    }
                    case 16: {
                        UnknownElement unknownElement = new UnknownElement(reader);
                        this.children.addItem(new NamedChoice("anchorlock", unknownElement));
                        break;
                    }
                    case 17: {
                        // The four border elements share LineStyle; only the NamedChoice name
                        // tells them apart when they are written.
                        LineStyle lineStyle = new LineStyle(reader);
                        this.children.addItem(new NamedChoice("bordertop", lineStyle));
                        break;
                    }
                    case 18: {
                        LineStyle lineStyle = new LineStyle(reader);
                        this.children.addItem(new NamedChoice("borderbottom", lineStyle));
                        break;
                    }
                    case 19: {
                        LineStyle lineStyle = new LineStyle(reader);
                        this.children.addItem(new NamedChoice("borderleft", lineStyle));
                        break;
                    }
                    case 20: {
                        LineStyle lineStyle = new LineStyle(reader);
                        this.children.addItem(new NamedChoice("borderright", lineStyle));
                        break;
                    }
                    case 21: {
                        DefaultElement2 defaultElement2 = new DefaultElement2(reader);
                        this.children.addItem(new NamedChoice("ClientData", defaultElement2));
                        z = true;
                        break;
                    }
                    case 22: {
                        IdElement idElement = new IdElement(reader);
                        this.children.addItem(new NamedChoice("textdata", idElement));
                        break;
                    }
                    case 23: {
                        RecolorInfo recolorInfo = new RecolorInfo(reader);
                        this.children.addItem(new NamedChoice("recolorinfo", recolorInfo));
                        break;
                    }
                    case 24: {
                        InkAnnotation inkAnnotation = new InkAnnotation(reader);
                        this.children.addItem(new NamedChoice("ink", inkAnnotation));
                        break;
                    }
                    default: {
                        // Unknown child elements are not stored at all, so they are absent when
                        // the object is written again.
                        reader.skip();
                        z = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element once and stores the ones it recognises. Each
     * attribute is tried first by its local name, then by the name resolveQualifiedName gives for
     * it; a name matched in neither switch is ignored. Every case assigns without checking, so a
     * later attribute that maps to the same field overwrites an earlier one.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations (prefix xmlns) are never stored, so writeXml does not emit
            // them from these fields.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // z records whether the local-name switch handled the attribute, so the fallback
            // switch runs only when it did not.
            boolean z = false;
            // Unprefixed table entries such as "id", "style" or "points" match here. The "o:"
            // entries contain a colon and so never equal a local name: o:spid has local name spid,
            // matches no case, and goes to the fallback.
            switch (NAME_TABLE.indexOf(reader.getLocalName())) {
                case 25: {
                    this.shapeId = reader.readValue();
                    z = true;
                    break;
                }
                case 26: {
                    this.style = reader.readValue();
                    z = true;
                    break;
                }
                case 27: {
                    this.href = reader.readValue();
                    z = true;
                    break;
                }
                case 28: {
                    this.target = reader.readValue();
                    z = true;
                    break;
                }
                case 29: {
                    this.cssClass = reader.readValue();
                    z = true;
                    break;
                }
                case 30: {
                    this.title = reader.readValue();
                    z = true;
                    break;
                }
                case 31: {
                    this.alt = reader.readValue();
                    z = true;
                    break;
                }
                case 32: {
                    this.coordSize = reader.readValue();
                    z = true;
                    break;
                }
                case 33: {
                    this.coordOrigin = reader.readValue();
                    z = true;
                    break;
                }
                case 34: {
                    this.wrapCoords = reader.readValue();
                    z = true;
                    break;
                }
                case 35: {
                    // print, filled, stroked and insetpen are parsed with StrictBooleanLiteral,
                    // most o: flags with BooleanText, and o:ole with BooleanValue. writeXml
                    // formats each field with the matching helper of the same class, so a change
                    // to one side must be mirrored on the other.
                    this.printMode = StrictBooleanLiteral.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 36: {
                    this.spid = reader.readValue();
                    z = true;
                    break;
                }
                case 37: {
                    this.oned = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 38: {
                    // XmlConvert.toInt32 parses the integer attributes. A parsed 0 makes the field
                    // look unset; for example, o:regroupid="0" is read but not written back.
                    this.regroupId = XmlConvert.toInt32(reader.readValue());
                    z = true;
                    break;
                }
                case 39: {
                    this.doubleClickNotify = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 40: {
                    this.button = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 41: {
                    this.userHidden = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 42: {
                    this.bullet = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 43: {
                    this.hr = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 44: {
                    this.hrStd = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 45: {
                    this.hrNoShade = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 46: {
                    // The double from parseNumber is narrowed to float, and writeXml prints the
                    // float, so digits beyond float precision are not kept on a round trip.
                    this.hrPct = (float) parseNumber(reader.readValue());
                    z = true;
                    break;
                }
                case 47: {
                    // Alignment.parse yields the o:hralign code. An input that parses to 0 is
                    // treated as unset and is not written back.
                    this.hrAlign = Alignment.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 48: {
                    this.allowInCell = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 49: {
                    this.allowOverlap = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 50: {
                    this.userDrawn = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 51: {
                    this.borderTopColor = reader.readValue();
                    z = true;
                    break;
                }
                case 52: {
                    this.borderLeftColor = reader.readValue();
                    z = true;
                    break;
                }
                case 53: {
                    this.borderBottomColor = reader.readValue();
                    z = true;
                    break;
                }
                case 54: {
                    this.borderRightColor = reader.readValue();
                    z = true;
                    break;
                }
                case 55: {
                    this.dgmLayout = XmlConvert.toInt32(reader.readValue());
                    z = true;
                    break;
                }
                case 56: {
                    this.dgmNodeKind = XmlConvert.toInt32(reader.readValue());
                    z = true;
                    break;
                }
                case 57: {
                    this.dgmLayoutMru = XmlConvert.toInt32(reader.readValue());
                    z = true;
                    break;
                }
                case 58: {
                    this.insetMode = DimensionMode.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 59: {
                    this.chromaKey = reader.readValue();
                    z = true;
                    break;
                }
                case 60: {
                    this.filled = StrictBooleanLiteral.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 61: {
                    this.fillColor = reader.readValue();
                    z = true;
                    break;
                }
                case 62: {
                    this.opacity = reader.readValue();
                    z = true;
                    break;
                }
                case 63: {
                    this.stroked = StrictBooleanLiteral.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 64: {
                    this.strokeColor = reader.readValue();
                    z = true;
                    break;
                }
                case 65: {
                    this.strokeWeight = reader.readValue();
                    z = true;
                    break;
                }
                case 66: {
                    this.insetPen = StrictBooleanLiteral.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 67: {
                    this.spt = (float) parseNumber(reader.readValue());
                    z = true;
                    break;
                }
                case 68: {
                    this.connectorType = ConnectorType.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 69: {
                    // The three o:bw attributes all go through ColorMode.parseName here and
                    // ColorMode.formatName in writeXml.
                    this.bwMode = ColorMode.parseName(reader.readValue());
                    z = true;
                    break;
                }
                case 70: {
                    this.bwPure = ColorMode.parseName(reader.readValue());
                    z = true;
                    break;
                }
                case 71: {
                    this.bwNormal = ColorMode.parseName(reader.readValue());
                    z = true;
                    break;
                }
                case 72: {
                    this.forceDash = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 73: {
                    this.oleIcon = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 74: {
                    this.ole = BooleanValue.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 75: {
                    this.preferRelative = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 76: {
                    this.clipToWrap = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 77: {
                    this.clip = BooleanText.parse(reader.readValue());
                    z = true;
                    break;
                }
                case 78: {
                    this.points = reader.readValue();
                    z = true;
                    break;
                }
            }
            // fall back to the prefixed attribute name
            if (!z) {
                // Covers the same positions, 25 to 78, with the same parsers as the switch above.
                // Example: for o:spid, if resolveQualifiedName returns "o:spid", indexOf gives 36
                // and spid takes the value. Any other result leaves every field unchanged.
                switch (NAME_TABLE.indexOf(resolveQualifiedName(reader))) {
                    case 25:
                        this.shapeId = reader.readValue();
                        break;
                    case 26:
                        this.style = reader.readValue();
                        break;
                    case 27:
                        this.href = reader.readValue();
                        break;
                    case 28:
                        this.target = reader.readValue();
                        break;
                    case 29:
                        this.cssClass = reader.readValue();
                        break;
                    case 30:
                        this.title = reader.readValue();
                        break;
                    case 31:
                        this.alt = reader.readValue();
                        break;
                    case 32:
                        this.coordSize = reader.readValue();
                        break;
                    case 33:
                        this.coordOrigin = reader.readValue();
                        break;
                    case 34:
                        this.wrapCoords = reader.readValue();
                        break;
                    case 35:
                        this.printMode = StrictBooleanLiteral.parse(reader.readValue());
                        break;
                    case 36:
                        this.spid = reader.readValue();
                        break;
                    case 37:
                        this.oned = BooleanText.parse(reader.readValue());
                        break;
                    case 38:
                        this.regroupId = XmlConvert.toInt32(reader.readValue());
                        break;
                    case 39:
                        this.doubleClickNotify = BooleanText.parse(reader.readValue());
                        break;
                    case 40:
                        this.button = BooleanText.parse(reader.readValue());
                        break;
                    case 41:
                        this.userHidden = BooleanText.parse(reader.readValue());
                        break;
                    case 42:
                        this.bullet = BooleanText.parse(reader.readValue());
                        break;
                    case 43:
                        this.hr = BooleanText.parse(reader.readValue());
                        break;
                    case 44:
                        this.hrStd = BooleanText.parse(reader.readValue());
                        break;
                    case 45:
                        this.hrNoShade = BooleanText.parse(reader.readValue());
                        break;
                    case 46:
                        this.hrPct = (float) parseNumber(reader.readValue());
                        break;
                    case 47:
                        this.hrAlign = Alignment.parse(reader.readValue());
                        break;
                    case 48:
                        this.allowInCell = BooleanText.parse(reader.readValue());
                        break;
                    case 49:
                        this.allowOverlap = BooleanText.parse(reader.readValue());
                        break;
                    case 50:
                        this.userDrawn = BooleanText.parse(reader.readValue());
                        break;
                    case 51:
                        this.borderTopColor = reader.readValue();
                        break;
                    case 52:
                        this.borderLeftColor = reader.readValue();
                        break;
                    case 53:
                        this.borderBottomColor = reader.readValue();
                        break;
                    case 54:
                        this.borderRightColor = reader.readValue();
                        break;
                    case 55:
                        this.dgmLayout = XmlConvert.toInt32(reader.readValue());
                        break;
                    case 56:
                        this.dgmNodeKind = XmlConvert.toInt32(reader.readValue());
                        break;
                    case 57:
                        this.dgmLayoutMru = XmlConvert.toInt32(reader.readValue());
                        break;
                    case 58:
                        this.insetMode = DimensionMode.parse(reader.readValue());
                        break;
                    case 59:
                        this.chromaKey = reader.readValue();
                        break;
                    case 60:
                        this.filled = StrictBooleanLiteral.parse(reader.readValue());
                        break;
                    case 61:
                        this.fillColor = reader.readValue();
                        break;
                    case 62:
                        this.opacity = reader.readValue();
                        break;
                    case 63:
                        this.stroked = StrictBooleanLiteral.parse(reader.readValue());
                        break;
                    case 64:
                        this.strokeColor = reader.readValue();
                        break;
                    case 65:
                        this.strokeWeight = reader.readValue();
                        break;
                    case 66:
                        this.insetPen = StrictBooleanLiteral.parse(reader.readValue());
                        break;
                    case 67:
                        this.spt = (float) parseNumber(reader.readValue());
                        break;
                    case 68:
                        this.connectorType = ConnectorType.parse(reader.readValue());
                        break;
                    case 69:
                        this.bwMode = ColorMode.parseName(reader.readValue());
                        break;
                    case 70:
                        this.bwPure = ColorMode.parseName(reader.readValue());
                        break;
                    case 71:
                        this.bwNormal = ColorMode.parseName(reader.readValue());
                        break;
                    case 72:
                        this.forceDash = BooleanText.parse(reader.readValue());
                        break;
                    case 73:
                        this.oleIcon = BooleanText.parse(reader.readValue());
                        break;
                    case 74:
                        this.ole = BooleanValue.parse(reader.readValue());
                        break;
                    case 75:
                        this.preferRelative = BooleanText.parse(reader.readValue());
                        break;
                    case 76:
                        this.clipToWrap = BooleanText.parse(reader.readValue());
                        break;
                    case 77:
                        this.clip = BooleanText.parse(reader.readValue());
                        break;
                    case 78:
                        this.points = reader.readValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node. readXml relies on this
        // before it checks for an empty element and reads onward.
        reader.moveToElement();
    }

    /**
     * Builds the object from the element the reader stands on, by way of readFrom.
     */
    public VmlShape2(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an object with no XML input, by way of resetState.
     */
    public VmlShape2() {
        resetState();
    }

    /**
     * Resets every int field to 0 and both float fields to NaN, the values writeXml treats as
     * unset. It replaces children with a new empty list, so any earlier children are dropped.
     * String fields are not assigned here.
     */
    @Override
    protected void initDefaults() {
        this.printMode = 0;
        this.oned = 0;
        this.regroupId = 0;
        this.doubleClickNotify = 0;
        this.button = 0;
        this.userHidden = 0;
        this.bullet = 0;
        this.hr = 0;
        this.hrStd = 0;
        this.hrNoShade = 0;
        // NaN marks hrPct unset, so an explicit 0 read from the XML still counts as set.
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
        // readXml and createChild append to this list, so it must exist before either of them
        // runs.
        this.children = new GenericList<>();
    }

    /**
     * Creates the factory that getChildFactory returns. The anonymous class holds the enclosing
     * instance, and its createPosition forwards to createChild, so each element it creates is
     * appended to this object's children.
     */
    @Override
    protected void initDelegates() {
        this.childFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string; nothing in this class reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_PolyLineElementData.AddShapeElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String str) {
                // Goes through the outer instance, so the new child lands in this object's list
                // and not in a separate one.
                return VmlShape2.this.createChild(str);
            }
        };
    }

    @Override
    protected void afterInit() {
    }

    /**
     * Writes the start tag with prefix str, local name str2 and a null namespace argument, then
     * the attributes that are set, then the children, then the end tag. Attribute order is fixed
     * by this method rather than by the input, so a read-then-write pass may reorder attributes.
     * Unset values (null strings, 0 ints, NaN floats) are left out.
     */
    @Override
    public void writeXml(String str, XmlWriter xmlWriter, String str2) {
        xmlWriter.writeStartElement(str, str2, null);
        if (this.shapeId != null) {
            xmlWriter.writeAttributeString("id", this.shapeId);
        }
        if (this.style != null) {
            xmlWriter.writeAttributeString("style", this.style);
        }
        if (this.href != null) {
            xmlWriter.writeAttributeString("href", this.href);
        }
        if (this.target != null) {
            xmlWriter.writeAttributeString("target", this.target);
        }
        if (this.cssClass != null) {
            xmlWriter.writeAttributeString("class", this.cssClass);
        }
        if (this.title != null) {
            xmlWriter.writeAttributeString("title", this.title);
        }
        if (this.alt != null) {
            xmlWriter.writeAttributeString("alt", this.alt);
        }
        if (this.coordSize != null) {
            xmlWriter.writeAttributeString("coordsize", this.coordSize);
        }
        if (this.coordOrigin != null) {
            xmlWriter.writeAttributeString("coordorigin", this.coordOrigin);
        }
        if (this.wrapCoords != null) {
            xmlWriter.writeAttributeString("wrapcoords", this.wrapCoords);
        }
        // printMode is written with StrictBooleanLiteral.nameOf, the counterpart of the parse used
        // in readAttributes.
        if (this.printMode != 0) {
            xmlWriter.writeAttributeString("print", StrictBooleanLiteral.nameOf(this.printMode));
        }
        if (this.spid != null) {
            // The o: prefix is part of the attribute name string passed to writeAttributeString,
            // not a separate prefix argument.
            xmlWriter.writeAttributeString("o:spid", this.spid);
        }
        if (this.oned != 0) {
            xmlWriter.writeAttributeString("o:oned", BooleanText.format(this.oned));
        }
        if (this.regroupId != 0) {
            xmlWriter.writeAttributeString("o:regroupid", XmlConvert.toString(this.regroupId));
        }
        if (this.doubleClickNotify != 0) {
            xmlWriter.writeAttributeString("o:doubleclicknotify", BooleanText.format(this.doubleClickNotify));
        }
        if (this.button != 0) {
            xmlWriter.writeAttributeString("o:button", BooleanText.format(this.button));
        }
        if (this.userHidden != 0) {
            xmlWriter.writeAttributeString("o:userhidden", BooleanText.format(this.userHidden));
        }
        if (this.bullet != 0) {
            xmlWriter.writeAttributeString("o:bullet", BooleanText.format(this.bullet));
        }
        if (this.hr != 0) {
            xmlWriter.writeAttributeString("o:hr", BooleanText.format(this.hr));
        }
        if (this.hrStd != 0) {
            xmlWriter.writeAttributeString("o:hrstd", BooleanText.format(this.hrStd));
        }
        if (this.hrNoShade != 0) {
            xmlWriter.writeAttributeString("o:hrnoshade", BooleanText.format(this.hrNoShade));
        }
        // Example: a hrPct read as 50 is written as o:hrpct, while after initDefaults it is NaN
        // and nothing is written.
        if (!DoubleUtils.isNaN(this.hrPct)) {
            xmlWriter.writeAttributeString("o:hrpct", XmlConvert.toString(this.hrPct));
        }
        if (this.hrAlign != 0) {
            xmlWriter.writeAttributeString("o:hralign", Alignment.format(this.hrAlign));
        }
        if (this.allowInCell != 0) {
            xmlWriter.writeAttributeString("o:allowincell", BooleanText.format(this.allowInCell));
        }
        if (this.allowOverlap != 0) {
            xmlWriter.writeAttributeString("o:allowoverlap", BooleanText.format(this.allowOverlap));
        }
        if (this.userDrawn != 0) {
            xmlWriter.writeAttributeString("o:userdrawn", BooleanText.format(this.userDrawn));
        }
        if (this.borderTopColor != null) {
            xmlWriter.writeAttributeString("o:bordertopcolor", this.borderTopColor);
        }
        if (this.borderLeftColor != null) {
            xmlWriter.writeAttributeString("o:borderleftcolor", this.borderLeftColor);
        }
        if (this.borderBottomColor != null) {
            xmlWriter.writeAttributeString("o:borderbottomcolor", this.borderBottomColor);
        }
        if (this.borderRightColor != null) {
            xmlWriter.writeAttributeString("o:borderrightcolor", this.borderRightColor);
        }
        if (this.dgmLayout != 0) {
            xmlWriter.writeAttributeString("o:dgmlayout", XmlConvert.toString(this.dgmLayout));
        }
        if (this.dgmNodeKind != 0) {
            xmlWriter.writeAttributeString("o:dgmnodekind", XmlConvert.toString(this.dgmNodeKind));
        }
        if (this.dgmLayoutMru != 0) {
            xmlWriter.writeAttributeString("o:dgmlayoutmru", XmlConvert.toString(this.dgmLayoutMru));
        }
        if (this.insetMode != 0) {
            xmlWriter.writeAttributeString("o:insetmode", DimensionMode.format(this.insetMode));
        }
        if (this.chromaKey != null) {
            xmlWriter.writeAttributeString("chromakey", this.chromaKey);
        }
        if (this.filled != 0) {
            xmlWriter.writeAttributeString("filled", StrictBooleanLiteral.nameOf(this.filled));
        }
        if (this.fillColor != null) {
            xmlWriter.writeAttributeString("fillcolor", this.fillColor);
        }
        if (this.opacity != null) {
            xmlWriter.writeAttributeString("opacity", this.opacity);
        }
        if (this.stroked != 0) {
            xmlWriter.writeAttributeString("stroked", StrictBooleanLiteral.nameOf(this.stroked));
        }
        if (this.strokeColor != null) {
            xmlWriter.writeAttributeString("strokecolor", this.strokeColor);
        }
        if (this.strokeWeight != null) {
            xmlWriter.writeAttributeString("strokeweight", this.strokeWeight);
        }
        if (this.insetPen != 0) {
            xmlWriter.writeAttributeString("insetpen", StrictBooleanLiteral.nameOf(this.insetPen));
        }
        // spt follows the same NaN rule as hrPct and is written through XmlConvert.toString as a
        // float.
        if (!DoubleUtils.isNaN(this.spt)) {
            xmlWriter.writeAttributeString("o:spt", XmlConvert.toString(this.spt));
        }
        if (this.connectorType != 0) {
            xmlWriter.writeAttributeString("o:connectortype", ConnectorType.format(this.connectorType));
        }
        if (this.bwMode != 0) {
            xmlWriter.writeAttributeString("o:bwmode", ColorMode.formatName(this.bwMode));
        }
        if (this.bwPure != 0) {
            xmlWriter.writeAttributeString("o:bwpure", ColorMode.formatName(this.bwPure));
        }
        if (this.bwNormal != 0) {
            xmlWriter.writeAttributeString("o:bwnormal", ColorMode.formatName(this.bwNormal));
        }
        if (this.forceDash != 0) {
            xmlWriter.writeAttributeString("o:forcedash", BooleanText.format(this.forceDash));
        }
        if (this.oleIcon != 0) {
            xmlWriter.writeAttributeString("o:oleicon", BooleanText.format(this.oleIcon));
        }
        if (this.ole != 0) {
            xmlWriter.writeAttributeString("o:ole", BooleanValue.format(this.ole));
        }
        if (this.preferRelative != 0) {
            xmlWriter.writeAttributeString("o:preferrelative", BooleanText.format(this.preferRelative));
        }
        if (this.clipToWrap != 0) {
            xmlWriter.writeAttributeString("o:cliptowrap", BooleanText.format(this.clipToWrap));
        }
        if (this.clip != 0) {
            xmlWriter.writeAttributeString("o:clip", BooleanText.format(this.clip));
        }
        if (this.points != null) {
            xmlWriter.writeAttributeString("points", this.points);
        }
        // Children are written in list order, which is the order in which they were read or
        // created.
        Iterator it = this.children.iterator();
        try {
            while (it.hasNext()) {
                NamedChoice namedChoice = (NamedChoice) it.next();
                // The prefix depends only on the name's table position: 0 to 8 use v, 9 to 14 and
                // 24 use o, 15 to 20 use wvml, 21 uses x, and 22 and 23 use ppt. A child whose
                // name is not at 0 to 24 matches no case and produces no output. Each cast must
                // fit the class stored for that name, or a ClassCastException is thrown mid-write.
                switch (NAME_TABLE.indexOf(namedChoice.getName())) {
                    case 0:
                        ((ShapeAttributes) namedChoice.getValue()).writeXml("v", xmlWriter, namedChoice.getName());
                        break;
                    case 1:
                        ((VmlFormulasElement) namedChoice.getValue()).writeXml("v", xmlWriter, namedChoice.getName());
                        break;
                    case 2:
                        ((VmlHandlesElement) namedChoice.getValue()).writeXml("v", xmlWriter, namedChoice.getName());
                        break;
                    case 3:
                        ((VmlFillElement) namedChoice.getValue()).writeXml("v", xmlWriter, namedChoice.getName());
                        break;
                    case 4:
                        ((VmlStroke) namedChoice.getValue()).writeXml("v", xmlWriter, namedChoice.getName());
                        break;
                    case 5:
                        ((FillAttributes) namedChoice.getValue()).writeXml("v", xmlWriter, namedChoice.getName());
                        break;
                    case 6:
                        ((ShapeTextAttributes) namedChoice.getValue()).writeXml("v", xmlWriter, namedChoice.getName());
                        break;
                    case 7:
                        ((VmlShapeProperties) namedChoice.getValue()).writeXml("v", xmlWriter, namedChoice.getName());
                        break;
                    case 8:
                        ((ShapeAttributes2) namedChoice.getValue()).writeXml("v", xmlWriter, namedChoice.getName());
                        break;
                    case 9:
                        ((ShapeLayout) namedChoice.getValue()).writeXml("o", xmlWriter, namedChoice.getName());
                        break;
                    case 10:
                        ((Shape3D) namedChoice.getValue()).writeXml("o", xmlWriter, namedChoice.getName());
                        break;
                    case 11:
                        ((VmlShape) namedChoice.getValue()).writeXml("o", xmlWriter, namedChoice.getName());
                        break;
                    case 12:
                        ((ShapeProperties) namedChoice.getValue()).writeXml("o", xmlWriter, namedChoice.getName());
                        break;
                    case 13:
                        ((VmlOfficeVersion) namedChoice.getValue()).writeXml("o", xmlWriter, namedChoice.getName());
                        break;
                    case 14:
                        ((SignatureLine) namedChoice.getValue()).writeXml("o", xmlWriter, namedChoice.getName());
                        break;
                    case 15:
                        ((WrapFormat) namedChoice.getValue()).writeXml("wvml", xmlWriter, namedChoice.getName());
                        break;
                    case 16:
                        ((UnknownElement) namedChoice.getValue()).writeXml("wvml", xmlWriter, namedChoice.getName());
                        break;
                    case 17:
                        ((LineStyle) namedChoice.getValue()).writeXml("wvml", xmlWriter, namedChoice.getName());
                        break;
                    case 18:
                        ((LineStyle) namedChoice.getValue()).writeXml("wvml", xmlWriter, namedChoice.getName());
                        break;
                    case 19:
                        ((LineStyle) namedChoice.getValue()).writeXml("wvml", xmlWriter, namedChoice.getName());
                        break;
                    case 20:
                        ((LineStyle) namedChoice.getValue()).writeXml("wvml", xmlWriter, namedChoice.getName());
                        break;
                    // ClientData is written with prefix x under the literal name "ClientData",
                    // keeping its capitalisation from the table.
                    case 21:
                        ((DefaultElement2) namedChoice.getValue()).writeXml("x", xmlWriter, namedChoice.getName());
                        break;
                    case 22:
                        ((IdElement) namedChoice.getValue()).writeXml("ppt", xmlWriter, namedChoice.getName());
                        break;
                    case 23:
                        ((RecolorInfo) namedChoice.getValue()).writeXml("ppt", xmlWriter, namedChoice.getName());
                        break;
                    case 24:
                        ((InkAnnotation) namedChoice.getValue()).writeXml("o", xmlWriter, namedChoice.getName());
                        break;
                }
            }
        } finally {
            // Disposes the iterator when it implements Disposable, even if a child's writeXml
            // throws.
            if (TypeHelper.isInstanceOf(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }
        // The element opened at the top is closed only after all the children, so they are written
        // inside it.
        xmlWriter.writeEndElement();
    }

    /**
     * Returns the factory set in initDelegates. Until that method has run, the field holds null.
     */
    @Override
    public NamedChoice.CreatorDelegate getChildFactory() {
        return this.childFactory;
    }

    /**
     * Makes an empty child for a known element name, appends it to children and returns it, so the
     * caller gets the same object that writeXml will later emit. Only names at positions 0 to 24
     * are accepted; an attribute name such as "id", or any unknown name, throws BaseException with
     * "Wrong element: " followed by the name. Example: "bordertop" gives position 17 and a new
     * LineStyle stored as bordertop.
     */
    private NamedChoice createChild(String str) {
        NamedChoice namedChoice;
        switch (NAME_TABLE.indexOf(str)) {
            case 0:
                namedChoice = new NamedChoice("path",
                        new ShapeAttributes());
                break;
            case 1:
                namedChoice = new NamedChoice("formulas", new VmlFormulasElement());
                break;
            case 2:
                namedChoice = new NamedChoice("handles", new VmlHandlesElement());
                break;
            case 3:
                namedChoice = new NamedChoice("fill", new VmlFillElement());
                break;
            case 4:
                namedChoice = new NamedChoice("stroke", new VmlStroke());
                break;
            case 5:
                namedChoice = new NamedChoice("shadow", new FillAttributes());
                break;
            case 6:
                namedChoice = new NamedChoice("textbox", new ShapeTextAttributes());
                break;
            case 7:
                namedChoice = new NamedChoice("textpath", new VmlShapeProperties());
                break;
            case 8:
                namedChoice = new NamedChoice("imagedata", new ShapeAttributes2());
                break;
            case 9:
                namedChoice = new NamedChoice("skew", new ShapeLayout());
                break;
            case 10:
                namedChoice = new NamedChoice("extrusion", new Shape3D());
                break;
            case 11:
                namedChoice = new NamedChoice("callout", new VmlShape());
                break;
            case 12:
                namedChoice = new NamedChoice("lock", new ShapeProperties());
                break;
            case 13:
                namedChoice = new NamedChoice("clippath", new VmlOfficeVersion());
                break;
            case 14:
                namedChoice = new NamedChoice("signatureline", new SignatureLine());
                break;
            case 15:
                namedChoice = new NamedChoice("wrap", new WrapFormat());
                break;
            case 16:
                namedChoice = new NamedChoice("anchorlock", new UnknownElement());
                break;
            case 17:
                namedChoice = new NamedChoice("bordertop", new LineStyle());
                break;
            case 18:
                namedChoice = new NamedChoice("borderbottom", new LineStyle());
                break;
            case 19:
                namedChoice = new NamedChoice("borderleft", new LineStyle());
                break;
            case 20:
                namedChoice = new NamedChoice("borderright", new LineStyle());
                break;
            case 21:
                namedChoice = new NamedChoice("ClientData", new DefaultElement2());
                break;
            case 22:
                namedChoice = new NamedChoice("textdata", new IdElement());
                break;
            case 23:
                namedChoice = new NamedChoice("recolorinfo", new RecolorInfo());
                break;
            case 24:
                namedChoice = new NamedChoice("ink", new InkAnnotation());
                break;
            default:
                // Throws before the list is touched, so a bad name leaves children unchanged.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", str));
        }
        // Every call appends, so asking twice for the same name gives two separate children that
        // are both written.
        this.children.addItem(namedChoice);
        return namedChoice;
    }

    /**
     * Id maps to shapeId, the field read from and written as the id attribute.
     */
    @Override
    public String getId() {
        return this.shapeId;
    }

    @Override
    public void setId(String str) {
        this.shapeId = str;
    }

    /**
     * getName and setName read and write the style attribute text, not an element name.
     */
    @Override
    public String getName() {
        return this.style;
    }

    @Override
    public void setName(String str) {
        this.style = str;
    }

    /**
     * getType returns the coordsize text. This class offers no setter for it.
     */
    @Override
    public String getType() {
        return this.coordSize;
    }

    /**
     * getValue reads coordOrigin, while setValue below writes the spid field, which is written as
     * o:spid.
     */
    @Override
    public String getValue() {
        return this.coordOrigin;
    }

    @Override
    public void setValue(String str) {
        this.spid = str;
    }

    /**
     * setKind stores into dgmLayout and setMode into dgmNodeKind. writeXml writes both as plain
     * integers when they are nonzero.
     */
    @Override
    public void setKind(int i) {
        this.dgmLayout = i;
    }

    @Override
    public void setMode(int i) {
        this.dgmNodeKind = i;
    }

    /**
     * getKind returns filled, the field setSize writes, not the dgmLayout that setKind writes.
     */
    @Override
    public int getKind() {
        return this.filled;
    }

    /**
     * setSize takes a StrictBooleanLiteral code for filled. A value of 0 makes writeXml leave out
     * the filled attribute.
     */
    @Override
    public void setSize(int i) {
        this.filled = i;
    }

    /**
     * Title maps to the fillcolor text, stored and written unchanged.
     */
    @Override
    public String getTitle() {
        return this.fillColor;
    }

    @Override
    public void setTitle(String str) {
        this.fillColor = str;
    }

    /**
     * Depth maps to the stroked code, with 0 meaning unset.
     */
    @Override
    public int getDepth() {
        return this.stroked;
    }

    @Override
    public void setDepth(int i) {
        this.stroked = i;
    }

    /**
     * Alias maps to the strokecolor text.
     */
    @Override
    public String getAlias() {
        return this.strokeColor;
    }

    @Override
    public void setAlias(String str) {
        this.strokeColor = str;
    }

    /**
     * Label maps to the strokeweight text.
     */
    @Override
    public String getLabel() {
        return this.strokeWeight;
    }

    @Override
    public void setLabel(String str) {
        this.strokeWeight = str;
    }

    /**
     * Scale is the o:spt value; NaN means unset and suppresses the attribute on write.
     */
    @Override
    public float getScale() {
        return this.spt;
    }

    @Override
    public void setScale(float f) {
        this.spt = f;
    }

    /**
     * setOffset stores a ConnectorType code, which writeXml formats with ConnectorType.format when
     * it is nonzero.
     */
    @Override
    public void setOffset(int i) {
        this.connectorType = i;
    }

    /**
     * setWeight stores into preferRelative, which writeXml writes as o:preferrelative through
     * BooleanText.format when it is nonzero.
     */
    @Override
    public void setWeight(int i) {
        this.preferRelative = i;
    }

    /**
     * Exposes children to callers of the base type as a NamedChoice array built with toArray.
     */
    @Override
    public NamedChoice[] getChildren() {
        return this.children.toArray(new NamedChoice[0]);
    }
}
