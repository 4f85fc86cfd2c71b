/*
 * Holds a pen of type Rectangle2, a start point, a point count, flags and a FontTableEntry text
 * format, on top of the extended record. All fields have setters only and are read by equals and
 * hashCode. Equality requires the exact same type and compares every field after the base fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontTableEntry;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper;

/**
 * Record that holds a pen, a start point, a point count, flags and a text format.
 * 
 */
public class TextRecord extends ExtRecord
{
    private com.belvovio.signature.internal.imaging.structures.Rectangle2 pen;
    private long startX;
    private long startY;
    /**
     * A plain int with no range check; any value, including a negative one, is stored as given.
     */
    private int pointCount;
    private int flags;
    /**
     * Null until setTextFormat is called; a null value contributes 0 to the hash.
     */
    private com.belvovio.signature.internal.c.a.s.i.fontstructs.FontTableEntry textFormat;

    public TextRecord(com.belvovio.signature.internal.metafile.records.MetaRecord record)
    {
        super(record);
    }

    public final void setPen(Rectangle2 value)
    {
        pen = value;
    }

    public final void setStartX(long value)
    {
        startX = value;
    }

    public final void setStartY(long value)
    {
        startY = value;
    }

    public final void setPointCount(int value)
    {
        pointCount = value;
    }

    public final void setFlags(int value)
    {
        flags = value;
    }

    public final void setTextFormat(FontTableEntry value)
    {
        textFormat = value;
    }

    protected final boolean fieldsEqual(TextRecord rec)
    {
        // Compares the pen and the text format with ObjectHelper.objectEquals, and the numbers
        // with ==.
        return super.fieldsEqual(rec) && ObjectHelper.objectEquals(pen, rec.pen) && startX == rec.startX &&
                startY == rec.startY && pointCount == rec.pointCount && flags == rec.flags && ObjectHelper.objectEquals(textFormat, rec.textFormat);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // Requires the exact same runtime type, so a subclass instance never equals a TextRecord.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }

        return fieldsEqual((TextRecord) obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ ((pen != null) ? pen.hashCode() : 0);
        // The start coordinates are cast to int, keeping their low 32 bits, while pointCount and
        // flags are mixed in unchanged.
        hashCode = (hashCode * 397) ^ (int) startX;
        hashCode = (hashCode * 397) ^ (int) startY;
        hashCode = (hashCode * 397) ^ pointCount;
        hashCode = (hashCode * 397) ^ flags;
        hashCode = (hashCode * 397) ^ ((textFormat != null) ? textFormat.hashCode() : 0);
        return hashCode;
    }
}
