/*
 * Holds one integer that is read from a "val" attribute with VerticalAlignRun.parse and written
 * back with VerticalAlignRun.toName. readXml reads the attributes first, then passes over every
 * child element until it reaches the element's own end tag. writeXml emits an empty element that
 * carries only that attribute. The value starts at 0 in initDefaults and changes only when a "val"
 * attribute is read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class IntValueElement5 extends ElementBase
{
    private int value;
    /**
     * One name table serves both the attribute lookups and the child lookups, and index 0 is
     * "val".
     */
    private static final NameTable attributeNames = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is captured before readAttributes moves the reader onto attributes, so the loop
        // can recognize the matching end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so looping here would read past it into the nodes that
        // follow.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // skip() already moved the reader on, so read() is only needed when nothing was skipped or the input ended;
        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.getIndex(reader.getLocalName()))
                {
                    // No child names are handled, so each child element is skipped together with
                    // its whole subtree.
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no data for this element and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean found = true;
            // The first lookup uses the name as written. If it misses, a second lookup tries the
            // name that resolveQualifiedName returns.
            switch (attributeNames.getIndex(reader.getName()))
            {
                case 0:
                    this.value = VerticalAlignRun.parse(reader.getValue());
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
            {
                switch (attributeNames.getIndex(this.resolveQualifiedName(reader)))
                {
                    case 0:
                        this.value = VerticalAlignRun.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element node, so readXml's isEmptyElement check and read
        // loop start from the element and not from its last attribute.
        reader.moveToElement();
    }

    public IntValueElement5(XmlReader reader)
    {
        readFrom(reader);
    }

    public IntValueElement5()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        this.value = 0;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void completeInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The attribute is written even when the value is still the default 0.
        writer.writeAttributeString("val", VerticalAlignRun.toName(this.value));
        writer.writeEndElement();
    }
}
