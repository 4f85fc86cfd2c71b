/*
 * Models one VML curve element with its attributes and child elements, and reads it from XML and
 * writes it back. readXml first passes the reader to parseAttributes, which stores each recognised
 * attribute in its field. It then walks the child elements and appends each known one to the
 * shapes list, wrapped in an ElementWrapper with its element name. writeXml emits only the
 * attributes that differ from their unset value, in one fixed order, and then the children in list
 * order, each with the namespace prefix of its group. The shared attributeNames table drives every
 * dispatch: indices 0 to 23 are child element names and 24 to 80 are attribute names. Children can
 * also be added through the factory returned by getChildFactory, which routes to resolveShape.
 */
package com.belvovio.signature.internal.shaded.office.presentation.internal.vml;

import com.belvovio.signature.internal.shaded.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shaded.office.presentation.internal.util.NameTable;
import com.belvovio.signature.internal.shaded.office.presentation.internal.util.TypeHelper;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.DoubleUtils;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.IDisposable;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlConvert;
import java.util.Iterator;

/**
 * Integer fields hold codes produced by parser helpers such as BooleanText and
 * StrictBooleanLiteral, and 0 means the attribute is absent. Float fields use NaN for absent, and
 * string fields use null. Many inherited accessors read or write a field whose name differs from
 * the accessor's, so check which field a method touches before relying on it.
 */
public class VmlCurve extends ElementContainer
{
    /**
     * Raw text of the id attribute, returned by getId and written back as id when it is not null.
     */
    private String id;
    /**
     * Raw text of the style attribute, stored unparsed; getName and setName read and replace this
     * field.
     */
    private String style;
    private String href;
    private String target;
    private String cssClass;
    private String title;
    private String alternateText;
    /**
     * Raw coordsize text as read. getType returns it, and nothing here parses it into numbers.
     */
    private String coordSize;
    private String coordOrigin;
    private String wrapCoords;
    /**
     * StrictBooleanLiteral code for the print attribute. Because 0 is the unset value, writeXml
     * omits print whenever the field is 0.
     */
    private int print;
    private String spid;
    private int oned;
    /**
     * Parsed with XmlConvert.toInt32. Because 0 is both its default and the value writeXml skips,
     * an input of o:regroupid="0" is not written back.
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
     * Result of parseDoubleValue narrowed to float. NaN marks it absent: initDefaults sets NaN and
     * writeXml checks for it.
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
    /**
     * StrictBooleanLiteral code for filled. getKind and setSize read and write this field.
     */
    private int filled;
    private String fillColor;
    private String opacity;
    /**
     * StrictBooleanLiteral code for stroked, shared with getDepth and setDepth.
     */
    private int stroked;
    private String strokeColor;
    private String strokeWeight;
    private int insetPen;
    /**
     * Uses the same NaN convention as hrPct. It is exposed through getScale and setScale, so a
     * caller that sets NaN removes o:spt from the output.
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
     * Parsed with BooleanValue, the only field here that uses that parser instead of BooleanText.
     */
    private int ole;
    private int preferRelative;
    private int clipToWrap;
    private int clip;
    /**
     * Raw text of the from attribute and the backing field of getHref and setHref. It is separate
     * from the href field, which holds the href attribute and has no accessor in this class.
     */
    private String from;
    private String control1;
    private String control2;
    /**
     * Backing field of getTarget and setTarget. It holds the to attribute; the target attribute is
     * kept in the target field.
     */
    private String to;
    /**
     * Child elements in document or insertion order. Each entry's name decides the type its
     * element is cast to in writeXml. The list is created only in initDefaults.
     */
    private GenericList<ElementWrapper> shapes;
    /**
     * Factory returned by getChildFactory; it stays null until initDelegates has run.
     */
    private ElementWrapper.ElementFactory idResolver;

    /** 
     Gets ID.
    
    
     @return ID. 
    */
    @Override
    public String getId()
    {
        return id;
    }

    /** 
     Sets ID.
     @param value ID. 
    */
    @Override
    public void setId(String value)
    {
        id = value;
    }

    /**
     * Returns the raw style attribute text rather than an element name. setName overwrites the
     * same text, so it changes what writeXml emits as style.
     */
    @Override
    public String getName()
    {
        return style;
    }

    @Override
    public void setName(String value)
    {
        style = value;
    }

    /**
     * Returns the coordsize attribute text as read; this class has no matching setter.
     */
    @Override
    public String getType()
    {
        return coordSize;
    }

    /**
     * Returns the coordorigin text, which is a different field from the one setValue writes.
     */
    @Override
    public String getValue()
    {
        return coordOrigin;
    }

    /**
     * Stores into spid, which writeXml emits as o:spid when it is not null.
     */
    @Override
    public void setValue(String value)
    {
        spid = value;
    }

    /**
     * Writes dgmLayout, which is emitted as o:dgmlayout only when nonzero, so passing 0 drops the
     * attribute.
     */
    @Override
    public void setKind(int value)
    {
        dgmLayout = value;
    }

    /**
     * Writes dgmNodeKind under the same rule: a value of 0 leaves o:dgmnodekind out of the output.
     */
    @Override
    public void setMode(int value)
    {
        dgmNodeKind = value;
    }

    /**
     * Returns the StrictBooleanLiteral code of filled, which is 0 when the attribute was absent.
     */
    @Override
    public int getKind()
    {
        return filled;
    }

    /**
     * Shares the filled field with getKind. The int is written through
     * StrictBooleanLiteral.nameOf, so it has to be a code that method accepts, and 0 removes the
     * attribute.
     */
    @Override
    public void setSize(int value)
    {
        filled = value;
    }

    /**
     * Returns the fillcolor attribute text unparsed, or null when it is absent.
     */
    @Override
    public String getTitle()
    {
        return fillColor;
    }

    /**
     * Replaces fillcolor; null suppresses the attribute on write.
     */
    @Override
    public void setTitle(String value)
    {
        fillColor = value;
    }

    /**
     * Returns the StrictBooleanLiteral code of stroked, 0 when absent.
     */
    @Override
    public int getDepth()
    {
        return stroked;
    }

    /**
     * A nonzero value is written back through StrictBooleanLiteral.nameOf, and 0 drops stroked.
     */
    @Override
    public void setDepth(int value)
    {
        stroked = value;
    }

    /**
     * Returns the strokecolor text as read.
     */
    @Override
    public String getAlias()
    {
        return strokeColor;
    }

    /**
     * Replaces strokecolor; null removes it from the output.
     */
    @Override
    public void setAlias(String value)
    {
        strokeColor = value;
    }

    /**
     * Returns strokeweight as raw text; no unit conversion happens here.
     */
    @Override
    public String getLabel()
    {
        return strokeWeight;
    }

    /**
     * Replaces strokeweight; null removes it from the output.
     */
    @Override
    public void setLabel(String value)
    {
        strokeWeight = value;
    }

    /**
     * Returns o:spt as a float, NaN when it is absent.
     */
    @Override
    public float getScale()
    {
        return spt;
    }

    /**
     * Setting NaN hides o:spt from writeXml; any other value, including 0, is written.
     */
    @Override
    public void setScale(float value)
    {
        spt = value;
    }

    /**
     * Stores a ConnectorType code, which ConnectorType.format turns back into text when it is
     * nonzero.
     */
    @Override
    public void setOffset(int value)
    {
        connectorType = value;
    }

    /**
     * Stores into preferRelative, a BooleanText code written as o:preferrelative when nonzero.
     */
    @Override
    public void setWeight(int value)
    {
        preferRelative = value;
    }

    /**
     * Returns the curve's from attribute text.
     */
    @Override
    public String getHref()
    {
        return from;
    }

    /**
     * Replaces the from attribute; null omits it on write.
     */
    @Override
    public void setHref(String value)
    {
        from = value;
    }

    /**
     * Returns the to attribute text.
     */
    @Override
    public String getTarget()
    {
        return to;
    }

    /**
     * Replaces the to attribute; null omits it on write.
     */
    @Override
    public void setTarget(String value)
    {
        to = value;
    }

    /** 
     Get array of shapes.
    
    
     @return array of shapes. 
    */
    @Override
    public ElementWrapper[] getChildren()
    {
        // Returns the wrappers in list order, which for parsed input is document order. The
        // wrapper objects themselves are the same ones held in shapes.
        return shapes.toArray(new ElementWrapper[0]);
    }

    /**
     * One table serves both lookups. Entries 0 to 23 are child element names and 24 to 80 are
     * attribute names, and the case numbers in readXml, parseAttributes, writeXml and resolveShape
     * depend on these positions. For example, inserting a name before "id" would shift id from 24
     * to 25, and every later case would then read the wrong field.
     */
    private static final NameTable attributeNames = new NameTable("path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "from", "control1", "control2", "to");

    /**
     * Reads the attributes, then the children, until it reaches the end tag whose local name
     * equals this element's. Nodes that are not elements, such as text, are passed over without
     * effect.
     */
    @Override
    protected void readXml(com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlReader reader)
    {
        // Captured before the attributes are visited so that the loop can recognise this element's
        // own end tag.
        String initialName = reader.getLocalName();
        // Must run before isEmptyElement, because parseAttributes finishes by returning the reader
        // to the element node.
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so shapes stays empty.
        if (reader.isEmptyElement())
            return;
        // Set when the reader has already moved past a child, so the next pass must not call
        // read() again and lose a node.
        boolean skip = false;
    
        // After a skipped subtree the reader already stands on the next node; node type 15 is an end element
        while (((skip && !reader.isEOF()) || reader.read()) && ((reader.getNodeType() != 15) || (!StringUtils.equalsNullSafe(reader.getLocalName(), initialName))))
        {
            // Cleared on every pass so that only the case just taken decides whether the next read
            // is skipped.
            skip = false;
            // node type 1 is an element
            if (reader.getNodeType() != 1)
                continue;
            // Dispatch uses only the local name, so the prefix on a child is ignored. A child
            // whose name hits an attribute index (24 or above), such as one named id, falls to
            // default and is skipped like an unknown element.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // Each child type's constructor reads its own element from the reader. The
                    // wrapper keeps the name that later selects the cast and prefix in writeXml.
                    ShapeAttributes value = new ShapeAttributes(reader);
                    shapes.addItem(new ElementWrapper("path", value));
                    break;
                }
                case 1:
                {
                    VmlFormulasElement value = new VmlFormulasElement(reader);
                    shapes.addItem(new ElementWrapper("formulas", value));
                    break;
                }
                case 2:
                {
                    VmlHandlesElement value = new VmlHandlesElement(reader);
                    shapes.addItem(new ElementWrapper("handles", value));
                    break;
                }
                case 3:
                {
                    VmlFillElement value = new VmlFillElement(reader);
                    shapes.addItem(new ElementWrapper("fill", value));
                    break;
                }
                case 4:
                {
                    VmlStroke value = new VmlStroke(reader);
                    shapes.addItem(new ElementWrapper("stroke", value));
                    break;
                }
                case 5:
                {
                    FillAttributes value = new FillAttributes(reader);
                    shapes.addItem(new ElementWrapper("shadow", value));
                    break;
                }
                case 6:
                {
                    ShapeTextAttributes value = new ShapeTextAttributes(reader);
                    shapes.addItem(new ElementWrapper("textbox", value));
                    // textbox is one of the cases that treat the reader as already advanced,
                    // together with ClientData and unknown elements; the other cases rely on
                    // read() to step past the child.
                    skip = true;
                    break;
                }
                case 7:
                {
                    VmlShapeProperties value = new VmlShapeProperties(reader);
                    shapes.addItem(new ElementWrapper("textpath", value));
                    break;
                }
                case 8:
                {
                    VmlImageData value = new VmlImageData(reader);
                    shapes.addItem(new ElementWrapper("imagedata", value));
                    break;
                }
                case 9:
                {
                    ShapeLayout value = new ShapeLayout(reader);
                    shapes.addItem(new ElementWrapper("skew", value));
                    break;
                }
                case 10:
                {
                    Shape3D value = new Shape3D(reader);
                    shapes.addItem(new ElementWrapper("extrusion", value));
                    break;
                }
                case 11:
                {
                    VmlShape value = new VmlShape(reader);
                    shapes.addItem(new ElementWrapper("callout", value));
                    break;
                }
                case 12:
                {
                    ShapeProperties value = new ShapeProperties(reader);
                    shapes.addItem(new ElementWrapper("lock", value));
                    break;
                }
                case 13:
                {
                    VmlOfficeVersion value = new VmlOfficeVersion(reader);
                    shapes.addItem(new ElementWrapper("clippath", value));
                    break;
                }
                case 14:
                {
                    SignatureLine value = new SignatureLine(reader);
                    shapes.addItem(new ElementWrapper("signatureline", value));
                    break;
                }
                case 15:
                {
                    WrapFormat value = new WrapFormat(reader);
                    shapes.addItem(new ElementWrapper("wrap", value));
                    break;
                }
                case 16:
                {
                    AnchorLock value = new AnchorLock(reader);
                    shapes.addItem(new ElementWrapper("anchorlock", value));
                    break;
                }
                case 17:
                {
                    LineStyle value = new LineStyle(reader);
                    // The four border children all use LineStyle, and only the wrapper name
                    // records which side each one is.
                    shapes.addItem(new ElementWrapper("bordertop", value));
                    break;
                }
                case 18:
                {
                    LineStyle value = new LineStyle(reader);
                    shapes.addItem(new ElementWrapper("borderbottom", value));
                    break;
                }
                case 19:
                {
                    LineStyle value = new LineStyle(reader);
                    shapes.addItem(new ElementWrapper("borderleft", value));
                    break;
                }
                case 20:
                {
                    LineStyle value = new LineStyle(reader);
                    shapes.addItem(new ElementWrapper("borderright", value));
                    break;
                }
                case 21:
                {
                    VmlClientData value = new VmlClientData(reader);
                    shapes.addItem(new ElementWrapper("ClientData", value));
                    // Uses the same skip handling as textbox.
                    skip = true;
                    break;
                }
                case 22:
                {
                    IdElement value = new IdElement(reader);
                    shapes.addItem(new ElementWrapper("textdata", value));
                    break;
                }
                case 23:
                {
                    RecolorInfo value = new RecolorInfo(reader);
                    shapes.addItem(new ElementWrapper("recolorinfo", value));
                    break;
                }
                default:
                {
                    // Unknown children are discarded entirely and are not kept in shapes, so
                    // writeXml does not write them back.
                    reader.skip();
                    skip = true;
                    break;
                }

            }
    
        }
    }

    /**
     * Visits every attribute once and stores the recognised ones; when an attribute repeats, its
     * last value wins. Unrecognised attributes are ignored, so they disappear on the next write.
     */
    private void parseAttributes(com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations with the xmlns prefix never go into fields.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Stays true only when the qualified name matched directly; otherwise the fallback
            // lookup below runs.
            boolean isParsed = true;
            // Looks up the full qualified name, so o:spid matches here only when it is written
            // with the o prefix.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 24:
                {
                    id = reader.getValue();
                    break;
                }
                case 25:
                {
                    style = reader.getValue();
                    break;
                }
                case 26:
                {
                    href = reader.getValue();
                    break;
                }
                case 27:
                {
                    target = reader.getValue();
                    break;
                }
                case 28:
                {
                    cssClass = reader.getValue();
                    break;
                }
                case 29:
                {
                    title = reader.getValue();
                    break;
                }
                case 30:
                {
                    alternateText = reader.getValue();
                    break;
                }
                case 31:
                {
                    coordSize = reader.getValue();
                    break;
                }
                case 32:
                {
                    coordOrigin = reader.getValue();
                    break;
                }
                case 33:
                {
                    wrapCoords = reader.getValue();
                    break;
                }
                case 34:
                {
                    // StrictBooleanLiteral, BooleanText and BooleanValue are separate parsers, and
                    // each is paired with its own writer in writeXml; keep the pair together when
                    // moving an attribute.
                    print = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }
                case 35:
                {
                    spid = reader.getValue();
                    break;
                }
                case 36:
                {
                    oned = BooleanText.parse(reader.getValue());
                    break;
                }
                case 37:
                {
                    // Integer attributes go through XmlConvert.toInt32 and are stored as plain
                    // numbers, which XmlConvert.toString writes back.
                    regroupId = XmlConvert.toInt32(reader.getValue());
                    break;
                }
                case 38:
                {
                    doubleClickNotify = BooleanText.parse(reader.getValue());
                    break;
                }
                case 39:
                {
                    button = BooleanText.parse(reader.getValue());
                    break;
                }
                case 40:
                {
                    userHidden = BooleanText.parse(reader.getValue());
                    break;
                }
                case 41:
                {
                    bullet = BooleanText.parse(reader.getValue());
                    break;
                }
                case 42:
                {
                    hr = BooleanText.parse(reader.getValue());
                    break;
                }
                case 43:
                {
                    hrStd = BooleanText.parse(reader.getValue());
                    break;
                }
                case 44:
                {
                    hrNoShade = BooleanText.parse(reader.getValue());
                    break;
                }
                case 45:
                {
                    // The double from parseDoubleValue is narrowed to float, so digits beyond
                    // float precision are lost before the value is written again.
                    hrPct = (float)parseDoubleValue(reader.getValue());
                    break;
                }
                case 46:
                {
                    // Enumerated attributes store the int code from their parser, and the matching
                    // format method turns it back into text.
                    hrAlign = HorizontalRuleAlignment.parse(reader.getValue());
                    break;
                }
                case 47:
                {
                    allowInCell = BooleanText.parse(reader.getValue());
                    break;
                }
                case 48:
                {
                    allowOverlap = BooleanText.parse(reader.getValue());
                    break;
                }
                case 49:
                {
                    userDrawn = BooleanText.parse(reader.getValue());
                    break;
                }
                case 50:
                {
                    borderTopColor = reader.getValue();
                    break;
                }
                case 51:
                {
                    borderLeftColor = reader.getValue();
                    break;
                }
                case 52:
                {
                    borderBottomColor = reader.getValue();
                    break;
                }
                case 53:
                {
                    borderRightColor = reader.getValue();
                    break;
                }
                case 54:
                {
                    dgmLayout = XmlConvert.toInt32(reader.getValue());
                    break;
                }
                case 55:
                {
                    dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                    break;
                }
                case 56:
                {
                    dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                    break;
                }
                case 57:
                {
                    insetMode = DimensionMode.parse(reader.getValue());
                    break;
                }
                case 58:
                {
                    chromaKey = reader.getValue();
                    break;
                }
                case 59:
                {
                    filled = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }
                case 60:
                {
                    fillColor = reader.getValue();
                    break;
                }
                case 61:
                {
                    opacity = reader.getValue();
                    break;
                }
                case 62:
                {
                    stroked = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }
                case 63:
                {
                    strokeColor = reader.getValue();
                    break;
                }
                case 64:
                {
                    strokeWeight = reader.getValue();
                    break;
                }
                case 65:
                {
                    insetPen = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }
                case 66:
                {
                    spt = (float)parseDoubleValue(reader.getValue());
                    break;
                }
                case 67:
                {
                    connectorType = ConnectorType.parse(reader.getValue());
                    break;
                }
                case 68:
                {
                    // All three bw attributes use ColorMode.parseName, paired with
                    // ColorMode.formatName on write.
                    bwMode = ColorMode.parseName(reader.getValue());
                    break;
                }
                case 69:
                {
                    bwPure = ColorMode.parseName(reader.getValue());
                    break;
                }
                case 70:
                {
                    bwNormal = ColorMode.parseName(reader.getValue());
                    break;
                }
                case 71:
                {
                    forceDash = BooleanText.parse(reader.getValue());
                    break;
                }
                case 72:
                {
                    oleIcon = BooleanText.parse(reader.getValue());
                    break;
                }
                case 73:
                {
                    ole = BooleanValue.parse(reader.getValue());
                    break;
                }
                case 74:
                {
                    preferRelative = BooleanText.parse(reader.getValue());
                    break;
                }
                case 75:
                {
                    clipToWrap = BooleanText.parse(reader.getValue());
                    break;
                }
                case 76:
                {
                    clip = BooleanText.parse(reader.getValue());
                    break;
                }
                case 77:
                {
                    from = reader.getValue();
                    break;
                }
                case 78:
                {
                    control1 = reader.getValue();
                    break;
                }
                case 79:
                {
                    control2 = reader.getValue();
                    break;
                }
                case 80:
                {
                    to = reader.getValue();
                    break;
                }
                default:
                {
                    isParsed = false;
                    break;
                }

            }
    
            if (!isParsed)
            {
                // Second attempt, using the name returned by resolveQualifiedName, whose mapping
                // is defined outside this file. Its cases mirror the first switch exactly, so any
                // attribute added above must be added here too. A name that still matches nothing
                // has no default and is dropped.
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 24:
                    {
                        id = reader.getValue();
                        break;
                    }
                    case 25:
                    {
                        style = reader.getValue();
                        break;
                    }
                    case 26:
                    {
                        href = reader.getValue();
                        break;
                    }
                    case 27:
                    {
                        target = reader.getValue();
                        break;
                    }
                    case 28:
                    {
                        cssClass = reader.getValue();
                        break;
                    }
                    case 29:
                    {
                        title = reader.getValue();
                        break;
                    }
                    case 30:
                    {
                        alternateText = reader.getValue();
                        break;
                    }
                    case 31:
                    {
                        coordSize = reader.getValue();
                        break;
                    }
                    case 32:
                    {
                        coordOrigin = reader.getValue();
                        break;
                    }
                    case 33:
                    {
                        wrapCoords = reader.getValue();
                        break;
                    }
                    case 34:
                    {
                        print = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 35:
                    {
                        spid = reader.getValue();
                        break;
                    }
                    case 36:
                    {
                        oned = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 37:
                    {
                        regroupId = XmlConvert.toInt32(reader.getValue());
                        break;
                    }
                    case 38:
                    {
                        doubleClickNotify = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 39:
                    {
                        button = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 40:
                    {
                        userHidden = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 41:
                    {
                        bullet = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 42:
                    {
                        hr = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 43:
                    {
                        hrStd = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 44:
                    {
                        hrNoShade = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 45:
                    {
                        hrPct = (float)parseDoubleValue(reader.getValue());
                        break;
                    }
                    case 46:
                    {
                        hrAlign = HorizontalRuleAlignment.parse(reader.getValue());
                        break;
                    }
                    case 47:
                    {
                        allowInCell = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 48:
                    {
                        allowOverlap = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 49:
                    {
                        userDrawn = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 50:
                    {
                        borderTopColor = reader.getValue();
                        break;
                    }
                    case 51:
                    {
                        borderLeftColor = reader.getValue();
                        break;
                    }
                    case 52:
                    {
                        borderBottomColor = reader.getValue();
                        break;
                    }
                    case 53:
                    {
                        borderRightColor = reader.getValue();
                        break;
                    }
                    case 54:
                    {
                        dgmLayout = XmlConvert.toInt32(reader.getValue());
                        break;
                    }
                    case 55:
                    {
                        dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                        break;
                    }
                    case 56:
                    {
                        dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                        break;
                    }
                    case 57:
                    {
                        insetMode = DimensionMode.parse(reader.getValue());
                        break;
                    }
                    case 58:
                    {
                        chromaKey = reader.getValue();
                        break;
                    }
                    case 59:
                    {
                        filled = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 60:
                    {
                        fillColor = reader.getValue();
                        break;
                    }
                    case 61:
                    {
                        opacity = reader.getValue();
                        break;
                    }
                    case 62:
                    {
                        stroked = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 63:
                    {
                        strokeColor = reader.getValue();
                        break;
                    }
                    case 64:
                    {
                        strokeWeight = reader.getValue();
                        break;
                    }
                    case 65:
                    {
                        insetPen = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 66:
                    {
                        spt = (float)parseDoubleValue(reader.getValue());
                        break;
                    }
                    case 67:
                    {
                        connectorType = ConnectorType.parse(reader.getValue());
                        break;
                    }
                    case 68:
                    {
                        bwMode = ColorMode.parseName(reader.getValue());
                        break;
                    }
                    case 69:
                    {
                        bwPure = ColorMode.parseName(reader.getValue());
                        break;
                    }
                    case 70:
                    {
                        bwNormal = ColorMode.parseName(reader.getValue());
                        break;
                    }
                    case 71:
                    {
                        forceDash = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 72:
                    {
                        oleIcon = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 73:
                    {
                        ole = BooleanValue.parse(reader.getValue());
                        break;
                    }
                    case 74:
                    {
                        preferRelative = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 75:
                    {
                        clipToWrap = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 76:
                    {
                        clip = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 77:
                    {
                        from = reader.getValue();
                        break;
                    }
                    case 78:
                    {
                        control1 = reader.getValue();
                        break;
                    }
                    case 79:
                    {
                        control2 = reader.getValue();
                        break;
                    }
                    case 80:
                    {
                        to = reader.getValue();
                        break;
                    }

                }

            }

        }
        // Moves the reader from its last attribute back to the element node, which readXml's
        // isEmptyElement call and child loop depend on.
        reader.moveToElement();
    
    }

    /**
     * Builds the curve from the element the reader is positioned on, through the inherited
     * readFrom.
     */
    public VmlCurve(com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Creates an empty curve whose state is set up through the inherited resetState.
     */
    public VmlCurve()
    {
        resetState();
    }

    /**
     * Sets every numeric field to its unset value, 0 for ints and NaN for the two floats, which
     * writeXml treats as absent. String fields are not assigned here, so their current values
     * stay.
     */
    @Override
    protected void initDefaults()
    {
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
        // NaN rather than 0 lets a value of 0 that was read still be written, since writeXml tests
        // only for NaN.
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
        // Replaces any children already held with a new, empty list.
        shapes = new GenericList<ElementWrapper>();
    }

    @Override
    protected void initDelegates()
    {
        // Anonymous factory that gives callers holding only the ElementWrapper.ElementFactory type
        // access to resolveShape.
        idResolver = new ElementWrapper.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                // Returns a constant identifier string; nothing in this class reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_CurveElementData.AddShapeElementsInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name)
            {
                // Each call creates and appends a new child, so calling twice with the same name
                // yields two entries.
                return resolveShape(name);
            }

        };
    }

    /**
     * This element needs no extra setup beyond defaults and delegates.
     */
    @Override
    protected void initExtra()
    {
    }

    /**
     * Writes the start tag, then every attribute that is set, then the children, and finally the
     * end tag. Nothing is written for unknown attributes or children, because parsing never kept
     * them.
     */
    @Override
    public void writeXml(String prefix, com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlWriter writer, String name)
    {
        // The caller supplies this element's prefix and name; the namespace argument is null.
        writer.writeStartElement(prefix, name, null);
        // Attributes are emitted in the order of the name table, not in input order, so a round
        // trip can reorder them.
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
        if (alternateText != null)
            writer.writeAttributeString("alt", alternateText);
        if (coordSize != null)
            writer.writeAttributeString("coordsize", coordSize);
        if (coordOrigin != null)
            writer.writeAttributeString("coordorigin", coordOrigin);
        if (wrapCoords != null)
            writer.writeAttributeString("wrapcoords", wrapCoords);
        // Zero codes are skipped, so no int attribute can be written with the value 0.
        if (print != 0)
            writer.writeAttributeString("print", StrictBooleanLiteral.nameOf(print));
        if (spid != null)
            writer.writeAttributeString("o:spid", spid);
        if (oned != 0)
            writer.writeAttributeString("o:oned", BooleanText.format(oned));
        // For example, a regroupId of 5 is written as o:regroupid="5", while 0 omits the
        // attribute.
        if (regroupId != 0)
            writer.writeAttributeString("o:regroupid", XmlConvert.toString(regroupId));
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
        // Any value that is not NaN is written, including 0.
        if (!DoubleUtils.isNaN(hrPct))
            writer.writeAttributeString("o:hrpct", XmlConvert.toString(hrPct));
        if (hrAlign != 0)
            writer.writeAttributeString("o:hralign", HorizontalRuleAlignment.format(hrAlign));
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
            writer.writeAttributeString("o:dgmlayout", XmlConvert.toString(dgmLayout));
        if (dgmNodeKind != 0)
            writer.writeAttributeString("o:dgmnodekind", XmlConvert.toString(dgmNodeKind));
        if (dgmLayoutMru != 0)
            writer.writeAttributeString("o:dgmlayoutmru", XmlConvert.toString(dgmLayoutMru));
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
        // Uses the same NaN test as hrPct, so a scale of 0 still produces o:spt.
        if (!DoubleUtils.isNaN(spt))
            writer.writeAttributeString("o:spt", XmlConvert.toString(spt));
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
        // o:ole is formatted with BooleanValue.format, matching the parser used for it.
        if (ole != 0)
            writer.writeAttributeString("o:ole", BooleanValue.format(ole));
        if (preferRelative != 0)
            writer.writeAttributeString("o:preferrelative", BooleanText.format(preferRelative));
        if (clipToWrap != 0)
            writer.writeAttributeString("o:cliptowrap", BooleanText.format(clipToWrap));
        if (clip != 0)
            writer.writeAttributeString("o:clip", BooleanText.format(clip));
        if (from != null)
            writer.writeAttributeString("from", from);
        if (control1 != null)
            writer.writeAttributeString("control1", control1);
        if (control2 != null)
            writer.writeAttributeString("control2", control2);
        if (to != null)
            writer.writeAttributeString("to", to);
        // Children follow all attributes, in list order.
        Iterator<ElementWrapper> e = shapes.getEnumerator();
        try
        {
            while (e.hasNext())
            {
                ElementWrapper item = (ElementWrapper)e.next();
                // The wrapper name selects both the cast and the prefix. readXml and resolveShape,
                // the only places here that add to shapes, pair each name with the type its case
                // casts to. Names outside 0 to 23 match no case and are skipped without output.
                switch (attributeNames.indexOf(item.getName()))
                {
                    // Indices 0 to 8 are written with the v prefix.
                    case 0:
                    {
                        ((ShapeAttributes)item.getElement()).writeXml("v", writer, item.getName());
                        break;
                    }
                    case 1:
                    {
                        ((VmlFormulasElement)item.getElement()).writeXml("v", writer, item.getName());
                        break;
                    }
                    case 2:
                    {
                        ((VmlHandlesElement)item.getElement()).writeXml("v", writer, item.getName());
                        break;
                    }
                    case 3:
                    {
                        ((VmlFillElement)item.getElement()).writeXml("v", writer, item.getName());
                        break;
                    }
                    case 4:
                    {
                        ((VmlStroke)item.getElement()).writeXml("v", writer, item.getName());
                        break;
                    }
                    case 5:
                    {
                        ((FillAttributes)item.getElement()).writeXml("v", writer, item.getName());
                        break;
                    }
                    case 6:
                    {
                        ((ShapeTextAttributes)item.getElement()).writeXml("v", writer, item.getName());
                        break;
                    }
                    case 7:
                    {
                        ((VmlShapeProperties)item.getElement()).writeXml("v", writer, item.getName());
                        break;
                    }
                    case 8:
                    {
                        ((VmlImageData)item.getElement()).writeXml("v", writer, item.getName());
                        break;
                    }
                    // Indices 9 to 14 use the o prefix.
                    case 9:
                    {
                        ((ShapeLayout)item.getElement()).writeXml("o", writer, item.getName());
                        break;
                    }
                    case 10:
                    {
                        ((Shape3D)item.getElement()).writeXml("o", writer, item.getName());
                        break;
                    }
                    case 11:
                    {
                        ((VmlShape)item.getElement()).writeXml("o", writer, item.getName());
                        break;
                    }
                    case 12:
                    {
                        ((ShapeProperties)item.getElement()).writeXml("o", writer, item.getName());
                        break;
                    }
                    case 13:
                    {
                        ((VmlOfficeVersion)item.getElement()).writeXml("o", writer, item.getName());
                        break;
                    }
                    case 14:
                    {
                        ((SignatureLine)item.getElement()).writeXml("o", writer, item.getName());
                        break;
                    }
                    // Indices 15 to 20, wrap, anchorlock and the four borders, use the wvml
                    // prefix.
                    case 15:
                    {
                        ((WrapFormat)item.getElement()).writeXml("wvml", writer, item.getName());
                        break;
                    }
                    case 16:
                    {
                        ((AnchorLock)item.getElement()).writeXml("wvml", writer, item.getName());
                        break;
                    }
                    case 17:
                    {
                        ((LineStyle)item.getElement()).writeXml("wvml", writer, item.getName());
                        break;
                    }
                    case 18:
                    {
                        ((LineStyle)item.getElement()).writeXml("wvml", writer, item.getName());
                        break;
                    }
                    case 19:
                    {
                        ((LineStyle)item.getElement()).writeXml("wvml", writer, item.getName());
                        break;
                    }
                    case 20:
                    {
                        ((LineStyle)item.getElement()).writeXml("wvml", writer, item.getName());
                        break;
                    }
                    // ClientData is the only child written with the x prefix.
                    case 21:
                    {
                        ((VmlClientData)item.getElement()).writeXml("x", writer, item.getName());
                        break;
                    }
                    // textdata and recolorinfo use the ppt prefix.
                    case 22:
                    {
                        ((IdElement)item.getElement()).writeXml("ppt", writer, item.getName());
                        break;
                    }
                    case 23:
                    {
                        ((RecolorInfo)item.getElement()).writeXml("ppt", writer, item.getName());
                        break;
                    }

                }

            }
        }
        finally
        {
            // The iterator is disposed in finally, even if a child write throws, and only when it
            // implements IDisposable.
            if (TypeHelper.isInstance(e, IDisposable.class))
                ((IDisposable)e).dispose();
        
        }
        // Closes the element opened at the start, after every child has been written.
        writer.writeEndElement();
    }

    /**
     * Returns the factory built in initDelegates.
     */
    @Override
    public ElementWrapper.ElementFactory getChildFactory()
    {
        return idResolver;
    }

    /**
     * Creates an empty child of the type that the name selects, appends it to shapes and returns
     * that same wrapper so the caller can fill it in.
     */
    private ElementWrapper resolveShape(String name)
    {
        ElementWrapper shape;
        // Uses the same table lookup as readXml, so the accepted names are exactly indices 0 to
        // 23; an attribute name such as id reaches default and throws.
        switch (attributeNames.indexOf(name))
        {
            case 0:
            {
                shape = new ElementWrapper("path", new ShapeAttributes());
                break;
            }
            case 1:
            {
                shape = new ElementWrapper("formulas", new VmlFormulasElement());
                break;
            }
            case 2:
            {
                shape = new ElementWrapper("handles", new VmlHandlesElement());
                break;
            }
            case 3:
            {
                shape = new ElementWrapper("fill", new VmlFillElement());
                break;
            }
            case 4:
            {
                shape = new ElementWrapper("stroke", new VmlStroke());
                break;
            }
            case 5:
            {
                shape = new ElementWrapper("shadow", new FillAttributes());
                break;
            }
            case 6:
            {
                shape = new ElementWrapper("textbox", new ShapeTextAttributes());
                break;
            }
            case 7:
            {
                shape = new ElementWrapper("textpath", new VmlShapeProperties());
                break;
            }
            case 8:
            {
                shape = new ElementWrapper("imagedata", new VmlImageData());
                break;
            }
            case 9:
            {
                shape = new ElementWrapper("skew", new ShapeLayout());
                break;
            }
            case 10:
            {
                shape = new ElementWrapper("extrusion", new Shape3D());
                break;
            }
            case 11:
            {
                shape = new ElementWrapper("callout", new VmlShape());
                break;
            }
            case 12:
            {
                shape = new ElementWrapper("lock", new ShapeProperties());
                break;
            }
            case 13:
            {
                shape = new ElementWrapper("clippath", new VmlOfficeVersion());
                break;
            }
            case 14:
            {
                shape = new ElementWrapper("signatureline", new SignatureLine());
                break;
            }
            case 15:
            {
                shape = new ElementWrapper("wrap", new WrapFormat());
                break;
            }
            case 16:
            {
                shape = new ElementWrapper("anchorlock", new AnchorLock());
                break;
            }
            case 17:
            {
                // The four border names all map to LineStyle, and the wrapper name keeps them
                // apart.
                shape = new ElementWrapper("bordertop", new LineStyle());
                break;
            }
            case 18:
            {
                shape = new ElementWrapper("borderbottom", new LineStyle());
                break;
            }
            case 19:
            {
                shape = new ElementWrapper("borderleft", new LineStyle());
                break;
            }
            case 20:
            {
                shape = new ElementWrapper("borderright", new LineStyle());
                break;
            }
            case 21:
            {
                shape = new ElementWrapper("ClientData", new VmlClientData());
                break;
            }
            case 22:
            {
                shape = new ElementWrapper("textdata", new IdElement());
                break;
            }
            case 23:
            {
                shape = new ElementWrapper("recolorinfo", new RecolorInfo());
                break;
            }
            default:
            {
                // An unknown name throws before anything is added, so shapes stays unchanged.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }

        }
    
        // The new child is appended at the end, so writeXml emits it after the existing children.
        shapes.addItem(shape);
        return shape;
    }

}
