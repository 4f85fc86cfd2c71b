/*
 * Describes an image placed from a source rectangle into a destination rectangle, plus a stack
 * index. The page unit comes from the high byte of the inherited flags, not from a field. Equality
 * and hashing cover the two rectangles and the stack index only. toString also shows the page
 * unit, formatted by name from UnitTypes.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.drawing.constants.UnitTypes;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class ImageRectRecord extends StateRecord {
    private FloatRectangle destRect;
    private FloatRectangle srcRect;
    /**
     * Kept as a long. hashCode keeps only its low 32 bits, so 4294967297 hashes like 1.
     */
    private long stackIndex;

    public ImageRectRecord() {
        this.setType((short) 16423);
    }

    public ImageRectRecord(MetafileRecord source) {
        super(source);
    }

    public final int getPageUnit() {
        // Masking with 255 keeps only the low eight bits, so the result is always in 0..255 even
        // when the flag byte reads as negative.
        return this.getFlagsHighByte() & 255;
    }

    public final FloatRectangle getDestRect() {
        return destRect;
    }
    public final void setDestRect(FloatRectangle value0) {
        destRect = value0;
    }

    public final FloatRectangle getSrcRect() {
        return srcRect;
    }
    public final void setSrcRect(FloatRectangle value0) {
        srcRect = value0;
    }

    public final long getStackIndex() {
        return stackIndex;
    }
    public final void setStackIndex(long value0) {
        stackIndex = value0;
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, PageUnit: {1}, DestRect: {2}, SrcRect: {3}, StackIndex: {4}", super.toString(), EnumUtils.formatEnum(UnitTypes.class, getPageUnit()), this.getDestRect(), this.getSrcRect(), this.getStackIndex());
    }

    protected final boolean isPayloadEqual(ImageRectRecord other) {
        // Page unit is not compared here. Two records that differ only in that flag byte compare
        // equal when both rectangles and the stack index match.
        return ObjectHelper.objectEquals(this.getDestRect(), other.getDestRect()) && ObjectHelper.objectEquals(this.getSrcRect(), other.getSrcRect()) && this.getStackIndex() == other.getStackIndex();
    }

    @Override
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

        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }

        return this.isPayloadEqual((ImageRectRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Null rectangles count as 0. The destination hash is multiplied by 397 and XORed with the
        // source hash, and that result is multiplied by 397 and XORed with the truncated stack
        // index.
        return (((((this.getDestRect() != null) ? this.getDestRect().hashCode() : 0) * 397) ^ ((this.getSrcRect() != null) ? this.getSrcRect().hashCode() : 0)) * 397) ^ (int)this.getStackIndex();
    }
}
