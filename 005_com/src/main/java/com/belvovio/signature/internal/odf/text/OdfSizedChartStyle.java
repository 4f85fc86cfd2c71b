/*
 * Reads and writes an element with two optional string attributes, a width and a style name, and
 * keeps none of its children. readAttributes stores both values verbatim and does not parse the
 * width into a number. readXml then skips each child element until its own end tag. writeXml
 * writes back whichever attributes are non-null, width first.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.xmlutil.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/**
 * Element carrying optional svg:width and chart:style-name attributes.
 */
@SuppressWarnings("unused")
public class OdfSizedChartStyle
    extends ShapeElementBase
{

    /**
     * Kept as the raw attribute text, e.g. a value with its unit, and written back unchanged.
     */
    private String width;
    private String styleName;
    /**
     * Index 0 is svg:width and 1 is chart:style-name; the child switch has no matching case, so no
     * child is kept.
     */
    private final static NameTable attributeNames = new NameTable("svg:width", "chart:style-name");
    
    @Override
    protected void readXml(XmlReader reader)
    {
        final String _elemName = reader.getLocalName();
        // Attributes are read while the reader is still on the start tag, before the empty-element
        // check.
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // node type 1 is an element, 15 an end element
        boolean skipped = false;
        // When skip has moved the reader, the next pass checks the current node instead of
        // reading; the loop also ends at end of input if no end tag is found.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        {
                            reader.skip();
                            skipped = true;
                            break;
                        }
                }
            }
            else
            {
                if ((reader.getNodeType() == 15) && (StringUtils.equalsNullSafe(reader.getLocalName(), _elemName)))
                {
                    return;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean loop = true;
            // Looked up by the written name first; a miss sends it to a second lookup with
            // resolveQualifiedName.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    {
                        width = reader.getValue();
                        break;
                    }
                case 1:
                    {
                        styleName = reader.getValue();
                        break;
                    }
                default: 
                    loop = false;
                    break;
            }
            if (loop == false)
            {
                {
                    switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                    {
                        case 0:
                            {
                                width = reader.getValue();
                                break;
                            }
                        case 1:
                            {
                                styleName = reader.getValue();
                                break;
                            }
                        // Neither form matched, so the attribute is ignored.
                        case -1:
                            break;
                    }
                }
            }
        }
        // Returns to the element so that readXml's isEmptyElement refers to it.
        reader.moveToElement();
    }
    
    public OdfSizedChartStyle(XmlReader reader)
    {
        readFrom(reader);
    }
    
    public OdfSizedChartStyle()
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
    }
    
    @Override
    protected void initRequiredElements()
    {
    }
    
    @Override
    public void writeXml(String nspace, XmlWriter xmlWriter, String qname)
    {
        // The element is written with the caller's prefix and name and a null namespace argument.
        xmlWriter.writeStartElement(nspace, qname, null);
        if (width != null)
        {
            xmlWriter.writeAttributeString("svg:width", width);
        }
        if (styleName != null)
        {
            xmlWriter.writeAttributeString("chart:style-name", styleName);
        }
        xmlWriter.writeEndElement();
    }
    
    public abstract static class Reader extends Delegate
    {
    }

    public abstract static class Writer extends Delegate
    {
    }
}
