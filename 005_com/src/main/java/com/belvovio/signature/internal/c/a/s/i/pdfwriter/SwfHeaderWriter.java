/*
 * Writes a fixed file header: four leading bytes (the first chosen by compressed), a zero int, a
 * rectangle from the origin to the page size, then two fixed bytes and a short.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

public class SwfHeaderWriter extends WriterContext {
    public SwfHeaderWriter(RenderContext context) {
        super(context);
    }

    public final void writeHeader(boolean compressed, int pageWidth, int pageHeight) {
        getWriter().writeByte((compressed ? 0x43 : 0x46) & 0xff);
        getWriter().writeByte((byte) 0x57);
        getWriter().writeByte((byte) 0x53);
        getWriter().writeByte((byte) 0x0B);
        getWriter().writeInt(0);
        // writeRect ends with a flush, so the byte writes after it start on a byte boundary.
        getWriter().writeRect(0, pageWidth, 0, pageHeight);
        getWriter().writeByte((byte) 0);
        getWriter().writeByte((byte) 24);
        getWriter().writeShort((short) 0x0001);
    }
}
