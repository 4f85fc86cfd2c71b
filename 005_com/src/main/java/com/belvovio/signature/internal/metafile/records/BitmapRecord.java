/*
 * Holds bitmap data carried by a comment record: a clip rectangle, a size, a point array and a raw
 * byte buffer, each filled through a setter after construction. Equality and hashing extend the
 * CommentRecord2 versions, so two instances match only when the inherited comment fields and every
 * field here agree.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontTimestamps;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Bitmap Record Data
 */
public class BitmapRecord extends CommentRecord2
{
    private Rectangle2 Clip;
    private long size;
    private FontTimestamps[] Points;
    private byte[] Data;

    /**
     * The CommentRecord2 constructor copies only the data size, and the two identifier fields are
     * private there, so they are copied here; without these calls both would stay 0.
     */
    public BitmapRecord(CommentRecord2 base)
    {
        super(base);
        this.setCommentIdentifier(base.getCommentIdentifier());
        this.setPublicCommentIdentifier(base.getPublicCommentIdentifier());
    }

    public final void setClip(Rectangle2 value)
    {
        Clip = value;
    }

    public final void setSize(long value)
    {
        size = value;
    }

    public final FontTimestamps[] getPoints()
    {
        return Points;
    }

    public final void setPoints(FontTimestamps[] value)
    {
        Points = value;
    }

    public final void setData(byte[] value)
    {
        Data = value;
    }

    /**
     * Chains to CommentRecord2.isEqualTo for the inherited and identifier fields, then compares
     * clip, size, and the point and byte arrays through ArrayEquality, stopping at the first
     * mismatch.
     */
    protected final boolean isEqualTo(BitmapRecord other)
    {
        return super.isEqualTo(other) && ObjectHelper.objectEquals(Clip, other.Clip) &&
            size == other.size &&
            ArrayEquality.objectArrayEquals(Points, other.Points) &&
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
        return isEqualTo((BitmapRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Folds the fields in declaration order with multiply-by-397 and XOR; the cast keeps only
        // the low 32 bits of size, so sizes 1 and 4294967297 add the same term.
        return (((super.hashCode() * 397 ^
            (Clip != null ? Clip.hashCode() : 0)) * 397 ^
            (int) size) * 397 ^
            (Points != null ? SystemArray.wrap(Points).hashCode() : 0)) * 397 ^
            (Data != null ? SystemArray.wrap(Data).hashCode() : 0);
    }
}
