/*
 * Pairs a PathData with an int size and gives the pair value semantics. Both fields take part in
 * equals, hashCode and toString, and equality accepts only instances of this class after the null
 * and same-reference checks.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * BoundaryPathData Object
 */
public final class BoundaryPathData extends EmptyRecord {
	private PathData privPath;
	private int privSize;

	public final void setPath(PathData value) {
		privPath = value;
	}

	public final int getSize() {
		return privSize;
	}

	public final void setSize(int value) {
		privSize = value;
	}

	private boolean isEqualTo(BoundaryPathData other) {
		return (ObjectHelper.objectEquals(this.privPath, other.privPath))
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

		if (!(TypeHelper.isInstanceOf(value, BoundaryPathData.class))) {
			return false;
		}

		return isEqualTo((BoundaryPathData) value);
	}

	@Override
	public int hashCode() {
		// The path hash, or 0 when no path is set, is multiplied by 397 before the XOR with the
		// size. A null path with size 5 therefore hashes to 0 ^ 5 = 5.
		return ((this.privPath != null) ? this.privPath.hashCode() : 0) * 397
				^ this.privSize;
	}

	@Override
	public String toString() {
		return StringUtils.format("BoundaryPathData: {0}, BoundaryPathSize: {1}",
				this.privPath, this.privSize);
	}
}
