/*
 * Reads and writes an element that holds a style:num-format string, a style:num-letter-sync flag
 * and character content. readXml first calls readAttributes, then appends text nodes to text and
 * skips child elements until the matching end tag. writeXml omits numFormat when it is null and
 * letterSync when it is -1, then writes any text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.shared.impl.xmlutil.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

public class NumberFormatElement3 extends ElementBase
{

    private String numFormat;

    /**
     * Uses -1 for unset. Otherwise it is written as "true" when it is 1 and as "false" for any
     * other value.
     */
    private byte letterSync;

    private String text;

    /**
     * Case 0 in readAttributes maps to numFormat and case 1 to letterSync. Reordering these names
     * swaps their handling.
     */
    private final static NameTable ATTRIBUTE_KEYS = new NameTable("style:num-format", // 0
            "style:num-letter-sync"); // 1

    @Override
    protected void readXml(XmlReader reader)
    {
        boolean processed;
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // An element with no body returns here, so the reader is not advanced past it.
        if (reader.isEmptyElement())
        {
            return;
        }

        processed = false;
        // Ends on a type-15 node named like this element. After a skip, processed suppresses
        // read(), because skip has already advanced the reader.
        while ((processed && !reader.isEof() || reader.read()))
            if (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                {
                processed = false;
                if (reader.getNodeType() == 1)
                {
                    // Every child element falls to the default case and is skipped, so only direct
                    // text is collected.
                    switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName()))
                    {
                    default:
                        reader.skip();
                        processed = true;
                        continue;
                    }
                }

                // Text from node types 3, 13 and 14 is joined in document order. The other node
                // types are ignored.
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
                this.numFormat = reader.getValue();
                break;
            case 1:
                this.letterSync = parseBooleanValue(reader.getValue());
                break;
            default:
                processed = false;
                break;
            }

            if (!processed)
            {
                // Retries with the name from resolveQualifiedName after the written name missed.
                // Unknown attributes are then left unused.
                switch (ATTRIBUTE_KEYS.indexOf(resolveQualifiedName(reader)))
                {
                case 0:
                    this.numFormat = reader.getValue();
                    break;
                case 1:
                    this.letterSync = parseBooleanValue(reader.getValue());
                    break;
                }
            }
        }

        reader.moveToElement();
    }

    public NumberFormatElement3(XmlReader reader)
    {
        readFrom(reader);
    }

    public NumberFormatElement3()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {

        // Sets the unset marker. numFormat is not assigned here, so writeXml emits it only once it
        // has been given a value.
        this.letterSync = (byte)-1;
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

        if (this.numFormat != null)
        {
            writer.writeAttributeString("style:num-format", this.numFormat);
        }

        // The flag is written only once an attribute or caller has set it away from -1.
        if (this.letterSync != (byte)-1)
        {
            writer.writeAttributeString("style:num-letter-sync", this.letterSync == 1 ? "true" : "false");
        }

        if (this.text != null)
        {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }
}
