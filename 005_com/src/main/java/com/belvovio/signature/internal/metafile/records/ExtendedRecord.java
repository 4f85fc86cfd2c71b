/*
 * Holds the decoded fields of one metafile record on top of the header copied from a MetaRecord.
 * The fields are filled through the setters after construction. equals and hashCode both cover
 * every field, so two records compare equal only when their headers match, as judged by the base
 * class, and all eighteen fields match too.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.core.lib.shared.imaging.structures.PathData;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class ExtendedRecord extends BinaryDataAttribute
{
    private Rectangle2 box;
    private int xOrigin;
    private int yOrigin;
    private int xSize;
    private int ySize;
    private FontAttribute brush;
    private int mode;
    private int align;
    private Matrix font;
    private FontAttribute pen;
    private long x;
    private long y;
    private long width;
    private long height;
    private long extra;
    private int count;
    private int index;
    private PathData path;

    /**
     * The base constructor copies the header from metaRecord. Every field declared here starts at
     * 0 or null until its setter runs.
     */
    public ExtendedRecord(MetaRecord metaRecord)
    {
        super(metaRecord);
    }

    public final void setBox(Rectangle2 value)
    {
        this.box = value;
    }

    public final void setXOrigin(int value)
    {
        this.xOrigin = value;
    }

    public final void setYOrigin(int value)
    {
        this.yOrigin = value;
    }

    public final void setXSize(int value)
    {
        this.xSize = value;
    }

    public final void setYSize(int value)
    {
        this.ySize = value;
    }

    public final void setBrush(FontAttribute value)
    {
        this.brush = value;
    }

    public final void setMode(int value)
    {
        this.mode = value;
    }

    public final void setAlign(int value)
    {
        this.align = value;
    }

    public final void setFont(Matrix value)
    {
        this.font = value;
    }

    public final void setPen(FontAttribute value)
    {
        this.pen = value;
    }

    public final long getX()
    {
        return this.x;
    }

    public final void setX(long value)
    {
        this.x = value;
    }

    public final long getY()
    {
        return this.y;
    }

    public final void setY(long value)
    {
        this.y = value;
    }

    public final long getWidth()
    {
        return this.width;
    }

    public final void setWidth(long value)
    {
        this.width = value;
    }

    public final long getHeight()
    {
        return this.height;
    }

    public final void setHeight(long value)
    {
        this.height = value;
    }

    public final long getExtra()
    {
        return this.extra;
    }

    public final void setExtra(long value)
    {
        this.extra = value;
    }

    public final void setCount(int value)
    {
        this.count = value;
    }

    public final void setIndex(int value)
    {
        this.index = value;
    }

    public final void setPath(PathData value)
    {
        this.path = value;
    }

    protected final boolean equalsExtended(ExtendedRecord other)
    {
        // Reference fields go through ObjectExtensions.objectEquals, and numeric fields are
        // compared with ==. The && chain stops at the first mismatch, so the base-class check runs
        // first. The caller must pass a non-null other; equals ensures this.
        return super.equalsBaseRecord4(other)
                && ObjectExtensions.objectEquals(this.box, other.box)
                && this.xOrigin == other.xOrigin
                && this.yOrigin == other.yOrigin
                && this.xSize == other.xSize
                && this.ySize == other.ySize
                && ObjectExtensions.objectEquals(this.brush, other.brush)
                && this.mode == other.mode
                && this.align == other.align
                && ObjectExtensions.objectEquals(this.font, other.font)
                && ObjectExtensions.objectEquals(this.pen, other.pen)
                && this.x == other.x
                && this.y == other.y
                && this.width == other.width
                && this.height == other.height
                && this.extra == other.extra
                && this.count == other.count
                && this.index == other.index
                && ObjectExtensions.objectEquals(this.path, other.path);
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
        // A null argument is rejected before any field access, so equalsExtended never sees null.
        if (ObjectExtensions.referenceEquals(null, obj))
        {
            return false;
        }
        // The identity shortcut skips the field-by-field comparison when both references point to
        // the same object.
        if (ObjectExtensions.referenceEquals(this, obj))
        {
            return true;
        }

        // Exact runtime-type equality means a subclass instance never equals a plain
        // ExtendedRecord, even with identical fields, which keeps equals symmetric. It also makes
        // the cast safe.
        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsExtended((ExtendedRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // Each step computes h = h * 397 ^ next, with int overflow wrapping. Null references add
        // 0. The long fields are cast to int, so only their low 32 bits count: x = 0x100000005L
        // and x = 5 hash alike, though equals still tells them apart. The hash uses exactly the
        // fields that equalsExtended compares, so equal records always produce equal hash codes.
        return (((((((((((((((((super.hashCode() * 397 ^ (box != null ? box.hashCode() : 0)) * 397 ^ xOrigin) * 397
                ^ yOrigin) * 397 ^ xSize) * 397 ^ ySize) * 397 ^ (brush != null ? brush.hashCode() : 0)) * 397 ^ mode) * 397
                ^ align) * 397 ^ (font != null ? font.hashCode() : 0)) * 397 ^ (pen != null ? pen.hashCode() : 0)) * 397
                ^ (int) x) * 397 ^ (int) y) * 397 ^ (int) width) * 397 ^ (int) height) * 397 ^ (int) extra)
                * 397 ^ count) * 397 ^ index) * 397 ^ (path != null ? path.hashCode() : 0);
    }
}
