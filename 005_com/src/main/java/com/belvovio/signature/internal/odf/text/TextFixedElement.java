/*
 * Reads and writes a text element that has an optional text:fixed flag and character content.
 * readXml parses the flag, appends each text or whitespace node found directly inside the element
 * to text, and skips any child element together with its contents. writeXml writes the flag only
 * when it is set, then the collected text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.xml.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class TextFixedElement
    extends ShapeElementBase
{
    // -1 when the attribute is absent, otherwise 0 (false) or 1 (true)
    private byte fixed;
    private String text;

    /**
     * Holds only an attribute name, so no child's local name can match it and every child element
     * takes the skip branch.
     */
    private static final NameTable FIXED_ATTRIBUTES = new NameTable("text:fixed");

    @Override protected void readXml(XmlReader reader)
    {
        // Saved before parseAttributes runs so that the loop stops at this element's own end tag.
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
                switch (FIXED_ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    default:
                        // Example: content "ab<x>c</x>d" gives text "abd", because the text inside
                        // the skipped child is lost.
                        reader.skip();
                        done = true;
                        continue;
                }
            }

            // text (3), whitespace (13) and significant whitespace (14)
            if (reader.getNodeType() == 3
                || reader.getNodeType() == 13
                || reader.getNodeType() == 14)
            {
                // Nodes are joined in document order. When the element has no such nodes, concat
                // is never called.
                text = StringUtils.concat(text, reader.getValue());
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped before either lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean done = true;
            choice100:
            {
                switch (FIXED_ATTRIBUTES.indexOf(reader.getName()))
                {
                    case 0:
                        // Example: a value parsed as 1 is later written as "true", and any other
                        // value except -1 is written as "false".
                        fixed = parseBooleanValue(reader.getValue());
                        break;
                    default:
                        done = false;
                        break choice100;
                }
            }

            if (done)
                continue;
            // Fallback lookup on the name from resolveQualifiedName; anything still unmatched is
            // dropped.
            final String ns = resolveQualifiedName(reader);

            choice101:
            {
                switch (FIXED_ATTRIBUTES.indexOf(ns))
                {
                    case 0:
                        fixed = parseBooleanValue(reader.getValue());
                        break;
                }
            }
        }

        // Leaves the reader on the element so that readXml's isEmptyElement check sees the
        // element, not an attribute.
        reader.moveToElement();
    }

    public TextFixedElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public TextFixedElement()
    {
        resetState();
    }

    @Override protected void initAttributeDefaults()
    {
        // -1 makes writeXml omit text:fixed for an element that was never read.
        fixed = -1;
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

        if (fixed != -1)
        {
            writer.writeAttributeString("text:fixed", fixed == 1 ? "true" : "false");
        }

        // Null text produces an element with no content; a non-null empty string still takes this
        // branch.
        if (text != null)
        {
            writer.writeString(text);
        }

        writer.writeEndElement();
    }
}
