/*
 * Carries drawing-state values: two short mode settings and an int flags value, x and y scale and
 * offset, integer indices for colour, pen, brush and font, a ShapeGeometry clip, a timestamp, a
 * sequence number and a line width. Every field is a plain mutable slot with no checks, so any
 * value, including a negative index, is stored as given.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class DeviceContextRecord extends Attributes
{
    /**
     * Held as a 16-bit short; an int must be narrowed first, for example with
     * NumericCasts.toShort, which keeps only the low 16 bits.
     */
    private short mode;

    public final short getMode()
    {
        return mode;
    }

    public final void setMode(short value)
    {
        mode = value;
    }

    private int flags;

    public final int getFlags()
    {
        return flags;
    }

    public final void setFlags(int value)
    {
        flags = value;
    }

    /**
     * Stored independently of scaleY; nothing ties the two scales together or rejects zero or
     * negative factors.
     */
    private float scaleX;

    public final float getScaleX()
    {
        return scaleX;
    }

    public final void setScaleX(float value)
    {
        scaleX = value;
    }

    private int colorIndex;

    public final int getColorIndex()
    {
        return colorIndex;
    }

    public final void setColorIndex(int value)
    {
        colorIndex = value;
    }

    /**
     * Also a short, with the same narrowing rule as mode.
     */
    private short alphaMode;

    public final short getAlphaMode()
    {
        return alphaMode;
    }

    public final void setAlphaMode(short value)
    {
        alphaMode = value;
    }

    private float scaleY;

    public final float getScaleY()
    {
        return scaleY;
    }

    public final void setScaleY(float value)
    {
        scaleY = value;
    }

    private int penIndex;

    public final int getPenIndex()
    {
        return penIndex;
    }

    public final void setPenIndex(int value)
    {
        penIndex = value;
    }

    private int brushIndex;

    public final int getBrushIndex()
    {
        return brushIndex;
    }

    public final void setBrushIndex(int value)
    {
        brushIndex = value;
    }

    private int fontIndex;

    public final int getFontIndex()
    {
        return fontIndex;
    }

    public final void setFontIndex(int value)
    {
        fontIndex = value;
    }

    /**
     * Null until setClip is called; nothing here supplies a default.
     */
    private ShapeGeometry clip;

    public final ShapeGeometry getClip()
    {
        return clip;
    }

    public final void setClip(ShapeGeometry value)
    {
        clip = value;
    }

    private long timestamp;

    public final long getTimestamp()
    {
        return timestamp;
    }

    public final void setTimestamp(long value)
    {
        timestamp = value;
    }

    private int sequence;

    public final int getSequence()
    {
        return sequence;
    }

    public final void setSequence(int value)
    {
        sequence = value;
    }

    private float offsetX;

    public final void setOffsetX(float value)
    {
        offsetX = value;
    }

    private float offsetY;

    public final void setOffsetY(float value)
    {
        offsetY = value;
    }

    private int lineWidth;

    public final int getLineWidth()
    {
        return lineWidth;
    }

    public final void setLineWidth(int value)
    {
        lineWidth = value;
    }

    /**
     * The constructor does nothing, so every numeric field starts at zero and clip at null.
     */
    public DeviceContextRecord()
    {
    }
}
