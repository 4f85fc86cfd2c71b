/*
 * Holds one integer that maps to and from the "val" attribute text through ErrorDirectionEnum.
 * readXml reads the attribute, then skips child elements up to the closing node named like the
 * start element. writeXml always writes val using the enum's name for the current integer, so a
 * value set through setValue is what the next write emits.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class IntValueElementData2 extends ShapeElementBase
{
    /**
     * Enum code from ErrorDirectionEnum.fromString; initFields sets it to 0.
     */
    private int value;
    private static final NameTable ATTR_NAMES;

    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // True right after a skip, so the loop tests the node skip already advanced to instead of
        // reading again.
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
            // With "val" at index 0 as the only entry, every child whose index is 0 or lower is
            // skipped whole.
            if (0 >= IntValueElementData2.ATTR_NAMES.indexOf(childName))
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
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }
            handled = true;
            // The local name is tried first; only when it finds no case does the prefixed name
            // from resolveQualifiedName get a second try.
            switch (IntValueElementData2.ATTR_NAMES.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                {
                    this.value = ErrorDirectionEnum.fromString(reader.getAttributeValue());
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
            String qualifiedAttributeName = resolveQualifiedName(reader);
            switch (IntValueElementData2.ATTR_NAMES.indexOf(qualifiedAttributeName))
            {
                case 0:
                {
                    this.value = ErrorDirectionEnum.fromString(reader.getAttributeValue());
                    break;
                }
            }
        }
        // Moves back from the attributes to the element so readXml's isEmptyElement check reads
        // the element itself.
        reader.moveToElement();
    }

    public IntValueElementData2(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public IntValueElementData2()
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
        // val is written for every value, including the default 0, as whatever name toName returns
        // for it.
        writer.writeAttributeString("val", ErrorDirectionEnum.toName(this.value));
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

    public abstract static class IntValueElementFactory extends Delegate
    {
        public abstract IntValueElementData2 create();
    }

    public abstract static class IntValueElementHandler extends Delegate
    {
    }
}
