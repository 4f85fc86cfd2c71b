package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

/**
 * Has the same numerator and denominator layout as WindowScaleRecord, but is a separate type. The
 * two therefore never compare equal, even with identical values.
 */
public class ViewportScaleRecord extends BaseRecord
{
    private int xNum;
    private int xDenom;
    private int yNum;
    private int yDenom;

    public ViewportScaleRecord(MetaRecord record)
    {
        super(record);
    }

    public final int getXNum()
    {
        return this.xNum;
    }

    public final void setXNum(int value)
    {
        this.xNum = value;
    }

    public final int getXDenom()
    {
        return this.xDenom;
    }

    public final void setXDenom(int value)
    {
        this.xDenom = value;
    }

    public final int getYNum()
    {
        return this.yNum;
    }

    public final void setYNum(int value)
    {
        this.yNum = value;
    }

    public final int getYDenom()
    {
        return this.yDenom;
    }

    public final void setYDenom(int value)
    {
        this.yDenom = value;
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

    protected final boolean equalsViewportScale(ViewportScaleRecord other)
    {
        // Fractions are compared term by term, not by ratio, so 3/6 differs from 1/2. other must
        // be non-null.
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

        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsViewportScale((ViewportScaleRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // Mixes the fields in the same order equals compares them. Each step multiplies by 397 and
        // XORs, wrapping on overflow.
        return (((((super.hashCode() * 397) ^ xNum) * 397) ^ xDenom) * 397 ^ yNum) * 397 ^ yDenom;
    }
}
