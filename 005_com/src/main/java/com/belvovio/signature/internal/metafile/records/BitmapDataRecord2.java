/*
 * FlaggedRecord subtype carrying a bitmap handle and raw bitmap bytes, set through setters after
 * construction from a source record. equals and hashCode combine the superclass result with both
 * fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.SystemArray;

public class BitmapDataRecord2 extends FlaggedRecord
{
    private long bitmapHandle;
    private byte[] bitmapBits;

    public BitmapDataRecord2(MetaRecord source)
    {
        super(source);
    }

    public final long getBitmapHandle()
    {
        return bitmapHandle;
    }

    public final void setBitmapHandle(long value)
    {
        bitmapHandle = value;
    }

    /**
     * Stores the array reference as given, with no copy here, so later edits to the caller's array
     * change what equals and hashCode see.
     */
    public final void setBitmapBits(byte[] value)
    {
        bitmapBits = value;
    }

    protected final boolean equalsBitmap(BitmapDataRecord2 another)
    {
        // The superclass comparison goes through sameAs here, not equalsRecord; the bytes compare
        // with ArrayEquality.byteArrayEquals.
        return super.sameAs(another)
                && bitmapHandle == another.bitmapHandle
                && ArrayEquality.byteArrayEquals(bitmapBits, another.bitmapBits);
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
        return equalsBitmap((BitmapDataRecord2) obj);
    }

    @Override
    public int hashCode() {
        // The (int) cast keeps only the low 32 bits of the handle, so handles 5 and 0x100000005
        // contribute the same value; null bits contribute 0.
        return (((super.hashCode() * 397) ^ ((int) bitmapHandle)) * 397)
                ^ (bitmapBits != null ? SystemArray.wrap(bitmapBits).hashCode() : 0);

    }
}
