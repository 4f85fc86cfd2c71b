/*
 * Splits one raw byte buffer into decoded text and a trailing byte block. Callers set CharCount
 * and ByteCount first, then call setRawBytes, which checks both counts against the buffer and
 * derives text and TextBytes from it; the order matters because the counts are read at that
 * moment. Equality and hashing cover the counts, flags, raw bytes and both derived values.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.dotnet.System.ArrayCopier;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.SystemArray;
import com.belvovio.signature.internal.encoding.Encoding;

/**
 * EMF Plus Comment String Record Data
 */
public class EmfStringRecord extends BaseRecord
{
    private long Flags;
    private long CharCount;
    private long ByteCount;
    private byte[] rawBytes;
    private String text;
    private byte[] TextBytes;

    public EmfStringRecord(MetaRecord base)
    {
        super(base);
    }

    /**
     * Sets the string format flags.
     */
    public final void setFlags(long value)
    {
        Flags = value;
    }

    /**
     * Gets the char count.
     */
    public final long getCharCount()
    {
        return CharCount;
    }

    /**
     * Sets the size of char count.
     */
    public final void setCharCount(long value)
    {
        CharCount = value;
    }

    /**
     * Gets the byte count.
     */
    public final long getByteCount()
    {
        return ByteCount;
    }

    /**
     * Sets the size of byte count.
     */
    public final void setByteCount(long value)
    {
        ByteCount = value;
    }

    /**
     * Sets the raw bytes that will be translated to text.
     */
    public final void setRawBytes(byte[] value)
    {
        rawBytes = value;
        // Rejects negative counts and any split longer than the buffer: with 10 bytes, CharCount 6
        // and ByteCount 4 pass, while 6 and 5 need 11 and throw. The field is assigned before this
        // check, so after a throw it holds the new array while text and TextBytes keep their
        // earlier values; a null value throws at the length read.
        if (CharCount < 0 || ByteCount < 0 || CharCount + ByteCount > rawBytes.length)
        {
            throw new IndexOutOfBoundsException(StringUtils.format(
                "Char count {0} and byte count {1} exceed the record length {2}.",
                CharCount, ByteCount, rawBytes.length));
        }
        // Text is decoded from the start of the buffer with CharCount passed as the length, and
        // the byte block begins right after it at offset CharCount.
        text = Encoding.getLittleEndianUnicode().getString(rawBytes, 0, (int)CharCount);
        byte[] bytes = new byte[(int)ByteCount];
        // Copies ByteCount bytes from offset CharCount, so in the 10-byte example TextBytes holds
        // buffer bytes 6 through 9.
        ArrayCopier.copy(SystemArray.wrap(rawBytes), (int)CharCount, SystemArray.wrap(bytes), 0, (int)ByteCount);
        TextBytes = bytes;
    }

    protected final boolean isEqualTo(EmfStringRecord other)
    {
        return super.isEqualTo(other) && Flags == other.Flags && CharCount == other.CharCount &&
            ByteCount == other.ByteCount &&
            ArrayEquality.byteArrayEquals(rawBytes, other.rawBytes) &&
            StringUtils.equalsNullSafe(text, other.text) &&
            ArrayEquality.byteArrayEquals(TextBytes, other.TextBytes);
    }

    @Override public boolean equals(Object obj)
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
        return isEqualTo((EmfStringRecord)obj);
    }

    @Override
    public int hashCode()
    {
        return (((((super.hashCode() * 397 ^
            (int) Flags) * 397 ^
            (int) CharCount) * 397 ^
            (int) ByteCount) * 397 ^
            (rawBytes != null ? SystemArray.wrap(rawBytes).hashCode() : 0)) * 397 ^
            (text != null ? text.hashCode() : 0)) * 397 ^
            (TextBytes != null ? SystemArray.wrap(TextBytes).hashCode() : 0);
    }
}
