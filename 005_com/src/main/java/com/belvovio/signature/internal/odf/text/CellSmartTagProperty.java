/*
 * Holds a single key/value pair taken from the key and val attributes of an element whose own
 * content is ignored. readXml reads both attributes, then skips every child until the element's
 * end tag. writeXml writes both attributes back and closes the element. CellSmartTagPr builds one
 * of these for each property child it reads and writes them back in its own list order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * Smart tag property.
 * Attributes:
 * key
 * val
 */
public class CellSmartTagProperty extends ShapeElementBase
{
    /**
     * initDefaults sets nothing, so key and value stay null until the matching attribute is read.
     */
    private String key;
    private String value;

    /**
     * Initializes object from XmlReader.
     */
    @Override
    protected void readXml(XmlReader xmlr)
    {
        String elementName = xmlr.getLocalName();
        readAttributes(xmlr);

        // An empty element has no end tag to find, so the loop must not start.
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

                    // The table holds only attribute names, so every child element takes default
                    // and is skipped.
                    switch (attributeNames.indexOf(xmlr.getLocalName()))
                    {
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

            // Index 0 is key and index 1 is val; an attribute matching neither name in either
            // lookup is dropped.
            switch (attributeNames.indexOf(xmlr.getName()))
            {
                case 0:
                    key = xmlr.getValue();
                    break;
                case 1:
                    value = xmlr.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }

            // Second chance on the resolved qualified name, used only when the raw name found no
            // case.
            switch (attributeNames.indexOf(resolveQualifiedName(xmlr)))
            {
                case 0:
                    key = xmlr.getValue();
                    break;
                case 1:
                    value = xmlr.getValue();
                    break;
                default:
                    break;
            }
        }

        // Puts the reader back on the element so readXml can test isEmptyElement and walk children
        // from there.
        xmlr.moveToElement();
    }

    /**
     * The attribute val is stored in the field named value.
     */
    private static final NameTable attributeNames = new NameTable("key", "val");

    public CellSmartTagProperty(XmlReader xmlr)
    {
        readFrom(xmlr);
    }

    public CellSmartTagProperty()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initTransients()
    {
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

        // Both attributes are written without a null check, so a property created by the
        // no-argument constructor passes null values to the writer.
        xmlw.writeAttributeString("key", key);
        xmlw.writeAttributeString("val", value);

        xmlw.writeEndElement();
    }


    public abstract static class AddDelegate extends Delegate
    {
    }

    public abstract static class AppendDelegate extends Delegate
    {
    }

}
