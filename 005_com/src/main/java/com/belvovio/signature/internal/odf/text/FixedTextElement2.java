/*
 * Reads and writes an element that carries only an optional text:fixed flag and character content.
 * readXml takes the flag in readAttributes, then appends text nodes to text and skips any child
 * elements until it reaches the end tag with its own name. writeXml writes the flag only when it
 * is not -1, followed by any gathered text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.shared.impl.xmlutil.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

public class FixedTextElement2 extends ElementBase
{

    /**
     * A value of -1 marks the flag as absent. Any other value is written as "true" when it equals
     * 1 and as "false" otherwise.
     */
    private byte fixed;

    private String text;

    private final static NameTable ATTRIBUTE_KEYS = new NameTable("text:fixed");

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
        // Once skip has advanced the reader, processed prevents a second read() that would drop
        // the node skip landed on.
        while ((processed && !reader.isEof() || reader.read()))
            if (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
            {
            processed = false;
            if (reader.getNodeType() == 1)
            {
                // The switch has only a default case, so no child element is kept; each one is
                // skipped whole.
                switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName()))
                {
                default:
                    reader.skip();
                    processed = true;
                    continue;
                }
            }

            // Node types 3, 13 and 14 are concatenated, so text split across several nodes ends up
            // as one string.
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
                this.fixed = parseBooleanValue(reader.getValue());
                break;
            default:
                processed = false;
                break;
            }

            if (!processed)
            {
                // Second chance for an attribute whose written name missed the table, using
                // resolveQualifiedName instead. Anything still unmatched is dropped.
                switch (ATTRIBUTE_KEYS.indexOf(resolveQualifiedName(reader)))
                {
                case 0:
                    this.fixed = parseBooleanValue(reader.getValue());
                    break;
                }
            }
        }

        reader.moveToElement();
    }

    public FixedTextElement2(XmlReader reader)
    {
        readFrom(reader);
    }

    public FixedTextElement2()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {

        // Sets the unset marker that writeXml checks before emitting text:fixed.
        this.fixed = (byte)-1;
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

        if (this.fixed != (byte)-1)
        {
            // Attributes are written before the text content, as the writer requires them to come
            // first.
            writer.writeAttributeString("text:fixed", this.fixed == 1 ? "true" : "false");
        }

        if (this.text != null)
        {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }
}
