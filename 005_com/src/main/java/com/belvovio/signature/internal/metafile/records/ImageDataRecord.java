/*
 * Image record holding a clip rectangle, a length and a raw byte buffer on top of BaseRecord, each
 * filled through a setter after construction; only length can be read back. Equality chains to the
 * inherited isEqualTo and then compares clip, length and data bytes; the hash folds the same
 * fields in the same order with multiply-by-397 and XOR.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.SystemArray;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Image Information Record.
 */
public class ImageDataRecord extends BaseRecord
{
    private Rectangle2 Clip;
    /**
     * Stored apart from Data; nothing here ties its value to the buffer's length.
     */
    private long length;
    private byte[] Data;

    public ImageDataRecord(MetaRecord base)
    {
        super(base);
    }

    public final void setClip(Rectangle2 value)
    {
        Clip = value;
    }

    public final long getLength()
    {
        return length;
    }

    public final void setLength(long value)
    {
        length = value;
    }

    public final void setData(byte[] value)
    {
        Data = value;
    }

    protected final boolean isEqualTo(ImageDataRecord other)
    {
        return super.isEqualTo(other) && ObjectHelper.objectEquals(Clip, other.Clip) &&
            length == other.length &&
            ArrayEquality.byteArrayEquals(Data, other.Data);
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
        return isEqualTo((ImageDataRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Only the low 32 bits of length count, and a null clip or buffer contributes 0.
        return ((super.hashCode() * 397 ^
            (Clip != null ? Clip.hashCode() : 0)) * 397 ^
            (int) length) * 397 ^
            (Data != null ? SystemArray.wrap(Data).hashCode() : 0);
    }
}
