/*
 * Reads and writes a chart element whose only data is the chart:style-name attribute. readXml
 * takes the attribute through readAttributes and then skips every child element, so children are
 * dropped. writeXml emits an element with the caller's prefix and name and adds the attribute only
 * when it is set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class StyleNameElement extends ElementBase
{
    /**
     * Abstract Delegate subtypes that add no members of their own.
     */
    public static abstract class StyleReaderBase extends Delegate
    {
    }

    public static abstract class StyleWriterBase extends Delegate
    {
    }

    /**
     * Holds only chart:style-name, at index 0. readXml also looks child names up in this table but
     * has no case for any of them.
     */
    private final static NameTable styleNameKey = new NameTable("chart:style-name");

    /**
     * Null means absent, and writeXml then emits the element with no attributes.
     */
    private String styleName;

    public StyleNameElement(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public StyleNameElement()
    {
        this.resetState();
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
    protected void postInit()
    {
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        // Kept so the loop can stop at this element's own end tag.
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Every child element reaches the default branch and is skipped with its subtree. This
        // flag keeps the loop from calling read past the node that skip leaves the reader on.
        boolean skipped = false;
        // Node type 15 is the end element, 1 a start element
        while (((skipped && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (styleNameKey.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }

    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (styleName != null)
        {
            writer.writeAttributeString("chart:style-name", styleName);
        }

        writer.writeEndElement();
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            switch (styleNameKey.indexOf(reader.getName()))
            {
                case 0:
                    styleName = reader.getValue();
                    break;
                default:
                    // Retries with the name from resolveQualifiedName when the written name does
                    // not match. Any other attribute is ignored.
                    switch (styleNameKey.indexOf(resolveQualifiedName(reader)))
                    {
                        case 0:
                            styleName = reader.getValue();
                            break;
                    }

                    break;
            }

        }

        // Returns the reader to the element so that readXml's isEmptyElement check applies to the
        // element, not to its last attribute.
        reader.moveToElement();
    }

}
