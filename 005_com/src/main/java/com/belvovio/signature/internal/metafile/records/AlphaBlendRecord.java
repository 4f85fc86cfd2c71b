package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.external.vendor.core.imaging.enums.ColorUsage;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.external.vendor.core.ms.System.EnumUtils;
import com.belvovio.signature.internal.external.vendor.core.ms.System.ObjectHelper;
import com.belvovio.signature.internal.external.vendor.core.ms.System.StringUtils;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.external.vendor.core.imaging.structures.GraphicsAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Holds the decoded fields of an alpha-blend bitmap record. Every field below takes part in equals
 * and hashCode, together with whatever the BaseRecord4 chain compares.
 */
public class AlphaBlendRecord extends BaseRecord4 {

    private Rectangle2 bounds;
    private int xDest;
    private int yDest;
    private int cxDest;
    private int cyDest;
    private BlendRecord blendFunction;
    private int xSrc;
    private int ySrc;
    private Matrix xformSrc;
    private FontAttribute bkColorSrc;
    /**
     * toString prints this value as a ColorUsage constant name through EnumUtils.formatEnum, not
     * as a number.
     */
    private long usageSrc;
    private long offBmiSrc;
    private long cbBmiSrc;
    private long offBitsSrc;
    private long cbBitsSrc;
    private int cxSrc;
    private int cySrc;
    private GraphicsAttribute sourceBitmap;

    public AlphaBlendRecord(MetaRecord baseRecord)
    {
        super(baseRecord);
    }

    /**
     * Gets the bounds.
     *
     */
    public final Rectangle2 getBounds() {
        return this.bounds;
    }

    /**
     * Sets the bounds.
     *
     */
    public final void setBounds(Rectangle2 value) {
        this.bounds = value;
    }

    /**
     * Gets the X dest.
     *
     */
    public final int getXDest() {
        return this.xDest;
    }

    /**
     * Sets the X dest.
     *
     */
    public final void setXDest(int value) {
        this.xDest = value;
    }

    /**
     * Gets the Y dest.
     *
     */
    public final int getYDest() {
        return this.yDest;
    }

    /**
     * Sets the Y dest.
     *
     */
    public final void setYDest(int value) {
        this.yDest = value;
    }

    /**
     * Gets the cx dest.
     *
     */
    public final int getCxDest() {
        return this.cxDest;
    }

    /**
     * Sets the cx dest.
     *
     */
    public final void setCxDest(int value) {
        this.cxDest = value;
    }

    /**
     * Gets the cy dest.
     *
     */
    public final int getCyDest() {
        return this.cyDest;
    }

    /**
     * Sets the cy dest.
     *
     */
    public final void setCyDest(int value) {
        this.cyDest = value;
    }

    /**
     * Gets the blend function.
     *
     */
    public final BlendRecord getBlendFunction() {
        return this.blendFunction;
    }

    /**
     * Sets the blend function.
     *
     */
    public final void setBlendFunction(BlendRecord value) {
        this.blendFunction = value;
    }

    /**
     * Gets the X src.
     *
     */
    public final int getXSrc() {
        return this.xSrc;
    }

    /**
     * Sets the X src.
     *
     */
    public final void setXSrc(int value) {
        this.xSrc = value;
    }

    /**
     * Gets the Y src.
     *
     */
    public final int getYSrc() {
        return this.ySrc;
    }

    /**
     * Sets the Y src.
     *
     */
    public final void setYSrc(int value) {
        this.ySrc = value;
    }

    /**
     * Gets the xform src.
     *
     */
    public final Matrix getXformSrc() {
        return this.xformSrc;
    }

    /**
     * Sets the xform src.
     *
     */
    public final void setXformSrc(Matrix value) {
        this.xformSrc = value;
    }

    /**
     * Gets the color of the bk.
     *
     */
    public final FontAttribute getBkColorSrc() {
        return this.bkColorSrc;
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
     * Gets the cx src.
     *
     */
    public final int getCxSrc() {
        return this.cxSrc;
    }

    /**
     * Sets the cx src.
     *
     */
    public final void setCxSrc(int value) {
        this.cxSrc = value;
    }

    /**
     * Gets the cy src.
     *
     */
    public final int getCySrc() {
        return this.cySrc;
    }

    /**
     * Sets the cy src.
     *
     */
    public final void setCySrc(int value) {
        this.cySrc = value;
    }

    /**
     * Gets the source bitmap.
     *
     */
    public final GraphicsAttribute getSourceBitmap() {
        return this.sourceBitmap;
    }

    /**
     * Sets the source bitmap.
     *
     */
    public final void setSourceBitmap(GraphicsAttribute value) {
        this.sourceBitmap = value;
    }

    /**
     * Returns a {@link String} that represents this instance.
     *
     * @return A {@link String} that represents this instance.
     */
    public String toString() {
        // Placeholder numbers index the argument list, not the order in the text: {16} is cySrc,
        // {17} is sourceBitmap and {18} is cxSrc. If an argument moves, renumber its placeholder,
        // or labels and values drift apart.
        return StringUtils.format(
                "{0}, Bounds: {1}, XDest: {2}, YDest: {3}, CxDest: {4}, CyDest: {5}, BlendFunction: {6}, XSrc: {7}, YSrc: {8}, XformSr: {9}, BkColorSrc: {10}, UsageSrc: {11}, OffBmiSrc: {12}, CbBmiSrc: {13}, OffBitsSrc: {14}, CbBitsSrc: {15}, CySrc: {16}, CxSrc: {18}, SourceBitmap: {17}",
                super.toString(),
                getBounds(),
                getXDest(),
                getYDest(),
                getCxDest(),
                getCyDest(),
                getBlendFunction(),
                getXSrc(),
                getYSrc(),
                getXformSrc(),
                getBkColorSrc(),
                EnumUtils.formatEnum(ColorUsage.class, getUsageSrc()),
                getOffBmiSrc(),
                getCbBmiSrc(),
                getOffBitsSrc(),
                getCbBitsSrc(),
                getCySrc(),
                getSourceBitmap(),
                getCxSrc());
    }

    /**
     * Helper method that allows easier derived record comparison.
     *
     * @param other The other record.
     * @return <c>true</c> if the records are the same.
     */
    protected final boolean sameAs(AlphaBlendRecord other) {
        // Every field is compared here. The order differs from hashCode, but the order of a chain
        // of && does not change the result. Any field added to the class must be checked here and
        // mixed into hashCode, or equal records could hash differently.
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
                ObjectHelper.objectEquals(sourceBitmap, other.sourceBitmap) &&
                cySrc == other.cySrc &&
                cxSrc == other.cxSrc &&
                cbBitsSrc == other.cbBitsSrc;
    }

    /**
     * Determines whether the specified <see cref="object"/> is equal to this instance.
     *
     * @param obj The object to compare with the current object.
     * @return <c>true</c> if the specified <see cref="object"/> is equal to this instance; otherwise, <c>false</c>.
     */
    public boolean equals(Object obj)
    {
        // Null never equals a record.
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        // The same instance is equal without walking the fields.
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // This is an exact runtime type match, not instanceof. A subclass instance never equals an
        // AlphaBlendRecord, which keeps equals symmetric and makes the cast below unable to fail.
        if (ObjectHelper.getType(obj) !=
                ObjectHelper.getType(this))
        {
            return false;
        }

        return sameAs((AlphaBlendRecord)obj);
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
     */
    public int hashCode()
    {
        // Starts from the base hash, then each step computes hash * 397 ^ field. Int overflow
        // wraps silently, which is harmless for a hash.
        int hashCode = super.hashCode();
        // A null reference field contributes 0.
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
        // Casting a long keeps only its low 32 bits, so values that differ only above bit 31
        // collide. For example, (int) 0x1_0000_0005L is 5, the same as 5L. Equals still tells them
        // apart because it compares full longs.
        hashCode = (hashCode * 397) ^ (int)usageSrc;
        hashCode = (hashCode * 397) ^ (int)offBmiSrc;
        hashCode = (hashCode * 397) ^ (int)cbBmiSrc;
        hashCode = (hashCode * 397) ^ (int)offBitsSrc;
        hashCode = (hashCode * 397) ^ (sourceBitmap != null ? sourceBitmap.hashCode() : 0);
        hashCode = (hashCode * 397) ^ cySrc;
        hashCode = (hashCode * 397) ^ cxSrc;
        hashCode = (hashCode * 397) ^ (int)cbBitsSrc;
        return hashCode;
    }
}
