/*
 * Holds one integer parsed from the val attribute of an XML element and writes it back out.
 * readXml reads the attributes first, then consumes any content up to the matching end tag,
 * skipping all children. The default is 100, and writeXml omits val when the value matches it, so
 * a default value round-trips as an absent attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.internal.parsing.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class Scale2 extends ElementBase
{
    private int scale;
    private static final NameTable valueKey = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader)
    {
        String key;
        String name = reader.getLocalName();
        // Attributes are read while the reader is still on the start tag.
        readAttributes(reader);
        // An empty element ends here, since there is no end tag to reach.
        if (reader.isEmptyElement())
            return;

        // After skip() the reader is on the next node already, so this flag keeps the loop from
        // calling read() past it.
        boolean readNext = false;
        // node type 1 is an element start, 15 an element end
        while( (readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)) )
        {
            readNext = false;
            if( reader.getNodeType() == 1 )
            {
                key = reader.getLocalName();
                // Only the attribute name is in valueKey, so every child element is skipped.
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
            // Namespace declarations are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            b = true;
            k: switch (valueKey.indexOf(reader.getName())) {
                case 0:
                    // Parsed as a 32-bit integer through XmlConvert.
                    scale = XmlConvert.toInt32(reader.getValue());
                    break;

                default:
                    b = false;
                    break k;
            }
            // No match on the raw name, so the namespace-resolved name is tried once.
            if (!b)
            {
                // retry with the namespace-resolved name
                key = resolveQualifiedName(reader);
                switch (valueKey.indexOf(key))
                {
                    case 0:
                        scale = XmlConvert.toInt32(reader.getValue());
                        break;

                }
            }
        }

        // Puts the reader back on the element node after the attributes.
        reader.moveToElement();
    }

    public Scale2(XmlReader reader)
    {
        readFrom(reader);
    }

    public Scale2()
    {
        resetState();
    }


    @Override
    protected void initDefaults() {
        // Default scale, the value writeXml treats as absent.
        scale = 100;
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

        // Only the low 16 bits are compared with 100: scale 100 writes nothing, while 150 writes
        // val="150".
        if((scale & 0xffff) != 100) writer.writeAttributeString("val", XmlConvert.int32ToString(scale));

        writer.writeEndElement();
    }

    public final int getScale()
    {
        return scale;
    }

    public final void setScale(int value)
    {
        scale = value;
    }



    public static abstract class ScaleFactory extends Delegate
    {
        public abstract Scale2 create();
    }

    public static abstract class ScaleBase extends Delegate
    {
    }

}
