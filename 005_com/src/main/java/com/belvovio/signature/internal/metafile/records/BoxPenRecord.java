package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.core.lib.shared.imaging.structures.PenStyle;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Record that adds a rectangle and a pen style to the parent's fields. This class has no getters
 * for either.
 */
public class BoxPenRecord extends ExtRecord
{
    private Rectangle2 box;
    private PenStyle pen;

    public BoxPenRecord(MetaRecord record)
    {
        super(record);
    }


    public final void setBox(Rectangle2 value)
    {
        box = value;
    }

    public final void setPen(PenStyle value)
    {
        pen = value;
    }

    protected final boolean equalsBoxPen(BoxPenRecord other)
    {
        // Compares the parent's fields first, then box, then pen. other must be non-null.
        return super.equalsExtRecord(other) &&
                ObjectExtensions.objectEquals(this.box, other.box) &&
                ObjectExtensions.objectEquals(this.pen, other.pen);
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

        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsBoxPen((BoxPenRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {

        // Box is mixed in before pen, and a null box or null pen contributes 0.
        return ((super.hashCode() * 397) ^ (box != null ? box.hashCode() : 0)) * 397 ^ (pen != null ? pen.hashCode() : 0);
    }
}
