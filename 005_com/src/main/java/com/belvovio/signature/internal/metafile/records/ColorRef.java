package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ByteHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.IntegerUtil;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;

/**
 * Holds a 32-bit color value together with three parts split from it.
 */
public class ColorRef
{
    private long value;
    private int lowWord;
    private byte midByte;
    private byte highByte;

    public ColorRef(long value)
    {
        this.setValue(value);
    }

    /**
     * Every set recomputes all three parts, so they always follow value. For example, 0x12345678
     * gives lowWord 0x5678, midByte 0x34 and highByte 0x12. Bits above 31 are kept only in value.
     */
    public final void setValue(long value)
    {
        this.value = value;
        // split into the low 16 bits, bits 16-23 and bits 24-31
        this.lowWord = (int) (this.value & 0xffff);
        this.midByte = (byte) ((this.value >> 16) & 255);
        // Java bytes are signed, so a source byte of 0xFF is stored as -1.
        this.highByte = (byte) ((this.value >> 24) & 255);
    }

    protected final boolean equalsColorRef(ColorRef other)
    {
        // The parts are derived from value, so the result always agrees with comparing value
        // alone.
        return this.value == other.value && this.lowWord == other.lowWord && this.midByte == other.midByte && this.highByte == other.highByte;
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param obj The object to compare with the current object.
     * @return <c>true</c> if the specified object  is equal to the current object; otherwise, <c>false</c>.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectExtensions.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, obj))
        {
            return true;
        }

        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsColorRef((ColorRef) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // * binds tighter than ^, so "a * 397 ^ b" means (a * 397) ^ b. Only the low 32 bits of
        // value are used.
        return (((((int) value * 397) ^ IntegerUtil.getHashCode(lowWord)) * 397) ^ ByteHelper.getHashCode(midByte)) * 397 ^ ByteHelper.getHashCode(highByte);
    }
}
