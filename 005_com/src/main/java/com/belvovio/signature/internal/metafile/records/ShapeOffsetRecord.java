package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.lib.port.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.lib.port.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.port.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.DrawStringRecord;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/// <summary>
/// ShapeO Extensible Metafile Record (SHAPEO)
/// </summary>
public class ShapeOffsetRecord extends ExtRecord
{
    /**
     * Only mode has a getter; the other fields are set from outside and, in this class, are read
     * only by equality and hashing.
     */
    private Rectangle2 style;
    private long timestamp;
    private float offsetX;
    private float offsetY;
    private long mode;
    private DrawStringRecord[] items;

    /// <summary>
    /// 	Initializes a new instance of the <see cref="ShapeOffsetRecord" /> class.
    /// </summary>
    /// <param name="record">The record.</param>
    public ShapeOffsetRecord(MetaRecord record)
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
    /// Sets the timestamp.
    /// </summary>
    /// <value>
    /// The timestamp.
    /// </value>
    public final void setTimestamp(long value)
    {
        timestamp = value;
    }

    /// <summary>
    /// Sets the offset X.
    /// </summary>
    /// <value>
    /// The offset X.
    /// </value>
    public final void setOffsetX(float value)
    {
        offsetX = value;
    }

    /// <summary>
    /// Sets the offset Y.
    /// </summary>
    /// <value>
    /// The offset Y.
    /// </value>
    public final void setOffsetY(float value)
    {
        offsetY = value;
    }

    /// <summary>
    /// Gets or sets the mode.
    /// </summary>
    /// <value>
    /// The mode.
    /// </value>
    public final long getMode()
    {
        return mode;
    }

    public final void setMode(long value)
    {
        mode = value;
    }

    /// <summary>
    /// Sets the items.
    /// </summary>
    /// <value>
    /// The items.
    /// </value>
    public final void setItems(DrawStringRecord[] value)
    {
        items = value;
    }

    protected final boolean deepEquals(ShapeOffsetRecord other)
    {
        // The base state is compared first, and the chain stops at the first mismatch. The offsets
        // go through DoubleUtils.floatEquals, not ==, so they must be hashed with the matching
        // DoubleUtils.hashFloat.
        return super.deepEquals(other)
            && ObjectHelper.objectEquals(this.style, other.style)
            && this.timestamp == other.timestamp
            && DoubleUtils.floatEquals(this.offsetX, other.offsetX)
            && DoubleUtils.floatEquals(this.offsetY, other.offsetY)
            && this.mode == other.mode
            && ArrayEquality.objectArrayEquals(this.items, other.items);
    }

    @Override
    public boolean equals(Object o)
    {
        if (ObjectHelper.referenceEquals(null, o))
            return false;

        if (ObjectHelper.referenceEquals(this, o))
            return true;

        // Runtime types must match exactly, so an instance of a subclass never equals a
        // ShapeOffsetRecord.
        if (ObjectHelper.getType(o) != ObjectHelper.getType(this))
            return false;

        return this.deepEquals((ShapeOffsetRecord)o);
    }

    @Override
    public int hashCode()
    {
        int hash = super.hashCode();

        // The hash is built as hash*397 XOR field, with silent int overflow. A null style or items
        // array contributes 0.
        hash = (hash*397) ^ (this.style != null ? this.style.hashCode() : 0);
        // Timestamp and mode keep only their low 32 bits here, so 4294967301 and 5 hash alike.
        // Equality still compares the full values.
        hash = (hash*397) ^ (int) this.timestamp;
        // Hashing through DoubleUtils keeps the hash in step with floatEquals; changing one of the
        // pair without the other can give equal records different hashes.
        hash = (hash*397) ^ DoubleUtils.hashFloat(this.offsetX);
        hash = (hash*397) ^ DoubleUtils.hashFloat(this.offsetY);
        hash = (hash*397) ^ (int) this.mode;
        hash = (hash*397) ^ (this.items != null ? SystemArray.wrap(this.items).hashCode() : 0);

        return hash;
    }
}
