/*
 * Adds a brush id to the drawing record it extends. The id is folded into equality, hashing and
 * the text form after the parent's own fields, so two records match only when their shared header
 * fields and their brush ids both agree.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public abstract class BrushRecord extends DrawingRecord {
	private int brushId;

	protected BrushRecord() {
		super();
	}

	protected BrushRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}

	public final int getBrushId() {
		return this.brushId;
	}

	public final void setBrushId(int value) {
		this.brushId = value;
	}

	protected final boolean equalsBrushRecord(BrushRecord rec) {
		return super.equalsFields(rec) && this.brushId == rec.brushId;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}
		// The exact runtime class must match, so an instance of one record class never equals an
		// instance of another class, even when the shared fields agree.
		if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
			return false;
		}
		return equalsBrushRecord((BrushRecord) obj);
	}

	@Override
	public int hashCode() {
		// Mixes the parent hash with the id by multiplying by 397 and then applying XOR. For
		// example, a parent hash of 1 and an id of 5 give 397 ^ 5 = 392.
		return (super.hashCode() * 397) ^ this.brushId;
	}

	@Override
	public String toString() {
		return StringUtils.format("{0}, BrushId: {1}", super.toString(), Integer.valueOf(this.brushId));
	}
}
