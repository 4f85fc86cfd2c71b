/*
 * Holds a BaseDrawRecord's region data with its declared size rgnDataSize, an int ihBrush, a
 * width, a height and a per-instance rectangle buffer. Every setter stores its value as given with
 * no range check, and nothing here ties rgnDataSize to the RegionData object.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;

public final class FrameRgn extends BaseDrawRecord
{
    /**
     * Starts at 0 and changes only through setRgnDataSize.
     */
    private int rgnDataSize;

    private int ihBrush;

    private int width;

    private int height;

    private RegionData region;

    private Rectangle2 buffer = new Rectangle2();

    public FrameRgn(RecordBase record)
            {
        super(record);
            }

    /**
     * Passes this record's buffer to rect.copyTo; the buffer object is never replaced, and a null
     * rect throws NullPointerException.
     */
    public void writeTo(Rectangle2  rect)
    {
        rect.copyTo(buffer);
    }

    public int getRgnDataSize()
    {
        return rgnDataSize;
    }

    public void setRgnDataSize(int value)
    {
        rgnDataSize = value;
    }

    public int getIhBrush()
    {
        return ihBrush;
    }

    public void setIhBrush(int value)
    {
        ihBrush = value;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int value)
    {
        width = value;
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(int value)
    {
        height = value;
    }

    public RegionData getRegion()
    {
        return region;
    }

    /**
     * Keeps the reference itself, so later changes to value show through getRegion.
     */
    public void setRegion(RegionData value)
    {
        region = value;
    }
}
