/*
 * Holds one integer parsed from the val attribute of an XML element and writes it back out.
 * readXml reads the attributes, then consumes any content up to the matching end tag, skipping all
 * children. The default is 150, and writeXml omits val when the value matches it, so a default
 * value round-trips as an absent attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.internal.parsing.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class GapWidth2 extends ElementBase
{
    private int gapWidth;
    private static final NameTable valueKey = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader)
    {
        String key;
        String name = reader.getLocalName();
        // Attributes are read while the reader is still on the start tag, before any content.
        readAttributes(reader);
        // An empty element has no end tag to wait for, so the loop is skipped.
        if (reader.isEmptyElement())
            return;

        // Set after skip(), which already advances the reader; the loop condition then reuses the
        // current node instead of reading past it.
        boolean readNext = false;
        // node type 1 is an element start, 15 an element end
        while( (readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)) )
        {
            readNext = false;
            if( reader.getNodeType() == 1 )
            {
                key = reader.getLocalName();
                // With only "val" in valueKey, every child element falls to default and is
                // skipped.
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
                    // Parsed as a decimal 32-bit integer through XmlConvert.
                    gapWidth = XmlConvert.toInt32(reader.getValue());
                    break;

                default:
                    b = false;
                    break k;
            }
            // The raw name did not match, so the name resolved through the namespace is tried once
            // more.
            if (!b)
            {
                // retry with the namespace-resolved name
                key = resolveQualifiedName(reader);
                switch (valueKey.indexOf(key))
                {
                    case 0:
                        gapWidth = XmlConvert.toInt32(reader.getValue());
                        break;

                }
            }
        }

        // Moves the reader back from the attributes to the element node.
        reader.moveToElement();
    }

    public GapWidth2(XmlReader reader)
    {
        readFrom(reader);
    }

    public GapWidth2()
    {
        resetState();
    }


    @Override
    protected void initDefaults() {
        // Default gap width, the value writeXml treats as absent.
        gapWidth = 150;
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

        // Only the low 16 bits are compared with 150: the default 150 writes no attribute, while
        // 200 writes val="200".
        if((gapWidth & 0xffff) != 150) writer.writeAttributeString("val", XmlConvert.int32ToString(gapWidth));

        writer.writeEndElement();
    }

    public final int getGapWidth()
    {
        return gapWidth;
    }

    public final void setGapWidth(int value)
    {
        gapWidth = value;
    }



    public static abstract class GapWidthFactory extends Delegate
    {
        public abstract GapWidth2 create();
    }

    public static abstract class GapWidthBase extends Delegate
    {
    }

}
