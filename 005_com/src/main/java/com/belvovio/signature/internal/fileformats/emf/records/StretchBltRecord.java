package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;

/**
 * Represents a StretchBltRecord Object.
 */
public final class StretchBltRecord extends ShapeRecordBase {

    /**
     * Created once and never reassigned; writeTo copies into it, and no getter returns it.
     */
    private Rectangle2 writer = new Rectangle2();
    /**
     * The Dest and Src values are plain ints stored as given; nothing here checks signs or ranges,
     * or that source and destination sizes agree.
     */
    private int xDest;
    private int yDest;
    private int cxDest;
    private int cyDest;
    /**
     * Null until set, so getBlendFunction returns null before then.
     */
    private BlendFunction blendFunction;
    private int xSrc;
    private int ySrc;
    /**
     * Stored and returned by reference; a null matrix is accepted.
     */
    private Matrix bkColorRef;
    private int bkSrcArgb32Color;
    private int usageSrc;
    private int cxSrc;
    private int cySrc;
    /**
     * Kept by reference; cxSrc and cySrc are not checked against this bitmap.
     */
    private DibBitmapData srcBitmap;

    /**
     * @param record Base record object.
     */
    public StretchBltRecord(RecordBase record) {
        super(record);
    }

    /**
     * Copies the given rectangle into this record.
     *
     * @param rectangle Rectangle2 object.
     */
    public void writeTo(Rectangle2 rectangle) {
        // A null rectangle throws NullPointerException, because copyTo is called on it.
        rectangle.copyTo(this.writer);
    }

    /**
     * Gets the XDest.
     */
    public int getXDest() {
        return this.xDest;
    }

    /**
     * Sets the XDest.
     */
    public void setXDest(int value) {
        this.xDest = value;
    }

    /**
     * Gets the YDest.
     */
    public int getYDest() {
        return this.yDest;
    }

    /**
     * Sets the YDest.
     */
    public void setYDest(int value) {
        this.yDest = value;
    }

    /**
     * Gets the CxDest.
     */
    public int getCxDest() {
        return this.cxDest;
    }

    /**
     * Sets the CxDest.
     */
    public void setCxDest(int value) {
        this.cxDest = value;
    }

    /**
     * Gets the CyDest.
     */
    public int getCyDest() {
        return this.cyDest;
    }

    /**
     * Sets the CyDest.
     */
    public void setCyDest(int value) {
        this.cyDest = value;
    }

    /**
     * Gets the BlendFunction.
     */
    public BlendFunction getBlendFunction() {
        return this.blendFunction;
    }

    /**
     * Sets the BlendFunction.
     */
    public void setBlendFunction(BlendFunction value) {
        this.blendFunction = value;
    }

    /**
     * Gets the XSrc.
     */
    public int getXSrc() {
        return this.xSrc;
    }

    /**
     * Sets the XSrc.
     */
    public void setXSrc(int value) {
        this.xSrc = value;
    }

    /**
     * Gets the YSrc.
     */
    public int getYSrc() {
        return this.ySrc;
    }

    /**
     * Sets the YSrc.
     */
    public void setYSrc(int value) {
        this.ySrc = value;
    }

    /**
     * Gets the BkColorRef.
     */
    public Matrix getBkColorRef() {
        return this.bkColorRef;
    }

    /**
     * Sets the BkColorRef.
     */
    public void setBkColorRef(Matrix value) {
        this.bkColorRef = value;
    }

    /**
     * Gets the BkSrcArgb32Color.
     */
    public int getBkSrcArgb32Color() {
        return this.bkSrcArgb32Color;
    }

    /**
     * Sets the BkSrcArgb32Color.
     */
    public void setBkSrcArgb32Color(int value) {
        this.bkSrcArgb32Color = value;
    }

    /**
     * Gets the UsageSrc.
     */
    public int getUsageSrc() {
        return this.usageSrc;
    }

    /**
     * Sets the UsageSrc.
     */
    public void setUsageSrc(int value) {
        this.usageSrc = value;
    }

    /**
     * Gets the CxSrc.
     */
    public int getCxSrc() {
        return this.cxSrc;
    }

    /**
     * Sets the CxSrc.
     */
    public void setCxSrc(int value) {
        this.cxSrc = value;
    }

    /**
     * Gets the CySrc.
     */
    public int getCySrc() {
        return this.cySrc;
    }

    /**
     * Sets the CySrc.
     */
    public void setCySrc(int value) {
        this.cySrc = value;
    }

    /**
     * Gets the SrcBitmap.
     */
    public DibBitmapData getSrcBitmap() {
        // Returns the stored object itself, so changes made through it affect this record.
        return this.srcBitmap;
    }

    /**
     * Sets the SrcBitmap.
     */
    public void setSrcBitmap(DibBitmapData value) {
        this.srcBitmap = value;
    }

}
