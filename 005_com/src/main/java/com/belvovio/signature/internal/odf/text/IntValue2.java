/*
 * Holds one integer read from the val attribute of an XML element and writes it back out. Parsing
 * and formatting go through LabelPosition. readXml reads attributes first, then consumes any
 * content up to the matching end tag, skipping every child. Unlike elements with a default,
 * writeXml always emits val.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.internal.parsing.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class IntValue2 extends ElementBase
{
    private int value;
    private static final NameTable valueKey = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader)
    {
        String key;
        String name = reader.getLocalName();
        // Attributes must be read while the reader is on the start tag.
        readAttributes(reader);
        // An empty element has no content or end tag, so reading stops here.
        if (reader.isEmptyElement())
            return;

        // skip() leaves the reader on the following node, so readNext tells the condition not to
        // call read() again and jump past it.
        boolean readNext = false;
        // node type 1 is an element start, 15 an element end
        while( (readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)) )
        {
            readNext = false;
            if( reader.getNodeType() == 1 )
            {
                key = reader.getLocalName();
                // No case matches because valueKey names only the attribute, so each child element
                // is skipped.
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
            // Namespace declarations carry no value and are ignored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            b = true;
            k: switch (valueKey.indexOf(reader.getName())) {
                case 0:
                    // The text is turned into an integer code by LabelPosition.parse.
                    value = LabelPosition.parse(reader.getValue());
                    break;

                default:
                    b = false;
                    break k;
            }
            if (!b)
            {
                // retry with the namespace-resolved name
                key = resolveQualifiedName(reader);
                switch (valueKey.indexOf(key))
                {
                    case 0:
                        value = LabelPosition.parse(reader.getValue());
                        break;

                }
            }
        }

        // Leaves the reader on the element node for readXml to continue from.
        reader.moveToElement();
    }

    public IntValue2(XmlReader reader)
    {
        readFrom(reader);
    }

    public IntValue2()
    {
        resetState();
    }


    /**
     * No default is set here, so value is never reset by this method.
     */
    @Override
    protected void initDefaults() {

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

        // Written even when value was never set, formatted by LabelPosition.format.
        writer.writeAttributeString("val", LabelPosition.format(value));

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



    public static abstract class IntValueFactory extends Delegate
    {
        public abstract IntValue2 create();
    }

    public static abstract class IntValueBase extends Delegate
    {
    }

}
