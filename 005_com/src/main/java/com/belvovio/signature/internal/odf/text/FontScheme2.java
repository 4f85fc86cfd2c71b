/*
 * Holds a font scheme element: a name attribute, major and minor font collections, and an optional
 * extension list, all read from and written back to XML. readXml first reads attributes through
 * parseAttributes and returns at once for an empty element. It then walks the child nodes until
 * the matching end tag, building a FontCollectionElementData for majorFont or minorFont and an
 * OfficeArtExtensionList for extLst, and skipping any other child. writeXml emits the same
 * structure, with the children always under the a prefix. The extension list can also be created
 * through addExtLst or replaced through setExtLst, both reached through the delegate objects built
 * in initDelegates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

/**
 * Font Scheme CT_FontSchemeElementData
 */
public class FontScheme2 extends ShapeElementBase {
    public static abstract class FontSchemeHandle extends Delegate {
        
    }
    
    public static abstract class FontSchemeFactory extends Delegate {
        public abstract FontScheme2 createFontScheme();
    }
    
    private String name;
    private FontCollectionElementData majorFont;
    private FontCollectionElementData minorFont;
    private OfficeArtExtensionList extLst;
    /**
     * Delegate whose create forwards to addExtLst, so creating the extension list through it is
     * subject to the one-list rule.
     */
    private ExtensionListBase.Creator extLstAdder;
    /**
     * Delegate whose apply forwards to setExtLst; getExtLstSetter hands it out.
     */
    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        // skipped is true right after reader.skip(), which already leaves the reader on the
        // following node. The loop condition then tests isEof instead of calling readNode, so that
        // node is not passed over. After a child object has read itself, skipped stays false and
        // readNode advances as usual.
        boolean skipped = false;
        parseAttributes(reader);
        // An empty element has no children and no end tag, so the child loop must not run.
        if (reader.isEmptyElement()) return;

        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.readNode())
                && !(reader.getNodeType() == 15
                        && StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Child names map through FONT_KEYS: majorFont is 0, minorFont is 1 and extLst is
                // 2. A child named name gives 3 and, like any unknown name, falls to default and
                // is skipped. A repeated child replaces the earlier object.
                switch(FONT_KEYS.indexOf(reader.getLocalName())) {
                    case 0:
                        majorFont = new FontCollectionElementData(reader);
                        break;
                    case 1:
                        minorFont = new FontCollectionElementData(reader);
                        break;
                    case 2:
                        extLst = new OfficeArtExtensionList(reader);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    /**
     * Indices 0 to 2 are child element names, and index 3 is the only attribute read; both readXml
     * and parseAttributes depend on this order.
     */
    private static final NameTable FONT_KEYS = new NameTable("majorFont", "minorFont", "extLst", "name");

    private void parseAttributes(XmlReader reader) {
        boolean found;

        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly xmlns is passed over; every other attribute goes
            // through the lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;

            found = true;
            switch(FONT_KEYS.indexOf(reader.getAttributeLocalName())) {
                case 3:
                    name = reader.readAttributeValue();
                    break;
                default:
                    found = false;
                    break;
            }

            if (!found) {
                // When the local name matches no key, the name returned by resolveQualifiedName is
                // tried against the same table, so name can still be set from that form.
                switch(FONT_KEYS.indexOf(resolveQualifiedName(reader))) {
                    case 3:
                        name = reader.readAttributeValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element, so that isEmptyElement and
        // the child loop in readXml act on the element itself.
        reader.moveToElement();
    }

    public FontScheme2(XmlReader reader){
        readFrom(reader);
    }

    public FontScheme2() {
        resetState();
    }
    @Override
    protected void initFields()
    {
    }
    @Override
    protected void initDelegates()
    {
        extLstAdder = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId ()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "a_CT_FontSchemeElementData.AddExtLstInternal()";
            }
            @Override
            public ExtensionListBase create ()
            {
                return addExtLst ();
            }
        };
        extLstSetter = new ExtensionListBase.Setter()
        {
            @Override
            public String getDelegateId ()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "a_CT_FontSchemeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            @Override
            public void apply (ExtensionListBase list)
            {
                setExtLst (list);
            }
        };
    }
    @Override
    protected void initChildElements()
    {
        // Gives both font collections an empty instance, because writeXml writes them without a
        // null check.
        majorFont = new FontCollectionElementData();
        minorFont = new FontCollectionElementData();
    }
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("name", name);
        // The child prefix is always a, whatever prefix the caller passed for this element.
        majorFont.writeXml("a", writer, "majorFont");
        minorFont.writeXml("a", writer, "minorFont");
        if (extLst != null) extLst.writeXml("a", writer, "extLst");
        writer.writeEndElement();
    }
    public final ExtensionListBase.Setter getExtLstSetter ()
    {
        return extLstSetter;
    }
    private ExtensionListBase addExtLst ()
    {
        // At most one extension list may be added: a second call throws BaseException instead of
        // replacing the list. Replacing goes through setExtLst.
        if (extLst != null)
        {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new OfficeArtExtensionList ();
        return extLst;
    }
    private void setExtLst (ExtensionListBase list)
    {
        // The argument must be null or an OfficeArtExtensionList; any other ExtensionListBase
        // subtype makes the cast throw ClassCastException.
        extLst = (OfficeArtExtensionList)list;
    }
    public final String getName()
    {
        return name;
    }
    public final void setName(String value)
    {
        name = value;
    }
    public final FontCollectionElementData getMajorFont()
    {
        return majorFont;
    }
    public final FontCollectionElementData getMinorFont()
    {
        return minorFont;
    }
    public final ExtensionListBase getExtLst()
    {
        return extLst;
    }
}
