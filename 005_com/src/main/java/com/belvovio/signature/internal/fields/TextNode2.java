/*
 * Leaf node holding a string that it hands to the writer's writeString when written, with no
 * children or attributes of its own.
 */
package com.belvovio.signature.internal.fields;

final class TextNode2 extends Node3
{
    private String text;
    
    TextNode2(final String text)
    {
        this.text = text;
    }
    
    @Override
    final void write(final XhtmlDocumentWriter xhtmlDocumentWriter)
    {
        xhtmlDocumentWriter.writeString(this.text);
    }
    
    final String getText()
    {
        return this.text;
    }
}
