/*
 * Reads and writes an element whose only data is its text:name attribute. readAttributes stores
 * that attribute, and readXml then walks the body, skipping every child element and ignoring text,
 * until the end tag with the same local name. writeXml writes the start tag, text:name and the end
 * tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.shared.impl.xmlutil.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

public class NameRefElement extends ElementBase
{

    /**
     * Set only from the text:name attribute. readXml does not take it from the element body.
     */
    private String name;

    private final static NameTable ATTRIBUTE_KEYS = new NameTable("text:name"); // 0

    @Override
    protected void readXml(XmlReader reader)
    {
        boolean processed;
        String elementName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        processed = false;
        // The loop stops at a type-15 node named like this element. processed spares a read()
        // after skip, which has already moved past the child.
        while ((processed && !reader.isEof() || reader.read()))
            if (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                {
                processed = false;
                if (reader.getNodeType() == 1)
                {
                    // The break leaves the switch, not the loop. With processed now true, the next
                    // pass reuses the node skip stopped on.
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
            // The attribute is looked up first by its name as written. processed is cleared when
            // that lookup misses.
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
                // When the written name is not text:name, the name from resolveQualifiedName is
                // tried.
                switch (ATTRIBUTE_KEYS.indexOf(resolveQualifiedName(reader)))
                {
                case 0:
                    this.name = reader.getValue();
                    break;
                }
            }
        }

        // Puts the reader back on the element so readXml can test isEmptyElement after the
        // attributes have been read.
        reader.moveToElement();
    }

    public NameRefElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public NameRefElement()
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
        // text:name is written on every call with whatever name holds. The element is always
        // emitted with no content.
        writer.writeAttributeString("text:name", this.name);
        writer.writeEndElement();
    }
}
