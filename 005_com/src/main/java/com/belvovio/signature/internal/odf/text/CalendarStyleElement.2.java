/*
 * Reads and writes one element with two attributes, number:style and number:calendar. readXml
 * first reads the attributes through readAttributes, where the style name becomes an int by way of
 * DateLengthMapper and the calendar stays as text. It then walks the children and skips each one
 * whole, because no child is kept. writeXml writes the element again and leaves out the style when
 * it equals DEFAULT_STYLE and the calendar when it is null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.names.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class CalendarStyleElement extends ElementBase
{
    /**
     * Holds the style as a DateLengthMapper index, so a style name the mapper does not know parses
     * to 0.
     */
    private int styleValue;
    private String calendar;
    /**
     * This is the index of "short", which serves as the default and is also the value writeXml
     * leaves out.
     */
    public final static int DEFAULT_STYLE = DateLengthMapper.parse("short");

    /**
     * Index 0 is number:style and 1 is number:calendar, and the switches in readAttributes match
     * on these positions.
     */
    private final static NameTable ATTRIBUTES = new NameTable(
        "number:style",
        "number:calendar"
    );

    @Override
    protected void readXml(XmlReader reader)
    {
        // The element's own name is kept so the loop can stop at its matching end tag and not at a
        // nested one with another name.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skip = false;

        // Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node
        while (((skip && !reader.isEof()) || reader.readNext())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName)))
        {
            skip = false;

            if (reader.getNodeType() != 1)
                continue;

            // The only case is default, so every child element is skipped whole and sets skip,
            // which keeps the next pass from reading past a node.
            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                default:
                    reader.skipElement();
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no field data, so they are passed over.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            boolean recognized = true;
            switch (ATTRIBUTES.indexOf(reader.getAttributeName()))
            {
                case 0:
                    styleValue = DateLengthMapper.parse(reader.getAttributeValue());
                    break;
                case 1:
                    calendar = reader.getAttributeValue();
                    break;
                default:
                    recognized = false;
                    break;
            }

            // An attribute whose written name matched nothing gets a second lookup under the name
            // that resolveQualifiedName returns, and one that is still unmatched is ignored.
            if (!recognized)
            {
                switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        styleValue = DateLengthMapper.parse(reader.getAttributeValue());
                        break;
                    case 1:
                        calendar = reader.getAttributeValue();
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element, where readXml's
        // empty-element check and child loop expect it.
        reader.moveToElement();
    }

    public CalendarStyleElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public CalendarStyleElement()
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        styleValue = DEFAULT_STYLE;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initCollections()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        if (styleValue != DEFAULT_STYLE)
            writer.writeAttributeString("number:style", DateLengthMapper.toName(styleValue));

        if (calendar != null)
            writer.writeAttributeString("number:calendar", calendar);

        writer.writeEndElement();
    }

}
