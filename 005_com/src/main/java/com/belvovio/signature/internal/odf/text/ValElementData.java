/*
 * Holds one integer taken from a val attribute, with a default of 100, and converts it to and from
 * XML. Reading parses the attribute and skips any child content. Writing leaves the attribute out
 * when the value counts as the default.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.pptx.names.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class ValElementData extends ElementBase
{
    /**
     * The single name is used only to match attributes; the switch in readXml has no case for it.
     */
    private static final NameTable childNames = new NameTable("val");

    private int value;

    @Override
    protected void readXml(XmlReader reader)
    {
        String rootName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipCurrent = false;
        // after a skipped child the reader already stands on the next node
        while (skipCurrent && !reader.isEof() || reader.read())
        {
            // node type 15 is an end element
            if (reader.getNodeType() == 15
                && StringUtils.equalsNullSafe(reader.getLocalName(), rootName))
            {
                return;
            }
            skipCurrent = false;

            // node type 1 is an element
            if (reader.getNodeType() != 1)
            {
                continue;
            }

            // With only a default branch, every child element is skipped whole, so element content
            // never affects value.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                default:
                    skipCurrent = true;
                    reader.skip();
                    break;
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

            boolean used = true;
            // Matches the raw attribute name first, then the name from resolveQualifiedName.
            // Unmatched attributes are ignored, and value keeps its default.
            switch (childNames.indexOf(reader.getName()))
            {
                case 0:
                    value = XmlConvert.toInt32(reader.getValue());
                    break;
                default:
                    used = false;
                    break;
            }

            if (!used)
            {
                switch (childNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        value = XmlConvert.toInt32(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element so that readXml can check isEmptyElement.
        reader.moveToElement();
    }

    public ValElementData(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public ValElementData()
    {
        this.resetState();
    }

    @Override
    protected void initDefaults()
    {
        // 100 is the value that writeXml leaves out.
        value = 100;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String nodeName)
    {
        writer.writeStartElement(nsPrefix, nodeName, null);

        // Only the low 16 bits are compared with 100. For example, 100 (0x64) is omitted and 250
        // is written as val, but 65636 (0x10064) also has low 16 bits of 0x64 and is omitted too.
        if ((value & 0xffff) != 100)
        {
            writer.writeAttributeString("val", XmlConvert.toString(value));
        }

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

    /**
     * Abstract delegate hooks through which a parent element can set or create a ValElementData.
     */
    public abstract static class Setter extends Delegate
    {
    }

    public abstract static class Creator extends Delegate
    {
        public abstract ValElementData create();
    }
}
