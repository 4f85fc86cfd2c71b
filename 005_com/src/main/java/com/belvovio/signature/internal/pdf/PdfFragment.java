/*
 * Base for writable PDF pieces, each tagged with an integer kind fixed at construction and written
 * out by its subclass through writeTo.
 */
package com.belvovio.signature.internal.pdf;

abstract class PdfFragment
{
    protected PdfFragment(int kind)
    {
        this.kind = kind;
    }

    public abstract void writeTo(Output writer) throws Exception;

    public final int getKind()
    {
        return this.kind;
    }

    private int kind;
}
