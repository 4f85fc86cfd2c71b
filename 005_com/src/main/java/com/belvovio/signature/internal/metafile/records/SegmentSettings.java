/*
 * Holds a pen rectangle, a count, an array of PointF segments and a raw byte payload over
 * ExtRecord state. Each setter stores the given reference as is, and equality and hashing run over
 * the base part and then these four fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.imaging.structures.PointF;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;

public class SegmentSettings extends ExtRecord
{
    public SegmentSettings(MetaRecord record)
    {
        super(record);
    }

    private Rectangle2 pen;
    /**
     * count is stored separately from segments: nothing here ties it to segments.length, and
     * equals compares the two on their own.
     */
    private long count;
    private PointF[] segments;
    /**
     * The payload array is kept by reference, so changes the caller makes after setPayload show
     * through in this record.
     */
    private byte[] payload;

    public final void setPen(Rectangle2 value)
    {
        pen = value;
    }

    public final long getCount()
    {
        return count;
    }

    public final void setCount(long value)
    {
        count = value;
    }

    public final void setSegments(PointF[] value)
    {
        segments = value;
    }

    public final void setPayload(byte[] value)
    {
        payload = value;
    }


    protected final boolean equalsSegmentSettings(SegmentSettings segmentSettings)
    {
        // ExtRecord is the base, so the base comparison goes through equalsExtRecord; both arrays
        // are compared through ArrayEquality helpers rather than with ==.
        return super.equalsExtRecord(segmentSettings)
                && ObjectHelper.objectEquals(this.pen, segmentSettings.pen)
                && this.count == segmentSettings.count
                && ArrayEquality.objectArrayEquals(this.segments, segmentSettings.segments)
                && ArrayEquality.byteArrayEquals(this.payload, segmentSettings.payload);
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
        return this.equalsSegmentSettings((SegmentSettings) obj);
    }

    @Override
    public int hashCode()
    {
        int num = super.hashCode();
        num = (num * 397) ^ (this.pen != null ? this.pen.hashCode() : 0);
        num = (num * 397) ^ (int) this.count;
        num = (num * 397) ^ (this.segments != null ? SystemArray.wrap(this.segments).hashCode() : 0);
        num = (num * 397) ^ (this.payload != null ? SystemArray.wrap(this.payload).hashCode() : 0);
        return num;
    }
}
