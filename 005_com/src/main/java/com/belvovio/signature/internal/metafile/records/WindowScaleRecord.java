package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

/**
 * Record that holds x and y scales, each as a numerator and denominator pair. Nothing here
 * divides, so a zero denominator is stored unchanged.
 */
public class WindowScaleRecord extends BaseRecord
{
    private int xNum;
    private int xDenom;
    private int yNum;
    private int yDenom;

    public WindowScaleRecord(MetaRecord record)
    {
        super(record);
    }

    public final int getXNum()
    {
        return xNum;
    }

    public final void setXNum(int value)
    {
        xNum = value;
    }

    public final int getXDenom()
    {
        return xDenom;
    }

    public final void setXDenom(int value)
    {
        xDenom = value;
    }

    public final int getYNum()
    {
        return yNum;
    }

    public final void setYNum(int value)
    {
        yNum = value;
    }

    public final int getYDenom()
    {
        return yDenom;
    }

    public final void setYDenom(int value)
    {
        yDenom = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A string that represents the current object.
     */
    @Override
    public String toString()
    {
        return StringUtils.format("{0}, XNum: {1}, XDenom: {2}, YNum: {3}, YDenom: {4}", super.toString(), getXNum(), getXDenom(), getYNum(), getYDenom());
    }

    /**
     * Equalses the window scale.
     *
     * @param other The other.
     * @return true, if window scale equal
     */
    protected final boolean equalsWindowScale(WindowScaleRecord other)
    {
        // Each of the four terms must match exactly. 1/2 and 2/4 are unequal even though their
        // ratios are the same.
        return super.equalsBaseRecord(other) && this.xNum == other.xNum && this.xDenom == other.xDenom && this.yNum == other.yNum && this.yDenom == other.yDenom;
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param obj The object to compare with the current object.
     * @return <c>true</c> if the specified object  is equal to the current object; otherwise, <c>false</c>.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectExtensions.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, obj))
        {
            return true;
        }

        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsWindowScale((WindowScaleRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // Each field is folded in as hash * 397 ^ field, in the order equals checks them. Overflow
        // wraps silently.
        return (((((super.hashCode() * 397) ^ xNum) * 397) ^ xDenom) * 397 ^ yNum) * 397 ^ yDenom;
    }
}
