/*
 * Reads and writes a table-index XML element. It holds four attributes (style name, name,
 * protection flag, protection key) and two children: a source read as IndexSourceElement and a
 * body read as IndexBody. readXml gathers the attributes through parseAttributes, then hands the
 * reader to each known child's constructor and skips other children until its own end tag.
 * writeXml writes the optional attributes only when they are set, then writes both children in a
 * fixed order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.xml.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class TableIndexElement
    extends ShapeElementBase
{
    private String styleName;
    private String name;
    // -1 when the attribute is absent, otherwise 0 (false) or 1 (true)
    private byte protectedFlag;
    private String protectionKey;
    /**
     * initChildElements creates both children empty, and readXml replaces them when it reads them.
     * writeXml calls them without a null check, so both must be set before writing.
     */
    private IndexSourceElement source;
    private IndexBody body;

    /**
     * Entries 0 and 1 are child local names and entries 2 to 5 are attribute qualified names;
     * their positions must match the case labels.
     */
    private static final NameTable TABLE_INDEX_ATTRIBUTES = new NameTable(
        "table-index-source",
        "index-body",
        "text:style-name",
        "text:name",
        "text:protected",
        "text:protection-key");

    @Override protected void readXml(XmlReader reader)
    {
        // Saved before attribute parsing moves the reader, so the loop can recognise its own
        // closing tag.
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
                switch (TABLE_INDEX_ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // IndexSourceElement consumes its subtree, and the read() on the next pass
                        // moves on from where it stopped.
                        source = new IndexSourceElement(reader);
                        continue;
                    case 1:
                        body = new IndexBody(reader);
                        continue;
                    default:
                        // Any other child, along with everything inside it, is dropped from the
                        // model and never written back.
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
            // xmlns attributes are passed over so that a namespace declaration is never taken for
            // a data attribute.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean done = true;
            choice100:
            {
                switch (TABLE_INDEX_ATTRIBUTES.indexOf(reader.getName()))
                {
                    case 2:
                        styleName = reader.getValue();
                        break;
                    case 3:
                        name = reader.getValue();
                        break;
                    case 4:
                        // Stored as a byte so that absence (-1) stays distinct from an explicit
                        // false.
                        protectedFlag = parseBooleanValue(reader.getValue());
                        break;
                    case 5:
                        protectionKey = reader.getValue();
                        break;
                    default:
                        done = false;
                        break choice100;
                }
            }

            if (done)
                continue;
            // The second lookup uses the name that resolveQualifiedName returns; attributes
            // unmatched here too are dropped.
            final String ns = resolveQualifiedName(reader);

            choice101:
            {
                switch (TABLE_INDEX_ATTRIBUTES.indexOf(ns))
                {
                    case 2:
                        styleName = reader.getValue();
                        break;
                    case 3:
                        name = reader.getValue();
                        break;
                    case 4:
                        protectedFlag = parseBooleanValue(reader.getValue());
                        break;
                    case 5:
                        protectionKey = reader.getValue();
                        break;
                }
            }
        }

        // Puts the reader back on the element node before readXml checks isEmptyElement.
        reader.moveToElement();
    }

    public TableIndexElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public TableIndexElement()
    {
        resetState();
    }

    @Override protected void initAttributeDefaults()
    {
        // protectedFlag is the only field that needs a marker, because the string fields are
        // already null until read.
        protectedFlag = -1;
    }

    @Override protected void initDelegates()
    {
    }

    @Override protected void initChildElements()
    {
        source = new IndexSourceElement();
        body = new IndexBody();
    }

    @Override public void writeXml(String ns, XmlWriter writer, String name)
    {
        writer.writeStartElement(ns,  name, null);

        if (styleName != null)
        {
            writer.writeAttributeString("text:style-name", styleName);
        }

        writer.writeAttributeString("text:name", this.name);

        if (protectedFlag != -1)
        {
            // Example: protectedFlag 1 writes "true", 0 writes "false", and -1 writes nothing.
            writer.writeAttributeString("text:protected", protectedFlag == 1 ? "true" : "false");
        }

        if (protectionKey != null)
        {
            writer.writeAttributeString("text:protection-key", protectionKey);
        }

        // Source is always written before body, whatever order the two had in the input.
        source.writeXml("text", writer, "table-index-source");
        body.writeXml("text", writer, "index-body");

        writer.writeEndElement();
    }
}
