/*
 * Stores a signed byte taken from the "val" attribute of an XML element and writes it back in
 * signed form. The attribute pass runs first, the reader then returns to the element, and any
 * child elements are skipped up to the element's own end tag. The value starts at 0 in
 * initDefaults. writeXml writes "val" only when the value is not 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class ByteValElement extends ShapeElementBase
{
    private byte byteValue;

    public final byte getByteValue()
    {
        return byteValue;
    }

    public final void setByteValue(byte value)
    {
        byteValue = value;
    }

    /**
     * Matches each attribute by local name and, when that misses, by the name from
     * resolveQualifiedName. Both paths parse the text with toSByte, the signed conversion, unlike
     * the unsigned toByte used elsewhere. Attributes with the xmlns prefix are ignored.
     */
    private void parseUnknownAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean unparsed = false;
            switch (attrNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                {
                    byteValue = XmlConvert.toSByte(reader.getAttributeValue());
                    break;
                }
                default:
                {
                    unparsed = true;
                    break;
                }
            }
            if (unparsed)
            {
                switch (attrNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                    {
                        byteValue = XmlConvert.toSByte(reader.getAttributeValue());
                        break;
                    }
                }
            }
        }
        // Returns to the element node so readXml's checks that follow apply to the element rather
        // than to its last attribute.
        reader.moveToElement();
    }

    private static final NameTable attrNames = new NameTable(
        "val"
    );
    @Override
    protected void readXml(XmlReader reader)
    {
        // Kept so the end tag that closes this element can be recognised by name inside the loop.
        String qualifiedName = reader.getName();
        parseUnknownAttributes(reader);
        if (reader.isEmptyElement()) 
        	return;
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            needRead = false;
            // node type 15 closes this element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), qualifiedName))
                break;
            if (reader.getNodeType() != 1) 
            	continue;
            // No case matches, so every child element goes to default and is skipped.
            switch (attrNames.indexOf(reader.getName()))
            {
                default:
                {
                    reader.skip();
                    // skip() already leaves the reader on the next node, so the next loop test looks
                    // at it without calling read().
                    needRead = true;
                    continue;
                }
            }
        }
    }

    public ByteValElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public ByteValElement()
    {
        resetState();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initDefaults()
    {
        // Zero is the value writeXml treats as implied, so it writes no attribute for it.
        byteValue = 0;
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String paramPrefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(paramPrefix, elementName, null);
        // No mask is needed because the value is compared as signed: -5 is written as "-5", and 0
        // is left out.
        if (this.byteValue != 0)
        {
            writer.writeAttributeString("val", XmlConvert.formatSByte(byteValue));
        }
        writer.writeEndElement();
    }

    /**
     * Delegate type that creates a new element. The builder below adds nothing to Delegate.
     */
    public static abstract class ByteValElementFactory extends Delegate
    {
        public abstract ByteValElement createElement();
    }

    public static abstract class ByteValElementBuilder extends Delegate
    {
    }
}
