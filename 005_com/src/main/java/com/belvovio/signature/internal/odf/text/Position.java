/*
 * Holds one integer code from the val attribute of an XML element and writes it back out. readXml
 * reads the attributes, then consumes any content up to the matching end tag, skipping every
 * child. Codes are parsed and formatted through LabelPosition5. The default is the code for
 * "outer", and writeXml omits val when the value equals it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.internal.parsing.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class Position extends ElementBase
{
    private int position;
    /**
     * The LabelPosition5 code for "outer", used as the default and as the value that writeXml
     * leaves unwritten.
     */
    public static final int outerId = LabelPosition5.parse("outer");
    private static final NameTable valueKey = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader)
    {
        String key;
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no content and no end tag to wait for.
        if (reader.isEmptyElement())
            return;

        // skip() already moves to the next node, so readNext stops the condition from reading
        // again and missing that node.
        boolean readNext = false;
        // node type 1 is an element start, 15 an element end
        while( (readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)) )
        {
            readNext = false;
            if( reader.getNodeType() == 1 )
            {
                key = reader.getLocalName();
                // No case exists for "val" as a child, so every child element is skipped.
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
            // Index 0 is "val"; b marks whether the raw attribute name matched.
            k: switch (valueKey.indexOf(reader.getName())) {
                case 0:
                    position = LabelPosition5.parse(reader.getValue());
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
                        position = LabelPosition5.parse(reader.getValue());
                        break;

                }
            }
        }

        // Moves back to the element node so readXml can test isEmptyElement.
        reader.moveToElement();
    }

    public Position(XmlReader reader)
    {
        readFrom(reader);
    }

    public Position()
    {
        resetState();
    }


    @Override
    protected void initDefaults() {
        position = outerId;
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

        // A value of outerId writes no attribute; any other code is written as its LabelPosition5
        // text.
        if(position != outerId) writer.writeAttributeString("val", LabelPosition5.format(position));

        writer.writeEndElement();
    }

    public final int getPosition()
    {
        return position;
    }

    public final void setPosition(int value)
    {
        position = value;
    }



    public static abstract class PositionFactory extends Delegate
    {
        public abstract Position create();
    }

    public static abstract class PositionBase extends Delegate
    {
    }

}
