/*
 * Every MarkupWriter call is passed straight to one OoxmlWriter built over the output, with no
 * buffering or checks of its own.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.BooleanRef;
import com.belvovio.signature.internal.pdf.PageSource;

final class WmlWriterFacade implements MarkupWriter
{
    /**
     * Created once in the constructor and used by every method.
     */
    private OoxmlWriter writer;

    WmlWriterFacade(PageSource output, boolean zeroWarningsMode)
        throws Exception
    {
        // The writer always gets a new BooleanRef(false) and the fixed flags true and false.
        writer = new OoxmlWriter(output, new BooleanRef(false), true, false);
    }

    @Override
    public final void startDocument(String elementName)
    {
        writer.startDocument(elementName);
    }

    @Override
    public final void endDocument()
    {
        writer.endDocument();
    }

    @Override
    public final void startElement(String elementName)
    {
        writer.startElement(elementName);
    }

    @Override
    public final void endElement()
    {
        writer.endElement();
    }

    @Override
    public final void endElement(String elementName)
    {
        writer.endElement(elementName);
    }

    @Override
    public final void writeEmptyElement(String elementName)
    {
        writer.writeEmptyElement(elementName);
    }

    @Override
    public final void writeString(String text)
    {
        writer.writeString(text);
    }

    @Override
    public final void writeAttribute(String attrName, String attrValue)
    {
        writer.writeAttribute(attrName, attrValue);
    }
}
