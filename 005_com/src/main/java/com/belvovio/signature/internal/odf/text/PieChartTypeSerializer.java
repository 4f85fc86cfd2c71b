/*
 * Holds one integer from a val attribute, parsed with ChartType2.parse and written back with
 * ChartType2.format, in the same way IntValSerializer does it with MarkerType. readXml reads the
 * attributes, then skips any child elements up to the matching end tag. initializeDefaults starts
 * the value at whatever ChartType2.parse returns for the text pie.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.office.slides.serialization.helpers.NameTable;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;

public class PieChartTypeSerializer extends ShapeElementBase
{
    /**
     * Whatever ChartType2.parse returned; setValue stores any int without checking it.
     */
    private int value;

    /**
     * Index 0 is val; no child element case exists, so every child is skipped.
     */
    private static final NameTable attributeNames = new NameTable("val");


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
        // After reader.skip() the reader already sits on the next node, so skipRead makes the loop
        // check isAtEnd instead of calling moveNext again.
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
                default:
                {
                    reader.skip();
                    skipRead = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            // Only an attribute named exactly xmlns is dropped here; prefixed declarations go on
            // to the name lookups.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            boolean isParsed = true;
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                {
                    value = ChartType2.parse(reader.getAttributeValue());
                    break;
                }

                default:
                {
                    isParsed = false;
                    break;
                }
            }

            if (isParsed) 
                continue;

            // Fallback when the local name is not val: the name from resolveQualifiedName is
            // tried, and other attributes are ignored.
            switch (attributeNames.indexOf(resolveQualifiedName(reader)))
            {
                case 0:
                {
                    value = ChartType2.parse(reader.getAttributeValue());
                    break;
                }
            }
        }

        // Moves back to the element so readXml can test isEmptyElement and walk the children.
        reader.moveToElement();
    }

    public PieChartTypeSerializer(XmlReader reader)
    {
        readFrom(reader);
    }

    public PieChartTypeSerializer()
    {
        resetState();
    }

    @Override
    protected void initializeDefaults()
    {
        // The default is the parsed form of the text pie, so it follows whatever ChartType2.parse
        // maps that name to.
        value = ChartType2.parse("pie");
    }

    @Override
    protected void initializeDelegates()
    {
    }

    @Override
    protected void finishInitialization()
    {
    }

    @Override
	public void writeXml(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // val is always written, including when the value is still the default.
        writer.writeAttributeString("val", ChartType2.format(value));
        writer.writeEndElement();
    }

    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }
}
