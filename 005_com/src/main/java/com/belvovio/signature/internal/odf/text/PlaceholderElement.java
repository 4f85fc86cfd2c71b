/*
 * Reads and writes a placeholder element that carries a text:placeholder-type, an optional
 * text:description and character content. readAttributes converts the type string through
 * PlaceholderTypeConverter.parse and stores the description. readXml then collects text and skips
 * child elements until the matching end tag. writeXml always writes the type through
 * PlaceholderTypeConverter.toXmlString, then the description if present, then the text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.shared.impl.xmlutil.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

public class PlaceholderElement extends ElementBase
{

    /**
     * Holds the value returned by PlaceholderTypeConverter.parse. initAttributes sets it to 0 and
     * writeXml converts it back to a string.
     */
    private int placeholderType;

    private String description;

    private String text;

    private final static NameTable ATTRIBUTE_KEYS = new NameTable("text:placeholder-type", // 0
            "text:description"); // 1

    @Override
    protected void readXml(XmlReader reader)
    {
        boolean processed;
        // Stored before readAttributes runs. The loop compares end tags against this name.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        processed = false;
        // Stops at a type-15 node with the element's own name. When processed is set, read() is
        // skipped, because skip has already moved the reader.
        while ((processed && !reader.isEof() || reader.read()))
            if (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                {
                processed = false;
                if (reader.getNodeType() == 1)
                {
                    // Child elements of any name reach the default case and are skipped.
                    switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName()))
                    {
                    default:
                        reader.skip();
                        processed = true;
                        continue;
                    }
                }

                // Nodes of type 3, 13 or 14 are appended to text. Split runs join into one string.
                if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14)
                    {
                    this.text = StringUtils.concat(this.text, reader.getValue());
                }
            }
            else
                break;
    }

    private void readAttributes(XmlReader reader)
    {
        boolean processed;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            processed = true;
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName()))
            {
            case 0:
                // Text is mapped to the stored int by the converter. The same converter reverses
                // the mapping in writeXml.
                this.placeholderType = PlaceholderTypeConverter.parse(reader.getValue());
                break;
            case 1:
                this.description = reader.getValue();
                break;
            default:
                processed = false;
                break;
            }

            if (!processed)
            {
                // Fallback match on the name from resolveQualifiedName when the written name is
                // not in the table.
                switch (ATTRIBUTE_KEYS.indexOf(resolveQualifiedName(reader)))
                {
                case 0:
                    this.placeholderType = PlaceholderTypeConverter.parse(reader.getValue());
                    break;
                case 1:
                    this.description = reader.getValue();
                    break;
                }
            }
        }

        reader.moveToElement();
    }

    public PlaceholderElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public PlaceholderElement()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {

        // Unlike the optional fields, the type has no unset marker; writeXml always writes
        // whatever this holds.
        this.placeholderType = 0;
    }

    @Override
    protected void initChildElements()
    {

    }

    @Override
    protected void initContent()
    {

    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The type attribute is written unconditionally, while description and text are written
        // only when non-null.
        writer.writeAttributeString("text:placeholder-type", PlaceholderTypeConverter.toXmlString(this.placeholderType));

        if (this.description != null)
        {
            writer.writeAttributeString("text:description", this.description);
        }

        if (this.text != null)
        {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }
}
