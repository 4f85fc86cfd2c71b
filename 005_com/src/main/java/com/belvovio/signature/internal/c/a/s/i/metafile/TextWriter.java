/*
 * Object record that adds a float angle and reads flag 13 as the post-multiplied matrix state.
 * equals requires the same ObjectHelper.getType, then the base object-record comparison and an
 * angle match through DoubleUtils.floatEquals. hashCode joins the base hash with
 * DoubleUtils.hashFloat of the angle.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Object record with an angle and a post-multiplied matrix flag.
 */
public class TextWriter extends ObjectRecord {
    private float angle;

    /**
     * Initializes a new instance of the <see cref="TextWriter"/> class.
     */
    public TextWriter()
    {
        setType((short) 16431);
    }

    /**
     * Hands an existing record to the base constructor; only the no-argument constructor sets a
     * type code itself.
     */
    public TextWriter(MetafileRecord baseRecord)
{
    super(baseRecord);
}

    /**
     * If <c>true</c>, the post-multiplied matrix flag is set.
     */
    public final boolean isPostMultipliedMatrix()
    {
        return hasFlag(13);
    }

    /**
     * Gets the angle.
     */
    public final float getAngle()
    {
        return this.angle;
    }

    public final void setAngle(float value)
    {
        this.angle = value;
    }

    protected final boolean fieldsEqual(TextWriter other)
    {
        return super.equalsObjectRecord(other)
                && DoubleUtils.floatEquals(getAngle(), other.getAngle());
    }

    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return fieldsEqual((TextWriter)obj);
    }

    public int hashCode()
    {
        // The base hash is multiplied by 397, then XORed with the float hash of the angle.
        return (super.hashCode() * 397) ^ DoubleUtils.hashFloat(getAngle());
    }

    public String toString()
    {
        return StringUtils.format("{0}, PostMultipledMatrix: {1}, Angle: {2}", super.toString(),
                isPostMultipliedMatrix(), getAngle());
    }
}
