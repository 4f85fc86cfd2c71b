/*
 * Holds an array of rectangles with a separately stored long count for type code 16395, plus a
 * query on flag 14 named isCompressed. The count and the array are set independently. Equality,
 * hashing and text output each use both.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.brush.Rectangle;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class RectArrayRecord
    extends ObjectRecord2 {
    private long rectCount;
    private Rectangle[] rects;

    public RectArrayRecord() {
        super();
        setType((short) 16395);
    }

    public RectArrayRecord(MetafileRecord source) {
        super(source);
    }

    public final boolean isCompressed() {
        return hasFlag(14);
    }

    public final long getRectCount() {
        return rectCount;
    }

    public final void setRectCount(long value) {
        // This value is not checked against the array length, and equals compares it separately.
        rectCount = value;
    }

    public final Rectangle[] getRects() {
        return rects;
    }

    public final void setRects(Rectangle[] value) {
        rects = value;
    }

    @Override
    public String toString() {
        ManagedStringBuilder sb = new ManagedStringBuilder();
        // The array and each element must be non-null, since rect.toString() is called directly;
        // the output has no brackets and ends with ", ", for example "r1, r2, ".
        for (Rectangle rect : getRects()) {
            sb.appendString(StringUtils.concatAll(rect.toString(), ", "));
        }

        return StringUtils.format("{0}, Count: {1}, RectData: {2}", super.toString(), rectCount, sb.toString());
    }

    protected final boolean isEqualTo(RectArrayRecord other) {
        // The 64-bit counts must match before the arrays are compared with
        // ArrayEquality.objectArrayEquals.
        return rectCount == other.rectCount && ArrayEquality.objectArrayEquals(rects, other.rects);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return isEqualTo((RectArrayRecord) obj);
    }

    @Override
    public int hashCode() {
        // Only the low 32 bits of the count enter the hash, since the cast applies before the
        // multiply by 397.
        return ((int) rectCount * 397) ^ (rects != null ? SystemArray.wrap(rects).hashCode() : 0);
    }
}
