/*
 * Holds the decoded parameters of one stretch bit-block transfer record on top of what BaseRecord4
 * carries. These are destination and source positions, source and destination extents, bitmap-info
 * and bit-data offsets and sizes, colour usage, a raster operation and the source bitmap. Every
 * field has a plain getter and setter, and a reader fills them after construction. toString prints
 * the values, and equals and hashCode compare and fold all fields declared here after the base
 * class state.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.colors.ColorUsage;
import com.belvovio.signature.internal.dotnet.System.EnumUtils;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.imaging.structures.Bitmap;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.raster.RasterOperation;

/**
 * Exposes getters and setters for every field, so all of its state can be read back.
 */
public class StretchBltRecord2 extends BaseRecord4 {
    private Rectangle2 brush;

    public final Rectangle2 getBrush() {
        return brush;
    }

    public final void setBrush(Rectangle2 value) {
        brush = value;
    }

    private int xDest;

    public final int getXDest() {
        return xDest;
    }

    public final void setXDest(int value) {
        xDest = value;
    }

    private int yDest;

    public final int getYDest() {
        return yDest;
    }

    public final void setYDest(int value) {
        yDest = value;
    }

    private int xSrc;

    public final int getXSrc() {
        return xSrc;
    }

    public final void setXSrc(int value) {
        xSrc = value;
    }

    private int ySrc;

    public final int getYSrc() {
        return ySrc;
    }

    public final void setYSrc(int value) {
        ySrc = value;
    }

    private int cxSrc;

    public final int getCxSrc() {
        return cxSrc;
    }

    public final void setCxSrc(int value) {
        cxSrc = value;
    }

    private int cySrc;

    public final int getCySrc() {
        return cySrc;
    }

    public final void setCySrc(int value) {
        cySrc = value;
    }

    /**
     * The source offsets, sizes and usage are kept as long so that unsigned 32-bit values stay
     * non-negative.
     */
    private long offBmiSrc;

    public final long getOffBmiSrc() {
        return offBmiSrc;
    }

    public final void setOffBmiSrc(long value) {
        offBmiSrc = value;
    }

    private long cbBmiSrc;

    public final long getCbBmiSrc() {
        return cbBmiSrc;
    }

    public final void setCbBmiSrc(long value) {
        cbBmiSrc = value;
    }

    private long offBitsSrc;

    public final long getOffBitsSrc() {
        return offBitsSrc;
    }

    public final void setOffBitsSrc(long value) {
        offBitsSrc = value;
    }

    private long cbBitsSrc;

    public final long getCbBitsSrc() {
        return cbBitsSrc;
    }

    public final void setCbBitsSrc(long value) {
        cbBitsSrc = value;
    }

    private long usageSrc;

    public final long getUsageSrc() {
        return usageSrc;
    }

    public final void setUsageSrc(long value) {
        usageSrc = value;
    }

    private long bitmapOffset;

    public final long getBitmapOffset() {
        return bitmapOffset;
    }

    public final void setBitmapOffset(long value) {
        bitmapOffset = value;
    }

    private int rasterOperation;

    public final int getRasterOperation() {
        return rasterOperation;
    }

    public final void setRasterOperation(int value) {
        rasterOperation = value;
    }

    private int cxDest;

    public final int getCxDest() {
        return cxDest;
    }

    public final void setCxDest(int value) {
        cxDest = value;
    }

    private Bitmap sourceBitmap;

    public final Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public final void setSourceBitmap(Bitmap value) {
        sourceBitmap = value;
    }

    /**
     * Fields declared here start at 0 or null until their setters run.
     */
    public StretchBltRecord2(MetaRecord record) {
        super(record);
    }

    @Override
    public String toString() {
        // Begins with the base toString and formats usageSrc through EnumUtils.formatEnum with
        // ColorUsage. Placeholders {0} to {16} bind to the arguments by position, so adding a
        // field means renumbering every later placeholder and argument together.
        return StringUtils.format("{0}, Bounds: {1}, XDest: {2}, YDest: {3}, XSrc: {4}, YSrc: {5}, CxSrc: {6}, CySrc: {7}, OffBmiSrc: {8}, CbBmiSrc: {9}, OffBitsSrc: {10}, CbBitsSrc: {11}, UsageSrc: {12}, BitBltRasterOperation: {13}, CxDest: {14}, CyDest: {15}, SourceBitmap: {16}"
                , super.toString(), getBrush(), getXDest(), getYDest(), getXSrc(), getYSrc(), getCxSrc(), getCySrc(), getOffBmiSrc(), getCbBmiSrc(), getOffBitsSrc(),
                getCbBitsSrc(), EnumUtils.formatEnum(ColorUsage.class, getUsageSrc()), EnumUtils.formatEnum(RasterOperation.class, getBitmapOffset())
                , getRasterOperation(), getCxDest(), getSourceBitmap());
    }

    protected final boolean isEqualTo(StretchBltRecord2 record) {
        // The base comparison comes first. The brush and source bitmap go through
        // ObjectHelper.objectEquals, and every int and long uses ==. A mismatch stops the chain
        // early.
        return super.isEqualTo(record) && ObjectHelper.objectEquals(brush, record.brush) &&
         xDest == record.xDest &&
         yDest == record.yDest &&
         xSrc == record.xSrc &&
         ySrc == record.ySrc &&
         cxSrc == record.cxSrc &&
         cySrc == record.cySrc &&
         offBmiSrc == record.offBmiSrc &&
         cbBmiSrc == record.cbBmiSrc &&
         offBitsSrc == record.offBitsSrc &&
         cbBitsSrc == record.cbBitsSrc &&
         usageSrc == record.usageSrc &&
         bitmapOffset == record.bitmapOffset &&
         rasterOperation == record.rasterOperation &&
         cxDest == record.cxDest &&
         ObjectHelper.objectEquals(sourceBitmap, record.sourceBitmap);
    }

    @Override
    public boolean equals(Object obj) {
        // Null is never equal, the same instance always is, and otherwise the runtime types must
        // match exactly before the cast and field comparison.
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return isEqualTo((com.belvovio.signature.internal.metafile.records.StretchBltRecord2) obj);
    }

    @Override
    public int hashCode() {
        // Folds fields with hash = hash * 397 ^ field in the isEqualTo order. For example, a
        // running hash of 2 folded with xDest 3 gives 794 ^ 3 = 793.
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (brush != null ? brush.hashCode() :
                0);
        hashCode = (hashCode * 397) ^ xDest;
        hashCode = (hashCode * 397) ^ yDest;
        hashCode = (hashCode * 397) ^ xSrc;
        hashCode = (hashCode * 397) ^ ySrc;
        hashCode = (hashCode * 397) ^ cxSrc;
        hashCode = (hashCode * 397) ^ cySrc;
        // Each long is cut to its low 32 bits, so values that differ only above bit 31 share a
        // hash while equals still separates them.
        hashCode = (hashCode * 397) ^ (int) offBmiSrc;
        hashCode = (hashCode * 397) ^ (int) cbBmiSrc;
        hashCode = (hashCode * 397) ^ (int) offBitsSrc;
        hashCode = (hashCode * 397) ^ (int) cbBitsSrc;
        hashCode = (hashCode * 397) ^ (int) usageSrc;
        hashCode = (hashCode * 397) ^ (int) bitmapOffset;
        hashCode = (hashCode * 397) ^ rasterOperation;
        hashCode = (hashCode * 397) ^ cxDest;
        hashCode = (hashCode * 397) ^ (sourceBitmap != null ?
                sourceBitmap.hashCode() : 0);
        return hashCode;
    }
}
