/*
 * Value object pairing a CustomLineCap reference with a long offset. equals requires both objects
 * to report the same type from ObjectHelper.getType before it compares the two fields.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/**
 * BrushRefData Object
 */
public class BrushRefData extends FormatElement {
	private CustomLineCap privBrushRef;
	private long privOffset;

	public final void setBrushRef(CustomLineCap value) {
		this.privBrushRef = value;
	}

	public final void setOffset(long value) {
		this.privOffset = value;
	}

	protected final boolean isEqualTo(BrushRefData other) {
		return (ObjectHelper.objectEquals(this.privBrushRef, other.privBrushRef))
				&& (this.privOffset == other.privOffset);
	}

	@Override
	public boolean equals(Object value) {
		if (ObjectHelper.referenceEquals(null, value)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, value)) {
			return true;
		}
		if (ObjectHelper.getType(value) != ObjectHelper.getType(this)) {
			return false;
		}

		return isEqualTo((BrushRefData) value);
	}

	@Override
	public int hashCode() {
		// The cast keeps only the low 32 bits of the offset, so offsets 2 and 0x100000002 add the
		// same term to the hash.
		return ((this.privBrushRef != null) ? this.privBrushRef.hashCode() : 0)
				* 397 ^ (int) this.privOffset;
	}
}
