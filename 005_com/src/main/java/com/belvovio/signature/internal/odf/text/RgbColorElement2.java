/*
 * Holds a 32-bit colour value that is read from an rgb attribute and written back as one. The
 * single NameTable entry serves the attribute lookup, first by local name and then by qualified
 * name. All child elements are skipped. 0xFFFFFFFF is both the default and the value that makes
 * writeXml leave the attribute out.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Int64Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class RgbColorElement2 extends ElementBase
{
    /**
     * Stored as a long so the full unsigned 32-bit range fits; only the low 32 bits are used on
     * write.
     */
    private long rgbValue;
    public abstract static class RgbColorAddCallback extends Delegate
    {
    }

    public abstract static class RgbColorSetCallback extends Delegate
    {
    }

    /**
     * Although named for elements, this table is matched against attribute names in
     * readAttributes.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("rgb");

    @Override
    protected void readXml(XmlReader reader)
    {
        String eltName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean lastSkipped = false;
        for (;;)
        {
            // after a skip the reader already stands on the next node, so it reads only at EOF
            if (!(lastSkipped && !reader.isEof()) && !reader.read())
            {
                return;
            }

            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), eltName))
            {
                return;
            }

            lastSkipped = false;
            switch (reader.getNodeType())
            {
                case 1:
                {
                    // No child name is handled, so each child subtree is skipped. lastSkipped
                    // keeps the loop from reading past the node that skip landed on.
                    switch (ELEMENT_NAMES.indexOf(reader.getName()))
                    {
                        default:
                            reader.skip();
                            lastSkipped = true;
                            break;
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            String localName = reader.getAttributeLocalName();
            boolean found = true;
            switch (ELEMENT_NAMES.indexOf(localName))
            {
                case 0:
                    // Parsed by Int64Helper.parseLong with style argument 515 into the full long,
                    // with no range check here.
                    rgbValue = Int64Helper.parseLong(reader.getAttributeValue(), 515);
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
            {
                String qname = resolveQualifiedName(reader);
                switch (ELEMENT_NAMES.indexOf(qname))
                {
                    case 0:
                        rgbValue = Int64Helper.parseLong(reader.getAttributeValue(), 515);
                        break;
                }
            }
        }
        // Puts the reader back on the element, so the isEmptyElement check in readXml sees the
        // element and not the last attribute.
        reader.moveToElement();
    }

    public RgbColorElement2(XmlReader reader)
    {
        readFrom(reader);
    }

    public RgbColorElement2()
    {
        resetState();
    }

    @Override
    protected void initializeDefaults()
    {
        // All 32 bits set: the sentinel that writeXml treats as no colour.
        rgbValue = 0xFFFFFFFFL;
    }

    @Override
    protected void initializeDelegates()
    {
    }

    @Override
    protected void completeInitialization()
    {
    }

    @Override
    public void writeXml(String writerPrefix, XmlWriter writer, String eltName)
    {
        writer.writeStartElement(writerPrefix, eltName, null);
        // For example, 0xFF00FF00 differs from the sentinel and is written with the X8 format,
        // while 0x1FFFFFFFF masks to 0xFFFFFFFF and is left out.
        if ((rgbValue & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            writer.writeAttributeString("rgb", Int64Helper.longToStringWithFormat(rgbValue & 0xFFFFFFFFL & 0xFFFFFFFFL, "X8"));
        }
        writer.writeEndElement();
    }
}
