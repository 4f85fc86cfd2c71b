/*
 * Extends ExtRecord with a bounding rectangle, a count and an array of ColorAttribute subpaths,
 * all set after construction; only count can be read back here. Equality and hashing combine the
 * base record's fields with these three.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.render.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.render.shared.ms.System.SystemArray;

public class PolygonData extends ExtRecord
{
	private Rectangle2 bounds;
	private long count;
	private ColorAttribute[] subpaths;

	public PolygonData(MetaRecord record)
	{
		// The fields stay null or 0 until the setters run.
		super(record); 
	}

	public final void setBounds(Rectangle2 value)
	{
		bounds = value;
	}

	public final long getCount()
	{
		return count;
	}

	public final void setCount(long value)
	{
		// The count is kept as given and is not checked against the length of the subpaths array.
		count = value;
	}

	public final void setSubpaths(ColorAttribute[] value)
	{
		subpaths = value;
	}
	
	protected final boolean equalsFields(PolygonData other) {
        return super.equalsFields(other) &&
                ObjectHelper.objectEquals(bounds, other.bounds) &&
                count == other.count &&
                ArrayEquality.objectArrayEquals(subpaths, other.subpaths);
    }
	
	@Override 
	public boolean equals(Object o) {	
		if (ObjectHelper.referenceEquals(null, o)) return false;
        if (ObjectHelper.referenceEquals(this, o)) return true;
        // An exact runtime-type match is required before the cast, so a subclass instance never
        // compares equal to a PolygonData.
        if (ObjectHelper.getType(o) != ObjectHelper.getType(this)) return false;
        return equalsFields((PolygonData)o); 
	}
	
    @Override 
    public int hashCode() {
		// Each field is folded in by multiplying the running hash by 397 and XORing. (int)count
		// drops the high 32 bits, and null bounds or subpaths add 0.
		return ((((super.hashCode() * 397) ^ (bounds != null ? bounds.hashCode() : 0)) * 397) ^ (int)count) * 397 ^ (subpaths != null ? SystemArray.wrap(subpaths).hashCode() : 0);
	}	
}
