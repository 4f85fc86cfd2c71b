package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.lib.port.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.port.ms.System.SystemArray;
import com.belvovio.signature.internal.imaging.structures.PointF;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/// <summary>
/// FillSegmentsO Extensible Metafile Record (FILLSEGMENTSO)
/// </summary>
public class FillSegmentsOffset extends ExtRecord
{
    /**
     * Only timestamp and length have getters; style, offsets and segments are set from outside
     * and, in this class, are read only by equality and hashing.
     */
    private Rectangle2 style;
    private long timestamp;
    private long length;
    private long[] offsets;
    private PointF[] segments;

    /// <summary>
    /// 	Initializes a new instance of the <see cref="FillSegmentsOffset" /> class.
    /// </summary>
    /// <param name="record">The record.</param>
    public FillSegmentsOffset(MetaRecord record)
    {
        super(record);
    }

    /// <summary>
    /// Sets the style.
    /// </summary>
    /// <value>
    /// The style.
    /// </value>
    public final void setStyle(Rectangle2 value)
    {
        style = value;
    }

    /// <summary>
    /// Gets or sets the timestamp.
    /// </summary>
    /// <value>
    /// The timestamp.
    /// </value>
    public final long getTimestamp()
    {
        return timestamp;
    }

    public final void setTimestamp(long value)
    {
        timestamp = value;
    }

    /// <summary>
    /// Gets or sets the length.
    /// </summary>
    /// <value>
    /// The length.
    /// </value>
    public final long getLength()
    {
        return length;
    }

    public final void setLength(long value)
    {
        length = value;
    }

    /// <summary>
    /// Sets the offsets.
    /// </summary>
    /// <value>
    /// The offsets.
    /// </value>
    public final void setOffsets(long[] value)
    {
        offsets = value;
    }

    /// <summary>
    /// Sets the segments.
    /// </summary>
    /// <value>
    /// The segments.
    /// </value>
    public final void setSegments(PointF[] value)
    {
        segments = value;
    }

    protected final boolean deepEquals(FillSegmentsOffset other)
    {
        // The base state is compared first, then the scalars, then the two arrays; the chain stops
        // at the first mismatch.
        return super.deepEquals(other)
            && ObjectHelper.objectEquals(this.style, other.style)
            && this.timestamp == other.timestamp
            && this.length == other.length
            && ArrayEquality.longArrayEquals(this.offsets, other.offsets)
            && ArrayEquality.objectArrayEquals(this.segments, other.segments);
    }

    @Override
    public boolean equals(Object o)
    {
        if (ObjectHelper.referenceEquals(null, o))
            return false;

        if (ObjectHelper.referenceEquals(this, o))
            return true;

        // Runtime types must match exactly, so an instance of a subclass never equals a
        // FillSegmentsOffset.
        if (ObjectHelper.getType(o) != ObjectHelper.getType(this))
            return false;

        return this.deepEquals((FillSegmentsOffset)o);
    }

    @Override
    public int hashCode()
    {
        int hash = super.hashCode();

        // The hash is built as hash*397 XOR field, with silent int overflow. Example: base 1, null
        // style, timestamp 5 gives 397, then 157609 ^ 5 = 157612.
        hash = (hash*397) ^ (this.style != null ? this.style.hashCode() : 0);
        hash = (hash*397) ^ (int) this.timestamp;
        // Like timestamp, length keeps only its low 32 bits here, so 4294967301 and 5 hash alike.
        hash = (hash*397) ^ (int) this.length;
        // A null offsets or segments array contributes 0.
        hash = (hash*397) ^ (this.offsets != null ? SystemArray.wrap(this.offsets).hashCode() : 0);
        hash = (hash*397) ^ (this.segments != null ? SystemArray.wrap(this.segments).hashCode() : 0);

        return hash;
    }
}
