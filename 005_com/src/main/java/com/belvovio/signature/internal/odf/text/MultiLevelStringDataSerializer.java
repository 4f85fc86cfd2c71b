/*
 * Models an element with an optional ptCount child, any number of lvl children kept in order, and
 * an optional extLst child. readXml walks the children once and builds each from the reader.
 * writeXml writes them back in the fixed order ptCount, lvl items, extLst under the c prefix. For
 * building in code, initializeDelegates wires factory objects whose create calls add a new empty
 * child: createPtCount and createExtLst throw if that child already exists, while createLvl always
 * appends. The levels list that reading and createLvl both fill is set up in initializeDefaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.office.slides.serialization.helpers.NameTable;
import com.belvovio.signature.internal.ported.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.ported.office.slides.serialization.helpers.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import java.util.Iterator;

/**
 * Element data with a ptCount element, lvl elements and an extLst element.
 */
public class MultiLevelStringDataSerializer extends ShapeElementBase
{
    /**
     * Null when no ptCount child was read or created.
     */
    private UnsignedIntValue ptCount;

    /**
     * lvl children in document or creation order; both readXml and createLvl add to it.
     */
    private GenericList<StringCacheElement> levels;

    private ExtensionListElementData2 extLst;

    /**
     * Returned by getPtCountFactory; each create call goes to createPtCount.
     */
    private UnsignedIntValue.Creator ptCountFactory;

    /**
     * Only supplies an identifier; it has no apply override here, so nothing in this class sets
     * ptCount through it.
     */
    private UnsignedIntValue.Base ptCountSetter;

    private StringCacheElement.Factory lvlFactory;

    /**
     * Like ptCountSetter, only an identifier; lvl items are added through lvlFactory or readXml.
     */
    private StringCacheElement.Holder lvlSetter;

    private ExtensionListBase.Creator extLstFactory;

    /**
     * Its apply goes to setExtLst, which replaces any existing extLst without the one-instance
     * check that createExtLst makes.
     */
    private ExtensionListBase.Setter extLstSetter;

    /**
     * Indexes 0, 1 and 2 select the ptCount, lvl and extLst cases in readXml.
     */
    private static final NameTable attributeNames = new NameTable("ptCount", "lvl", "extLst");


    /**
     * Delegate type for setting a MultiLevelStringDataSerializer.
     */
	public static abstract class MultiLevelStringDataSerializerSetter extends Delegate
	{
	}

	/**
     * Delegate type for creating a MultiLevelStringDataSerializer.
     */
	public static abstract class MultiLevelStringDataSerializerFactory extends Delegate
	{
        /**
         * Creates a new instance.
         *
         * @return The MultiLevelStringDataSerializer created
         */
		public abstract MultiLevelStringDataSerializer createInstance();
    }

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

            // Duplicates are not rejected while reading: a second ptCount or extLst replaces the
            // first, while each lvl is appended.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                {
                    ptCount = new UnsignedIntValue(reader);
                    break;
                }

                case 1:
                {
                    StringCacheElement lvl = new StringCacheElement(reader);
                    // Relies on levels having been created in initializeDefaults before reading
                    // starts.
                    levels.addItem(lvl);
                    break;
                }

                case 2:
                {
                    extLst = new ExtensionListElementData2(reader);
                    break;
                }

                default:
                {
                    // Unknown children are skipped whole; skipRead then stops the loop from
                    // advancing past the node the skip landed on.
                    reader.skip();
                    skipRead = true;
                    break;
                }
            }
        }
    }

    /**
     * This element has no attributes of interest, so nothing is read and the reader is left on the
     * element.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public MultiLevelStringDataSerializer(XmlReader reader)
    {
        readFrom(reader);
    }

    public MultiLevelStringDataSerializer()
    {
        resetState();
    }

    @Override
    protected void initializeDefaults()
    {
        levels = new GenericList<StringCacheElement>();
    }

    /**
     * Creates the delegates that add or set child elements.
     */
    @Override
    protected void initializeDelegates()
    {
        ptCountFactory = new UnsignedIntValue.Creator()
        {
            @Override
            public String getDelegateId()
            {
                // Each getDelegateId returns a fixed identifier string for its operation; the
                // create and apply methods are what change this object.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.AddPtCountInternal()";
            }

            @Override
            public UnsignedIntValue create()
            {
                return createPtCount();
            }
        };

        ptCountSetter = new UnsignedIntValue.Base()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.SetPtCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
            }
        };

        lvlFactory = new StringCacheElement.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.AddLvlInternal()";
            }

            @Override
            public StringCacheElement create()
            {
                return createLvl();
            }
        };

        lvlSetter = new StringCacheElement.Holder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.AppendLvlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LvlElementData)";
            }
        };

        extLstFactory = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.AddExtLstInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
        // The prefix argument applies only to this element; children are always written with the c
        // prefix.
        writer.writeStartElement(prefix, elementName, null);

        if (ptCount != null)
            ptCount.writeXml("c", writer, "ptCount");

        // The iterator is disposed in finally when it implements Disposable, so that runs even if
        // writing a level throws.
        Iterator iterator = levels.getEnumerator();
        try
        {
            while (iterator.hasNext())
                ((StringCacheElement) iterator.next()).writeXml("c", writer, "lvl");
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        if (extLst != null)
            extLst.writeXml("c", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Gets the factory that adds the ptCount element.
     *
     * @return The ptCount factory
     */	
    public final UnsignedIntValue.Creator getPtCountFactory()
    {
        return ptCountFactory;
    }

    private UnsignedIntValue createPtCount()
    {
        // One ptCount at most: a second call throws BaseException instead of replacing the
        // existing child.
        if (ptCount != null)
            throw new BaseException("Only one <ptCount> element can be added.");

        ptCount = new UnsignedIntValue();

        return ptCount;
    }

    /**
     * Gets the factory that adds a lvl element.
     *
     * @return The StringCacheElement Factory
     */
    public final StringCacheElement.Factory getLvlFactory()
    {
        return lvlFactory;
    }

    private StringCacheElement createLvl()
    {
        // lvl has no limit; each call appends a new empty level and returns it for the caller to
        // fill, so it is written after any earlier levels.
        StringCacheElement lvl = new StringCacheElement();
        levels.addItem(lvl);
        return lvl;
    }

    /**
     * Creates the extLst element; only one may be added.
     *
     * @return The created extension list
     */
	private ExtensionListBase createExtLst()
    {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLst = new ExtensionListElementData2();

        return extLst;
    }

    /**
     * Sets the extLst element of the current
     * MultiLevelStringDataSerializer object.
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
     * Returns the ptCount element data of the MultiLevelStringDataSerializer
     */
    public final UnsignedIntValue getPtCount()
    {
        return ptCount;
    }

    /**
     * Returns array of StringCacheElement objects representing levels inside
     * the MultiLevelStringDataSerializer
     */
    public final StringCacheElement[] getLvls()
    {
        // Levels come back in the order they were read or created; an element with no lvl children
        // gives an empty array.
        return levels.toArray(new StringCacheElement[0]);
    }
}
