/*
 * Reads one VML container element from an XmlReader into typed attribute fields and a list of
 * wrapped child elements, and writes them back out as XML. A single NameTable holds child element
 * names at indexes 0–35 and attribute names at 36–74. readElements, readAttributes, writeXml and
 * createChild all switch on those indexes, so the table order and every case label must stay in
 * step. Children live in one list in the order they are read or created through the element
 * factory, and writeXml emits them in that order after the attributes. Int attributes use 0, and
 * hrPct uses NaN, to mean absent, and such values are left out on write.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Container whose own attributes are flat fields and whose children are ElementWrapper pairs of a
 * name and a typed element object. The wrapper name is what writeXml later looks up to pick the
 * cast and the namespace prefix.
 */
public class VmlGroup extends ElementContainer {
    /**
     * Value of the "id" attribute; getId and setId read and write it.
     */
    private String shapeId;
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
     * This and the other int flag fields hold parsed codes from StrictBooleanLiteral, BooleanText,
     * Alignment, DimensionMode or DiagramType. The value 0 set in initFields means not present,
     * and writeXml skips any field that is 0.
     */
    private int print;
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
     * Stays NaN unless an "o:hrpct" attribute is read, and writeXml writes it only when it is not
     * NaN.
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
    /**
     * dgmLayout, dgmNodeKind and dgmLayoutMru are plain integers parsed by XmlConvert.toInt32, not
     * enum codes.
     */
    private int dgmNodeKind;
    private int dgmLayoutMru;
    private int insetMode;
    private int filled;
    private String fillColor;
    private int editAs;
    private String tableProperties;
    private String tableLimits;
    /**
     * Child wrappers in document or creation order. initFields creates the list, so it must run
     * before readElements or createChild adds to it.
     */
    private GenericList<ElementWrapper> children;
    /**
     * Factory handed out by getElementFactory; it forwards createPosition to createChild, so
     * elements made through it are added to this group's children.
     */
    private ElementWrapper.ElementFactory delegateFactory;
    /**
     * Shared lookup table for element and attribute names, filled once in the static block.
     * Element names occupy indexes 0–35 and attribute names 36–74, so one indexOf call serves both
     * kinds of switch.
     */
    private static final NameTable elementNames;

    /**
     * Reads this element's attributes, then walks its content until the matching end tag, building
     * one typed object per known child and appending it to children. Each typed constructor is
     * given the reader positioned on the child's start tag and reads that child's content itself.
     * A nested group therefore consumes its own content up to its own end tag, and this loop
     * resumes from there.
     */
    @Override
    protected void readElements(XmlReader reader) {
        String name;
        boolean ended;
        ShapeAttributes path;
        VmlHandlesElement handles;
        VmlFillElement fill;
        VmlFormulasElement formulas;
        // The local name is taken before the attribute walk so the loop can recognise its own end
        // tag. For example, a group inside a group stops its inner loop on the inner end tag, and
        // the next read moves the outer loop past it.
        name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has attributes only; returning here leaves the reader on the start tag
        // and adds no children.
        if (reader.isEmptyElement()) {
            return;
        }
        ended = false;
        // a child that was skipped or read itself already leaves the reader on the next node
        while ((ended && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name))) {
            // Cleared each pass so only the child just read can ask to skip the next advance.
            ended = false;

            // Only nodes of type 1 are dispatched by name; any other node type is passed over and
            // the loop reads on.
            if (reader.getNodeType() != 1)
                continue;

            // The child's local name is looked up in the shared table. For example "rect" gives
            // 33, so a VmlShape3 is built. Matching is case-sensitive, so only "ClientData" with
            // that casing reaches case 21.
            switch (elementNames.indexOf(reader.getLocalName())) {
                // Cases are listed out of numeric order (0, 3, 2, 1), but each label matches the
                // table index of the name it wraps: "formulas" is 1, "handles" 2 and "fill" 3.
                case 0: {
                    path = new ShapeAttributes(reader);
                    children.addItem(new ElementWrapper("path", path));
                    break;
                }
                case 3: {
                    fill = new VmlFillElement(reader);
                    children.addItem(new ElementWrapper("fill", fill));
                    break;
                }
                case 2: {
                    handles = new VmlHandlesElement(reader);
                    children.addItem(new ElementWrapper("handles", handles));
                    break;
                }
                case 1: {
                    formulas = new VmlFormulasElement(reader);
                    children.addItem(new ElementWrapper("formulas", formulas));
                    break;
                }
                case 4: {
                    VmlStroke stroke = new VmlStroke(reader);
                    children.addItem(new ElementWrapper("stroke", stroke));
                    break;
                }
                case 5: {
                    FillAttributes shadow = new FillAttributes(reader);
                    children.addItem(new ElementWrapper("shadow", shadow));
                    break;
                }
                // textbox and ClientData (case 21) are the only known children that set ended.
                // After any other known child, the loop calls read() to move past that child's
                // last node.
                case 6: {
                    ShapeTextAttributes textbox = new ShapeTextAttributes(reader);
                    children.addItem(new ElementWrapper("textbox", textbox));
                    ended = true;
                    break;
                }
                case 7: {
                    VmlShapeProperties textpath = new VmlShapeProperties(reader);
                    children.addItem(new ElementWrapper("textpath", textpath));
                    break;
                }
                case 8: {
                    ShapeAttributes2 imagedata = new ShapeAttributes2(reader);
                    children.addItem(new ElementWrapper("imagedata", imagedata));
                    break;
                }
                // Cases 9–14 build children that writeXml later emits with the "o" prefix, even
                // though they are read here only by local name.
                case 9: {
                    ShapeLayout skew = new ShapeLayout(reader);
                    children.addItem(new ElementWrapper("skew", skew));
                    break;
                }
                case 10: {
                    Shape3D extrusion = new Shape3D(reader);
                    children.addItem(new ElementWrapper("extrusion", extrusion));
                    break;
                }
                case 11: {
                    VmlShape callout = new VmlShape(reader);
                    children.addItem(new ElementWrapper("callout", callout));
                    break;
                }
                case 12: {
                    ShapeProperties lock = new ShapeProperties(reader);
                    children.addItem(new ElementWrapper("lock", lock));
                    break;
                }
                case 13: {
                    VmlOfficeVersion clippath = new VmlOfficeVersion(reader);
                    children.addItem(new ElementWrapper("clippath", clippath));
                    break;
                }
                case 14: {
                    SignatureLine signatureline = new SignatureLine(reader);
                    children.addItem(new ElementWrapper("signatureline", signatureline));
                    break;
                }
                case 15: {
                    WrapFormat wrap = new WrapFormat(reader);
                    children.addItem(new ElementWrapper("wrap", wrap));
                    break;
                }
                case 16: {
                    UnknownElement anchorlock = new UnknownElement(reader);
                    children.addItem(new ElementWrapper("anchorlock", anchorlock));
                    break;
                }
                // The four border sides share the LineStyle type; only the wrapper name
                // ("bordertop", "borderbottom", "borderleft", "borderright") tells them apart on
                // write.
                case 17: {
                    LineStyle bordertop = new LineStyle(reader);
                    children.addItem(new ElementWrapper("bordertop", bordertop));
                    break;
                }
                case 18: {
                    LineStyle borderbottom = new LineStyle(reader);
                    children.addItem(new ElementWrapper("borderbottom", borderbottom));
                    break;
                }
                case 19: {
                    LineStyle borderleft = new LineStyle(reader);
                    children.addItem(new ElementWrapper("borderleft", borderleft));
                    break;
                }
                case 20: {
                    LineStyle borderright = new LineStyle(reader);
                    children.addItem(new ElementWrapper("borderright", borderright));
                    break;
                }
                case 21: {
                    DefaultElement2 clientData = new DefaultElement2(reader);
                    children.addItem(new ElementWrapper("ClientData", clientData));
                    ended = true;
                    break;
                }
                case 22: {
                    IdElement textdata = new IdElement(reader);
                    children.addItem(new ElementWrapper("textdata", textdata));
                    break;
                }
                case 23: {
                    RecolorInfo recolorinfo = new RecolorInfo(reader);
                    children.addItem(new ElementWrapper("recolorinfo", recolorinfo));
                    break;
                }
                // A nested group is read recursively through this same method on a new instance,
                // so nesting depth is limited only by the call stack.
                case 24: {
                    VmlGroup group = new VmlGroup(reader);
                    children.addItem(new ElementWrapper("group", group));
                    break;
                }
                case 25: {
                    VmlShapeElement2 shape = new VmlShapeElement2(reader);
                    children.addItem(new ElementWrapper("shape", shape));
                    break;
                }
                case 26: {
                    ShapeTypeElement shapetype = new ShapeTypeElement(reader);
                    children.addItem(new ElementWrapper("shapetype", shapetype));
                    break;
                }
                case 27: {
                    VmlShapeElement3 arc = new VmlShapeElement3(reader);
                    children.addItem(new ElementWrapper("arc", arc));
                    break;
                }
                case 28: {
                    VmlShape4 curve = new VmlShape4(reader);
                    children.addItem(new ElementWrapper("curve", curve));
                    break;
                }
                case 29: {
                    VmlShape5 image = new VmlShape5(reader);
                    children.addItem(new ElementWrapper("image", image));
                    break;
                }
                case 30: {
                    VmlShape6 line = new VmlShape6(reader);
                    children.addItem(new ElementWrapper("line", line));
                    break;
                }
                case 31: {
                    VmlShapeElement oval = new VmlShapeElement(reader);
                    children.addItem(new ElementWrapper("oval", oval));
                    break;
                }
                case 32: {
                    VmlShape2 polyline = new VmlShape2(reader);
                    children.addItem(new ElementWrapper("polyline", polyline));
                    break;
                }
                case 33: {
                    VmlShape3 rect = new VmlShape3(reader);
                    children.addItem(new ElementWrapper("rect", rect));
                    break;
                }
                case 34: {
                    VmlRoundRect roundrect = new VmlRoundRect(reader);
                    children.addItem(new ElementWrapper("roundrect", roundrect));
                    break;
                }
                case 35: {
                    VmlDiagramData diagram = new VmlDiagramData(reader);
                    children.addItem(new ElementWrapper("diagram", diagram));
                    break;
                }
                // Any index outside 0–35 lands here, including attribute names such as "style"
                // (37) used as element names. The whole subtree is skipped, and ended stops the
                // loop from reading past the node the skip left it on.
                default: {
                    reader.skip();
                    ended = true;
                    break;
                }

            }
        }

    }

    /**
     * Walks every attribute of the current element and stores the known ones in fields. Each
     * attribute is first looked up by its qualified name and, if that fails, once more by its
     * normalized name. Attributes matching neither lookup are ignored.
     */
    private void readAttributes(XmlReader reader) {
        boolean processed;
        while (reader.moveToNextAttribute()) {
            // Attributes with the "xmlns" prefix are namespace declarations, not data, and never
            // reach the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            processed = true;
            // The first lookup uses the qualified name, so "o:spid" maps to 47 only when the
            // source document uses the "o" prefix. A different prefix falls through to the
            // normalized retry below.
            switch (elementNames.indexOf(reader.getName())) {
                case 36:
                    this.shapeId = reader.getValue();
                    break;
                case 37:
                    this.style = reader.getValue();
                    break;
                case 38:
                    this.href = reader.getValue();
                    break;
                case 39:
                    this.target = reader.getValue();
                    break;
                case 40:
                    this.className = reader.getValue();
                    break;
                case 41:
                    this.title = reader.getValue();
                    break;
                case 42:
                    this.alt = reader.getValue();
                    break;
                case 43:
                    this.coordSize = reader.getValue();
                    break;
                case 44:
                    this.coordOrigin = reader.getValue();
                    break;
                case 45:
                    this.wrapCoords = reader.getValue();
                    break;
                case 46:
                    // print and filled (case 70) are parsed with StrictBooleanLiteral, while the
                    // "o:" flag attributes use BooleanText. writeXml formats each with the same
                    // helper it was parsed with.
                    this.print = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                case 47:
                    this.spid = reader.getValue();
                    break;
                case 48:
                    this.oned = BooleanText.parse(reader.getValue());
                    break;
                case 49:
                    // The value is parsed as a 32-bit integer by XmlConvert.toInt32; a parsed 0 is
                    // later treated the same as a missing attribute.
                    this.regroupId = XmlConvert.toInt32(reader.getValue());
                    break;
                case 50:
                    this.doubleClickNotify = BooleanText.parse(reader.getValue());
                    break;
                case 51:
                    this.button = BooleanText.parse(reader.getValue());
                    break;
                case 52:
                    this.userHidden = BooleanText.parse(reader.getValue());
                    break;
                case 53:
                    this.bullet = BooleanText.parse(reader.getValue());
                    break;
                case 54:
                    this.hr = BooleanText.parse(reader.getValue());
                    break;
                case 55:
                    this.hrStd = BooleanText.parse(reader.getValue());
                    break;
                case 56:
                    this.hrNoShade = BooleanText.parse(reader.getValue());
                    break;
                case 57:
                    // The value is parsed as a double and narrowed to float. For example "12.5" is
                    // stored as 12.5f, and writeXml writes it back with XmlConvert.toString.
                    this.hrPct = (float) parseDouble(reader.getValue());
                    break;
                case 58:
                    // The alignment code is stored as an int from Alignment.parse and written back
                    // with Alignment.format.
                    this.hrAlign = Alignment.parse(reader.getValue());
                    break;
                case 59:
                    this.allowInCell = BooleanText.parse(reader.getValue());
                    break;
                case 60:
                    this.allowOverlap = BooleanText.parse(reader.getValue());
                    break;
                case 61:
                    this.userDrawn = BooleanText.parse(reader.getValue());
                    break;
                case 62:
                    this.borderTopColor = reader.getValue();
                    break;
                case 63:
                    this.borderLeftColor = reader.getValue();
                    break;
                case 64:
                    this.borderBottomColor = reader.getValue();
                    break;
                case 65:
                    this.borderRightColor = reader.getValue();
                    break;
                case 66:
                    this.dgmLayout = XmlConvert.toInt32(reader.getValue());
                    break;
                case 67:
                    this.dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                    break;
                case 68:
                    this.dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                    break;
                case 69:
                    this.insetMode = DimensionMode.parse(reader.getValue());
                    break;
                case 70:
                    this.filled = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                case 71:
                    this.fillColor = reader.getValue();
                    break;
                case 72:
                    this.editAs = DiagramType.parse(reader.getValue());
                    break;
                case 73:
                    this.tableProperties = reader.getValue();
                    break;
                case 74:
                    this.tableLimits = reader.getValue();
                    break;
                default:
                    // Marks the first lookup as a miss so the normalized-name lookup below gets a
                    // chance.
                    processed = false;
                    break;
            }
            if (processed)
                continue;
            // retry with the normalized attribute name
            switch (elementNames.indexOf(getNormalizedName(reader))) {
                // This switch has the same cases and parsers as the first one. A name that still
                // matches nothing has no default and is dropped.
                case 36:
                    this.shapeId = reader.getValue();
                    break;
                case 37:
                    this.style = reader.getValue();
                    break;
                case 38:
                    this.href = reader.getValue();
                    break;
                case 39:
                    this.target = reader.getValue();
                    break;
                case 40:
                    this.className = reader.getValue();
                    break;
                case 41:
                    this.title = reader.getValue();
                    break;
                case 42:
                    this.alt = reader.getValue();
                    break;
                case 43:
                    this.coordSize = reader.getValue();
                    break;
                case 44:
                    this.coordOrigin = reader.getValue();
                    break;
                case 45:
                    this.wrapCoords = reader.getValue();
                    break;
                case 46:
                    this.print = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                case 47:
                    this.spid = reader.getValue();
                    break;
                case 48:
                    this.oned = BooleanText.parse(reader.getValue());
                    break;
                case 49:
                    this.regroupId = XmlConvert.toInt32(reader.getValue());
                    break;
                case 50:
                    this.doubleClickNotify = BooleanText.parse(reader.getValue());
                    break;
                case 51:
                    this.button = BooleanText.parse(reader.getValue());
                    break;
                case 52:
                    this.userHidden = BooleanText.parse(reader.getValue());
                    break;
                case 53:
                    this.bullet = BooleanText.parse(reader.getValue());
                    break;
                case 54:
                    this.hr = BooleanText.parse(reader.getValue());
                    break;
                case 55:
                    this.hrStd = BooleanText.parse(reader.getValue());
                    break;
                case 56:
                    this.hrNoShade = BooleanText.parse(reader.getValue());
                    break;
                case 57:
                    this.hrPct = (float) parseDouble(reader.getValue());
                    break;
                case 58:
                    this.hrAlign = Alignment.parse(reader.getValue());
                    break;
                case 59:
                    this.allowInCell = BooleanText.parse(reader.getValue());
                    break;
                case 60:
                    this.allowOverlap = BooleanText.parse(reader.getValue());
                    break;
                case 61:
                    this.userDrawn = BooleanText.parse(reader.getValue());
                    break;
                case 62:
                    this.borderTopColor = reader.getValue();
                    break;
                case 63:
                    this.borderLeftColor = reader.getValue();
                    break;
                case 64:
                    this.borderBottomColor = reader.getValue();
                    break;
                case 65:
                    this.borderRightColor = reader.getValue();
                    break;
                case 66:
                    this.dgmLayout = XmlConvert.toInt32(reader.getValue());
                    break;
                case 67:
                    this.dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                    break;
                case 68:
                    this.dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                    break;
                case 69:
                    this.insetMode = DimensionMode.parse(reader.getValue());
                    break;
                case 70:
                    this.filled = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                case 71:
                    this.fillColor = reader.getValue();
                    break;
                case 72:
                    this.editAs = DiagramType.parse(reader.getValue());
                    break;
                case 73:
                    this.tableProperties = reader.getValue();
                    break;
                case 74:
                    this.tableLimits = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so readElements can test
        // isEmptyElement and read the content from the start tag.
        reader.moveToElement();
    }

    /**
     * Builds an instance from the reader's current element through the inherited load.
     */
    public VmlGroup(XmlReader reader) {
        load(reader);
    }

    /**
     * Builds an empty instance through the inherited initialize, ready to be filled through
     * setters or createChild.
     */
    public VmlGroup() {
        initialize();
    }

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
        this.editAs = 0;
        this.children = new GenericList<ElementWrapper>();
    }

    @Override
    protected void initDelegates() {
        this.delegateFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this factory.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_GroupElementData.AddShapeElementsInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                return VmlGroup.this.createChild(name);
            }
        };
    }

    /**
     * No extra setup is needed beyond initFields and initDelegates.
     */
    @Override
    protected void initCustom() {
    }

    /**
     * Writes the start tag, namespace declarations, attributes in a fixed order, each child in
     * list order, and then the end tag. The nameSpacePrefix argument is not read; the element is
     * always written with prefix "v" under the VML namespace URI.
     */
    @Override
    public void writeXml(String nameSpacePrefix, XmlWriter writer, String elementName) {
        writer.writeStartElement("v", elementName, "urn:schemas-microsoft-com:vml");
        // Each namespace declaration is added only when its URI has no prefix in scope on the
        // writer. A nested group written inside this one therefore repeats none of them. These
        // declarations give the attribute and child prefixes used below ("o", "wvml", "x", "ppt")
        // a binding.
        if (writer.lookupPrefix("urn:schemas-microsoft-com:office:office") == null)
            writer.writeAttributeString("xmlns", "o", null, "urn:schemas-microsoft-com:office:office");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        if (writer.lookupPrefix("urn:schemas-microsoft-com:office:word") == null)
            writer.writeAttributeString("xmlns", "wvml", null, "urn:schemas-microsoft-com:office:word");

        if (writer.lookupPrefix("urn:schemas-microsoft-com:office:excel") == null)
            writer.writeAttributeString("xmlns", "x", null, "urn:schemas-microsoft-com:office:excel");

        if (writer.lookupPrefix("urn:schemas-microsoft-com:office:powerpoint") == null)
            writer.writeAttributeString("xmlns", "ppt", null, "urn:schemas-microsoft-com:office:powerpoint");

        if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
            writer.writeAttributeString("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");

        // String attributes are written only when non-null, so an empty string read from input is
        // still written back as an empty attribute.
        if (this.shapeId != null)
            writer.writeAttribute("id", this.shapeId);

        if (this.style != null)
            writer.writeAttribute("style", this.style);

        if (this.href != null)
            writer.writeAttribute("href", this.href);

        if (this.target != null)
            writer.writeAttribute("target", this.target);

        if (this.className != null)
            writer.writeAttribute("class", this.className);

        if (this.title != null)
            writer.writeAttribute("title", this.title);

        if (this.alt != null)
            writer.writeAttribute("alt", this.alt);

        if (this.coordSize != null)
            writer.writeAttribute("coordsize", this.coordSize);

        if (this.coordOrigin != null)
            writer.writeAttribute("coordorigin", this.coordOrigin);

        if (this.wrapCoords != null)
            writer.writeAttribute("wrapcoords", this.wrapCoords);

        // An int attribute is written only when non-zero. A value of 0 read from input, such as
        // o:regroupid="0", is therefore not written back.
        if (this.print != 0)
            writer.writeAttribute("print", StrictBooleanLiteral.nameOf(this.print));

        if (this.spid != null)
            writer.writeAttribute("o:spid", this.spid);

        if (this.oned != 0)
            writer.writeAttribute("o:oned", BooleanText.format(this.oned));

        if (this.regroupId != 0)
            writer.writeAttribute("o:regroupid", XmlConvert.toString(this.regroupId));

        if (this.doubleClickNotify != 0)
            writer.writeAttribute("o:doubleclicknotify", BooleanText.format(this.doubleClickNotify));

        if (this.button != 0)
            writer.writeAttribute("o:button", BooleanText.format(this.button));

        if (this.userHidden != 0)
            writer.writeAttribute("o:userhidden", BooleanText.format(this.userHidden));

        if (this.bullet != 0)
            writer.writeAttribute("o:bullet", BooleanText.format(this.bullet));

        if (this.hr != 0)
            writer.writeAttribute("o:hr", BooleanText.format(this.hr));

        if (this.hrStd != 0)
            writer.writeAttribute("o:hrstd", BooleanText.format(this.hrStd));

        if (this.hrNoShade != 0)
            writer.writeAttribute("o:hrnoshade", BooleanText.format(this.hrNoShade));

        // hrPct is written only when not NaN, so a parsed value of 0 is still written, unlike the
        // int fields.
        if (!DoubleUtils.isNaN(this.hrPct))
            writer.writeAttribute("o:hrpct", XmlConvert.toString(this.hrPct));

        if (this.hrAlign != 0)
            writer.writeAttribute("o:hralign", Alignment.format(this.hrAlign));

        if (this.allowInCell != 0)
            writer.writeAttribute("o:allowincell", BooleanText.format(this.allowInCell));

        if (this.allowOverlap != 0)
            writer.writeAttribute("o:allowoverlap", BooleanText.format(this.allowOverlap));

        if (this.userDrawn != 0)
            writer.writeAttribute("o:userdrawn", BooleanText.format(this.userDrawn));

        if (this.borderTopColor != null)
            writer.writeAttribute("o:bordertopcolor", this.borderTopColor);

        if (this.borderLeftColor != null)
            writer.writeAttribute("o:borderleftcolor", this.borderLeftColor);

        if (this.borderBottomColor != null)
            writer.writeAttribute("o:borderbottomcolor", this.borderBottomColor);

        if (this.borderRightColor != null)
            writer.writeAttribute("o:borderrightcolor", this.borderRightColor);

        if (this.dgmLayout != 0)
            writer.writeAttribute("o:dgmlayout", XmlConvert.toString(this.dgmLayout));

        if (this.dgmNodeKind != 0)
            writer.writeAttribute("o:dgmnodekind", XmlConvert.toString(this.dgmNodeKind));

        if (this.dgmLayoutMru != 0)
            writer.writeAttribute("o:dgmlayoutmru", XmlConvert.toString(this.dgmLayoutMru));

        if (this.insetMode != 0)
            writer.writeAttribute("o:insetmode", DimensionMode.format(this.insetMode));

        // filled and fillcolor are written without a prefix, while the neighbouring table
        // attributes use "o:".
        if (this.filled != 0)
            writer.writeAttribute("filled", StrictBooleanLiteral.nameOf(this.filled));

        if (this.fillColor != null)
            writer.writeAttribute("fillcolor", this.fillColor);

        if (this.editAs != 0)
            writer.writeAttribute("editas", DiagramType.format(this.editAs));

        if (this.tableProperties != null)
            writer.writeAttribute("o:tableproperties", this.tableProperties);

        if (this.tableLimits != null)
            writer.writeAttribute("o:tablelimits", this.tableLimits);

        // Children are written in list order, which is the order they were read or created.
        Iterator iterator1 = this.children.getIterator();
        try {
            while (iterator1.hasNext()) {
                ElementWrapper elementData = (ElementWrapper) iterator1.next();
                // The prefix comes from the table index of the wrapper name: 0–8 and 24–34 use
                // "v", 9–14 and 35 use "o", 15–20 "wvml", 21 "x", and 22–23 "ppt". Each cast must
                // match the type created for that index in readElements and createChild. The
                // switch has no default, so a wrapper whose name maps outside 0–35 would be
                // skipped.
                switch (elementNames.indexOf(elementData.getName())) {
                    case 0:
                        ((ShapeAttributes) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 1:
                        ((VmlFormulasElement) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 3:
                        ((VmlFillElement) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 2:
                        ((VmlHandlesElement) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 4:
                        ((VmlStroke) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 5:
                        ((FillAttributes) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 6:
                        ((ShapeTextAttributes) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 7:
                        ((VmlShapeProperties) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 8:
                        ((ShapeAttributes2) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 9:
                        ((ShapeLayout) elementData.getValue()).writeXml("o", writer, elementData.getName());
                        break;
                    case 10:
                        ((Shape3D) elementData.getValue()).writeXml("o", writer, elementData.getName());
                        break;
                    case 11:
                        ((VmlShape) elementData.getValue()).writeXml("o", writer, elementData.getName());
                        break;
                    case 12:
                        ((ShapeProperties) elementData.getValue()).writeXml("o", writer, elementData.getName());
                        break;
                    case 13:
                        ((VmlOfficeVersion) elementData.getValue()).writeXml("o", writer, elementData.getName());
                        break;
                    case 14:
                        ((SignatureLine) elementData.getValue()).writeXml("o", writer, elementData.getName());
                        break;
                    case 15:
                        ((WrapFormat) elementData.getValue()).writeXml("wvml", writer, elementData.getName());
                        break;
                    case 16:
                        ((UnknownElement) elementData.getValue()).writeXml("wvml", writer, elementData.getName());
                        break;
                    case 17:
                        ((LineStyle) elementData.getValue()).writeXml("wvml", writer, elementData.getName());
                        break;
                    case 18:
                        ((LineStyle) elementData.getValue()).writeXml("wvml", writer, elementData.getName());
                        break;
                    case 19:
                        ((LineStyle) elementData.getValue()).writeXml("wvml", writer, elementData.getName());
                        break;
                    case 20:
                        ((LineStyle) elementData.getValue()).writeXml("wvml", writer, elementData.getName());
                        break;
                    case 21:
                        ((DefaultElement2) elementData.getValue()).writeXml("x", writer, elementData.getName());
                        break;
                    case 22:
                        ((IdElement) elementData.getValue()).writeXml("ppt", writer, elementData.getName());
                        break;
                    case 23:
                        ((RecolorInfo) elementData.getValue()).writeXml("ppt", writer, elementData.getName());
                        break;
                    // A nested group writes itself through this same method, opening its own "v"
                    // element named by its wrapper name.
                    case 24:
                        ((VmlGroup) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 25:
                        ((VmlShapeElement2) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 26:
                        ((ShapeTypeElement) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 27:
                        ((VmlShapeElement3) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 28:
                        ((VmlShape4) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 29:
                        ((VmlShape5) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 30:
                        ((VmlShape6) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 31:
                        ((VmlShapeElement) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 32:
                        ((VmlShape2) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 33:
                        ((VmlShape3) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 34:
                        ((VmlRoundRect) elementData.getValue()).writeXml("v", writer, elementData.getName());
                        break;
                    case 35:
                        ((VmlDiagramData) elementData.getValue()).writeXml("o", writer, elementData.getName());
                        break;
                }
            }
        } finally {
            // The iterator is disposed only if it implements Disposable, and the finally runs even
            // when a child's write throws.
            if (TypeHelper.isInstanceOf(iterator1, Disposable.class))
                ((Disposable) iterator1).dispose();

        }
        // Closes the element opened at the start of this method, after all attributes and children
        // have been written.
        writer.writeEndElement();
    }

    @Override
    public ElementWrapper.ElementFactory getElementFactory() {
        return this.delegateFactory;
    }

    /**
     * Creates an empty typed child for a known element name, appends it to children, and returns
     * its wrapper for the caller to fill. For example createChild("oval") gives index 31, appends
     * an ElementWrapper named "oval" holding a new VmlShapeElement, and returns it. Repeated calls
     * with the same name each append a new child.
     */
    private ElementWrapper createChild(String elementName) {
        ElementWrapper element;
        switch (elementNames.indexOf(elementName)) {
            case 0:
                element = new ElementWrapper("path", new ShapeAttributes());
                break;
            case 3:
                element = new ElementWrapper("fill", new VmlFillElement());
                break;
            case 2:
                element = new ElementWrapper("handles", new VmlHandlesElement());
                break;
            case 1:
                element = new ElementWrapper("formulas", new VmlFormulasElement());
                break;
            case 4:
                element = new ElementWrapper("stroke", new VmlStroke());
                break;
            case 5:
                element = new ElementWrapper("shadow", new FillAttributes());
                break;
            case 6:
                element = new ElementWrapper("textbox", new ShapeTextAttributes());
                break;
            case 7:
                element = new ElementWrapper("textpath", new VmlShapeProperties());
                break;
            case 8:
                element = new ElementWrapper("imagedata", new ShapeAttributes2());
                break;
            case 9:
                element = new ElementWrapper("skew", new ShapeLayout());
                break;
            case 10:
                element = new ElementWrapper("extrusion", new Shape3D());
                break;
            case 11:
                element = new ElementWrapper("callout", new VmlShape());
                break;
            case 12:
                element = new ElementWrapper("lock", new ShapeProperties());
                break;
            case 13:
                element = new ElementWrapper("clippath", new VmlOfficeVersion());
                break;
            case 14:
                element = new ElementWrapper("signatureline", new SignatureLine());
                break;
            case 15:
                element = new ElementWrapper("wrap", new WrapFormat());
                break;
            case 16:
                element = new ElementWrapper("anchorlock", new UnknownElement());
                break;
            case 17:
                element = new ElementWrapper("bordertop", new LineStyle());
                break;
            case 18:
                element = new ElementWrapper("borderbottom", new LineStyle());
                break;
            case 19:
                element = new ElementWrapper("borderleft", new LineStyle());
                break;
            case 20:
                element = new ElementWrapper("borderright", new LineStyle());
                break;
            case 21:
                element = new ElementWrapper("ClientData", new DefaultElement2());
                break;
            case 22:
                element = new ElementWrapper("textdata", new IdElement());
                break;
            case 23:
                element = new ElementWrapper("recolorinfo", new RecolorInfo());
                break;
            case 24:
                element = new ElementWrapper("group", new VmlGroup());
                break;
            case 25:
                element = new ElementWrapper("shape", new VmlShapeElement2());
                break;
            case 26:
                element = new ElementWrapper("shapetype", new ShapeTypeElement());
                break;
            case 27:
                element = new ElementWrapper("arc", new VmlShapeElement3());
                break;
            case 28:
                element = new ElementWrapper("curve", new VmlShape4());
                break;
            case 29:
                element = new ElementWrapper("image", new VmlShape5());
                break;
            case 30:
                element = new ElementWrapper("line", new VmlShape6());
                break;
            case 31:
                element = new ElementWrapper("oval", new VmlShapeElement());
                break;
            case 32:
                element = new ElementWrapper("polyline", new VmlShape2());
                break;
            case 33:
                element = new ElementWrapper("rect", new VmlShape3());
                break;
            case 34:
                element = new ElementWrapper("roundrect", new VmlRoundRect());
                break;
            case 35:
                element = new ElementWrapper("diagram", new VmlDiagramData());
                break;
            default:
                // Names outside 0–35 are rejected, including attribute names such as "id" (index
                // 36), so no wrapper with an unknown name can reach the list this way.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
        }
        // The wrapper is added before it is returned, so a caller that later fails to fill it
        // still leaves it in children.
        this.children.addItem(element);
        return element;
    }

    /**
     * Returns the value of the "id" attribute.
     */
    @Override
    public String getId() {
        return this.shapeId;
    }

    @Override
    public void setId(String value) {
        this.shapeId = value;
    }

    /**
     * Returns the "style" attribute value; setName replaces it.
     */
    @Override
    public String getName() {
        return this.style;
    }

    @Override
    public void setName(String value) {
        this.style = value;
    }

    /**
     * Returns the "coordsize" attribute value; setCoordSize is its setter.
     */
    @Override
    public String getType() {
        return this.coordSize;
    }

    public void setCoordSize(String value) {
        this.coordSize = value;
    }

    /**
     * Returns the "coordorigin" attribute value; setCoordOrigin is its setter.
     */
    @Override
    public String getValue() {
        return this.coordOrigin;
    }

    public void setCoordOrigin(String value) {
        this.coordOrigin = value;
    }

    /**
     * Returns the "o:spid" attribute value, which setValue writes.
     */
    public String getSpid() {
        return this.spid;
    }

    /**
     * Stores into spid, not coordOrigin, so a value set here comes back from getSpid rather than
     * from getValue.
     */
    @Override
    public void setValue(String value) {
        this.spid = value;
    }

    /**
     * Stores into dgmLayout; a 0 here leaves "o:dgmlayout" out of the output.
     */
    @Override
    public void setKind(int value) {
        this.dgmLayout = value;
    }

    /**
     * Stores into dgmNodeKind; a 0 here leaves "o:dgmnodekind" out of the output.
     */
    @Override
    public void setMode(int value) {
        this.dgmNodeKind = value;
    }

    /**
     * Returns the filled code, the same field that setSize writes.
     */
    @Override
    public int getKind() {
        return this.filled;
    }

    /**
     * Stores the filled code; writeXml formats it with StrictBooleanLiteral.nameOf and omits it
     * when 0.
     */
    @Override
    public void setSize(int value) {
        this.filled = value;
    }

    /**
     * Returns the "fillcolor" attribute value; setTitle replaces it.
     */
    @Override
    public String getTitle() {
        return this.fillColor;
    }

    @Override
    public void setTitle(String value) {
        this.fillColor = value;
    }

    /**
     * Returns the editas code parsed by DiagramType; setPriority replaces it, and writeXml omits
     * it when 0.
     */
    @Override
    public int getPriority() {
        return this.editAs;
    }

    @Override
    public void setPriority(int value) {
        this.editAs = value;
    }

    /**
     * Returns the children's wrappers as an ElementWrapper array, in the list's order.
     */
    @Override
    public ElementWrapper[] getElements() {
        return this.children.toArray(new ElementWrapper[0]);
    }

    static {
        // Table order defines every index used by the switches above: "path" is 0, "diagram" 35,
        // "id" 36 and "o:tablelimits" 74. Inserting or moving a name shifts every later index and
        // breaks all four switches.
        elementNames = new NameTable("path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "group", "shape", "shapetype", "arc", "curve", "image", "line", "oval", "polyline", "rect", "roundrect", "diagram", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "filled", "fillcolor", "editas", "o:tableproperties", "o:tablelimits");
    }
}
