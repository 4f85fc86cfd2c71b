/*
 * Stores dash lengths as a float array together with a long size. toString lists the dashes, and
 * equals and hashCode combine both fields. Two objects are equal only when ObjectHelper.getType
 * reports the same type for each and both the arrays and the sizes match.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/**
 * DashedLineData
 */
public class DashedLineData extends FormatElement {
	private float[] privDashes;
	private long privSize;

	public final void setDashes(float[] value) {
		this.privDashes = value;
	}

	public final long getSize() {
		return this.privSize;
	}

	public final void setSize(long value) {
		this.privSize = value;
	}

	@Override
	public String toString() {
		ManagedStringBuilder dashes = new ManagedStringBuilder();
		// setDashes must have been given a non-null array, since the loop dereferences it. Each
		// dash is followed by ", ", leaving a trailing separator after the last one.
		for (float dash : this.privDashes) {
			dashes.appendFloat(dash);
			dashes.appendString(", ");
		}
		return StringUtils.format("DashedLineData: [{0}], DashedLineDataSize: {1}", dashes,
				this.privSize);
	}

	protected final boolean isEqualTo(DashedLineData other) {
		return ArrayEquality.floatArrayEquals(this.privDashes, other.privDashes)
				&& (this.privSize == other.privSize);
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

		return isEqualTo((DashedLineData) value);
	}

	@Override
	public int hashCode() {
		// The long size is cast to int, dropping its upper 32 bits, before it is XORed with 397
		// times the array hash (0 for an unset array).
		return ((this.privDashes != null) ? SystemArray.wrap(this.privDashes).hashCode() : 0) * 397
				^ (int) this.privSize;
	}
}
