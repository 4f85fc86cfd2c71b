/*
 * Holds one integer taken from a "val" attribute and writes it back as an element whose "val"
 * appears only when the value's low 16 bits are not zero. readXml first pulls attributes through
 * readAttributes, then walks child nodes until it reaches a node of type 15 named like the start
 * element, skipping children along the way. The value field is shared by reading, the accessors
 * and writeXml.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class EnumValueElementData extends ShapeElementBase
{
    /**
     * Parsed as a 32-bit integer by XmlConvert; initFields resets it to 0.
     */
    private int value;
    private static final NameTable ATTR_NAMES;

    @Override
    protected void readXml(XmlReader reader)
    {
        // Kept so the loop can recognise the closing node of this element by name.
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // Set after reader.skip(), which has already moved past the child, so the next pass tests
        // the current node instead of calling read() again and stepping over it.
        boolean readNextChild = false;
        while ((readNextChild && !reader.isAtEnd()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
            {
                break;
            }
            readNextChild = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            String childName = reader.getLocalName();
            // Any child whose name index is zero or lower is skipped whole; "val" is index 0 in
            // the table, so a child named "val" is skipped too.
            if (0 >= EnumValueElementData.ATTR_NAMES.indexOf(childName))
            {
                reader.skip();
                readNextChild = true;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        boolean handled;
        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix declare namespaces and are passed over without a
            // lookup.
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }
            handled = true;
            switch (EnumValueElementData.ATTR_NAMES.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                {
                    this.value = XmlConvert.toInt32(reader.getAttributeValue());
                    break;
                }
                default:
                {
                    handled = false;
                    break;
                }
            }
            if (handled)
            {
                continue;
            }
            // Fallback when the local name finds no case: the prefixed form from
            // resolveQualifiedName is looked up in the same table.
            String qualifiedAttributeName = resolveQualifiedName(reader);
            switch (EnumValueElementData.ATTR_NAMES.indexOf(qualifiedAttributeName))
            {
                case 0:
                {
                    this.value = XmlConvert.toInt32(reader.getAttributeValue());
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element so readXml's isEmptyElement
        // and read calls see the element node.
        reader.moveToElement();
    }

    public EnumValueElementData(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public EnumValueElementData()
    {
        this.resetState();
    }

    @Override
    protected void initFields()
    {
        this.value = 0;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);
        // Example: 5 & 0xFFFF is 5, so val="5" is written; 0x10000 masks to 0, so no attribute is
        // written, the same as for 0.
        if ((this.value & 0xFFFF) != 0x0)
        {
            writer.writeAttributeString("val", XmlConvert.toString(this.value));
        }
        writer.writeEndElement();
    }

    public final int getValue()
    {
        return this.value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }

    static
    {
        ATTR_NAMES = new NameTable("val");
    }

    public abstract static class EnumValueElementFactory extends Delegate
    {
        public abstract EnumValueElementData create();
    }

    public abstract static class EnumValueElementHandler extends Delegate
    {
    }
}
