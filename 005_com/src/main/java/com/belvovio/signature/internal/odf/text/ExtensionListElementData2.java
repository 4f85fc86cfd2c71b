/*
 * Keeps an ordered list of extension child elements, filled either by parsing children named "ext"
 * or by the factory delegate, which appends a fresh empty entry. readXml collects the children,
 * writeXml emits them in list order inside one wrapper element, and getExtensions returns them as
 * an array. The list is created in initFields.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.impl.util.TypeUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.IDisposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class ExtensionListElementData2 extends ExtensionListBase
{
    /**
     * Insertion order is the order written out; duplicate entries are kept.
     */
    private GenericList<ExtElementData> exts;
    /**
     * Handed to callers by getExtensionCreator; each create call goes through createExt.
     */
    private ViewParser.Factory extFactory;
    private static final NameTable ATTR_NAMES;

    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean readNextChild = false;
        while ((readNextChild && !reader.isAtEnd()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
            {
                break;
            }
            readNextChild = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            String childName = reader.getLocalName();
            // The table holds only "ext", so index 0 means an ext child and every other child is
            // skipped.
            switch (ExtensionListElementData2.ATTR_NAMES.indexOf(childName))
            {
                case 0:
                {
                    final ExtElementData extE = new ExtElementData(reader);
                    this.exts.addItem(extE);
                    // Set as after a skip, so the loop checks the current node before advancing,
                    // unless the reader is at its end.
                    readNextChild = true;
                    break;
                }
                default:
                {
                    reader.skip();
                    readNextChild = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public ExtensionListElementData2(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public ExtensionListElementData2()
    {
        this.resetState();
    }

    @Override
    protected void initFields()
    {
        this.exts = new GenericList<ExtElementData>();
    }

    @Override
    protected void initDelegates()
    {
        this.extFactory = new ViewParser.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ExtensionListElementData.AddExtInternal()";
            }

            @Override
            public ViewParser create()
            {
                return createExt();
            }
        };
    }

    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);
        // Each entry is written with prefix "c" and the name "ext", so every list item becomes one
        // ext element.
        Iterator iterator = this.exts.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                ((ExtElementData)iterator.next()).writeXml("c", writer, "ext");
            }
        }
        finally
        {
            // release the enumerator if it holds resources
            if (TypeUtils.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected ExtensionListBase createInstance()
    {
        return new ExtensionListElementData2();
    }

    @Override
    public ViewParser.Factory getExtensionCreator()
    {
        return this.extFactory;
    }

    /**
     * Appends an empty entry and returns it, so the caller fills an item this list already holds;
     * repeated calls keep adding entries.
     */
    private ViewParser createExt()
    {
        final ExtElementData ext = new ExtElementData();
        this.exts.addItem(ext);
        return ext;
    }

    @Override
    public ViewParser[] getExtensions()
    {
        // Returns the entries as an ExtElementData array in list order.
        return this.exts.toArray(new ExtElementData[0]);
    }

    static
    {
        ATTR_NAMES = new NameTable("ext");
    }
}
