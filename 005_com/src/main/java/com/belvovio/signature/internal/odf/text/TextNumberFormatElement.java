/*
 * Reads and writes a text element with style:num-format and style:num-letter-sync attributes and
 * character content. readXml first parses the attributes, then concatenates the text and
 * whitespace nodes found directly inside the element and skips child elements entirely. writeXml
 * writes the format string when non-null, the letter-sync flag when set, and then the text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.xml.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class TextNumberFormatElement
    extends ShapeElementBase
{
    private String numFormat;
    // -1 when the attribute is absent, otherwise 0 (false) or 1 (true)
    private byte letterSync;
    private String text;

    /**
     * Both names are attributes with the style: prefix, so readXml's child-element lookup never
     * finds a match.
     */
    private static final NameTable NUM_FORMAT_ATTRIBUTES = new NameTable(
        "style:num-format",
        "style:num-letter-sync");

    @Override protected void readXml(XmlReader reader)
    {
        // Captured first so that only this element's end tag stops the loop.
        final String outerName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean done = false;

        // after a skipped element the reader already stands on the next node
        while (done && !reader.isEof() || reader.read())
        {
            // end element (15) of the element being read
            if (reader.getNodeType() == 15
                && StringUtils.equalsNullSafe(reader.getLocalName(), outerName))
            {
                break;
            }

            done = false;

            // element (1)
            if (reader.getNodeType() == 1)
            {
                switch (NUM_FORMAT_ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    default:
                        // Skips the child and its descendants, so nested text is not added to
                        // text.
                        reader.skip();
                        done = true;
                        continue;
                }
            }

            // text (3), whitespace (13) and significant whitespace (14)
            if (reader.getNodeType() == 3
                || reader.getNodeType() == 13
                || reader.getNodeType() == 14)
            {
                // Example: "i" followed by "ii" in two text nodes gives "iii".
                text = StringUtils.concat(text, reader.getValue());
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are kept out of both lookups.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean done = true;
            choice100:
            {
                switch (NUM_FORMAT_ATTRIBUTES.indexOf(reader.getName()))
                {
                    case 0:
                        numFormat = reader.getValue();
                        break;
                    case 1:
                        // Byte form keeps -1 (absent) apart from an explicit 0 or 1.
                        letterSync = parseBooleanValue(reader.getValue());
                        break;
                    default:
                        done = false;
                        break choice100;
                }
            }

            if (done)
                continue;
            // Second lookup on the resolved name; attributes that still match nothing are ignored.
            final String ns = resolveQualifiedName(reader);

            choice101:
            {
                switch (NUM_FORMAT_ATTRIBUTES.indexOf(ns))
                {
                    case 0:
                        numFormat = reader.getValue();
                        break;
                    case 1:
                        letterSync = parseBooleanValue(reader.getValue());
                        break;
                }
            }
        }

        // Returns the reader to the element for readXml's isEmptyElement check and child loop.
        reader.moveToElement();
    }

    public TextNumberFormatElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public TextNumberFormatElement()
    {
        resetState();
    }

    @Override protected void initAttributeDefaults()
    {
        // -1 means writeXml emits no num-letter-sync attribute until one is read.
        letterSync = -1;
    }

    @Override protected void initDelegates()
    {
    }

    @Override protected void initChildElements()
    {
    }

    @Override public void writeXml(String ns, XmlWriter writer, String name)
    {
        writer.writeStartElement(ns,  name, null);

        if (numFormat != null)
        {
            writer.writeAttributeString("style:num-format", numFormat);
        }

        if (letterSync != -1)
        {
            // Example: letterSync 1 writes "true", 0 writes "false".
            writer.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");
        }

        // Text is written only after both attributes, while the start tag is still open for them.
        if (text != null)
        {
            writer.writeString(text);
        }

        writer.writeEndElement();
    }
}
