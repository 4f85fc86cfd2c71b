/*
 * An ordered collection of extension entries under an extension-list element. readXml adds an
 * Extension for each ext child and skips other children. writeXml writes each entry back as a
 * "p"-prefixed ext element in order. The ExtensionListBase overrides expose the same list to
 * generic callers such as ExtensionUtils through getExtensions, getExtensionCreator and
 * createInstance.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.engine.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.engine.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.engine.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlWriter;

public class ExtensionList extends ExtensionListBase
{
    // Fields
    private GenericList<Extension> extensions;

    /**
     * Returned by getExtensionCreator; its create appends a new empty Extension to the list and
     * returns it.
     */
    private XmlBackedNamespaces.Factory extFactory;

    /**
     * Index 0 is ext; every other child name falls through to the default branch.
     */
    private static final NameTable extNames = new NameTable(
            "ext");

    // Constructors
    public ExtensionList(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    public ExtensionList()
    {
        super();
        resetState();
    }

    @Override
    protected void initCollections()
    {
        this.extensions = new GenericList<Extension>();
    }

    @Override
    protected void initDelegates()
    {
        this.extFactory = new XmlBackedNamespaces.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ExtensionListElementData.AddExtInternal()";
            }

            @Override
            public XmlBackedNamespaces create()
            {
                return ExtensionList.this.createExt();
            }
        };
    }

    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        String closingTag = reader.getName();

        readAttributes(reader);

        // A self-closing list yields zero extensions.
        if (reader.isEmptyElement())
            return;

        // Node type 15 is an end element, node type 1 an element.
        boolean skipped = false;
        while (((skipped && !reader.isEOF()) || reader.read()) && !(reader.getNodeType() ==
                15 && StringUtils.equalsNullSafe(reader.getName(), closingTag)))
        {
            skipped = false;

            if (reader.getNodeType() == 1)
            {
                switch (extNames.indexOf(reader.getName()))
                {
                    case 0: // ext
                        Extension ext = new Extension(reader);
                        this.extensions.addItem(ext);
                        // Unlike the parsed-child cases in the other readers, skipped is set once
                        // the Extension constructor returns. The loop then examines the node the
                        // reader was left on instead of calling read first.
                        skipped = true;
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    public void writeXml(String xmlns, XmlWriter writer, String tag)
    {
        writer.writeStartElement(xmlns, tag, null);

        // Entries are written in insertion order; the iterator is disposed in finally when it is
        // Disposable.
        Iterator<Extension> iter = this.extensions.getIterator();
        try
        {
            while (iter.hasNext())
            {
                Extension ext = iter.next();
                ext.writeXml("p", writer, "ext");
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iter, Disposable.class))
                ((Disposable) iter).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Returns a new empty list of this same class, so code working through ExtensionListBase can
     * get a fresh instance without knowing the concrete type.
     */
    @Override
    protected ExtensionListBase createInstance()
    {
        return new ExtensionList();
    }

    @Override
    public XmlBackedNamespaces.Factory getExtensionCreator()
    {
        return this.extFactory;
    }

    /**
     * Appends a new, empty Extension and returns it for the caller to fill, as
     * getOrCreateExtension does with setRawXml.
     */
    private XmlBackedNamespaces createExt()
    {
        Extension ext = new Extension();
        this.extensions.addItem(ext);
        return ext;
    }

    // Properties
    @Override
    public XmlBackedNamespaces[] getExtensions()
    {
        // Though typed as the base array, every element is an Extension, which is what lets
        // ExtensionUtils.findExtension cast it.
        return this.extensions.toArray(new Extension[0]);
    }
}
