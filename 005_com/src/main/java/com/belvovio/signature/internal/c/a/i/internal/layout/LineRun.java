/*
 * Describes one laid-out line run: an int array of values, a frame rectangle, an offset, an indent
 * and a padding that can still be changed. The frame is copied on the way in and on the way out,
 * and getTotalWidth adds any positive indent to the frame's width.
 */
package com.belvovio.signature.internal.c.a.i.internal.layout;

import com.belvovio.signature.internal.bundled.graphics.core.Rectangle;

class LineRun
{
    private int[] values;
    private Rectangle frame = new Rectangle();
    private int offset;
    private int indent;
    private int padding;

    int[] getValues()
    {
        return (int[])values;
    }
    private void setValues(int[] value)
    {
        values = value;
    }

    Rectangle getFrame()
    {
        return frame.Clone();
    }
    private void setFrame(Rectangle value)
    {
        frame = value.Clone();
    }

    int getTotalWidth()
    {
        // Negative indents are ignored, so a frame 100 wide gives 108 with an indent of 8 and 100
        // with an indent of -5.
        return getFrame().getWidth() + (getIndent() > 0 ? getIndent() : 0);
    }

    int getOffset()
    {
        return offset;
    }
    private void setOffset(int value)
    {
        offset = value;
    }

    int getIndent()
    {
        return indent;
    }
    private void setIndent(int value)
    {
        indent = value;
    }

    int getPadding()
    {
        return padding;
    }
    void setPadding(int value)
    {
        padding = value;
    }

    LineRun(int[] values, Rectangle frame, int offset, int indent, int padding)
    {
        setValues(values);
        setFrame(frame.Clone());
        setOffset(offset);
        setIndent(indent);
        setPadding(padding);
    }

}
