/*
 * Keeps an ordered list of OfficeArtExtension entries and maps it to and from an element whose
 * children are ext elements. readXml appends one entry per ext child in document order. addExt
 * appends an empty entry for callers that build the list. writeXml writes every entry back as
 * a:ext in list order. Unlike the single-child add methods elsewhere, addExt places no limit on
 * the number of entries.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class OfficeArtExtensionList extends ExtensionListBase
{
    @Override
    protected void readXml(XmlReader reader)
    {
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
                switch (OfficeArtExtensionList.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    // Sets skipped after building the entry, so the loop tests the node the reader
                    // is now on instead of calling read first.
                    case 0: { OfficeArtExtension ext = new OfficeArtExtension(reader); this.items.addItem(ext); skipped = true; } break;
                    default: reader.skipElement(); skipped = true; break;
                }
        }
    }
    private void readAttributes(XmlReader reader)
    {
    }
    public OfficeArtExtensionList(XmlReader reader)
    {
        readFrom(reader);
    }
    public OfficeArtExtensionList()
    {
        resetState();
    }
    @Override
    protected void initDefaults()
    {
        // items is created here, and readXml, addExt and writeXml all use it without a null check.
        this.items = new GenericList<OfficeArtExtension>();
    }
    @Override
    protected void initDelegates()
    {
        this.extAdder =
            new XmlBackedNamespaces.Factory()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OfficeArtExtensionListElementData.AddExtInternal()";
                }
                @Override
                public XmlBackedNamespaces create()
                {
                    return OfficeArtExtensionList.this.addExt();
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
        // Entries are written with the fixed prefix a and local name ext, whatever prefix the list
        // itself uses. The finally block disposes the iterator when it is Disposable, even if a
        // write throws.
        Iterator iterator = this.items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                OfficeArtExtension item;item=(OfficeArtExtension)iterator.next();
                item.writeXml("a", writer, "ext");
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        writer.writeEndElement();
    }
    private GenericList<OfficeArtExtension> items;
    private XmlBackedNamespaces.Factory extAdder;
    private final static NameTable ATTRIBUTE_NAMES = new NameTable("ext");

    /**
     * Returns a new empty list, not one that holds this list's entries.
     */
    @Override
    protected ExtensionListBase createInstance()
    {
        return new OfficeArtExtensionList();
    }
    @Override
    public XmlBackedNamespaces.Factory getExtensionCreator()
    {
        return extAdder;
    }
    /**
     * Adds the new entry to items before returning it, so the caller fills in an element the list
     * already holds.
     */
    private XmlBackedNamespaces addExt()
    {
        OfficeArtExtension ext = new OfficeArtExtension();
        this.items.addItem(ext);
        return ext;
    }
    /**
     * Returns an array built from items through toArray, typed as OfficeArtExtension.
     */
    @Override
    public XmlBackedNamespaces[] getExtensions()
    {
        return this.items.toArray(new OfficeArtExtension[0]);
    }
}
