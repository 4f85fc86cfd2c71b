package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.external.vendor.core.ms.System.ObjectHelper;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.external.vendor.core.imaging.structures.GraphicsAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Decoded fields of a stretch-blit bitmap record. It shares the source and destination layout of
 * AlphaBlendRecord, but blendFunction is a ColorRef, and it adds image, palette, usageDest, brush
 * and pen fields. All 24 fields enter equals and hashCode.
 */
public class StretchBltRecord extends BaseRecord4 {

    private Rectangle2 bounds;
    private int xDest;
    private int yDest;
    private int cxDest;
    private int cyDest;
    private ColorRef blendFunction;
    private int xSrc;
    private int ySrc;
    private Matrix xformSrc;
    private FontAttribute bkColorSrc;
    private long usageSrc;
    private long offBmiSrc;
    private long cbBmiSrc;
    private long offBitsSrc;
    private long cbBitsSrc;
    private int cxSrc;
    private int cySrc;
    private long cbImage;
    private long offImage;
    private long offPalette;
    private long cbPalette;
    private long usageDest;
    private GraphicsAttribute brush;
    private GraphicsAttribute pen;

    public StretchBltRecord(MetaRecord baseRecord)
    {
        super(baseRecord);
    }

    /**
     * Sets the bounds.
     *
     */
    public final void setBounds(Rectangle2 value) {
        this.bounds = value;
    }

    /**
     * Sets the X dest.
     *
     */
    public final void setXDest(int value) {
        this.xDest = value;
    }

    /**
     * Sets the Y dest.
     *
     */
    public final void setYDest(int value) {
        this.yDest = value;
    }

    /**
     * Sets the cx dest.
     *
     */
    public final void setCxDest(int value) {
        this.cxDest = value;
    }

    /**
     * Sets the cy dest.
     *
     */
    public final void setCyDest(int value) {
        this.cyDest = value;
    }

    /**
     * Sets the blend function.
     *
     */
    public final void setBlendFunction(ColorRef value) {
        this.blendFunction = value;
    }

    /**
     * Sets the X src.
     *
     */
    public final void setXSrc(int value) {
        this.xSrc = value;
    }

    /**
     * Sets the Y src.
     *
     */
    public final void setYSrc(int value) {
        this.ySrc = value;
    }

    /**
     * Sets the xform src.
     *
     */
    public final void setXformSrc(Matrix value) {
        this.xformSrc = value;
    }

    /**
     * Sets the color of the bk.
     *
     */
    public final void setBkColorSrc(FontAttribute value) {
        this.bkColorSrc = value;
    }

    /**
     * Gets the usage src.
     *
     */
    public final long getUsageSrc() {
        return this.usageSrc;
    }

    /**
     * Sets the usage src.
     *
     */
    public final void setUsageSrc(long value) {
        this.usageSrc = value;
    }

    /**
     * Gets the off BMI src.
     *
     */
    public final long getOffBmiSrc() {
        return this.offBmiSrc;
    }

    /**
     * Sets the off BMI src.
     *
     */
    public final void setOffBmiSrc(long value) {
        this.offBmiSrc = value;
    }

    /**
     * Gets the cb BMI src.
     *
     */
    public final long getCbBmiSrc() {
        return this.cbBmiSrc;
    }

    /**
     * Sets the cb BMI src.
     *
     */
    public final void setCbBmiSrc(long value) {
        this.cbBmiSrc = value;
    }

    /**
     * Gets the off bits src.
     *
     */
    public final long getOffBitsSrc() {
        return this.offBitsSrc;
    }

    /**
     * Sets the off bits src.
     *
     */
    public final void setOffBitsSrc(long value) {
        this.offBitsSrc = value;
    }

    /**
     * Gets the cb bits src.
     *
     */
    public final long getCbBitsSrc() {
        return this.cbBitsSrc;
    }

    /**
     * Sets the cb bits src.
     *
     */
    public final void setCbBitsSrc(long value) {
        this.cbBitsSrc = value;
    }

    /**
     * Sets the cx src.
     *
     */
    public final void setCxSrc(int value) {
        this.cxSrc = value;
    }

    /**
     * Sets the cy src.
     *
     */
    public final void setCySrc(int value) {
        this.cySrc = value;
    }

    /**
     * Gets the cb image.
     *
     */
    public final long getCbImage() {
        return this.cbImage;
    }

    /**
     * Sets the cb image.
     *
     */
    public final void setCbImage(long value) {
        this.cbImage = value;
    }

    /**
     * Gets the off image.
     *
     */
    public final long getOffImage() {
        return this.offImage;
    }

    /**
     * Sets the off image.
     *
     */
    public final void setOffImage(long value) {
        this.offImage = value;
    }

    /**
     * Gets the off palette.
     *
     */
    public final long getOffPalette() {
        return this.offPalette;
    }

    /**
     * Sets the off palette.
     *
     */
    public final void setOffPalette(long value) {
        this.offPalette = value;
    }

    /**
     * Gets the cb palette.
     *
     */
    public final long getCbPalette() {
        return this.cbPalette;
    }

    /**
     * Sets the cb palette.
     *
     */
    public final void setCbPalette(long value) {
        this.cbPalette = value;
    }

    /**
     * Gets the usage dest.
     *
     */
    public final long getUsageDest() {
        return this.usageDest;
    }

    /**
     * Sets the usage dest.
     *
     */
    public final void setUsageDest(long value) {
        this.usageDest = value;
    }

    /**
     * Sets the brush.
     *
     */
    public final void setBrush(GraphicsAttribute value) {
        this.brush = value;
    }

    /**
     * Sets the pen.
     *
     */
    public final void setPen(GraphicsAttribute value) {
        this.pen = value;
    }

    /**
     * Helper method that allows easier derived record comparison.
     *
     * @param other The other record.
     * @return <c>true</c> if the records are the same.
     */
    protected final boolean sameAs(StretchBltRecord other) {
        // Every field participates. A field added to the class must be compared here and mixed
        // into hashCode at the same time, or equal records could hash differently.
        return super.sameAs(other) &&
                ObjectHelper.objectEquals(bounds, other.bounds) &&
                xDest == other.xDest &&
                yDest == other.yDest &&
                cxDest == other.cxDest &&
                cyDest == other.cyDest &&
                ObjectHelper.objectEquals(blendFunction, other.blendFunction) &&
                xSrc == other.xSrc &&
                ySrc == other.ySrc &&
                ObjectHelper.objectEquals(xformSrc, other.xformSrc) &&
                ObjectHelper.objectEquals(bkColorSrc, other.bkColorSrc) &&
                usageSrc == other.usageSrc &&
                offBmiSrc == other.offBmiSrc &&
                cbBmiSrc == other.cbBmiSrc &&
                offBitsSrc == other.offBitsSrc &&
                cbBitsSrc == other.cbBitsSrc &&
                cxSrc == other.cxSrc &&
                cySrc == other.cySrc &&
                cbImage == other.cbImage &&
                offImage == other.offImage &&
                offPalette == other.offPalette &&
                cbPalette == other.cbPalette &&
                usageDest == other.usageDest &&
                ObjectHelper.objectEquals(brush, other.brush) &&
                ObjectHelper.objectEquals(pen, other.pen);
    }

    /**
     * Determines whether the specified <see cref="object"/> is equal to this instance.
     *
     * @param obj The object to compare with the current object.
     * @return <c>true</c> if the specified <see cref="object"/> is equal to this instance; otherwise, <c>false</c>.
     */
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // Matching the exact runtime type means a StretchBltRecord never equals an
        // AlphaBlendRecord, even when their shared fields agree.
        if (ObjectHelper.getType(obj) !=
                ObjectHelper.getType(this))
        {
            return false;
        }

        return sameAs((StretchBltRecord)obj);
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
     */
    public int hashCode()
    {
        // Seeded from the base chain, then each field is folded in as hash * 397 ^ field. Int
        // overflow wraps.
        int hashCode = super.hashCode();
        // Null references contribute 0.
        hashCode = (hashCode * 397) ^ (bounds != null ? bounds.hashCode() : 0);
        hashCode = (hashCode * 397) ^ xDest;
        hashCode = (hashCode * 397) ^ yDest;
        hashCode = (hashCode * 397) ^ cxDest;
        hashCode = (hashCode * 397) ^ cyDest;
        hashCode = (hashCode * 397) ^ (blendFunction != null ? blendFunction.hashCode() : 0);
        hashCode = (hashCode * 397) ^ xSrc;
        hashCode = (hashCode * 397) ^ ySrc;
        hashCode = (hashCode * 397) ^ (xformSrc != null ? xformSrc.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (bkColorSrc != null ? bkColorSrc.hashCode() : 0);
        // Long fields are narrowed to their low 32 bits, so values that differ only above bit 31
        // collide. Equals resolves that by comparing the full values.
        hashCode = (hashCode * 397) ^ (int)usageSrc;
        hashCode = (hashCode * 397) ^ (int)offBmiSrc;
        hashCode = (hashCode * 397) ^ (int)cbBmiSrc;
        hashCode = (hashCode * 397) ^ (int)offBitsSrc;
        hashCode = (hashCode * 397) ^ (int)cbBitsSrc;
        hashCode = (hashCode * 397) ^ cxSrc;
        hashCode = (hashCode * 397) ^ cySrc;
        hashCode = (hashCode * 397) ^ (int)cbImage;
        hashCode = (hashCode * 397) ^ (int)offImage;
        hashCode = (hashCode * 397) ^ (int)offPalette;
        hashCode = (hashCode * 397) ^ (int)cbPalette;
        hashCode = (hashCode * 397) ^ (int)usageDest;
        hashCode = (hashCode * 397) ^ (brush != null ? brush.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (pen != null ? pen.hashCode() : 0);
        return hashCode;
    }
}
