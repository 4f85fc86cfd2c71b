/*
 * Value object joining a PathIndexData on the left with a DashedLineStyle on the right. equals
 * requires the same type from ObjectHelper.getType, then compares both references with
 * ObjectHelper.objectEquals.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/**
 * PathPairData
 */
public class PathPairData extends FormatElement {
	private PathIndexData privLeftRef;
	private DashedLineStyle privRightRef;

	public final void setLeftRef(PathIndexData value) {
		this.privLeftRef = value;
	}

	public final void setRightRef(DashedLineStyle value) {
		this.privRightRef = value;
	}

	protected final boolean isEqualTo(PathPairData other) {
		return (ObjectHelper.objectEquals(this.privLeftRef, other.privLeftRef))
				&& (ObjectHelper.objectEquals(this.privRightRef,
						other.privRightRef));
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

		return isEqualTo((PathPairData) value);
	}

	@Override
	public int hashCode() {
		// Each absent reference counts as 0, and the left hash is multiplied by 397 before the XOR
		// with the right hash. A pair with both sides unset therefore hashes to 0.
		return ((this.privLeftRef != null) ? this.privLeftRef.hashCode() : 0)
				* 397
				^ ((this.privRightRef != null) ? this.privRightRef.hashCode()
						: 0);
	}
}
