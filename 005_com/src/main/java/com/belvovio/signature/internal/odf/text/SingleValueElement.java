/*
 * Holds one integer that is read from a "val" attribute through UnderlineStyle.parse and written
 * through UnderlineStyle.toName. The value defaults to the parsed form of "single". writeXml
 * leaves the attribute out whenever the value equals that default, so an element read with
 * val="single" is written back with no attribute. readXml reads the attributes, then passes over
 * and drops every child element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SingleValueElement extends ElementBase
{
    private int value;
    /**
     * Parsed once when the class loads. It serves as the default in initDefaults and as the value
     * that writeXml leaves out.
     */
    public static final int SINGLE = UnderlineStyle.parse("single");
    private static final NameTable attributeNames = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Taken before readAttributes moves onto attributes, so the end tag can be matched by
        // name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // With no end tag to wait for, the loop would otherwise consume nodes beyond this element.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // skip() already moved the reader on, so read() is only needed when nothing was skipped or the input ended;
        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.getIndex(reader.getLocalName()))
                {
                    // No child element is recognized, so each one is skipped whole.
                    default:
                        reader.skip();
                        skipped = true;
                }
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
            boolean found = true;
            // If the name as written does not match "val", the second switch tries the name from
            // resolveQualifiedName.
            switch (attributeNames.getIndex(reader.getName()))
            {
                case 0:
                    this.value = UnderlineStyle.parse(reader.getValue());
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
            {
                switch (attributeNames.getIndex(this.resolveQualifiedName(reader)))
                {
                    case 0:
                        this.value = UnderlineStyle.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader to the element after the attribute walk, which the isEmptyElement
        // check in readXml depends on.
        reader.moveToElement();
    }

    public SingleValueElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public SingleValueElement()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        this.value = SINGLE;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void completeInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Any value other than SINGLE is written. SINGLE itself produces an element with no
        // attributes.
        if (this.value != SINGLE)
        {
            writer.writeAttributeString("val", UnderlineStyle.toName(this.value));
        }
        writer.writeEndElement();
    }
}
