/*
 * Holds the fields of one bit-block-transfer record: destination bounds and rectangle, a raster
 * operation code, source origin, transform and background color, color usage, the offsets and
 * sizes of the source bitmap header and bits, and the decoded source bitmap. An instance is either
 * built around an existing MetaRecord or created empty with a fixed record type, then filled
 * through setters. Value equality, hashing and the text form each walk the same field list on top
 * of the parent's versions, so a field added here must be added to all three.
 */
package com.belvovio.signature.internal.metafile.records;

public class BitBltRecord2 extends BaseRecord4Operations {
    public BitBltRecord2(MetaRecord record) { super(record);}

    /**
     * Builds a record from scratch and sets the record type to 76, so the object carries a type
     * even though no source MetaRecord supplied one.
     */
    public BitBltRecord2() {
        setRecordType(76L);
    }

    public final void setBounds(com.belvovio.signature.internal.imaging.structures.Rectangle2 value) { bounds = value; }

    private com.belvovio.signature.internal.imaging.structures.Rectangle2 bounds;

    public final void setXDest(int value) { xDest = value; }

    private int xDest;

    public final void setYDest(int value) { yDest = value; }

    private int yDest;

    public final void setCxDest(int value) { cxDest = value; }

    private int cxDest;

    public final void setCyDest(int value) { cyDest = value; }

    private int cyDest;

    /**
     * The raster operation is kept as a raw long; toString shows it as a RasterOperation name
     * through EnumUtils.getName, while equality and hashing use the raw number.
     */
    public final void setRop(long value) { rop = value; }

    private long rop;

    public final void setXSrc(int value) { xSrc = value; }

    private int xSrc;

    public final void setYSrc(int value) { ySrc = value; }

    private int ySrc;

    public final void setXformSrc(com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix value) { xformSrc = value; }

    private com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix xformSrc;

    public final void setBkColorSrc(com.belvovio.signature.internal.imaging.structures.FontAttribute value) { bkColorSrc = value; }

    private com.belvovio.signature.internal.imaging.structures.FontAttribute bkColorSrc;

    public final long getUsageSrc() { return usageSrc; }

    public final void setUsageSrc(long value) { usageSrc = value; }

    private long usageSrc;

    /**
     * The offset and byte-count pairs for the header and the bits are stored apart from
     * sourceBitmap, and setting one does not change the other.
     */
    public final long getOffBmiSrc() { return offBmiSrc; }

    public final void setOffBmiSrc(long value) { offBmiSrc = value; }

    private long offBmiSrc;

    public final long getCbBmiSrc() { return cbBmiSrc; }

    public final void setCbBmiSrc(long value) { cbBmiSrc = value; }

    private long cbBmiSrc;

    public final long getOffBitsSrc() { return offBitsSrc; }

    public final void setOffBitsSrc(long value) { offBitsSrc = value; }

    private long offBitsSrc;

    public final long getCbBitsSrc() { return cbBitsSrc; }

    public final void setCbBitsSrc(long value) { cbBitsSrc = value; }

    private long cbBitsSrc;

    public final void setSourceBitmap(com.belvovio.signature.internal.core.lib.shared.metafile.structures.Bitmap value) { sourceBitmap = value; }

    private com.belvovio.signature.internal.core.lib.shared.metafile.structures.Bitmap sourceBitmap;

    /**
     * Builds the text with positional placeholders, starting with the parent's text; the numbers
     * in the comments give each argument's slot, so reordering the arguments would put values
     * under the wrong labels.
     */
    @Override
    public String toString() {
        return com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils.format("{0}, Bounds: {1}, XDest: {2}, YDest: {3}, CxDest: {4}, CyDest: {5}, BitBltRasterOperation: {6}, XSrc: {7}, YSrc: {8}, XformSrc: {9}, BkColorSrc: {10}, UsageSrc: {11}, OffBmiSrc: {12}, CbBmiSrc: {13}, OffBitsSrc: {14}, CbBitsSrc: {15}, SourceBitmap: {16}",
                /* 0 */ super.toString(),
                /* 1 */ bounds,
                /* 2 */ xDest,
                /* 3 */ yDest,
                /* 4 */ cxDest,
                /* 5 */ cyDest,
                /* 6 */ com.belvovio.signature.internal.core.lib.shared.ms.System.EnumUtils.getName(com.belvovio.signature.internal.core.lib.shared.metafile.gdi.RasterOperation.class, rop),
                /* 7 */ xSrc,
                /* 8 */ ySrc,
                /* 9 */ xformSrc,
                /* 10 */ bkColorSrc,
                /* 11 */ com.belvovio.signature.internal.core.lib.shared.ms.System.EnumUtils.getName(com.belvovio.signature.internal.core.lib.shared.metafile.enums.ColorUsage.class, usageSrc),
                /* 12 */ offBmiSrc,
                /* 13 */ cbBmiSrc,
                /* 14 */ offBitsSrc,
                /* 15 */ cbBitsSrc,
                /* 16 */ sourceBitmap
        );
    }

    /**
     * Compares the parent's fields first, then every field here, primitives with == and objects
     * through ObjectHelper.objectEquals. It is protected and final so that equals calls it only
     * after confirming that both objects have the same type.
     */
    protected final boolean equalsFields(BitBltRecord2 other) {
        return super.equalsFields(other) && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(bounds, other.bounds) && xDest == other.xDest && yDest == other.yDest && cxDest == other.cxDest && cyDest == other.cyDest && rop == other.rop && xSrc == other.xSrc && ySrc == other.ySrc && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(xformSrc, other.xformSrc) && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(bkColorSrc, other.bkColorSrc) && usageSrc == other.usageSrc && offBmiSrc == other.offBmiSrc && cbBmiSrc == other.cbBmiSrc && offBitsSrc == other.offBitsSrc && cbBitsSrc == other.cbBitsSrc && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(sourceBitmap, other.sourceBitmap);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(this, obj)) return true;
        // The type must match exactly as reported by ObjectHelper.getType, so an instance of a
        // subclass never equals a BitBltRecord2, and the cast below always holds.
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(obj) != com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(this)) return false;
        return equalsFields((BitBltRecord2)obj);
    }

    @Override
    public int hashCode() {
        // Folds each field into the hash in declared order as result*397 XOR field, with int
        // overflow wrapping. For example, a parent hash of 1 with null bounds gives 1*397^0=397,
        // and an xDest of 5 then gives 397*397=157609, then 157609^5=157612. Long fields are cast
        // to int and keep only their low 32 bits, so values that differ only above bit 31 hash
        // alike, while equal records still hash equal.
        final int prime = 397;
        int result = super.hashCode();
        result = (result * prime) ^ (bounds != null ? bounds.hashCode() : 0);
        result = (result * prime) ^ xDest;
        result = (result * prime) ^ yDest;
        result = (result * prime) ^ cxDest;
        result = (result * prime) ^ cyDest;
        result = (result * prime) ^ (int)rop;
        result = (result * prime) ^ xSrc;
        result = (result * prime) ^ ySrc;
        result = (result * prime) ^ (xformSrc != null ? xformSrc.hashCode() : 0);
        result = (result * prime) ^ (bkColorSrc != null ? bkColorSrc.hashCode() : 0);
        result = (result * prime) ^ (int)usageSrc;
        result = (result * prime) ^ (int)(offBmiSrc);
        result = (result * prime) ^ (int)(cbBmiSrc);
        result = (result * prime) ^ (int)(offBitsSrc);
        result = (result * prime) ^ (int)(cbBitsSrc);
        result = (result * prime) ^ (sourceBitmap != null ? sourceBitmap.hashCode() : 0);
        return result;
    }
}
