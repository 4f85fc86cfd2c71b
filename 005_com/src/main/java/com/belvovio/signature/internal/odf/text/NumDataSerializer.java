/*
 * Models numeric data: an optional formatCode text child, an optional ptCount child, any number of
 * pt points kept in order, and an optional extLst child. readXml builds each from the reader in
 * one pass over the children. writeXml writes them back in the fixed order formatCode, ptCount, pt
 * items, extLst with the c prefix, leaving out any that are null. initializeDelegates wires
 * factories for code-side building: createPtCount and createExtLst allow one child each and throw
 * BaseException on a second, while createPt always appends a new point to the list set up in
 * initializeDefaults.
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
 * Element data with formatCode, ptCount, pt and extLst elements.
 */
public class NumDataSerializer extends ShapeElementBase
{
	public static abstract class NumDataSerializerSetter extends Delegate
	{
	}

	public static abstract class NumDataSerializerFactory extends Delegate
	{
        public abstract NumDataSerializer createInstance();
    }
	
    /**
     * Null unless a formatCode element is read or setFormatCode is called; while null it is not
     * written.
     */
    private String formatCode;

    private UnsignedIntValue ptCount;

    /**
     * pt children in document or creation order; filled by readXml and createPt.
     */
    private GenericList<NumPoint> pts;

    private ExtensionListElementData2 extLst;

    private UnsignedIntValue.Creator ptCountFactory;

    private UnsignedIntValue.Base ptCountSetter;

    /**
     * Returned by getPtFactory; its createPt goes to this object's createPt.
     */
    private NumPoint.NumPointFactory ptFactory;

    /**
     * Only supplies an identifier; points are added through ptFactory or readXml.
     */
    private NumPoint.NumPointBase ptSetter;

    private ExtensionListBase.Creator extLstFactory;

    private ExtensionListBase.Setter extLstSetter;


    /**
     * Indexes 0 to 3 select the formatCode, ptCount, pt and extLst cases in readXml.
     */
    private static final NameTable attributeNames = new NameTable("formatCode", "ptCount", "pt", "extLst");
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
                    // readText gives the first piece of text; for a non-empty element the loop
                    // appends each following node's text until an end tag, type 15, is reached.
                    formatCode = reader.readText();

                    if (reader.isEmptyElement())
                        break;

                    while (reader.getNodeType() != 15)
                    {
                        reader.moveNext();
                        formatCode = StringUtils.concat(formatCode, reader.readText());
                    }
                    break;
                }

                case 1:
                {
                    // A second ptCount replaces the first while reading; the one-instance rule is
                    // applied only in createPtCount.
                    ptCount = new UnsignedIntValue(reader);
                    break;
                }

                case 2:
                {
                    NumPoint pt = new NumPoint(reader);
                    // Relies on pts having been created in initializeDefaults before reading
                    // starts.
                    pts.addItem(pt);
                    break;
                }

                case 3:
                {
                    extLst = new ExtensionListElementData2(reader);
                    break;
                }

                default:
                {
                    // Unknown children are skipped whole, and skipRead keeps the loop from
                    // advancing past the node the skip landed on.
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

    public NumDataSerializer(XmlReader reader)
    {
        readFrom(reader);
    }

    public NumDataSerializer()
    {
        resetState();
    }

    @Override
    protected void initializeDefaults()
    {
        pts = new GenericList<NumPoint>();
    }

    @Override
    protected void initializeDelegates()
    {

        ptCountFactory = new UnsignedIntValue.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.AddPtCountInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.SetPtCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
            }
        };

        ptFactory = new NumPoint.NumPointFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.AddPtInternal()";
            }

            @Override
            public NumPoint createPt()
            {
                // The qualified call is needed: inside this anonymous class a plain createPt()
                // would resolve to the overriding method itself and recurse without end.
                return NumDataSerializer.this.createPt();
            }
        };

        // Only an identifier; it has no apply override here.
        ptSetter = new NumPoint.NumPointBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumValElementData)";
            }
        };

        extLstFactory = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.AddExtLstInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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

        // formatCode is optional and left out when null.
        if (formatCode != null)
            writeText("c", writer, "formatCode", formatCode, false);

        if (ptCount != null)
            ptCount.writeXml("c", writer, "ptCount");

        // The iterator is disposed in finally when it implements Disposable, so that runs even if
        // writing a point throws.
        Iterator iterator = pts.getEnumerator();
        try
        {
            while (iterator.hasNext())
                ((NumPoint) iterator.next()).writeXml("c", writer, "pt");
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

    public final UnsignedIntValue.Creator getPtCountFactory()
    {
        return ptCountFactory;
    }

    private UnsignedIntValue createPtCount()
    {
        // One ptCount at most; a second call throws BaseException.
        if (ptCount != null)
            throw new BaseException("Only one <ptCount> element can be added.");

        ptCount = new UnsignedIntValue();

        return ptCount;
    }

    public final NumPoint.NumPointFactory getPtFactory()
    {
        return ptFactory;
    }

    private NumPoint createPt()
    {
        // No limit on points: each call appends a new empty NumPoint, written after those already
        // present, and returns it for the caller to fill.
        NumPoint numPoint = new NumPoint();
        pts.addItem(numPoint);
        return numPoint;
    }

    /**
     * Its apply goes to setExtLst, which replaces extLst without the one-instance check in
     * createExtLst.
     */
    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

	private ExtensionListBase createExtLst()
    {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLst = new ExtensionListElementData2();

        return (ExtensionListElementData2)extLst;
    }

    private void setExtLst(ExtensionListBase mBaseCT_ExtensionListElementData)
    {
        // The cast throws ClassCastException for any ExtensionListBase that is not an
        // ExtensionListElementData2.
        extLst = (ExtensionListElementData2)mBaseCT_ExtensionListElementData;
    }

    /**
     * Get numeric format code
     *
     * @return The numeric format code
     */
    public final String getFormatCode()
    {
        return this.formatCode;
    }

    /**
     * Set numeric format code
     *
     * @param value
     *            The numeric format code
     */
    public final void setFormatCode(String value)
    {
        this.formatCode = value;
    }

    /**
     * Get the ptCount element data
     *
     * @return The ptCount element data
     */
    public final UnsignedIntValue getPtCount()
    {
        return this.ptCount;
    }

    /**
     * Get the pt elements
     *
     * @return NumPoint objects Array
     */
    public final NumPoint[] getPts()
    {
        // Points come back in the order they were read or created; none gives an empty array.
        return this.pts.toArray(new NumPoint[0]);
    }

    /**
     * Gets the extension list of NumDataSerializer, if exists
     *
     * @return ExtensionListBase object with the extension list
     */
    public final ExtensionListBase getExtLst()
    {
        return this.extLst;
    }

}
