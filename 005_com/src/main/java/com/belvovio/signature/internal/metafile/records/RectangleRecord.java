/*
 * Holds a rectangle's left, top, right and bottom edges, a separate width and height, and a
 * Stroke, on top of the bounded record. Every value is stored exactly as given: width and height
 * are not computed from the edges, and no setter checks how the values relate to one another.
 * Equality requires the exact same type and compares all seven fields after the base fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.runtime.imaging.structures.Stroke;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper;

/**
 * Record that holds rectangle bounds, a size and a stroke.
 * 
 */
public class RectangleRecord extends BoundedRecord
{
    /**
     * Has a setter but no getter, so it is read only by equals and hashCode; the stroke field is
     * the same.
     */
    private long left;
    private long top;
    private long right;
    private long bottom;
    /**
     * Stored independently of left and right. For example, edges 10 and 30 with width 5 are kept
     * as given, and width is not reset to 20.
     */
    private long width;
    private long height;
    private com.belvovio.signature.internal.core.engine.runtime.imaging.structures.Stroke stroke;

    public RectangleRecord(MetaRecord record)
    {
        super(record);
    }

    public final void setLeft(long value)
    {
        left = value;
    }

    public final long getTop()
    {
        return top;
    }

    public final void setTop(long value)
    {
        top = value;
    }

    public final long getRight()
    {
        return right;
    }

    public final void setRight(long value)
    {
        right = value;
    }

    public final long getBottom()
    {
        return bottom;
    }

    public final void setBottom(long value)
    {
        bottom = value;
    }

    public final long getWidth()
    {
        return width;
    }

    public final void setWidth(long value)
    {
        width = value;
    }

    public final long getHeight()
    {
        return height;
    }

    public final void setHeight(long value)
    {
        height = value;
    }

    public final void setStroke(Stroke value)
    {
        stroke = value;
    }


    protected final boolean fieldsEqual(RectangleRecord rec)
    {
        // Compares the six longs with == and the stroke with ObjectHelper.objectEquals, after the
        // base class's fieldsEqual.
        return super.fieldsEqual(rec) && this.left == rec.left && this.top == rec.top && this.right == rec.right && this.bottom == rec.bottom && this.width == rec.width &&
                this.height == rec.height && ObjectHelper.objectEquals(this.stroke, rec.stroke);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // Requires the exact same runtime type, so a subclass instance never equals a
        // RectangleRecord.
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.getType(obj) !=
                com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.getType(this))
        {
            return false;
        }

        return fieldsEqual((RectangleRecord) obj);
    }


    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // Each long is cast to int, keeping its low 32 bits, and then folded in by multiplying by
        // 397 and XORing.
        hashCode = (hashCode * 397) ^ (int) left;
        hashCode = (hashCode * 397) ^ (int) top;
        hashCode = (hashCode * 397) ^ (int) right;
        hashCode = (hashCode * 397) ^ (int) bottom;
        hashCode = (hashCode * 397) ^ (int) width;
        hashCode = (hashCode * 397) ^ (int) height;
        // A null stroke contributes 0 to the hash.
        hashCode = (hashCode * 397) ^ ((stroke != null) ? stroke.hashCode() : 0);
        return hashCode;
    }
}
