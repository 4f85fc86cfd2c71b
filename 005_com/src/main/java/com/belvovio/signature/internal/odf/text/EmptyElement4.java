/*
 * Models an element that keeps no data. Reading consumes its start tag and skips every child
 * element, and writing emits an empty element under the caller's prefix and local name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class EmptyElement4 extends ShapeElementBase
{
    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Records that skipElement has already moved the reader, so the next loop test checks that
        // node instead of reading past it.
        boolean skipped = false;
        // Reads until the matching end element (node type 15); node type 1 is a child element
        while (((skipped && reader.isAtEnd() == false) || reader.read())
                && (reader.getNodeType() != 15 || StringExtensions.equalsNullSafe(reader.getLocalName(), elementName) == false))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
                switch (EmptyElement4.NAME_TABLE.indexOf(reader.getLocalName()))
                {

                    // The switch has only a default branch, so every child element is skipped
                    // whatever its name.
                    default: reader.skipElement(); skipped = true; break;
                }
        }
    }
    /**
     * Reads no attributes, so the reader stays on the element, where readXml then tests
     * isEmptyElement.
     */
    private void readAttributes(XmlReader reader)
    {
    }
    public EmptyElement4(XmlReader reader)
    {
        readFrom(reader);
    }
    public EmptyElement4()
    {
        resetState();
    }
    @Override
    protected void initDefaults()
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
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeEndElement();
    }
    private final static NameTable NAME_TABLE = new NameTable("");
}
