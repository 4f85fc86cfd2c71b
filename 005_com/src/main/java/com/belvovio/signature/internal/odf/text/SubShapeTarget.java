/*
 * Holds a sub-shape target whose only data is the "spid" attribute, kept as shapeId. readXml reads
 * that attribute through readAttributes, and then, for a non-empty element, reads up to the
 * matching end tag and skips every child. writeXml writes an element that carries only spid.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.chart.layout.StringIndex;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class SubShapeTarget extends ElementBase
{
    private String shapeId;

    /**
     * The one name sits at position 0 and is used only for attributes.
     */
    private static final StringIndex ATTRIBUTE_NAMES = new StringIndex("spid");


    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean unknown = false;
        // Node type 15 is an end element, 1 a start element; after a skip the reader already stands on the next node.
        while (((unknown && !reader.isEof()) || reader.read()) &&
               (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            unknown = false;
            if (reader.getNodeType() == 1)
            {
                // The switch has only a default branch, so every child is skipped, even one named
                // "spid".
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        unknown = true;
                        break;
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
            boolean recognized = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 0:
                    shapeId = reader.getValue();
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (!recognized)
            {
                // An attribute whose raw name is not "spid" is tried again with the name from
                // resolveQualifiedName and is ignored if that also fails to match.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        shapeId = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the reader to the element so readXml's isEmptyElement check applies to the
        // element itself.
        reader.moveToElement();
    }

    public SubShapeTarget(XmlReader reader)
    {
        readFrom(reader);
    }

    public SubShapeTarget()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // This class has no setter for shapeId, so only readAttributes gives it a value, and it is
        // written with no null check.
        writer.writeAttributeString("spid", shapeId);
        writer.writeEndElement();
    }
}
