/*
 * Stores the decoded fields of a masked block transfer: destination and source position and size,
 * a transparent color, a source background color, a usage value, a brush matrix and a source
 * bitmap. Setters fill the fields independently and check nothing. Only usageSrc has a getter.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;

public final class EmfMaskBltRecord extends ShapeRecordBase
{
    /**
     * The constructor allocates this private rectangle, so writeTo never copies into null.
     */
    private Rectangle2 buffer;
    private int xDest;
    private int yDest;
    private int cxDest;
    private int cyDest;
    private int transparentColor;
    private int xSrc;
    private int ySrc;
    private Matrix brush;
    private int srcBkColor;
    private int usageSrc;
    private int cxSrc;
    private int cySrc;
    private DibBitmapData source;

    public EmfMaskBltRecord(RecordBase aRecord)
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

    public void setXDest(int value)
    {
        this.xDest = value;
    }

    public void setYDest(int value)
    {
        this.yDest = value;
    }


    public void setCxDest(int value)
    {
        this.cxDest = value;
    }

    public void setCyDest(int value)
    {
        this.cyDest = value;
    }

    /**
     * The color is stored in transparentColor as the int given, with no conversion.
     */
    public void setTransparentArgb32Color(int value)
    {
        this.transparentColor = value;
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

    public void setSrcBkArgb32Color(int value)
    {
        this.srcBkColor = value;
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

    /**
     * Stores the bitmap reference without copying it.
     */
    public void setSource(DibBitmapData value)
    {
        this.source = value;
    }

}
