/*
 * Reads and writes a leaf element with five attributes: id, min and max as unsigned 32-bit numbers
 * held in longs, and man and pt as booleans. Any child element is skipped. readAttributes accepts
 * each name as written and falls back to the inherited resolveQualifiedName form. Defaults are
 * zero and false, and writeXml leaves out every attribute that still has its default.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;

public class BreakElement extends ElementBase
{
    /**
     * Each holds 0..4294967295; 0 is the default and is not written.
     */
    private long id;
    private long min;
    private long max;
    /**
     * Both default to false and are written only when true.
     */
    private boolean man;
    private boolean pt;

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // The loop still runs to this element's end tag, so the reader stays in step even though
        // no child is kept.
        int skipRead = 0;
        while (skipRead != 0 && !reader.isEof() || reader.read())
        {
            // node type 15 is an end element, node type 1 a start element
            if (reader.getNodeType() == 15 && StringUtils
                    .equalsNullSafe(reader.getLocalName(), elementName))
                break;

            skipRead = 0;
            if (reader.getNodeType() == 1)
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipRead = 1;
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    // The mask keeps the value in the unsigned 32-bit range; for example, "7"
                    // gives 7.
                    id = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    min = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 2:
                    max = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 3:
                    man = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    pt = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            // Fallback lookup through resolveQualifiedName; the five cases repeat those above.
            if (!handled)
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        id = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 1:
                        min = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 2:
                        max = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 3:
                        man = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 4:
                        pt = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
        }

        reader.moveToElement();
    }

    public BreakElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public BreakElement()
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // These values match the omission tests in writeXml, so a reset instance writes a bare
        // element with no attributes.
        id = 0L;
        min = 0L;
        max = 0L;
        man = false;
        pt = false;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // For example, an id parsed from "5" writes id="5", while an id of 0 is omitted and reads
        // back as the same default.
        if ((id & 0xFFFFFFFFL) != 0L)
            writer.writeAttributeString("id", XmlConvert.toString(id));

        if ((min & 0xFFFFFFFFL) != 0L)
            writer.writeAttributeString("min", XmlConvert.toString(min));

        if ((max & 0xFFFFFFFFL) != 0L)
            writer.writeAttributeString("max", XmlConvert.toString(max));

        // Written only when true, so the value written is always "1".
        if (man)
            writer.writeAttributeString("man", man ? "1" : "0");

        if (pt)
            writer.writeAttributeString("pt", pt ? "1" : "0");
        writer.writeEndElement();
    }

    /**
     * Indices 0 to 4 match the switch cases in readAttributes.
     */
    private static final NameTable attributeNames = new NameTable("id",
            "min", "max", "man", "pt");

    public abstract static class BreakDelegate extends Delegate
    {
    }

    public abstract static class BreakVisitor extends Delegate
    {
    }
}
