/*
 * Holds the attributes of a VML fill element and an optional nested fill child, reads them from an
 * XmlReader and writes them back with an XmlWriter. readXml first runs readAttributes, which maps
 * each attribute name through the shared attributeNames table to a field. It then walks the child
 * elements and keeps only one named fill, as a ShapeExt. String attributes are stored as read,
 * while the enum-like ones are stored as int codes from helper parse methods, with 0 meaning
 * absent. writeXml emits only fields that are non-null or non-zero, in a fixed order, followed by
 * the nested fill.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * Every field starts null or 0 and stays so unless its attribute is read or a setter runs;
 * writeXml relies on that to decide what to omit.
 */
public class VmlFillElement extends ElementBase
{
    private String id;
    /**
     * type, on, aspect, alignshape, method, detectMouseClick, recolor and rotate hold int codes
     * from FillType4, StrictBooleanLiteral, ResolveMode, ScaleMode2 and BooleanText; writeXml
     * treats 0 as unset.
     */
    private int type;
    private int on;
    private String color;
    private String opacity;
    private String color2;
    private String src;
    private String href;
    private String althref;
    private String size;
    private String origin;
    private String position;
    private int aspect;
    private String colors;
    private String angle;
    private int alignshape;
    private String focus;
    private String focussize;
    private String focusposition;
    private int method;
    private int detectMouseClick;
    private String title;
    private String opacity2;
    private int recolor;
    private int rotate;
    /**
     * relId holds the r:id attribute and relid, below, the o:relid attribute; the two names differ
     * only by case.
     */
    private String relId;
    private String relid;
    /**
     * The nested fill child, set only when one is read; while it is null no child element is
     * written.
     */
    private ShapeExt oFill;
    /**
     * Built in initDelegates; each delegate only reports a fixed identifier string.
     */
    private ShapeExt.TypeGroupBase addFillDelegate;
    private ShapeExt.ExtGroupBase setFillDelegate;
    /**
     * Index 0 is the child element name matched in readXml, and indexes 1 to 27 are the attribute
     * names matched in readAttributes, prefixed forms such as o:href included. The case labels in
     * both methods depend on this order, so inserting a name shifts every later case.
     */
    private static final NameTable attributeNames = new NameTable("fill", "id", "type", "on", "color", "opacity", "color2", "src", "o:href", "o:althref", "size", "origin", "position", "aspect", "colors", "angle", "alignshape", "focus", "focussize", "focusposition", "method", "o:detectmouseclick", "o:title", "o:opacity2", "recolor", "rotate", "r:id", "o:relid");
    
    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the attributes are visited, so it is the element's own local name; the
        // loop stops at the end tag that carries it.
        final String startName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag or children, so reading on would consume the parent's
        // content.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after reader.skip(), which already leaves the reader on the next node; the loop
        // condition then skips read(), which would otherwise pass over that node. Example: in a
        // fill holding <a/><b/>, skipping a lands on b, and b is examined without an extra read.
        boolean processed = false;
        // node type 1 is an element start, 15 an element end
        while ((processed && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), startName))) {
            processed = false;
            // Text, whitespace and end tags of children are ignored; only element starts are
            // dispatched.
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Matched by local name only, so the child's prefix is not checked. Any child whose
            // name maps to an index other than 0, even one equal to an attribute entry such as
            // color, falls to default and is skipped.
            switch (VmlFillElement.attributeNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // A second fill child replaces an earlier one. processed stays false, so the
                    // next iteration calls read() to advance from wherever ShapeExt left the
                    // reader.
                    oFill = new ShapeExt(reader);
                    break;
                }
                default: {
                    reader.skip();
                    processed = true;
                    break;
                }
            }
        }
    }
    
    /**
     * Visits each attribute of the current element and stores the recognised ones; names found in
     * neither lookup are dropped.
     */
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix carry no fill data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Stays true when the raw name matched a table entry; the default branch clears it so
            // the qualified-name lookup below is tried.
            boolean skipped = true;
            // Looks up the name as written, prefix included, so an attribute o:href maps to index
            // 8 and sets href.
            switch (VmlFillElement.attributeNames.indexOf(reader.getName())) {
                case 1: {
                    id = reader.getValue();
                    break;
                }
                case 2: {
                    // Enum-like values are turned into int codes here; writeXml turns them back
                    // with the matching nameOf or format helper.
                    type = FillType4.parse(reader.getValue());
                    break;
                }
                case 3: {
                    on = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }
                case 4: {
                    color = reader.getValue();
                    break;
                }
                case 5: {
                    opacity = reader.getValue();
                    break;
                }
                case 6: {
                    color2 = reader.getValue();
                    break;
                }
                case 7: {
                    src = reader.getValue();
                    break;
                }
                case 8: {
                    href = reader.getValue();
                    break;
                }
                case 9: {
                    althref = reader.getValue();
                    break;
                }
                case 10: {
                    size = reader.getValue();
                    break;
                }
                case 11: {
                    origin = reader.getValue();
                    break;
                }
                case 12: {
                    position = reader.getValue();
                    break;
                }
                case 13: {
                    aspect = ResolveMode.parse(reader.getValue());
                    break;
                }
                case 14: {
                    colors = reader.getValue();
                    break;
                }
                case 15: {
                    angle = reader.getValue();
                    break;
                }
                case 16: {
                    alignshape = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }
                case 17: {
                    focus = reader.getValue();
                    break;
                }
                case 18: {
                    focussize = reader.getValue();
                    break;
                }
                case 19: {
                    focusposition = reader.getValue();
                    break;
                }
                case 20: {
                    method = ScaleMode2.parse(reader.getValue());
                    break;
                }
                case 21: {
                    detectMouseClick = BooleanText.parse(reader.getValue());
                    break;
                }
                case 22: {
                    title = reader.getValue();
                    break;
                }
                case 23: {
                    opacity2 = reader.getValue();
                    break;
                }
                case 24: {
                    recolor = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }
                case 25: {
                    rotate = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }
                case 26: {
                    relId = reader.getValue();
                    break;
                }
                case 27: {
                    relid = reader.getValue();
                    break;
                }
                default: {
                    skipped = false;
                    break;
                }
            }
            // Fallback for names that did not match as written: the name from resolveQualifiedName
            // is looked up with the same case mapping, and a name that still does not match is
            // dropped.
            if (!skipped) {
                switch (VmlFillElement.attributeNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 1: {
                        id = reader.getValue();
                        break;
                    }
                    case 2: {
                        type = FillType4.parse(reader.getValue());
                        break;
                    }
                    case 3: {
                        on = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 4: {
                        color = reader.getValue();
                        break;
                    }
                    case 5: {
                        opacity = reader.getValue();
                        break;
                    }
                    case 6: {
                        color2 = reader.getValue();
                        break;
                    }
                    case 7: {
                        src = reader.getValue();
                        break;
                    }
                    case 8: {
                        href = reader.getValue();
                        break;
                    }
                    case 9: {
                        althref = reader.getValue();
                        break;
                    }
                    case 10: {
                        size = reader.getValue();
                        break;
                    }
                    case 11: {
                        origin = reader.getValue();
                        break;
                    }
                    case 12: {
                        position = reader.getValue();
                        break;
                    }
                    case 13: {
                        aspect = ResolveMode.parse(reader.getValue());
                        break;
                    }
                    case 14: {
                        colors = reader.getValue();
                        break;
                    }
                    case 15: {
                        angle = reader.getValue();
                        break;
                    }
                    case 16: {
                        alignshape = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 17: {
                        focus = reader.getValue();
                        break;
                    }
                    case 18: {
                        focussize = reader.getValue();
                        break;
                    }
                    case 19: {
                        focusposition = reader.getValue();
                        break;
                    }
                    case 20: {
                        method = ScaleMode2.parse(reader.getValue());
                        break;
                    }
                    case 21: {
                        detectMouseClick = BooleanText.parse(reader.getValue());
                        break;
                    }
                    case 22: {
                        title = reader.getValue();
                        break;
                    }
                    case 23: {
                        opacity2 = reader.getValue();
                        break;
                    }
                    case 24: {
                        recolor = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 25: {
                        rotate = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 26: {
                        relId = reader.getValue();
                        break;
                    }
                    case 27: {
                        relid = reader.getValue();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so readXml's
        // isEmptyElement check and child loop start from the element itself.
        reader.moveToElement();
    }
    
    /**
     * Builds the element from the reader's current element through readFrom.
     */
    public VmlFillElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    /**
     * Builds an element from no input, through resetState.
     */
    public VmlFillElement() {
        this.resetState();
    }
    
    /**
     * Puts each int code back to 0, the value writeXml treats as absent; string fields are not
     * touched here.
     */
    @Override
    protected void initFields() {
        type = 0;
        on = 0;
        aspect = 0;
        alignshape = 0;
        method = 0;
        detectMouseClick = 0;
        recolor = 0;
        rotate = 0;
    }
    
    @Override
    protected void initDelegates() {
        // Each anonymous delegate overrides only getDelegateId and returns a fixed identifier
        // string.
        addFillDelegate = new ShapeExt.TypeGroupBase()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FillElementData.AddFillInternal()";
            }
        };
        setFillDelegate = new ShapeExt.ExtGroupBase()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FillElementData.SetFillInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_FillElementData)";
            }
        };
    }
    
    @Override
    protected void postInit() {
    }
    
    /**
     * s is the prefix and s2 the local name given to writeStartElement with a null namespace.
     * Attributes come out in the order of the checks below whatever the input order, and prefixed
     * ones such as o:href are written with the prefix inside the name string.
     */
    @Override
    public void writeXml(final String s, final XmlWriter writer, final String s2) {
        writer.writeStartElement(s, s2, null);
        if (id != null) {
            writer.writeAttributeString("id", id);
        }
        // A code of 0 is never written, so an attribute value that parses to 0 does not survive a
        // read followed by a write.
        if (type != 0) {
            writer.writeAttributeString("type", FillType4.nameOf(type));
        }
        if (on != 0) {
            writer.writeAttributeString("on", StrictBooleanLiteral.nameOf(on));
        }
        if (color != null) {
            writer.writeAttributeString("color", color);
        }
        if (opacity != null) {
            writer.writeAttributeString("opacity", opacity);
        }
        if (color2 != null) {
            writer.writeAttributeString("color2", color2);
        }
        if (src != null) {
            writer.writeAttributeString("src", src);
        }
        if (href != null) {
            writer.writeAttributeString("o:href", href);
        }
        if (althref != null) {
            writer.writeAttributeString("o:althref", althref);
        }
        if (size != null) {
            writer.writeAttributeString("size", size);
        }
        if (origin != null) {
            writer.writeAttributeString("origin", origin);
        }
        if (position != null) {
            writer.writeAttributeString("position", position);
        }
        if (aspect != 0) {
            writer.writeAttributeString("aspect", ResolveMode.nameOf(aspect));
        }
        if (colors != null) {
            writer.writeAttributeString("colors", colors);
        }
        if (angle != null) {
            writer.writeAttributeString("angle", angle);
        }
        if (alignshape != 0) {
            writer.writeAttributeString("alignshape", StrictBooleanLiteral.nameOf(alignshape));
        }
        if (focus != null) {
            writer.writeAttributeString("focus", focus);
        }
        if (focussize != null) {
            writer.writeAttributeString("focussize", focussize);
        }
        if (focusposition != null) {
            writer.writeAttributeString("focusposition", focusposition);
        }
        if (method != 0) {
            // Uses ScaleMode2.format, the counterpart of the ScaleMode2.parse call in
            // readAttributes; BooleanText below is paired the same way.
            writer.writeAttributeString("method", ScaleMode2.format(method));
        }
        if (detectMouseClick != 0) {
            writer.writeAttributeString("o:detectmouseclick", BooleanText.format(detectMouseClick));
        }
        if (title != null) {
            writer.writeAttributeString("o:title", title);
        }
        if (opacity2 != null) {
            writer.writeAttributeString("o:opacity2", opacity2);
        }
        if (recolor != 0) {
            writer.writeAttributeString("recolor", StrictBooleanLiteral.nameOf(recolor));
        }
        if (rotate != 0) {
            writer.writeAttributeString("rotate", StrictBooleanLiteral.nameOf(rotate));
        }
        if (relId != null) {
            writer.writeAttributeString("r:id", relId);
        }
        if (relid != null) {
            writer.writeAttributeString("o:relid", relid);
        }
        // Written after every attribute, because an XmlWriter takes attributes only before any
        // child content; the child always gets prefix o and name fill.
        if (oFill != null) {
            oFill.writeXml("o", writer, "fill");
        }
        writer.writeEndElement();
    }
    
    /**
     * Accessors read and write fields directly with no checks; the int setters take the same codes
     * the parse helpers produce, and 0 keeps the attribute out of the output.
     */
    public final int getType() {
        return type;
    }
    
    public final void setType(final int value) {
        type = value;
    }
    
    public final int getOn() {
        return on;
    }
    
    public final void setOn(final int value) {
        on = value;
    }
    
    public final String getColor() {
        return color;
    }
    
    public final void setColor(final String value) {
        color = value;
    }
    
    public final String getOpacity() {
        return opacity;
    }
    
    public final void setOpacity(final String value) {
        opacity = value;
    }
    
    public final String getColor2() {
        return color2;
    }
    
    public final void setColor2(final String value) {
        color2 = value;
    }
    
    public final String getColors() {
        return colors;
    }
    
    public final void setColors(final String value) {
        colors = value;
    }
    
    public final String getAngle() {
        return angle;
    }
    
    public final void setAngle(final String value) {
        angle = value;
    }
    
    /**
     * focus has only a setter here; writeXml writes it whenever it is non-null.
     */
    public final void setFocus(final String value) {
        focus = value;
    }
    
    public final void setFocussize(final String value) {
        focussize = value;
    }
    
    public final String getFocusposition() {
        return focusposition;
    }
    
    public final void setFocusposition(final String value) {
        focusposition = value;
    }
    
    public final void setMethod(final int value) {
        method = value;
    }
    
    public final String getOpacity2() {
        return opacity2;
    }
    
    public final void setOpacity2(final String value) {
        opacity2 = value;
    }
    
    public final void setRotate(final int value) {
        rotate = value;
    }
    
    public final String getRelid() {
        return relid;
    }
    
    public final void setRelid(final String value) {
        relid = value;
    }
}
