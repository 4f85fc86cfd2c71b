/*
 * Writes the document root: startDocument takes the element name, then attributes and children
 * follow in order, and endDocument closes it in place of the end-element calls that Element3 uses.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

final class HtmlRootElement extends Element3
{
    HtmlRootElement()
    {
        super("html");
    }
    
    @Override
    final void write(final XhtmlDocumentWriter xhtmlDocumentWriter) throws Exception
    {
        xhtmlDocumentWriter.startDocument(this.getName());
        this.getAttributes().writeTo(xhtmlDocumentWriter);
        final Iterator iterator = this.getChildren6().iterator();
        while (iterator.hasNext())
        {
            ((Node3)iterator.next()).write(xhtmlDocumentWriter);
        }
        xhtmlDocumentWriter.endDocument();
    }
}
