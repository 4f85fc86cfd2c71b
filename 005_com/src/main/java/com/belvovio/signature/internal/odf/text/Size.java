/*
 * Holds one byte parsed from the val attribute of an XML element and writes it back out. readXml
 * reads the attributes first, then consumes any content up to the matching end tag, skipping every
 * child. The default is 10, and writeXml omits val when the value matches it, so a default value
 * round-trips as an absent attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.internal.parsing.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class Size extends ElementBase
{
    /**
     * Stored as a Java signed byte, so values above 127 read back as negative numbers from
     * getSize.
     */
    private byte size;
    private static final NameTable valueKey = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader)
    {
        String key;
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no content or end tag, so nothing more is read.
        if (reader.isEmptyElement())
            return;

        // skip() already advances the reader, so the next condition check must use the current
        // node instead of calling read().
        boolean readNext = false;
        // node type 1 is an element start, 15 an element end
        while( (readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)) )
        {
            readNext = false;
            if( reader.getNodeType() == 1 )
            {
                key = reader.getLocalName();
                // valueKey names only the attribute, so each child element is skipped.
                switch(valueKey.indexOf(key)) {
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        String key;
        boolean b;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are ignored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            b = true;
            k: switch (valueKey.indexOf(reader.getName())) {
                case 0:
                    // The attribute text is converted to a byte through XmlConvert.
                    size = XmlConvert.toByte(reader.getValue());
                    break;

                default:
                    b = false;
                    break k;
            }
            // The raw name did not match, so the namespace-resolved name is tried.
            if (!b)
            {
                // retry with the namespace-resolved name
                key = resolveQualifiedName(reader);
                switch (valueKey.indexOf(key))
                {
                    case 0:
                        size = XmlConvert.toByte(reader.getValue());
                        break;

                }
            }
        }

        // Leaves the reader on the element node for readXml.
        reader.moveToElement();
    }

    public Size(XmlReader reader)
    {
        readFrom(reader);
    }

    public Size()
    {
        resetState();
    }


    @Override
    protected void initDefaults() {
        // Default size, the value writeXml leaves unwritten.
        size = 10;
    }


    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void afterInit()
    {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Masking with 0xff compares the byte as 0 to 255, so (byte)200 is compared as 200, not
        // -56, and size 10 writes no attribute.
        if((size & 0xff) != 10) writer.writeAttributeString("val", XmlConvert.byteToString(size));

        writer.writeEndElement();
    }

    public final byte getSize()
    {
        return size;
    }

    public final void setSize(byte value)
    {
        size = value;
    }



    public static abstract class SizeFactory extends Delegate
    {
        public abstract Size create();
    }

    public static abstract class SizeBase extends Delegate
    {
    }

}
