/*
 * A text node that keeps its string and whether whitespace is preserved, and hands both to the
 * writer's writeText when it is written.
 */
package com.belvovio.signature.internal.fields;

final class TextRun5 extends Node3
{
    private String text;
    private boolean preserveSpace;

    TextRun5(String text, boolean preserveSpace)
    {
        this.text = text;
        this.preserveSpace = preserveSpace;
    }

    @Override
    final void writeText(XhtmlDocumentWriter writer) throws Exception
    {
        writer.writeText(this.text, this.preserveSpace);
    }

    final String getText()
    {
        return this.text;
    }
}
