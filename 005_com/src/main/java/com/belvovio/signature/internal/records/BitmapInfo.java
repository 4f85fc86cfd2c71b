/*
 * Mutable record built from another RecordBase that holds a count, a palette, and a width and
 * height as shorts, each set through a setter with no checks.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.FontAttribute;

public class BitmapInfo extends RecordBase
{
    private int count;
    private FontAttribute palette;
    private short width;
    private short height;

    public BitmapInfo(RecordBase record)
    {
        super(record);
    }

    public final void setCount(int value)
    {
        this.count = value;
    }

    public final void setPalette(FontAttribute value)
    {
        this.palette = value;
    }

    public final void setWidth(short value)
    {
        this.width = value;
    }

    public final void setHeight(short value)
    {
        this.height = value;
    }
}
