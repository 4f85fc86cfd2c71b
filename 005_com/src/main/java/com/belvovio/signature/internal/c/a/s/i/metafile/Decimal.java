/*
 * Holds the data of an object record: an image attributes id, a source unit and rectangle, a count
 * and an array of points. It also gives read-only views of flags 14, 13 and 11 and of the flags
 * byte. Setters store values as given, with no checks, and arrays by reference. equals first
 * requires the same ObjectHelper.getType, then compares only these five data fields. hashCode
 * folds the same five fields with the multiplier 397, so two records that differ only in flags or
 * base data still compare equal and hash alike.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.brush.PointBase;
import com.belvovio.signature.internal.drawing.constants.UnitTypes;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Object record with image attributes id, source unit and rectangle, and point data.
 */
public class Decimal extends ObjectRecord2 {
    private long imageAttributesId;
    private int srcUnit;
    private FloatRectangle srcRect;
    /**
     * count is kept on its own; nothing in this class ties it to the length of pointData.
     */
    private long count;
    private PointBase[] pointData;

    /**
     * Initializes a new instance of the <see cref="Decimal"/> class.
     */
    public Decimal()
    {
        setType((short) 16411);
    }

    /**
     * Hands an existing record to the base constructor; unlike the no-argument constructor it does
     * not set a type code here.
     */
    public Decimal(MetafileRecord baseRecord)
{
    super(baseRecord);
}

    /**
     * Gets a value indicating whether this <see cref="Decimal"/> is compressed.
     */
    public final boolean isCompressed()
    {
        return hasFlag(14);
    }

    /**
     * Gets the object id taken from the flags.
     */
    public final byte getObjectId()
    {
        // The object id comes from getFlagsByte rather than from a field of this class.
        return getFlagsByte();
    }

    /**
     * If <c>true</c>, the applying-an-effect flag is set.
     */
    public final boolean isApplyingAnEffect()
    {
        return hasFlag(13);
    }

    /**
     * If <c>true</c>, the relative flag is set.
     */
    public final boolean isRelative()
    {
        return hasFlag(11);
    }

    /**
     * Gets the image attributes id.
     */
    public final long getImageAttributesId()
    {
        return this.imageAttributesId;
    }

    public final  void setImageAttributesId(long value)
    {
        this.imageAttributesId = value;
    }

    /**
     * Gets the unit type value of the source rectangle.
     */
    public final int getSrcUnit()
    {
        return this.srcUnit;
    }
    public final void setSrcUnit(int value)
    {
        this.srcUnit = value;
    }

    /**
     * Gets the source rectangle.
     */
    public final FloatRectangle getSrcRect()
    {
        return this.srcRect;
    }

    public final  void setSrcRect(FloatRectangle value)
    {
        this.srcRect = value;
    }

    /**
     * Gets the count.
     */
    public final long getCount()
    {
        return this.count;
    }

    public final void setCount(long value)
    {
        this.count = value;
    }

    /**
     * Gets the point data.
     */
    public final PointBase[] getPointData()
    {
        return this.pointData;
    }

    public final void setPointData(PointBase[] value)
    {
        this.pointData = value;
    }

    public String toString()
    {
        ManagedStringBuilder list = new ManagedStringBuilder();
        list.appendString("[");
        // Each point is appended followed by ", ", so the list keeps a trailing separator: two
        // points give "[p1, p2, ]".
        for (PointBase point : getPointData())
        {
            list.appendObject(point);
            list.appendString(", ");
        }

        list.appendString("]");

        // The source unit is printed as a UnitTypes name through EnumUtils.formatEnum rather than
        // as a bare number.
        return StringUtils.format("{0}, Compressed: {1}, ObjectId: {2}, ApplyingAnEffect: {3}, Relative: {4}, ImageAttributesId: {5}, SrcUnit: {6}, SrcRect: {7}, Count: {8}, PointData: {9}",
                super.toString(),
                isCompressed(),
                getObjectId(),
                isApplyingAnEffect(),
                isRelative(),
                getImageAttributesId(),
                EnumUtils.formatEnum(UnitTypes.class, getSrcUnit()),
                getSrcRect(),
                getCount(),
                list
        );
    }

    protected final boolean fieldsEqual(Decimal other)
    {
        // Compares only this class's fields, in step with hashCode. Point arrays are compared
        // element by element through ArrayEquality.
        return getImageAttributesId() == other.getImageAttributesId() &&
                getSrcUnit() == other.getSrcUnit() &&
                ObjectHelper.objectEquals(getSrcRect(), other.getSrcRect()) &&
                getCount() == other.getCount() &&
                ArrayEquality.objectArrayEquals(getPointData(), other.getPointData());
    }

    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // Objects whose ObjectHelper.getType differs are never equal, even when every field
        // matches.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return fieldsEqual((Decimal)obj);
    }

    public int hashCode()
    {
        final int prime = 397;

        // Multiplication binds tighter than ^, and the long id is cut to its low 32 bits first. So
        // id 2 with unit 1 gives 2*397 = 794, then 794 ^ 1 = 795.
        int hashCode = (int)getImageAttributesId() * prime ^ getSrcUnit();
        hashCode = hashCode * prime ^ (getSrcRect() != null ? getSrcRect().hashCode() : 0);
        // The cast keeps only the low 32 bits of count, so counts that differ only above bit 31
        // hash alike while equals still tells them apart.
        hashCode = hashCode * prime ^ (int)getCount();
        // The array is wrapped by SystemArray before hashing; a null array adds 0.
        hashCode = hashCode * prime ^ (getPointData() != null ? SystemArray.wrap(getPointData()).hashCode() : 0);

        return hashCode;
    }
}
