/*
 * Reads and writes a picture's non-visual properties: a preferRelativeResize flag plus optional
 * picLocks and extLst children. readXml takes the attributes first, then walks the child elements,
 * building a PictureLocks or an OfficeArtExtensionList for matching names and skipping the rest.
 * writeXml writes the flag only when it differs from its default of true, then writes the children
 * under prefix a. The adder and setter objects from initDelegates let outside code create or
 * attach the children, and addPicLocks and addExtLst allow one of each.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NonVisualPictureProperties extends ShapeElementBase
{
    @Override
    protected void readXml(XmlReader reader)
    {
        // The local name is kept so the loop stops at this element's own end tag and not at the
        // end tag of a differently named child.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // Reads until the matching end element (node type 15); node type 1 is a child element
        while (((skipped && reader.isAtEnd() == false) || reader.read())
                && (reader.getNodeType() != 15 || StringExtensions.equalsNullSafe(reader.getLocalName(), elementName) == false))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
                switch (NonVisualPictureProperties.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    // One name table serves both child elements and attributes. Here indexes 0 and
                    // 1 are children, while a child named preferRelativeResize (index 2) falls to
                    // default and is skipped. A repeated picLocks or extLst child replaces the
                    // earlier one.
                    case 0: this.picLocks = new PictureLocks(reader); break;
                    case 1: this.extLst = new OfficeArtExtensionList(reader); break;
                    default: reader.skipElement(); skipped = true; break;
                }
        }
    }
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean matched = true;
            switch (NonVisualPictureProperties.ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName()))
            {
                case 2: this.preferRelativeResize = XmlConvert.toBoolean(reader.getAttributeValue()); break;
                default: matched = false; break;
            }
            // When the local name gives no match, the name from resolveQualifiedName is looked up
            // a second time. Only index 2 is acted on, so attributes named picLocks or extLst are
            // ignored.
            if (matched == false)
            {
                switch (NonVisualPictureProperties.ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
                {
                    case 2: this.preferRelativeResize = XmlConvert.toBoolean(reader.getAttributeValue()); break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element, where readXml tests
        // isEmptyElement and starts reading children.
        reader.moveToElement();
    }
    public NonVisualPictureProperties(XmlReader reader)
    {
        readFrom(reader);
    }
    public NonVisualPictureProperties()
    {
        resetState();
    }
    @Override
    protected void initDefaults()
    {
        // True is the default, which is why writeXml leaves the attribute out when the flag is
        // true.
        this.preferRelativeResize = true;
    }
    @Override
    protected void initDelegates()
    {
        this.picLocksAdder =
            new PictureLocks.Factory()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.AddPicLocksInternal()";
                }
                @Override
                public PictureLocks create()
                {
                    return NonVisualPictureProperties.this.addPicLocks();
                }
            };
        this.picLocksSetter = new PictureLocks.Binder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.SetPicLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PictureLockingElementData)";
            }
        };
        this.extLstAdder =
            new ExtensionListBase.Creator()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.AddExtLstInternal()";
                }
                @Override
                public ExtensionListBase create()
                {
                    return NonVisualPictureProperties.this.addExtLst();
                }
            };
        this.extLstSetter =
            new ExtensionListBase.Setter()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
                }
                @Override
                public void apply(ExtensionListBase extList)
                {
                    NonVisualPictureProperties.this.setExtLst(extList);
                }
            };
    }
    @Override
    protected void completeInit()
    {
    }
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The attribute is written only when the flag is false, so its value is always 0 here. For
        // example, setPreferRelativeResize(false) produces preferRelativeResize="0", and a true
        // flag produces no attribute.
        if (this.preferRelativeResize != true)
            writer.writeAttributeString("preferRelativeResize", this.preferRelativeResize ? "1" : "0");
        if (this.picLocks != null)
            this.picLocks.writeXml("a", writer, "picLocks");
        if (this.extLst != null)
            this.extLst.writeXml("a", writer, "extLst");
        writer.writeEndElement();
    }
    private boolean preferRelativeResize;
    private PictureLocks picLocks;
    private OfficeArtExtensionList extLst;
    private PictureLocks.Factory picLocksAdder;
    private PictureLocks.Binder picLocksSetter;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;

    public final PictureLocks.Factory getPicLocksAdder()
    {
        return this.picLocksAdder;
    }
    private PictureLocks addPicLocks()
    {
        // Only one picLocks child may exist. A second add throws BaseException instead of
        // replacing the first; addExtLst applies the same rule.
        if (this.picLocks != null)
            throw new BaseException("Only one <picLocks> element can be added.");
        this.picLocks = new PictureLocks();
        return this.picLocks;
    }
    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return this.extLstSetter;
    }
    private ExtensionListBase addExtLst()
    {
        if (this.extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
        this.extLst = new OfficeArtExtensionList();
        return this.extLst;
    }
    /**
     * Casts to OfficeArtExtensionList, so the argument must be of that type or null. Any other
     * ExtensionListBase raises ClassCastException.
     */
    private void setExtLst(ExtensionListBase extList)
    {
        this.extLst = (OfficeArtExtensionList)extList;
    }

    public final boolean getPreferRelativeResize()
    {
        return this.preferRelativeResize;
    }

    public final void setPreferRelativeResize(boolean value)
    {
        this.preferRelativeResize = value;
    }

    public final PictureLocks getPicLocks()
    {
        return this.picLocks;
    }

    public final ExtensionListBase getExtLst()
    {
        return this.extLst;
    }

    /**
     * Indexes 0 and 1 are child element names and index 2 is the attribute name. Both readXml and
     * readAttributes depend on this order.
     */
    private final static NameTable ATTRIBUTE_NAMES = new NameTable("picLocks", "extLst", "preferRelativeResize");
}
