/*
 * Holds one frame's file position, byte length and decoded data for the frame loaders, which set
 * the offset while parsing and the data while loading.
 */
package com.belvovio.signature.internal.core.drawing.imaging.internal.dicom;

import com.belvovio.signature.internal.core.drawing.imaging.internal.environment.ObjectHelper;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.BaseObject;

public class FrameInfo extends BaseObject
{
    private long offset;
    private long length;
    private Object data;

    public long getOffset()
    {
        return this.offset;
    }

    public void setOffset(final long offset)
    {
        this.offset = offset;
    }

    public void setLength(final long length)
    {
        this.length = length;
    }

    public Object getData()
    {
        return this.data;
    }

    public void setData(final Object data)
    {
        this.data = data;
    }

    /**
     * Copies field by field into an existing instance, so both instances share the same data
     * reference.
     */
    public void copyTo(final FrameInfo target)
    {
        target.offset = this.offset;
        target.length = this.length;
        target.data = this.data;
    }

    public FrameInfo duplicate()
    {
        final FrameInfo result = new FrameInfo();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (final CloneNotSupportedException e)
        {
            // Falls back to a field-by-field copy when the base clone refuses.
            return this.duplicate();
        }
    }

    private boolean matches(final FrameInfo other)
    {
        // A frame without data never matches another frame, although equals still returns true
        // when it is compared with itself.
        return this.data != null
                && this.data.equals(other.data)
                && this.length == other.length
                && this.offset == other.offset;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (!(obj instanceof FrameInfo)) return false;
        return this.matches((FrameInfo) obj);
    }

    @Override
    public int hashCode()
    {
        // The bitwise AND of the low 32 bits of length and offset. Frames that are equal share
        // both values, so they also share the hash.
        int result = (int) this.length;
        result = result & (int) this.offset;
        return result;
    }

    @Override
    public Object Clone()
    {
        return this.duplicate();
    }

    @Override
    public void CloneTo(Object arg1)
    {
        // An argument that is not a FrameInfo fails the cast.
        this.copyTo((FrameInfo) arg1);
    }
}
