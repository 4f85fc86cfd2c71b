/*
 * Models an XML element that has no attributes and no recognized children. Parsing walks to the
 * matching end tag and discards everything inside it. Writing emits only an empty start/end pair
 * under the given tag. The reader constructor parses immediately from the current node, while the
 * parameterless one calls resetState instead.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlWriter;

public class BlankElement extends ShapeElementBase
{
    // Fields

    private static final NameTable names = new NameTable(""
    );

    // Constructors
    public BlankElement(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    public BlankElement()
    {
        super();
        resetState();
    }

    @Override
    protected void initCollections()
    {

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
    protected void readXml(XmlReader reader)
    {
        String closingTag = reader.getName();

        readAttributes(reader);

        // A self-closing element has no end tag, so entering the loop would run past it into the
        // following siblings.
        if (reader.isEmptyElement())
            return;

        // Node type 15 is an end element, node type 1 an element.
        boolean skipped = false;
        while (((skipped && !reader.isEOF()) || reader.read()) && !(reader.getNodeType() ==
                15 && StringUtils.equalsNullSafe(reader.getName(), closingTag)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (names.indexOf(reader.getName()))
                {
                    default:
                        // skip leaves the reader on the node after the skipped subtree; setting
                        // skipped makes the next loop test check only EOF instead of calling read,
                        // which would step over that node.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    public void writeXml(String xmlns, XmlWriter writer, String tag)
    {
        writer.writeStartElement(xmlns, tag, null);

        writer.writeEndElement();
    }
}
