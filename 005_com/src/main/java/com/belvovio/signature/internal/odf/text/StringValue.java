/*
 * Represents one pt entry: an unsigned idx attribute plus the element's text. readAttributes fills
 * idx, readXml takes the text from the single node that follows the start tag, and writeXml writes
 * idx, then the text, then the end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.bundled.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlWriter;

public class StringValue extends ElementBase
{
    /**
     * Kept as a long holding an unsigned 32-bit index, and 0 if the attribute is missing.
     */
    private long idx;

    private String text;

    public StringValue(XmlReader input)
    {
        readFrom(input);
    }

    public StringValue()
    {
        initialize();
    }

    @Override
    protected void initFields()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void completeInit()
    {
    }

    /**
     * After the attributes, a self-closing element leaves text unset; otherwise exactly one read()
     * moves onto the content node, and its value becomes the text.
     */
    @Override
    protected void readXml(XmlReader input)
    {
        // Its result is not used; this method does not need the name, since it never loops to a
        // matching end tag.
        input.getLocalName();
        readAttributes(input);
        if (input.isEmptyElement())
            return;

        // the element's content is its text node
        input.read();
        text = input.getValue();
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {

            }
            else
            {
                boolean isValidName = true;
                switch (attributeNames.indexOf(reader.getName()))
                {
                    // idx
                    case 0:
                        // Masking with 0xffffffffL keeps the low 32 bits as a non-negative value,
                        // so an int result of -1 becomes 4294967295.
                        idx = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    default:
                        isValidName = false;
                        break;
                }
                if (!isValidName)
                {
                    switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                    {
                        // idx
                        case 0:
                            idx = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                            break;
                        default:
                            break;
                    }
                    
                }
            }
        }
        // Moves back from the attributes to the element node, so that isEmptyElement and read() in
        // readXml apply to the element.
        reader.moveToElement();
    }
    @Override
    public  void writeXml(String prefix, XmlWriter writer, String name)
    {
    	writer.writeStartElement(prefix, name, null);
        // idx is always written, even when it was never read, in which case it is 0.
        writer.writeAttributeString("idx", XmlConvert.formatUInt32(idx));
        
        // The text goes out as element content, after the attribute and before the end tag.
        writer.writeString(text);
        
        writer.writeEndElement();
    }
    private static final NameTable attributeNames = new NameTable(
            "idx");
    public static abstract class Adder extends Delegate
    {
    }
    public static abstract class Setter extends Delegate
    {
    }
}
