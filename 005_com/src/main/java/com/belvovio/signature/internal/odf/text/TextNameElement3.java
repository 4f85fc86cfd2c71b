/*
 * Reads and writes an element that carries only a text:name attribute. readAttributes stores the
 * name, either by its written form or by resolveQualifiedName. readXml then passes over child
 * elements and any text until the end tag with its own local name. writeXml writes the start tag,
 * the name attribute and the end tag, with no content.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.shared.impl.xmlutil.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

public class TextNameElement3 extends ElementBase
{

    /**
     * Filled only from the text:name attribute. The element body never sets it.
     */
    private String name;

    private final static NameTable ATTRIBUTE_KEYS = new NameTable("text:name"); // 0

    @Override
    protected void readXml(XmlReader reader)
    {
        boolean processed;
        // Captured before the attribute walk. The loop ends at a type-15 node with this local
        // name.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        processed = false;
        // processed stops an extra read() after skip has advanced the reader. Text nodes are read
        // past and ignored.
        while ((processed && !reader.isEof() || reader.read()))
            if (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
            {
            processed = false;
            if (reader.getNodeType() == 1)
            {
                // No case exists for child names, so every child element is skipped. break leaves
                // only the switch.
                switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName()))
                {
                default:
                    reader.skip();
                    processed = true;
                    break;
                }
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
                this.name = reader.getValue();
                break;
            default:
                processed = false;
                break;
            }

            if (!processed)
            {
                // Retries with the name from resolveQualifiedName when the written name missed.
                switch (ATTRIBUTE_KEYS.indexOf(resolveQualifiedName(reader)))
                {
                case 0:
                    this.name = reader.getValue();
                    break;
                }
            }
        }

        // Moves back to the element so that isEmptyElement reflects the element itself.
        reader.moveToElement();
    }

    public TextNameElement3(XmlReader reader)
    {
        readFrom(reader);
    }

    public TextNameElement3()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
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
        // The name attribute is written on every call, whatever value the field holds.
        writer.writeAttributeString("text:name", this.name);
        writer.writeEndElement();
    }
}
