/*
 * Represents one entry of a slide list, with an unsigned 32-bit id held in a long, a relationship
 * id string and an optional extension list child. Attributes are matched by their full prefixed
 * names, so the relationship id is found as "r:id", with resolveQualifiedName as a fallback. The
 * only child parsed is extLst, and anything else is skipped. writeXml always writes both id
 * attributes and writes extLst only when one exists. Delegates built in initDelegates let other
 * code create an extension list, which throws if one exists, or replace it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SlideIdEntry extends ShapeElementBase
{
    /**
     * SlideIdList builds instances of these two callback types, and only the adder declares a
     * method, which yields a new entry.
     */
    public abstract static class SlideIdEntryExtLstSetter extends Delegate
    {
    }

    public abstract static class SlideIdEntryExtLstAdder extends Delegate
    {
        public abstract SlideIdEntry createSlideId()

        ;
    }

    private long slideId;

    private String relationId;

    private ExtensionList extensionList;

    private ExtensionListBase.Creator extensionListAdder

    ;

    private ExtensionListBase.Setter extensionListSetter

    ;

    /**
     * Index 0 is matched against child element names in readXml; indexes 1 and 2 are matched
     * against attribute names in readAttributes.
     */
    private static final NameTable attributeNames = new NameTable("extLst", "id", "r:id");

    @Override
    protected void readXml(XmlReader xr)
    {
        boolean skipReading = false;
        final String elementName = xr.getName();
        readAttributes(xr);
        if (xr.isEmptyElement())
        {
            return;
        }
        // node type 15 is the end of an element, 1 the start of one
        while ((skipReading && !xr.isEof() || xr.read())
            && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getName(), elementName)))
        {
            skipReading = false;
            if (xr.getNodeType() != 1)
            {
                continue;
            }
            // Only index 0, extLst, has a case here, so a child element named id or r:id is
            // skipped like any unknown one.
            switch (attributeNames.indexOf(xr.getName()))
            {
                case 0:
                extensionList = new ExtensionList(xr);
                continue;

            }
            xr.skipElement();
            skipReading = true;
        }
    }


    private void readAttributes(XmlReader xr)
    {
        boolean handled = false;
        while (xr.moveToNextAttribute())
        {
            handled = false;
            if ("xmlns".equals(xr.getAttributePrefix()))
            {
                continue;
            }
            // The attribute's full name is used, so index 2 matches only when the document writes
            // exactly "r:id"; other spellings get the resolveQualifiedName lookup below.
            switch (attributeNames.indexOf(xr.getAttributeName()))
            {
                case 1:
                // The mask keeps the low 32 bits as a non-negative long, so an id whose bits are
                // 0xFFFFFFFF becomes 4294967295 instead of -1.
                slideId = XmlConvert.parseUnsignedInt(xr.getAttributeValue()) & 0xFFFFFFFFL

                    ;
                handled = true;
                break;

                case 2:
                relationId = xr.getAttributeValue();
                handled = true;
                break;

            }
            if (!handled)
            {
                // Second try for attributes not matched by full name, using the name from
                // resolveQualifiedName with the same two cases.
                switch (attributeNames.indexOf(resolveQualifiedName(xr)))
                {
                    case 1:
                    slideId = XmlConvert.parseUnsignedInt(xr.getAttributeValue()) & 0xFFFFFFFFL

                        ;

                    break;

                    case 2:
                    relationId = xr.getAttributeValue();

                    break;

                }
            }
        }
        xr.moveToElement();
    }


    public SlideIdEntry(XmlReader xr)
    {
        readFrom(xr);
    }

    public SlideIdEntry()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The adder's create() goes through the one-instance guard in createExtensionList, while
        // the setter's apply() replaces the list through setExtensionList.
        extensionListAdder = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListEntryElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create()
            {
                return SlideIdEntry.this.createExtensionList();
            }

        };
        extensionListSetter = new ExtensionListBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value)
            {
                SlideIdEntry.this.setExtensionList(value);
            }

        };
    }

    @Override
    protected void initRequiredChildren()
    {
    }

    @Override
    public void writeXml(String serializationPrefix, XmlWriter xw, String elementName)
    {
        xw.writeStartElement(serializationPrefix, elementName, null);
        // Both attributes are written unconditionally, with no check that either was ever read or
        // set; the id goes out as the full long value, for example 4294967295.
        xw.writeAttributeString("id", XmlConvert.toString(slideId));
        xw.writeAttributeString("r:id", relationId);
        if (extensionList != null)
        {
            extensionList.writeXml("p", xw, "extLst");
        }
        xw.writeEndElement();
    }

    public final ExtensionListBase.Setter getExtensionListSetter()
    {
        return extensionListSetter;
    }

    private ExtensionListBase createExtensionList()
    {
        // Throws on a second extension list, whether the first was parsed or created earlier.
        if (extensionList != null)
        {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extensionList = new ExtensionList();
        return extensionList;
    }

    private void setExtensionList(ExtensionListBase value)
    {
        // The cast requires an ExtensionList or null; any other ExtensionListBase subtype throws
        // ClassCastException.
        extensionList = (ExtensionList)value;
    }

    public final long getSlideId()
    {
        return slideId;
    }

    public final void setSlideId(long value)
    {
        // No range check is made; values read from XML fit in 0 to 4294967295, but any long set
        // here is written as it is.
        slideId = value;
    }

    public final String getRelationId()
    {
        return relationId;
    }

    public final void setRelationId(String value)
    {
        relationId = value;
    }

    public final ExtensionListBase getExtensionList()
    {
        return extensionList;
    }
}
