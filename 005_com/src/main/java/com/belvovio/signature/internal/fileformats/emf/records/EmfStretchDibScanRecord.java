/*
 * Stores the fields of a stretched scan-line transfer: destination and source positions, source
 * size, a usage value, a start scan index and a source bitmap. Each setter stores its value
 * unchanged. usageSrc is the only value with a getter.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;

public final class EmfStretchDibScanRecord extends ShapeRecordBase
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
    private int startScan;
    private DibBitmapData source;

    public EmfStretchDibScanRecord(RecordBase aRecord)
    {
        super(aRecord);
        buffer = new Rectangle2();
    }

    /**
     * Calls aRect.copyTo with the buffer as the target. A null aRect throws NullPointerException.
     */
    public void writeTo(Rectangle2 aRect)
    {
        aRect.copyTo(buffer);
    }

    public void setXDest(int value)
    {
        this.xDest = value;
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

    /**
     * The start scan index is stored as given, with no range check.
     */
    public void setIStartScan(int value)
    {
        this.startScan = value;
    }

    public void setSource(DibBitmapData value)
    {
        this.source = value;
    }

}
