package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Record that adds a bounding rectangle to the parent's fields.
 */
public class BoxedRecord extends ExtRecord
{
    private Rectangle2 box;

    public BoxedRecord(MetaRecord record)
    {
        super(record);
    }

    public final Rectangle2 getBox()
    {
        return box;
    }

    public final void setBox(Rectangle2 value)
    {
        box = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A string that represents the current object.
     */
    @Override
    public String toString()
    {
        return StringUtils.format("{0}, Box: {1}", super.toString(), getBox());
    }

    protected final boolean equalsBoxed(BoxedRecord other)
    {
        // The parent's fields are compared first, then the box. other must be non-null.
        return super.equalsExtRecord(other) && ObjectExtensions.objectEquals(this.box, other.box);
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

        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsBoxed((BoxedRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // A null box contributes 0, so records without a box still hash consistently. Multiplying
        // by 397 can overflow, and int overflow simply wraps.
        return (super.hashCode() * 397) ^ (box != null ? box.hashCode() : 0);
    }
}
