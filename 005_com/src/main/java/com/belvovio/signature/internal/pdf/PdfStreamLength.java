/*
 * An indirect object holding a stream's byte count, written as a plain integer. PdfStream sets it
 * after writing the body, and it is 0 until then.
 */
package com.belvovio.signature.internal.pdf;

public final class PdfStreamLength extends Request
{
    PdfStreamLength(PdfDocument document)
    {
        super(document);
    }

    final void setLength(int value)
    {
        this.length = value;
    }

    @Override
    protected final void writeContent(Output writer) throws Exception
    {
        writer.writeToken(NumberFormatter.formatInt(this.length));
    }

    private int length;
}
