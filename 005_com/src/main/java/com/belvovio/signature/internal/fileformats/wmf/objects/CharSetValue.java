/*
 * Keeps a byte split into a high part and a low part, together with the packed byte itself.
 * Instances can be built from a packed byte or from the two parts, and support value equality,
 * hashing, field-by-field copying and cloning.
 */
package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.core.imaging.drawing.internal.types.BaseObject;
import com.belvovio.signature.internal.core.imaging.drawing.internal.types.TypeHelper;

public class CharSetValue extends BaseObject
{
    private byte high;
    private byte low;
    private byte packedByte;

    public CharSetValue()
    {

    }

    /// <summary>
    /// Unpacks the high and low parts from a packed byte.
    /// </summary>
    /// <param name="charValue">Packed bytes</param>
    public CharSetValue(byte charValue)
    {
        // Both parts come from the same converted value: the high part is its bits above the
        // fourth, and the low part keeps only its lowest two bits.
        this.high = (byte)(TypeHelper.convert(Byte.valueOf(charValue), 6) >> 4);
        this.low = (byte)(TypeHelper.convert(Byte.valueOf(charValue), 6) & 0x03);
        this.packedByte = charValue;
    }

    /// <summary>
    /// Create new instance of {@link CharSetValue} with given high and low bits.
    /// </summary>
    /// <param name="low">low bits</param>
    /// <param name="high">high bits</param>
    public CharSetValue(byte low, byte high)
    {
        this.low = low;
        this.high = high;
        // Packs as high shifted left four bits OR low; for example low 2 and high 3 give 0x32. Low
        // is not masked, so values above 15 overlap the high bits.
        this.packedByte = (byte)((high << 4) | low);
    }

    /// <summary>
    /// Returns packed bits as single byte.
    /// </summary>
    /// <returns> packed bits as single byte</returns>
    public byte getByteData()
    {
        return this.packedByte;
    }

    public void copyTo(CharSetValue t)
    {
        t.high = this.high;
        t.low = this.low;
        t.packedByte = this.packedByte;
    }
    public CharSetValue duplicate()
    {
        CharSetValue result = new CharSetValue();
        copyTo(result);
        return result;
    }
    /**
     * Falls back to a field-by-field duplicate when the superclass refuses to clone.
     */
    public Object clone()
    {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e)
        {
            return duplicate();
        }
    }
    public int hashCode()
    {
        // Places packedByte, high and low in separate byte lanes; packed 0x32, high 3 and low 2
        // give 0x320302.
        return (((this.packedByte & 0xFF) << 16) | ((this.high & 0xFF) << 8) | ((this.low & 0xFF)));
    }
    private boolean sameFields(CharSetValue t)
    {
        return (t.high == this.high) && (t.low == this.low) && (t.packedByte == this.packedByte);
    }

    /**
     * Null and other types give false; otherwise all three fields must match.
     */
    public boolean equals(Object o)
    {
        if (ArrayHelper.referenceEquals(null, o))
            return false;

        if (ArrayHelper.referenceEquals(this, o))
            return true;

        if (!(o instanceof CharSetValue))
            return false;

        return sameFields(((CharSetValue)o));
    }
    public Object Clone()
    {
        return duplicate();
    }
    /**
     * The target must be a CharSetValue, or the cast throws ClassCastException.
     */
    public void CloneTo(Object target)
    {
        copyTo(((CharSetValue)target));
    }
}
