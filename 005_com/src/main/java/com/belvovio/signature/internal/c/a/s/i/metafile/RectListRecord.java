/*
 * Holds a list of floating-point rectangles drawn with a brush id, plus a stored count. Unlike the
 * point list, setCount here accepts any value. Equality and hashing use the brush id, the count
 * and the rectangle array, not the shared header fields.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.lib.shared.imaging.geometry.FloatRect;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;

public class RectListRecord extends BrushRecord {
	private long count;
	private FloatRect[] rects;

	public RectListRecord() {
		super();
		setType((short) 16394);
	}

	public RectListRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}

	public final boolean isRelative() {
		// Reads bit 14 of the flags word, mask 16384.
		return hasFlag(14);
	}

	public final long getCount() {
		return this.count;
	}

	public final void setCount(long value) {
		// The count is not checked against the length of the rectangle array.
		this.count = value;
	}

	public final void setRects(FloatRect[] value) {
		this.rects = value;
	}

	protected final boolean equalsRectsRecord(RectListRecord rec) {
		return getBrushId() == rec.getBrushId() && this.count == rec.count
				&& ArrayEquality.objectArrayEquals(this.rects, rec.rects);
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
		return equalsRectsRecord((RectListRecord) obj);
	}

	@Override
	public int hashCode() {
		int result = getBrushId();
		// Uses the same mixing as the point list: first the brush id, then the count cut to its
		// low 32 bits, then the array hash, or 0 when the array is null.
		return (((result * 397) ^ ((int) this.count)) * 397)
				^ (this.rects != null ? SystemArray.wrap(this.rects).hashCode() : 0);
	}

	@Override
	public String toString() {
		return StringUtils.format("{0}, Count: {1}, RectData: {2}", super.toString(), Long.valueOf(this.count), this.rects);
	}
}
