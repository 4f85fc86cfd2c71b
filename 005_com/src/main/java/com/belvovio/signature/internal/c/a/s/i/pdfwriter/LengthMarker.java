package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

/**
 * Back-patches a block's tag header once its length is known; markStart and markEnd must be called
 * in pairs on the same output.
 */
public class LengthMarker extends WriterContext
{
    private long startPosition;

    public LengthMarker(RenderContext context)
    {
        super(context);
    }

    public final void markStart()
    {
        startPosition = getWriter().getOutput().getStream().getPosition();
        // Reserve room for the tag header written in markEnd
        getWriter().writeBytes(new byte[6]);
    }

    public final void markEnd(int tagCode)
    {
        // Length excludes the 6 reserved bytes: start 100, end 146 gives 40.
        int length = (int) (getWriter().getOutput().getStream().getPosition() - startPosition - 6L);

        // Seek back to the reserved header (origin 0 = beginning)
        getWriter().getOutput().seek((int) startPosition, 0);
        getWriter().writeTagHeader(tagCode, length);

        // Return to the end of the output (origin 2 = end)
        getWriter().getOutput().seek(0, 2);
    }
}
