/*
 * Extends ExtRecord with a bounding rectangle, a count, X and Y scale factors, a flags word and an
 * array of DrawStringRecord segments, all set after construction; only flags has a getter here.
 * Equality compares the base fields and all six of these, and hashing folds the same six into the
 * base hash.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.DrawStringRecord;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.render.shared.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.render.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.render.shared.ms.System.SystemArray;

public class ShapeData extends ExtRecord
{
	private Rectangle2 bounds;
	private long count;
	private float scaleX;
	private float scaleY;
	private long flags;
	private DrawStringRecord[] segments;

	public ShapeData(MetaRecord record)
	{
		// The fields keep their defaults (null, 0, 0f) until the setters run.
		super(record); 
	}

	public final void setBounds(Rectangle2 value)
	{
		bounds = value;
	}

	public final void setCount(long value)
	{
		count = value;
	}

	public final void setScaleX(float value)
	{
		scaleX = value;
	}

	public final void setScaleY(float value)
	{
		scaleY = value;
	}

	public final long getFlags()
	{
		return flags;
	}

	public final void setFlags(long value)
	{
		flags = value;
	}

	public final void setSegments(DrawStringRecord[] value)
	{
		segments = value;
	}
	
	protected final boolean equalsFields(ShapeData other) {
        // The float scales are compared with DoubleUtils.areEqual instead of ==, and they are
        // hashed with DoubleUtils.floatHashCode below.
        return super.equalsFields(other) &&
                ObjectHelper.objectEquals(bounds, other.bounds) &&
                count == other.count &&
                DoubleUtils.areEqual(scaleX, other.scaleX) &&
                DoubleUtils.areEqual(scaleY, other.scaleY) &&
                flags == other.flags &&
                ArrayEquality.objectArrayEquals(segments, other.segments);
    }
	
	@Override 
	public boolean equals(Object o) {	
		if (ObjectHelper.referenceEquals(null, o)) return false;
        if (ObjectHelper.referenceEquals(this, o)) return true;
        // A subclass instance never equals a ShapeData, since runtime types must match exactly.
        if (ObjectHelper.getType(o) != ObjectHelper.getType(this)) return false;
        return equalsFields((ShapeData)o); 
	}
	
    @Override 
    public int hashCode() {
		// Each step multiplies the running hash by 397 and XORs in the next field. The count and
		// flags are cast to int, which drops their high 32 bits, and null bounds or segments
		// contribute 0.
		return (((((((((((super.hashCode() * 397) ^ (bounds != null ? bounds.hashCode() : 0)) * 397) ^ (int) count) * 397) ^ DoubleUtils.floatHashCode(scaleX)) * 397) ^ DoubleUtils.floatHashCode(scaleY)) * 397) ^ (int) flags) * 397) ^ (segments != null ? SystemArray.wrap(segments).hashCode() : 0);
	}	
}
