/*
 * Reads an element whose attributes and child content are all ignored, and writes it back as an
 * empty element with the given qualifier and name; it holds no state.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

// Element without attributes; every child element is skipped.
public class EmptyEffect extends ElementBase
{
    @Override
    protected void readXml(XmlReader reader)
    {
        String parentElement = reader.getLocalName();

        // skipAttributes does nothing, so the reader stays on the element node and isEmptyElement
        // below still refers to that element.
        skipAttributes(reader);
        if (reader.isEmptyElement()) return;

        // After skip the reader already sits on the next node, so reading=true makes the condition
        // test that node instead of calling read again.
        for(boolean reading = false; reading && !reader.isEof() || reader.read();)
        {
            reading = false;
            switch (reader.getNodeType())
            {
                case 1: // element
                    // Only a default branch exists, so every child is skipped whole, whatever its
                    // name.
                    switch (attributeKeys.find(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            reading = true;
                            break;
                    }
                    break;

                case 15: // end element
                    if (StringExtensions.areEqual(reader.getLocalName(), parentElement))
                        return;
                    break;

                default:
                    break;
            }
        }
    }

    private void skipAttributes(XmlReader reader)
    {
    }

    public EmptyEffect(XmlReader reader)
    {
        readFrom(reader);
    }

    public EmptyEffect()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String qualifier, XmlWriter writer, String elementName)
    {
        // Nothing is read into fields, so the output never carries the input's attributes or
        // children.
        writer.writeStartElement(qualifier, elementName, null);

        writer.writeEndElement();
    }

    private static final NameTable attributeKeys =
            new NameTable(
                    ""
            );
}
