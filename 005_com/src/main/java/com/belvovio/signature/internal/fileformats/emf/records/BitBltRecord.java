/*
 * Holds the parameters of a bitmap transfer, built on top of a record that has already been read:
 * destination and source coordinates, mask coordinates, colour values and the source and mask
 * bitmaps. A reader builds it from a RecordBase and then fills it through the setters. Most fields
 * can be written but not read back here, and nothing checks or orders the calls, so any field left
 * unset keeps its default of zero or null.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;

/// <summary>
/// Represents BitBltRecord object.
/// </summary>
public final class BitBltRecord extends ShapeRecordBase {
    /**
     * Allocated when the record is created, so writeTo always has a target even before any
     * rectangle has been supplied.
     */
    private Rectangle2 writer = new Rectangle2();
    private int xDest;
    private int yDest;
    private int cxDest;
    private int cyDest;
    private ColorHighBytes blendFunction;
    private int xSrc;
    private int ySrc;
    private Matrix bkColorRef;
    private int bkSrcArgb32Color;
    private int usageSrc;
    private int xMask;
    private int yMask;
    private int usageMask;
    private DibBitmapData srcBitmap;
    private DibBitmapData maskBitmap;

    /**
     * @param record RecordBase object.
     */
    public BitBltRecord(RecordBase record) {
        // This is the only constructor, so every instance takes its base state from an existing
        // record.
        super(record);
    }

    /**
     * Copies the given rectangle into this record.
     *
     * @param rectangle Rectangle2 object.
     */
    public void writeTo(Rectangle2 rectangle) {
        // The record keeps its own rectangle instance, so this call fills that instance rather
        // than replacing the reference.
        rectangle.copyTo(this.writer);
    }

    public void setXDest(int value) {
        this.xDest = value;
    }

    public void setYDest(int value) {
        this.yDest = value;
    }

    public void setCxDest(int value) {
        this.cxDest = value;
    }

    public void setCyDest(int value) {
        this.cyDest = value;
    }

    public void setBlendFunction(ColorHighBytes value) {
        this.blendFunction = value;
    }

    public void setXSrc(int value) {
        this.xSrc = value;
    }

    public void setYSrc(int value) {
        this.ySrc = value;
    }

    public void setBkColorRef(Matrix value) {
        this.bkColorRef = value;
    }

    public void setArgb32BkColorSrc(int value) {
        this.bkSrcArgb32Color = value;
    }

    public int getUsageSrc() {
        return this.usageSrc;
    }

    public void setXMask(int value) {
        this.xMask = value;
    }

    public void setYMask(int value) {
        this.yMask = value;
    }

    public int getUsageMask() {
        return this.usageMask;
    }

    public void setUsageMask(int value) {
        this.usageMask = value;
    }

    /**
     * Sets the SrcBitmap.
     */
    public void setSrcBitmap(DibBitmapData value) {
        // The bitmap is stored by reference, so the caller and this record share the same object.
        this.srcBitmap = value;
    }

    /**
     * Sets the MaskBitmap.
     */
    public void setMaskBitmap(DibBitmapData value) {
        this.maskBitmap = value;
    }
}
