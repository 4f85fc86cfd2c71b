package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.lib.port.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.port.ms.System.SystemArray;
import com.belvovio.signature.internal.imaging.structures.PointF;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/// <summary>
/// FillSegments Extensible Metafile Record (FILLSEGMENTS)
/// </summary>
public class FillSegments extends ExtRecord
{
    /**
     * Only timestamp has a getter; style and segments are set from outside and, in this class, are
     * read only by equality and hashing.
     */
    private Rectangle2 style;
    private long timestamp;
    private PointF[] segments;

    /// <summary>
    /// 	Initializes a new instance of the <see cref="FillSegments" /> class.
    /// </summary>
    /// <param name="record">The record.</param>
    public FillSegments(MetaRecord record)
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
    /// Sets the segments.
    /// </summary>
    /// <value>
    /// The segments.
    /// </value>
    public final void setSegments(PointF[] value)
    {
        segments = value;
    }

    protected final boolean deepEquals(FillSegments other)
    {
        // The base record state is compared first, and the && chain stops at the first field that
        // differs.
        return super.deepEquals(other)
            && ObjectHelper.objectEquals(this.style, other.style)
            && this.timestamp == other.timestamp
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
        // FillSegments and equality stays symmetric.
        if (ObjectHelper.getType(o) != ObjectHelper.getType(this))
            return false;

        return this.deepEquals((FillSegments)o);
    }

    @Override
    public int hashCode()
    {
        int hash = super.hashCode();

        // The hash is built as hash*397 XOR field, with silent int overflow. A null style
        // contributes 0. Example: base 1 with a null style gives 397.
        hash = (hash*397) ^ (this.style != null ? this.style.hashCode() : 0);
        // The cast keeps only the low 32 bits, so timestamps 4294967301 and 5 both contribute 5.
        // Equal records still hash alike.
        hash = (hash*397) ^ (int) this.timestamp;
        hash = (hash*397) ^ (this.segments != null ? SystemArray.wrap(this.segments).hashCode() : 0);

        return hash;
    }
}
