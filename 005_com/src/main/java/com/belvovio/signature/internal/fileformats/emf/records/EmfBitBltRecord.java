/*
 * Stores the decoded fields of a bit-block transfer: destination position and size, source
 * position and size, a raster operation, a background color, a usage value, a brush matrix and a
 * source bitmap. Setters fill the fields one at a time and check nothing, so any order works, and
 * an unset int stays 0.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;

/**
 * EMR_BITBLT
 */
public final class EmfBitBltRecord extends ShapeRecordBase
{
    /**
     * Both constructors allocate this private rectangle, so writeTo never copies into null.
     */
    private Rectangle2 buffer;

    private int xDest;
    private int yDest;
    private int cxDest;
    private int cyDest;
    private int rasterOperation;
    private int xSrc;
    private int ySrc;
    private int bkColorSrc;
    private int usageSrc;
    private int cxSrc;
    private int cySrc;
    private Matrix brush;
    /**
     * Held by reference. setSource stores the bitmap object as given.
     */
    private DibBitmapData source;

    public EmfBitBltRecord(RecordBase aRecord)
    {
        super(aRecord);
        buffer = new Rectangle2();
    }

    /**
     * Builds a fresh record under the fixed type code 77.
     */
    public EmfBitBltRecord()
    {
        super(77);
        buffer = new Rectangle2();
    }

    /**
     * Calls copyTo on the caller's rectangle with this record's buffer as the target. A null
     * argument throws NullPointerException.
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

    public int getBitBltRasterOperation()
    {
        return rasterOperation;
    }

    public void setBitBltRasterOperation(int value)
    {
        this.rasterOperation = value;
    }

    public void setXSrc(int value)
    {
        this.xSrc = value;
    }

    public void setYSrc(int value)
    {
        this.ySrc = value;
    }

    public void setBrush(Matrix value)
    {
        this.brush = value;
    }

    public void setArgb32BkColorSrc(int value)
    {
        this.bkColorSrc = value;
    }

    public int getUsageSrc()
    {
        return usageSrc;
    }

    public void setUsageSrc(int value)
    {
        this.usageSrc = value;
    }

    public void setCxSrc(int value)
    {
        this.cxSrc = value;
    }

    public void setCySrc(int value)
    {
        this.cySrc = value;
    }

    public DibBitmapData getSource()
    {
        return source;
    }

    public void setSource(DibBitmapData value)
    {
        this.source = value;
    }
}
