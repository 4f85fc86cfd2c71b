/*
 * Groups a fill style held as a RecordLink with a stroke style held as a RecordRef; both start
 * null and change only through their setters.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class StyleSetRecord extends PropertyValue
{
    private RecordLink fillStyle;

    public final RecordLink getFillStyle()
    {
        return fillStyle;
    }

    public final void setFillStyle(RecordLink value)
    {
        fillStyle = value;
    }

    private RecordRef strokeStyle;

    public final RecordRef getStrokeStyle()
    {
        return strokeStyle;
    }

    public final void setStrokeStyle(RecordRef value)
    {
        strokeStyle = value;
    }
}
