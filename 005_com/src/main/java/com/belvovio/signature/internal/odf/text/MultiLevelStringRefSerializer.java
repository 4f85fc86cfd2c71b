/*
 * Models an element holding an f formula as text, an optional multiLvlStrCache child and an
 * optional extLst child. readXml fills them from the reader, passing the cache to
 * MultiLevelStringDataSerializer and the extension list to ExtensionListElementData2. writeXml
 * writes f, then the cache, then extLst, all with the c prefix. Delegates built in
 * initializeDelegates let callers add a cache or an extension list in code; the create paths allow
 * one of each and throw BaseException on a second.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.office.slides.serialization.helpers.NameTable;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

/**
 * Element data with an f formula, a multiLvlStrCache element and an extLst element.
 */
public class MultiLevelStringRefSerializer extends ShapeElementBase
{
    /**
     * Null until an f element is read or setFormula is called.
     */
    private String formula;

    private MultiLevelStringDataSerializer multiLvlStrCache;

    private ExtensionListElementData2 extLst;

    private MultiLevelStringDataSerializer.MultiLevelStringDataSerializerFactory cacheFactory;

    /**
     * Only supplies an identifier; no apply override exists here, so the cache is set only by
     * readXml or createCache.
     */
    private MultiLevelStringDataSerializer.MultiLevelStringDataSerializerSetter cacheSetter;

    private ExtensionListBase.Creator extLstFactory;

    private ExtensionListBase.Setter extLstSetter;

    /**
     * Indexes 0, 1 and 2 select the f, multiLvlStrCache and extLst cases in readXml.
     */
    private static final NameTable attributeNames = new NameTable("f", "multiLvlStrCache", "extLst");


    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipRead = false;
        while ((skipRead && !reader.isAtEnd()) || reader.moveNext())
        {
            // Node type 15 is an end tag; stop at the one closing this element.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
                break;
            skipRead = false;
            if (reader.getNodeType() != 1)
                continue;

            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                {
                    // readText gives the first piece of text. For a non-empty f element the loop
                    // below moves on node by node and appends each readText result, so a formula
                    // spread over several nodes comes back as one string.
                    formula = reader.readText();

                    if (reader.isEmptyElement())
                        break;

                    // Stops once the current node is an end tag, type 15.
                    while (reader.getNodeType() != 15)
                    {
                        reader.moveNext();
                        formula = StringUtils.concat(formula, reader.readText());
                    }
                    break;
                }

                case 1:
                {
                    // A second multiLvlStrCache replaces the first during reading; the
                    // one-instance rule is applied only in createCache.
                    multiLvlStrCache = new MultiLevelStringDataSerializer(reader);
                    break;
                }

                case 2:
                {
                    extLst = new ExtensionListElementData2(reader);
                    break;
                }

                default:
                {
                    reader.skip();
                    skipRead = true;
                    break;
                }
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public MultiLevelStringRefSerializer(XmlReader reader)
    {
        readFrom(reader);
    }

    public MultiLevelStringRefSerializer()
    {
        resetState();
    }

    @Override
    protected void initializeDefaults()
    {
    }

    @Override
    protected void initializeDelegates()
    {
        cacheFactory = new MultiLevelStringDataSerializer.MultiLevelStringDataSerializerFactory()
        {
            @Override
            public String getDelegateId()
            {
                // Fixed identifier string for the add-cache operation; createInstance does the
                // work.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrRefElementData.AddMultiLvlStrCacheInternal()";
            }

            @Override
            public MultiLevelStringDataSerializer createInstance()
            {
                return createCache();
            }
        };

        cacheSetter = new MultiLevelStringDataSerializer.MultiLevelStringDataSerializerSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrRefElementData.SetMultiLvlStrCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData)";
            }
        };

        extLstFactory = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrRefElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create()
            {
                return createExtLst();
            }
        };

        extLstSetter = new ExtensionListBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                // Fixed identifier for the set-extLst operation; apply below does the work.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrRefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase data1)
            {
                setExtLst(data1);
            }
        };
    }

    @Override
    protected void finishInitialization()
    {
    }

    @Override
	public void writeXml(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // f is written without the null test that guards the two optional children, so it goes out
        // even when formula is null.
        writeText("c", writer, "f", this.formula, false);

        if (multiLvlStrCache != null)
            multiLvlStrCache.writeXml("c", writer, "multiLvlStrCache");
        if (extLst != null)
            extLst.writeXml("c", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Gets the value of the MultiLevelStringDataSerializerFactory
     * 
     * @return The specified MultiLevelStringDataSerializerFactory
     */
    public final MultiLevelStringDataSerializer.MultiLevelStringDataSerializerFactory getCacheFactory()
    {
        return cacheFactory;
    }

    private MultiLevelStringDataSerializer createCache()
    {
        // A second cache is refused with BaseException rather than replacing the existing one.
        if (multiLvlStrCache != null)
            throw new BaseException("Only one <multiLvlStrCache> element can be added.");

        multiLvlStrCache = new MultiLevelStringDataSerializer();

        return multiLvlStrCache;
    }

    /**
     * Gets the value of the ExtensionListBase Setter
     * 
     * @return The specified ExtensionListBase Setter
     */
	public final ExtensionListBase.Setter getExtLstSetter()
    {
        // Its apply replaces extLst directly through setExtLst, without the one-instance check in
        // createExtLst.
        return extLstSetter;
    }

	/**
     * Creates the extLst element; only one may be added.
     *
     * @return The created extension list
     */
    private ExtensionListBase createExtLst()
    {
        // A second extension list is refused with BaseException.
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLst = new ExtensionListElementData2();

        return extLst;
    }

    /**
     * Sets the extLst element of the current
     * MultiLevelStringRefSerializer object.
     *
     * @param mBaseCT_ExtensionListElementData
     *            The ExtensionListBase object
     */
    private void setExtLst(ExtensionListBase mBaseCT_ExtensionListElementData)
    {
        // The cast throws ClassCastException for any ExtensionListBase that is not an
        // ExtensionListElementData2.
        extLst = (ExtensionListElementData2)mBaseCT_ExtensionListElementData;
    }

    /**
     * Gets the text of the f element
     * 
     * @return The formula
     */
    public final String getFormula()
    {
        return this.formula;
    }

    /**
     * Sets the text of the f element
     * 
     * @param value
     *            The formula
     */
    public final void setFormula(String value)
    {
        this.formula = value;
    }

    /**
     * Gets the multiLvlStrCache element data
     * 
     * @return The cache element data
     */
    public final MultiLevelStringDataSerializer getCache()
    {
        // Null when no cache was read or created.
        return this.multiLvlStrCache;
    }

    /**
     * Gets the extension list of the multilevel string ref serializer
     * 
     * @return The extension list
     */
    public final ExtensionListBase getExtLst()
    {
        return this.extLst;
    }
}
