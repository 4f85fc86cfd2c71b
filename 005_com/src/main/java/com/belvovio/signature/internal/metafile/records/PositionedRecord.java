/*
 * Holds a brush, a start offset and a floating-point x and y position on top of the extended
 * record. All four fields have setters only and are read by equals and hashCode. Floats are
 * compared and hashed through DoubleUtils, not with == or a raw cast.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper;

/**
 * Record that holds a brush, a start offset and an x/y position.
 * 
 */
public class PositionedRecord extends ExtRecord
{
    private ColorAttribute brush;
    /**
     * A long offset whose hash contribution keeps only its low 32 bits.
     */
    private long startOffset;
    private float x;
    private float y;

    public PositionedRecord(MetaRecord record)
    {
        super(record);
    }

    public final void setBrush(ColorAttribute value)
    {
        brush = value;
    }

    public final void setStartOffset(long value)
    {
        startOffset = value;
    }

    public final void setX(float value)
    {
        x = value;
    }

    public final void setY(float value)
    {
        y = value;
    }

    protected final boolean fieldsEqual(PositionedRecord rec)
    {
        // Compares x and y with DoubleUtils.floatEquals instead of ==, so this comparison decides
        // how values such as NaN or negative zero match.
        return super.fieldsEqual(rec) && com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.objectEquals(this.brush, rec.brush) &&
                startOffset == rec.startOffset &&
                com.belvovio.signature.internal.core.engine.runtime.ms.System.DoubleUtils.floatEquals(x,rec.x) &&
                com.belvovio.signature.internal.core.engine.runtime.ms.System.DoubleUtils.floatEquals(y,rec.y);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // Requires the exact same runtime type, so subclass instances never compare equal to this
        // class.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }

        return fieldsEqual((PositionedRecord) obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ ((this.brush != null) ? this.brush.hashCode() : 0);
        // The int cast drops the high 32 bits, so offsets that differ only above bit 31 hash the
        // same.
        hashCode = (hashCode * 397) ^ (int) startOffset;
        // Hashes x and y with DoubleUtils.floatHash, which matches the floatEquals comparison used
        // in equality.
        hashCode = (hashCode * 397) ^ com.belvovio.signature.internal.core.engine.runtime.ms.System.DoubleUtils.floatHash(x);
        hashCode = (hashCode * 397) ^ com.belvovio.signature.internal.core.engine.runtime.ms.System.DoubleUtils.floatHash(y);
        return hashCode;
    }
}
