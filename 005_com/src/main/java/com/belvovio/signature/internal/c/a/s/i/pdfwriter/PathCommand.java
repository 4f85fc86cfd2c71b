/*
 * Immutable record of one path command: an id, a style matrix, an offset, a text string and a
 * closed flag, each exposed through a getter.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;

public class PathCommand
{
    private short id;
    private Matrix style;
    private String text;
    private short offset;
    private boolean closed;

    /**
     * Shorthand for the full constructor with closed set to false.
     */
    public PathCommand(short zero, Matrix matrix, short i, String character)
    {
        this(zero, matrix, i, character, false);
    }

    /**
     * PathWriter fills offset from a counter that starts at 1, so offsets follow insertion order.
     */
    public PathCommand(short id, Matrix style, short offset, String text, boolean closed)
    {
        this.id = id;
        this.style = style;
        this.offset = offset;
        this.text = text;
        this.closed = closed;
    }

    public final short getId()
    {
        return id;
    }

    public final Matrix getStyle()
    {
        return style;
    }

    public final short getOffset()
    {
        return offset;
    }

    public final String getText()
    {
        return text;
    }

    public final boolean isClosed()
    {
        return closed;
    }
}
