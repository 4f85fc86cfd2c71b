/*
 * Abstract base for records that carry a timestamp and left, top, right and bottom edges as
 * shorts; it is built from another RecordBase and filled only through setters that check nothing.
 */
package com.belvovio.signature.internal.records;

public abstract class BoundsRecord extends RecordBase
{
    private long timestamp;
    private short left;
    private short top;
    private short right;
    private short bottom;

    protected BoundsRecord(RecordBase record)
    {
        super(record);
    }

    public final void setTimestamp(long value)
    {
        this.timestamp = value;
    }

    public final void setLeft(short value)
    {
        this.left = value;
    }

    public final void setTop(short value)
    {
        this.top = value;
    }

    public final void setRight(short value)
    {
        this.right = value;
    }

    public final void setBottom(short value)
    {
        this.bottom = value;
    }
}
