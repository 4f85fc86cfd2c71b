/*
 * Collects what a masked bitmap transfer needs, built on top of a record that has already been
 * read: an array of points, the source position and size, background colour values, and a source
 * and a mask bitmap with their usage values. The setters can be called in any order. Of these
 * values, only the two usage values can be read back here, and any field left unset stays zero or
 * null.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;

/**
 * Represents a MaskedBltRecord Object of EMF file.
 */
public final class MaskedBltRecord extends ShapeRecordBase {

    /**
     * Created along with the record, so writeTo can fill it without a null check.
     */
    private Rectangle2 writer = new Rectangle2();
    private Point2[] transforms;
    private int xSrc;
    private int ySrc;
    private int cxSrc;
    private int cySrc;
    private Matrix bkColorRef;
    private int bkSrcArgb32Color;
    private int usageSrc;
    private int xMask;
    private int yMask;
    private int usageMask;
    private DibBitmapData srcBitmap;
    private DibBitmapData maskBitmap;

    /**
     * @param record Base record object.
     */
    public MaskedBltRecord(RecordBase record) {
        super(record);
    }

    /**
     * Copies the given rectangle into this record.
     *
     * @param rectangle Rectangle2 object.
     */
    public void writeTo(Rectangle2 rectangle) {
        rectangle.copyTo(this.writer);
    }

    /**
     * Keeps the caller's array itself, not a copy, so changing its elements afterwards changes
     * what this record holds.
     */
    public void setTransforms(Point2[] value) {
        this.transforms = value;
    }

    public void setXSrc(int value) {
        this.xSrc = value;
    }

    public void setYSrc(int value) {
        this.ySrc = value;
    }

    public void setCxSrc(int value) {
        this.cxSrc = value;
    }

    public void setCySrc(int value) {
        this.cySrc = value;
    }

    public void setBkColorRef(Matrix value) {
        this.bkColorRef = value;
    }

    public void setBkSrcArgb32Color(int value) {
        this.bkSrcArgb32Color = value;
    }

    public int getUsageSrc() {
        return this.usageSrc;
    }

    public void setUsageSrc(int value) {
        this.usageSrc = value;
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
        this.srcBitmap = value;
    }

    /**
     * Sets the MaskBitmap.
     */
    public void setMaskBitmap(DibBitmapData value) {
        // Like the source bitmap, this is stored by reference with no null check.
        this.maskBitmap = value;
    }
}
