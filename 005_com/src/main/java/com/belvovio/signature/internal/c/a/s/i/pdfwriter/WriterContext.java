/*
 * Base for the writer classes, holding the shared RenderContext and asking it for the current
 * BitWriter on every getWriter call.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

public class WriterContext
{
    private RenderContext context;

    public WriterContext(RenderContext context)
    {
        this.context = context;
    }

    public final BitWriter getWriter()
    {
        return context.getWriter();
    }

    public final RenderContext getContext()
    {
        return context;
    }
}
