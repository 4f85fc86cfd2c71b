/*
 * Holds one embedded or linked OLE object and moves it between XML and fields. Reading begins with
 * readXml, which takes the attributes through readAttributes and then walks the children. An embed
 * or link child becomes a NamedChoice, pic becomes an AlternateContentPicture, and any other child
 * is skipped. writeXml emits the same data back and leaves out attributes that still hold their
 * default or unset value. The delegates built in createDelegates hand out createOleObject and
 * createPic, which build empty children and refuse a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

/**
 * Contains data embedded OLE object.
 */
public class OleObject extends ElementBase {

    /**
     * Value of the spid attribute; it is written only when not null.
     */
    private String shapeId;
    private String name;
    /**
     * Read through XmlConvert.toBoolean; only true is ever written out.
     */
    private boolean showAsIcon;
    private String rId;
    /**
     * Holds the imgW attribute divided by 12700, so imgW="25400" is stored as 2.0. NaN means unset
     * and keeps imgW out of the output.
     */
    private double imgWidth;
    /**
     * Same scale and NaN rule as imgWidth, applied to imgH.
     */
    private double imgHeight;
    private String progId;
    /**
     * Either an embed or a link child, tagged with its element name. On write, that name picks the
     * concrete class to cast to.
     */
    private NamedChoice oleObject;
    /**
     * Optional pic child; createPic allows only one.
     */
    private AlternateContentPicture picture;

    /**
     * The delegate fields are assigned only in createDelegates, so they stay null until that
     * method has run.
     */
    private NamedChoice.CreatorDelegate oleObjectFactory;

    private AlternateContentPicture.Factory picFactory;
    private AlternateContentPicture.Callback picSetter;

    public static abstract class OleObjectFactory extends Delegate {
        public abstract OleObject createOleObject();
    }

    public static abstract class OleObjectHandler extends Delegate {
    }

    /**
     * Shared lookup for child and attribute names. Indexes 0 to 2 are child elements and 3 to 9
     * are attributes, and every switch below depends on this order, so adding or moving a name
     * means renumbering the cases.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("embed", "link", "pic", "spid", "name", "showAsIcon", "r:id", "imgW", "imgH", "progId");

    /**
     * Initializes a new instance of the
     * {@link com.belvovio.signature.internal.odf.text.OleObject}
     * class.
     *
     * @param reader Instance of
     * {@link com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader}.
    */
    public OleObject(XmlReader reader) {
        
        readFrom(reader);    
    }

    @Override
    protected void readXml(XmlReader reader) {
        
        // The start element's local name is kept so the loop stops at this element's own end tag
        // (node type 15 with the same name), not at the end tag of a differently named child.
        String startName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading on would consume the
        // parent's content.
        if (reader.isEmptyElement())
            return;
        boolean flag = false;
        // after a skip the reader already stands on the next node, so no read is needed
        while ((flag && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            flag = false;
            // Only element nodes are dispatched; text, comments and child end tags just advance
            // the loop.
            if (reader.getNodeType() == 1) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: //embed
                        // Each child class consumes its own subtree. A later embed or link
                        // replaces an earlier one here, whereas createOleObject throws in that
                        // case.
                        oleObject = new NamedChoice("embed", new OleObjectEmbed(reader));
                        break;
                    case 1: //link
                        oleObject = new NamedChoice("link", new OleObjectLink(reader));
                        break;
                    case 2: //pic
                        picture = (new AlternateContentPicture(reader));
                        break;
                    default:
                        // Unknown children are dropped, so they do not survive a read followed by
                        // writeXml.
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    /**
     * Matches each attribute first by its name as written, such as r:id, and only on a miss by the
     * name resolveQualifiedName returns. Attributes that match neither, and the child names at
     * indexes 0 to 2, are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data; writeXml declares the namespaces it needs
            // itself.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                case 3:
                    shapeId = reader.getValue();
                    break;

                case 4:
                    name = reader.getValue();
                    break;

                case 5:
                    showAsIcon = XmlConvert.toBoolean(reader.getValue());
                    break;

                case 6:
                    rId = reader.getValue();
                    break;

                case 7:
                    // Example: imgW="12700" gives 1.0.
                    imgWidth = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;

                case 8:
                    imgHeight = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;

                case 9:
                    progId = reader.getValue();
                    break;

                default:
                    flag = false;
                    break;
            }
            if (flag) {
                continue;
            }
            // Fallback lookup with the same cases as above, reached only when the name as written
            // matched nothing.
            switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 3:
                    shapeId = reader.getValue();
                    break;

                case 4:
                    name = reader.getValue();
                    break;

                case 5:
                    showAsIcon = XmlConvert.toBoolean(reader.getValue());
                    break;

                case 6:
                    rId = reader.getValue();
                    break;

                case 7:
                    imgWidth = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;

                case 8:
                    imgHeight = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;

                case 9:
                    progId = reader.getValue();
                    break;

                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element, so readXml can test
        // isEmptyElement and read the children.
        reader.moveToElement();
    }

    public OleObject() {
        resetState();
    }

    /**
     * These defaults match the skip rules in writeXml: an empty name, a false showAsIcon and NaN
     * sizes are all left out of the output.
     */
    @Override
    protected void setDefaults() {
        name = "";
        showAsIcon = false;
        // 0.0 / 0.0 evaluates to NaN, the marker for an unset size.
        imgWidth = (0.0D / 0.0D);
        imgHeight = (0.0D / 0.0D);
    }

    @Override
    protected void createDelegates() {
        
        // Routes an element name to createOleObject, so holders of getOleObjectFactory can add an
        // embed or link child while the one-child rule still holds.
        this.oleObjectFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.AddOleObjectInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String elementName) {
                return OleObject.this.createOleObject(elementName);
            }
        };
        // Routes to createPic, which enforces the single pic child.
        this.picFactory = new AlternateContentPicture.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.AddPicInternal()";
            }

            @Override
            public AlternateContentPicture create() {
                return OleObject.this.createPic();
            }
        };
        // Only the identifier is defined for this callback.
        this.picSetter = new AlternateContentPicture.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.SetPicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData)";
            }
        };
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        
        // The element is always written with prefix p in the PresentationML namespace, whatever
        // prefix is passed in.
        writer.writeStartElement("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
        // The r prefix is declared only when it is not already in scope, because spid, name and
        // the r:id attribute below are written after these declarations.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        
        if (shapeId != null) {
            writer.writeAttribute("spid", shapeId);
        }
        // An empty name is the default and is omitted.
        if (!"".equals(name)) {
            writer.writeAttribute("name", name);
        }
        // Only true passes this test, so the attribute is always written as 1; a missing attribute
        // reads back as false.
        if (showAsIcon != false) {
            writer.writeAttribute("showAsIcon", showAsIcon ? "1" : "0");
        }
        if (rId != null) {
            writer.writeAttribute("r:id", rId);
        }
        if (!DoubleUtil.isNaN(imgWidth)) {
            // Scales back by 12700 and rounds half to even. For example, 2.0 gives 25400, and a
            // product of 2.5 would round to 2.
            writer.writeAttribute("imgW", XmlConvert.toXmlString(TypeHelper.convert(MathUtils.roundToEven(imgWidth * 12700.0), 14)));
        }
        if (!DoubleUtil.isNaN(imgHeight)) {
            writer.writeAttribute("imgH", XmlConvert.toXmlString(TypeHelper.convert(MathUtils.roundToEven(imgHeight * 12700.0), 14)));
        }
        if (progId != null) {
            writer.writeAttribute("progId", progId);
        }
        if (oleObject != null) {
            // The stored name picks the class to cast to; a name other than embed or link writes
            // nothing.
            switch (ELEMENT_NAMES.indexOf(oleObject.getName())) {
                case 0:
                    ((OleObjectEmbed)oleObject.getValue()).writeXml("p", writer, oleObject.getName());
                    break;
                case 1:
                    ((OleObjectLink)oleObject.getValue()).writeXml("p", writer, oleObject.getName());
                    break;

                default:
                    break;
            }
        }
        if (picture != null) {
            // The picture always follows the embed or link child.
            picture.writeXml("p", writer, "pic");
        }
        // Closes the element opened above; every child must be written before this call.
        writer.writeEndElement();
    }

    public final AlternateContentPicture.Factory getPicFactory() {
        return picFactory;
    }
    /**
     * Builds an empty picture for the factory delegate. A second call throws, so at most one pic
     * child exists.
     */
    private AlternateContentPicture createPic() {
        if (picture != null)
            throw new BaseException("Only one <pic> element can be added.");
        picture = new AlternateContentPicture();
        return picture;
    }
    public final NamedChoice.CreatorDelegate getOleObjectFactory() {
        return oleObjectFactory;
    }
    /**
     * Builds an empty embed or link for the creator delegate. It throws when a child already
     * exists, or when the name is neither embed nor link; for example, "pic" gives index 2 and
     * lands in the default branch.
     */
    private NamedChoice createOleObject(String elementName) {
        if (oleObject != null)
            throw new BaseException("OleObject already is initialized.");
        switch (ELEMENT_NAMES.indexOf(elementName)) {
            case 0:
                oleObject = new NamedChoice("embed", new OleObjectEmbed());
                break;
            case 1:
                oleObject = new NamedChoice("link", new OleObjectLink());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
        }
        return oleObject;
    }
    /**
     * Object unique ID.
     * 
     */
    public final String getShapeId() {
        return shapeId;
    }

    public final void setShapeId(String value) {
        shapeId = value;
    }
    /**
     * Object name.
     * 
     */
    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }
    /**
     * Whether to display as an icon.
     * 
     */
    public final boolean isShowAsIcon() {
        return showAsIcon;
    }

    public final void setShowAsIcon(boolean value) {
        showAsIcon = value;
    }
    /**
     * Content Resource ID
     * 
     */
    public final String getRId() {
        return rId;
    }

    public final void setRId(String value) {
        rId = value;
    }
    /**
     * Programmatic identifier.
     * 
     */
    public final String getProgId() {
        return progId;
    }

    public final void setProgId(String value) {
        progId = value;
    }

    /**
     * Depending on whether object embedded or linked.
     * Can only be embed or link.
     * 
     */
    public final NamedChoice getOleObject() {
        // Null when no embed or link child was read or created.
        return oleObject;
    }
    /**
     * Alternate Picture.
     * 
     */
    public final AlternateContentPicture getPicture() {
        return picture;        
    }
}
