/*
 * Extends ExtRecord with a bounding rectangle, a count and an array of float points, set through
 * setters after the MetaRecord is passed to the base constructor. Equality and hashing combine the
 * base record's fields with these three, and toString lists every point after the base text.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.imaging.structures.PointF;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.render.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.render.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.render.shared.ms.System.SystemArray;

public class PointPathData extends ExtRecord
{
	private Rectangle2 bounds;
	private long count;
	private PointF[] points;

	public PointPathData(MetaRecord record)
	{
		// Only the base record is passed up; bounds, count and points stay null or 0 until their
		// setters run.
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
		// The count is stored as given; nothing here ties it to points.length.
		count = value;
	}

	public final PointF[] getPoints()
	{
		return points;
	}

	public final void setPoints(PointF[] value)
	{
		points = value;
	}

	@Override 
	public String toString(){
		ManagedStringBuilder sb = new ManagedStringBuilder();
		for (PointF point : getPoints())
		{
			// Each point is followed by ", ", so the list keeps a trailing separator; two points
			// give "p1, p2, ".
			sb.appendString(point.toString());
			sb.appendString(", ");
		}

		return StringUtils.format("{0}, Bounds: {1}, Count: {2}, APoints: {3}", super.toString(), bounds, count, sb.toString());
	}
	
	protected final boolean equalsFields(PointPathData other) {
        return super.equalsFields(other) &&
                ObjectHelper.objectEquals(bounds, other.bounds) &&
                count == other.count &&
                ArrayEquality.objectArrayEquals(points, other.points);
    }
	
	@Override 
	public boolean equals(Object o) {	
		if (ObjectHelper.referenceEquals(null, o)) return false;
        if (ObjectHelper.referenceEquals(this, o)) return true;
        // Runtime types must match exactly, so a subclass instance never equals a PointPathData,
        // even with the same fields.
        if (ObjectHelper.getType(o) != ObjectHelper.getType(this)) return false;
        return equalsFields((PointPathData)o); 
	}
	
    @Override 
    public int hashCode() {
		// (int)count keeps only the low 32 bits; for example, 5000000000 hashes as 705032704. Null
		// bounds or points contribute 0.
		return ((((super.hashCode() * 397) ^ (bounds != null ? bounds.hashCode() : 0)) * 397) ^ (int)count) * 397 ^ (points != null ? SystemArray.wrap(points).hashCode() : 0);
	}	
}
