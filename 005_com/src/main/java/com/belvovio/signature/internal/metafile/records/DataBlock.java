package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.lib.port.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.port.ms.System.SystemArray;

/// <summary>
/// Data block record.
/// </summary>
public class DataBlock extends FlaggedRecord
{
    /**
     * Only length has a getter; data is set from outside and, in this class, is read only by
     * equality and hashing.
     */
    private long length;
    private byte[] data;

    /// <summary>
    /// 	Initializes a new instance of the <see cref="DataBlock" /> class.
    /// </summary>
    /// <param name="record">The record.</param>
    public DataBlock(MetaRecord record)
    {
        super(record);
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
    /// Sets the data.
    /// </summary>
    /// <value>
    /// The data.
    /// </value>
    public final void setData(byte[] value)
    {
        data = value;
    }

    protected final boolean deepEquals(DataBlock other)
    {
        // The base state is checked through sameAs; after that, length and the data bytes must
        // also match.
        return super.sameAs(other)
            && this.length == other.length
            && ArrayEquality.byteArrayEquals(this.data, other.data);
    }

    @Override
    public boolean equals(Object o)
    {
        if (ObjectHelper.referenceEquals(null, o))
            return false;

        if (ObjectHelper.referenceEquals(this, o))
            return true;

        // Runtime types must match exactly, so a subclass instance never equals a DataBlock.
        if (ObjectHelper.getType(o) != ObjectHelper.getType(this))
            return false;

        return this.deepEquals((DataBlock)o);
    }

    @Override
    public int hashCode()
    {
        int hash = super.hashCode();

        // The cast keeps only the low 32 bits, so lengths 4294967301 and 5 hash alike. Equality
        // still compares the full value.
        hash = (hash*397) ^ (int) this.length;
        // A null data array contributes 0 to the hash.
        hash = (hash*397) ^ (this.data != null ? SystemArray.wrap(this.data).hashCode() : 0);

        return hash;
    }
}
