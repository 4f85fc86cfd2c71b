/*
 * Holds the decoded parameters of one bit-block transfer record on top of what BaseRecord4
 * carries. These are destination and source coordinates, source extent, bitmap-info and bit-data
 * offsets and sizes, a transform, colour space, colour usage, raster operation and a mask bitmap.
 * A reader fills the fields through the setters after building the record from a MetaRecord.
 * equals and hashCode compare and fold every field declared here, so two records match only when
 * all of them agree.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.imaging.structures.Bitmap;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Most fields have only setters. The five long source fields (offBmiSrc, cbBmiSrc, offBitsSrc,
 * cbBitsSrc, usageSrc) are the only ones that can also be read back through getters.
 */
public class BitBltRecord extends BaseRecord4 {
    private Rectangle2 brush;
    private int xDest;
    private int yDest;
    private int xSrc;
    private int ySrc;
    private long offBits;
    private int cxSrc;
    private int cySrc;
    private Matrix xform;
    private FontAttribute colorSpace;

    public final long getOffBmiSrc() {
        return offBmiSrc;
    }

    public final void setOffBmiSrc(long value) {
        offBmiSrc = value;
    }

    private long offBmiSrc;

    public final long getCbBmiSrc() {
        return cbBmiSrc;
    }

    public final void setCbBmiSrc(long value) {
        cbBmiSrc = value;
    }

    private long cbBmiSrc;

    public final long getOffBitsSrc() {
        return offBitsSrc;
    }

    public final void setOffBitsSrc(long value) {
        offBitsSrc = value;
    }

    private long offBitsSrc;

    public final long getCbBitsSrc() {
        return cbBitsSrc;
    }

    public final void setCbBitsSrc(long value) {
        cbBitsSrc = value;
    }

    private long cbBitsSrc;

    public final long getUsageSrc() {
        return usageSrc;
    }

    public final void setUsageSrc(long value) {
        usageSrc = value;
    }

    private long usageSrc;

    private int colorUsage;

    private int rasterOp;

    private Bitmap mask;

    /**
     * Fields declared here start at 0 or null until their setters run. The base constructor copies
     * nothing into them.
     */
    public BitBltRecord(MetaRecord record) {
        super(record);
    }

    public final void setBrush(Rectangle2 value) {
        brush = value;
    }

    public final void setXDest(int value) {
        xDest = value;
    }

    public final void setYDest(int value) {
        yDest = value;
    }

    public final void setXSrc(int value) {
        xSrc = value;
    }

    public final void setYSrc(int value) {
        ySrc = value;
    }

    public final void setOffBits(long value) {
        offBits = value;
    }

    public final void setCxSrc(int value) {
        cxSrc = value;
    }

    public final void setCySrc(int value) {
        cySrc = value;
    }

    public final void setXform(Matrix value) {
        xform = value;
    }

    public final void setColorSpace(FontAttribute value) {
        colorSpace = value;
    }

    public final void setColorUsage(int value) {
        colorUsage = value;
    }

    public final void setRasterOp(int value) {
        rasterOp = value;
    }

    public final void setMask(Bitmap value) {
        mask = value;
    }

    /**
     * Runs the base class comparison first, and the && chain stops at the first mismatch.
     * Reference fields go through ObjectHelper.objectEquals, while ints and longs compare with ==.
     */
    protected final boolean isEqualTo(BitBltRecord record) {
        return super.isEqualTo(record) &&
                ObjectHelper.objectEquals(brush, record.brush) &&
                xDest == record.xDest &&
                yDest == record.yDest &&
                xSrc == record.xSrc &&
                ySrc == record.ySrc &&
                offBits == record.offBits &&
                cxSrc == record.cxSrc &&
                cySrc == record.cySrc &&
                ObjectHelper.objectEquals(xform, record.xform) &&
                ObjectHelper.objectEquals(colorSpace, record.colorSpace) &&
                offBmiSrc == record.offBmiSrc &&
                cbBmiSrc == record.cbBmiSrc &&
                offBitsSrc == record.offBitsSrc &&
                cbBitsSrc == record.cbBitsSrc &&
                usageSrc == record.usageSrc &&
                colorUsage == record.colorUsage &&
                rasterOp == record.rasterOp &&
                ObjectHelper.objectEquals(mask, record.mask);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal.
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // Runtime types must match exactly, so a subclass instance never equals a plain
        // BitBltRecord even with identical fields. This also makes the cast below safe.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return isEqualTo((com.belvovio.signature.internal.metafile.records.BitBltRecord) obj);
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in each field as hash = hash * 397 ^ field, in the
        // same order as isEqualTo. For example, a running hash of 1 folded with xDest 5 gives 397
        // ^ 5 = 392, and int overflow simply wraps.
        int hashCode = super.hashCode();
        // A null reference contributes 0, which matches a null-tolerant comparison in isEqualTo.
        hashCode = (hashCode * 397) ^ (brush != null ? brush.hashCode() :
                0);
        hashCode = (hashCode * 397) ^ xDest;
        hashCode = (hashCode * 397) ^ yDest;
        hashCode = (hashCode * 397) ^ xSrc;
        hashCode = (hashCode * 397) ^ ySrc;
        // Casting the long keeps only its low 32 bits, so 0x100000005L and 5 hash alike. equals
        // still tells them apart, and only the spread of hashes suffers.
        hashCode = (hashCode * 397) ^ (int) offBits;
        hashCode = (hashCode * 397) ^ cxSrc;
        hashCode = (hashCode * 397) ^ cySrc;
        hashCode = (hashCode * 397) ^ (xform != null ? xform.hashCode() :
                0);
        hashCode = (hashCode * 397) ^ (colorSpace != null ?
                colorSpace.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (int) offBmiSrc;
        hashCode = (hashCode * 397) ^ (int) cbBmiSrc;
        hashCode = (hashCode * 397) ^ (int) offBitsSrc;
        hashCode = (hashCode * 397) ^ (int) cbBitsSrc;
        hashCode = (hashCode * 397) ^ (int) usageSrc;
        hashCode = (hashCode * 397) ^ colorUsage;
        hashCode = (hashCode * 397) ^ rasterOp;
        hashCode = (hashCode * 397) ^ (mask != null ? mask.hashCode() :
                0);
        return hashCode;
    }
}
