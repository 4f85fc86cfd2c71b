/*
 * Describes text drawn inside a layout rectangle. It stores brush and format ids, a length, the
 * rectangle, the string and trailing alignment padding bytes. Callers fill it through the setters,
 * and only length has a getter. equals and hashCode cover all six fields, while toString prints
 * the padding only as its byte count.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class DrawStringRecord extends ObjectRecord2 {
    private int brushId;
    private int formatId;
    private int length;
    private FloatRectangle layoutRect;
    private String stringData;
    /**
     * Starts as an empty array, so a record whose padding was never set prints 0 in toString and
     * compares equal to another such record.
     */
    private byte[] alignmentPadding = new byte[0];

    public DrawStringRecord() {
        this.setType((short) 16412);
    }

    public DrawStringRecord(MetafileRecord source) {
        super(source);
    }


    public final void setBrushId(int value0) {
        brushId = value0;
    }

    public final void setFormatId(int value0) {
        formatId = value0;
    }

    public final int getLength() {
        return length;
    }
    public final void setLength(int value0) {
        length = value0;
    }

    public final void setLayoutRect(FloatRectangle value0) {
        layoutRect = value0;
    }


    public final void setStringData(String value0) {
        stringData = value0;
    }

    public final void setAlignmentPadding(byte[] value0) {
        alignmentPadding = value0;
    }

    @Override
    public String toString() {
        // The padding appears as its length, not its bytes, so two records with padding of the
        // same size but different content print alike.
        return StringUtils.format("{0}, BrushId: {1}, FormatId: {2}, Length: {3}, LayoutRect: {4}, StringData: {5}, AlignmentPadding: {6}", super.toString(), this.brushId, this.formatId, this.length, this.layoutRect, this.stringData, this.alignmentPadding.length);
    }

    protected final boolean isPayloadEqual(DrawStringRecord other) {
        // The three ints are compared first. The rectangle goes through objectEquals, the string
        // through equalsNullSafe, and the padding through byte-wise array comparison.
        return this.brushId == other.brushId && this.formatId == other.formatId && this.length == other.length && ObjectHelper.objectEquals(this.layoutRect, other.layoutRect) && StringUtils.equalsNullSafe(this.stringData, other.stringData) && ArrayEquality.byteArrayEquals(this.alignmentPadding, other.alignmentPadding);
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

        return this.isPayloadEqual((DrawStringRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Each step multiplies by 397 and XORs the next field, in the same order as
        // isPayloadEqual. A null rectangle, string or padding adds 0. For example, brush 1 and
        // format 0 give 1*397 ^ 0 = 397 before the length is folded in.
        return ((((((this.brushId * 397) ^ (this.formatId)) * 397) ^ (this.length)) * 397 ^ ((this.layoutRect != null) ? this.layoutRect.hashCode() : 0)) * 397 ^ ((this.stringData != null) ? this.stringData.hashCode() : 0)) * 397 ^ ((this.alignmentPadding != null) ? SystemArray.wrap(this.alignmentPadding).hashCode() : 0);
    }
}
