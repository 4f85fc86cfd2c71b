/*
 * Models one smart tag entry: an unsigned 32-bit type, two flags named deleted and xmlBased, and
 * an ordered list of key/value properties read from child elements named cellSmartTagPr. readXml
 * reads the attributes, then turns each such child into a CellSmartTagProperty and skips any other
 * child until its own end tag. writeXml always writes type and writes each flag only when it is
 * true. It then writes the properties in list order under the ssml prefix. CellSmartTag keeps a
 * list of these and reads and writes each one through this class.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Cell smart tag.
 * Attributes:
 * type
 * deleted
 * xmlBased
 * Elements:
 * cellSmartTagPr
 */
public class CellSmartTagPr extends ShapeElementBase
{
    /**
     * Unsigned 32-bit value kept in a long; initDefaults does not set it, so it is 0 until a type
     * attribute is read, and writeXml always writes it.
     */
    private long type;
    /**
     * deleted and xmlBased start false and are written only when true, so a false input value and
     * a missing attribute both come back absent.
     */
    private boolean deleted;
    private boolean xmlBased;
    /**
     * Holds CellSmartTagProperty children; initDefaults creates the empty list, and readXml
     * appends to it.
     */
    private GenericList<CellSmartTagProperty> cellSmartTagPrs;
    /**
     * Both delegates are created in initTransients and only report fixed identifier strings.
     */
    private CellSmartTagProperty.AddDelegate addDelegate;
    private CellSmartTagProperty.AppendDelegate appendDelegate;

    /**
     * Initializes object from XmlReader.
     */
    @Override
    protected void readXml(XmlReader xmlr)
    {
        String elementName = xmlr.getLocalName();
        readAttributes(xmlr);

        if (xmlr.isEmptyElement())
        {
            return;
        }

        boolean readNext = false;

        // a skipped element has already moved the reader on
        while ((readNext && !xmlr.isEof()) || xmlr.read())
        {
            readNext = false;
            switch (xmlr.getNodeType())
            {
                case 1: // element

                    // Index 0 of the name table is the child element name; an element named after
                    // one of the attributes at indices 1 to 3 falls to default and is skipped.
                    switch (attributeNames.indexOf(xmlr.getLocalName()))
                    {
                        case 0:
                            // Each property is built from the same reader and appended, so list
                            // order follows document order.
                            CellSmartTagProperty cellSmartTagProperty = new CellSmartTagProperty(xmlr);
                            cellSmartTagPrs.addItem(cellSmartTagProperty);
                            break;
                        default:

                            xmlr.skip();
                            readNext = true;
                            break;
                    }
                    break;
                case 15: // end element

                    if (StringUtils.equalsNullSafe(xmlr.getLocalName(), elementName))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlr)
    {
        while (xmlr.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlr.getPrefix()))
            {
                continue;
            }
            boolean handled = true;

            // Attribute cases start at 1 because index 0 is the child element name; an attribute
            // named cellSmartTagPr is ignored.
            switch (attributeNames.indexOf(xmlr.getName()))
            {
                case 1:
                    // The mask keeps the low 32 bits as a non-negative long, so the result always
                    // lies in 0 to 4294967295; if the parser returns input "4294967295" as the int
                    // -1, the mask turns it back into 4294967295.
                    type = XmlConvert.parseUInt32(xmlr.getValue()) & 0xFFFFFFFFl;
                    break;
                case 2:
                    deleted = XmlConvert.parseBoolean(xmlr.getValue());
                    break;
                case 3:
                    xmlBased = XmlConvert.parseBoolean(xmlr.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }

            // Fallback on the resolved qualified name, reached only when the raw name matched no
            // case above.
            switch (attributeNames.indexOf(resolveQualifiedName(xmlr)))
            {
                case 1:
                    type = XmlConvert.parseUInt32(xmlr.getValue()) & 0xFFFFFFFFl;
                    break;
                case 2:
                    deleted = XmlConvert.parseBoolean(xmlr.getValue());
                    break;
                case 3:
                    xmlBased = XmlConvert.parseBoolean(xmlr.getValue());
                    break;
                default:
                    break;
            }
        }

        xmlr.moveToElement();
    }

    /**
     * The order here fixes the case numbers used in readXml and readAttributes.
     */
    private static final NameTable attributeNames = new NameTable("cellSmartTagPr", "type", "deleted", "xmlBased");

    public CellSmartTagPr(XmlReader xmlr)
    {
        readFrom(xmlr);
    }

    public CellSmartTagPr()
    {
        resetState();
    }

    /**
     * Resets object to default state.
     */
    @Override
    protected void initDefaults()
    {
        // false is the state that writeXml treats as absent for both flags.
        deleted = false;
        xmlBased = false;
        cellSmartTagPrs = new GenericList<>();
    }

    /**
     * Initializes transient variables.
     */
    @Override
    protected void initTransients()
    {
        addDelegate = new CellSmartTagProperty.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagElementData.AddCellSmartTagPrInternal()";
            }
        };
        appendDelegate = new CellSmartTagProperty.AppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagElementData.AppendCellSmartTagPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagPrElementData)";
            }
        };
    }

    @Override
    protected void validate()
    {
    }

    /**
     * Writes object to XmlWriter.
     *
     * @param namespace element prefix
     * @param xmlw writer
     * @param tagName element name
     */
    @Override
    public void writeXml(String namespace, XmlWriter xmlw, String tagName)
    {
        xmlw.writeStartElement(namespace, tagName, null);


        // type has no unset mark, so an entry that was never read writes type="0".
        xmlw.writeAttributeString("type", XmlConvert.formatUInt32(type));
        if (deleted)
        {
            xmlw.writeAttributeString("deleted", deleted ? "1" : "0");
        }
        if (xmlBased)
        {
            xmlw.writeAttributeString("xmlBased", xmlBased ? "1" : "0");
        }
        {
            Iterator<CellSmartTagProperty> iterator = cellSmartTagPrs.getEnumerator();
            try
            {
                while (iterator.hasNext())
                {
                    CellSmartTagProperty item = iterator.next();
                    // Each property goes out with the fixed ssml prefix and tag cellSmartTagPr,
                    // regardless of the namespace argument passed to this element.
                    item.writeXml("ssml", xmlw, "cellSmartTagPr");
                }
            }
            finally
            {
                // Disposal runs in finally, and only when the iterator implements Disposable.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        xmlw.writeEndElement();
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    public abstract static class AppendDelegate extends Delegate
    {
    }
}
