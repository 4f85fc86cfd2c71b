/*
 * Stores the decoded fields of a stretching block transfer: destination position and size, source
 * position and size, a usage value, a raster operation and a source bitmap. Setters fill each
 * field independently and check nothing, so an unset int stays 0 and an unset source stays null.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;

public final class EmfStretchBltRecord extends ShapeRecordBase
{
    /**
     * The constructor allocates this private rectangle, so writeTo never copies into null.
     */
    private Rectangle2 buffer;
    private int xDest;
    private int yDest;
    private int xSrc;
    private int ySrc;
    private int cxSrc;
    private int cySrc;
    private int usageSrc;
    private int rasterOperation;
    private int cxDest;
    private int cyDest;
    private DibBitmapData source;

    public EmfStretchBltRecord(RecordBase aRecord)
    {
        super(aRecord);
        buffer = new Rectangle2();
    }

    /**
     * Calls copyTo on the caller's rectangle with the buffer as the target. A null argument throws
     * NullPointerException.
     */
    public void writeTo(Rectangle2 aRect)
    {
        aRect.copyTo(buffer);
    }

    public int getXDest()
    {
        return xDest;
    }

    public void setXDest(int value)
    {
        this.xDest = value;
    }

    public int getYDest()
    {
        return yDest;
    }

    public void setYDest(int value)
    {
        this.yDest = value;
    }

    public void setXSrc(int value)
    {
        this.xSrc = value;
    }

    public void setYSrc(int value)
    {
        this.ySrc = value;
    }

    public void setCxSrc(int value)
    {
        this.cxSrc = value;
    }

    public void setCySrc(int value)
    {
        this.cySrc = value;
    }

    public int getUsageSrc()
    {
        return usageSrc;
    }

    public void setUsageSrc(int value)
    {
        this.usageSrc = value;
    }

    public int getBitBltRasterOperation()
    {
        return rasterOperation;
    }

    /**
     * Stored as given, with no check against any set of operation codes.
     */
    public void setBitBltRasterOperation(int value)
    {
        this.rasterOperation = value;
    }

    public int getCxDest()
    {
        return cxDest;
    }

    public void setCxDest(int value)
    {
        this.cxDest = value;
    }

    public int getCyDest()
    {
        return cyDest;
    }

    public void setCyDest(int value)
    {
        this.cyDest = value;
    }

    public DibBitmapData getSource()
    {
        return source;
    }

    /**
     * Keeps the bitmap reference, and getSource returns that same object.
     */
    public void setSource(DibBitmapData value)
    {
        this.source = value;
    }
}
