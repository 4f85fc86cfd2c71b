/*
 * Reads and writes a text element whose only data is an optional unsigned 32-bit text:tab-ref
 * attribute. parseAttributes stores the attribute as a long masked to 32 bits. readXml skips any
 * child element and ignores text content. writeXml writes the attribute only when it differs from
 * the all-ones marker.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.xml.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class TextTabRefElement
    extends ShapeElementBase
{
    // unsigned 32-bit value; 0xFFFFFFFF when the attribute is absent
    private long tabRef;

    /**
     * The single entry is an attribute name, so every child element misses it in readXml and is
     * skipped.
     */
    private static final NameTable TAB_REF_ATTRIBUTES = new NameTable("text:tab-ref");

    @Override protected void readXml(XmlReader reader)
    {
        // Saved so that the loop ends at this element's own end tag.
        final String outerName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean done = false;

        // after a skipped element the reader already stands on the next node
        while (done && !reader.isEof() || reader.read())
        {
            // end element (15) of the element being read
            if (reader.getNodeType() == 15
                && StringUtils.equalsNullSafe(reader.getLocalName(), outerName))
            {
                break;
            }

            done = false;

            // element (1)
            if (reader.getNodeType() == 1)
            {
                switch (TAB_REF_ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    default:
                        // Child elements and their contents are discarded, and text nodes are
                        // never collected, so the element is written back empty.
                        reader.skip();
                        done = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations do not take part in the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean done = true;
            choice100:
            {
                switch (TAB_REF_ATTRIBUTES.indexOf(reader.getName()))
                {
                    case 0:
                        // The mask keeps only the low 32 bits as an unsigned value. For example, a
                        // result with all 32 bits set becomes 4294967295 rather than -1.
                        tabRef = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    default:
                        done = false;
                        break choice100;
                }
            }

            if (done)
                continue;
            // Fallback lookup on the resolved name; other attributes are dropped.
            final String ns = resolveQualifiedName(reader);

            choice101:
            {
                switch (TAB_REF_ATTRIBUTES.indexOf(ns))
                {
                    case 0:
                        tabRef = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }

        // The reader goes back to the element so that readXml's checks see the element node.
        reader.moveToElement();
    }

    public TextTabRefElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public TextTabRefElement()
    {
        resetState();
    }

    @Override protected void initAttributeDefaults()
    {
        // 0xFFFFFFFF serves as the absent marker, so an input tab-ref of exactly 4294967295 is not
        // written back.
        tabRef = 0xFFFFFFFFL;
    }

    @Override protected void initDelegates()
    {
    }

    @Override protected void initChildElements()
    {
    }

    @Override public void writeXml(String ns, XmlWriter writer, String name)
    {
        writer.writeStartElement(ns,  name, null);

        // The mask before the comparison ignores any bits above the low 32.
        if ((tabRef & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            writer.writeAttributeString("text:tab-ref", XmlConvert.toString(tabRef));
        }

        writer.writeEndElement();
    }
}
