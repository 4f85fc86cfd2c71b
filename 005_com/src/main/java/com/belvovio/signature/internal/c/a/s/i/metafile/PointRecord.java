/*
 * Holds a list of points drawn with a brush id, plus a point count. setCount requires that count
 * to be at least 3 when read as unsigned 32 bits. Equality and hashing use the brush id, the count
 * and the point array, but none of the shared header fields.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.core.lib.shared.ex.ValueOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.brush.PointBase;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;

public class PointRecord extends BrushRecord {
	private long count;
	private PointBase[] points;

	public PointRecord() {
		super();
		// The count stays 0 here; the at-least-3 rule applies only when setCount is called.
		setType((short) 16396);
	}

	public PointRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}

	public final boolean isRelative() {
		// Reads bit 14 of the flags word, mask 16384.
		return hasFlag(14);
	}

	public final long getCount() {
		return this.count;
	}

	// The count is treated as an unsigned 32-bit value and must be at least 3
	public final void setCount(long value) {
		// For example, 2 throws, -1 passes because it reads as 4294967295, and 4294967298 throws
		// because its low 32 bits equal 2.
		if ((4294967295L & value) < 3) {
		    throw new ValueOutOfRangeException("value");
		}
		this.count = value;
	}

	public final void setPoints(PointBase[] value) {
		this.points = value;
	}

	protected final boolean equalsPointRecord(PointRecord rec) {
		return getBrushId() == rec.getBrushId() && this.count == rec.count
				&& ArrayEquality.objectArrayEquals(this.points, rec.points);
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}
		if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
			return false;
		}
		return equalsPointRecord((PointRecord) obj);
	}

	@Override
	public int hashCode() {
		int result = getBrushId();
		// The int cast truncates the long count to its low 32 bits.
		return (((result * 397) ^ ((int) this.count)) * 397)
				^ (this.points != null ? SystemArray.wrap(this.points).hashCode() : 0);
	}

	@Override
	public String toString() {
		return StringUtils.format("{0}, Count: {1}, PointData: {2}", super.toString(), Long.valueOf(this.count), this.points);
	}
}
