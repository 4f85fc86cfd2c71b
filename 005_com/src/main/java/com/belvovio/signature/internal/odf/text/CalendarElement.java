/*
 * Reads and writes an element whose only data is the number:calendar attribute. readAttributes
 * stores that attribute's value, readXml then walks the element's content and skips every child
 * element, and writeXml emits the start tag, the attribute only when a value is held, and the end
 * tag. A null calendar means the attribute is absent, so an element read without it is written
 * back with no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.engine.odf.util.NameTable;

/// <summary>
/// Element holding the "number:calendar" attribute.
/// </summary>
public class CalendarElement extends ElementBase {

    /**
     * Raw attribute text, kept exactly as read; null until number:calendar is found.
     */
    private String calendar;

    /// <summary>
    /// Attribute names of the calendar element.
    /// </summary>
    private static final NameTable calendarNames;

    /// <summary>
    /// Reads the element; child elements are skipped.
    /// </summary>
    /// <param name="reader">
    /// Xml reader.
    /// </param>
    @Override
    protected void readXml(XmlReader reader)
    {
        String rootName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Set after skipElement so that the next loop check asks isEndOfDocument instead of
        // calling hasNext; the loop ends at the end tag whose name equals the one saved in
        // rootName.
        boolean done = false;
        // node type 1 is an element, 15 an end element
        while ((done && !reader.isEndOfDocument() || reader.hasNext())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), rootName)))
        {
            done = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            switch (calendarNames.indexOf(reader.getName()))
            {
                default:

                    reader.skipElement();
                    done = true;
                    break;
            }
        };
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over so they never reach the name lookup.
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }

            boolean handled = true;
            switch (calendarNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:

                    calendar = reader.readValue();
                    break;

                default:

                    handled = false;
                    break;
            }
            // The local name did not match, so the name from resolveQualifiedName is tried against
            // the same table; index 0 is the only one handled, and any other attribute is dropped.
            if (!handled)
            {
                switch (calendarNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:

                        calendar = reader.readValue();
                        break;

                }
            }
        }
        reader.endAttributes();
    }

    public CalendarElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public CalendarElement()
    {
        resetState();
    }

    @Override
    protected void initializeFields()
    {
    }

    @Override
    protected void initializeDelegates()
    {
    }

    @Override
    protected void completeInitialization()
    {
    }

    /// <summary>
    /// Write the data to Xml.
    /// </summary>
    /// <param name="namespace">
    /// The namespace.
    /// </param>
    /// <param name="writer">
    /// Xml writer.
    /// </param>
    /// <param name="localName">
    /// The local name.
    /// </param>
    @Override
    public void writeXml(String namespace, XmlWriter writer, String localName)
    {
        writer.writeStartElement(namespace, localName, null);

        if (calendar != null)
        {
            // The qualified name is written literally with its prefix, not through the namespace
            // argument.
            writer.writeAttributeString("number:calendar", calendar);
        }

        writer.writeEndElement();
    }

    /// <summary>
    /// Static constructor.
    /// </summary>
    static
    {
        // Entry 0 of this table is the case both attribute switches test.
        calendarNames = new NameTable("number:calendar");
    }

}
