/*
 * Base for text records, holding the position, decoded text, raw encoded bytes, flag word,
 * optional bounds and per-character offsets that subclasses fill.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import java.awt.Point;
import java.awt.Rectangle;

public abstract class TextRecord
{
    Point location;
    String text = null;
    byte[] data = null;
    int encoding;
    Rectangle bounds;
    int[] offsets;

    /**
     * Copies length bytes from offset; a range past the array end throws
     * ArrayIndexOutOfBoundsException rather than MetafileException, and a negative length throws
     * NegativeArraySizeException.
     */
    public static byte[] copyBytes(byte[] bytes, int offset, int length)
        throws MetafileException
    {
        byte[] res = new byte[length];
        for (int i = 0; i < length; i++)
        {
            res[i] = bytes[offset++];
        }

        return res;
    }

    public void setLocation(Point location)
    {
        this.location = location;
    }

    public Point getLocation()
    {
        return location;
    }

    public String getText()
    {
        return text;
    }

    public Rectangle getBounds()
    {
        return bounds;
    }

    public void setData(byte[] value)
    {
        this.data = value;
    }

    /**
     * Returns the stored array itself, so changes made by the caller affect the record.
     */
    public byte[] getData()
    {
        return data;
    }

    public int getEncoding()
    {
        return encoding;
    }

    public int[] getOffsets()
    {
        return offsets;
    }

}
