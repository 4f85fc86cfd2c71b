/*
 * Pairs an int index with a PathData and compares them as a value. Equality needs the same type
 * from ObjectHelper.getType plus an equal index and an equal path.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/**
 * PathIndexData
 */
public class PathIndexData extends FormatElement {
	private int privIndex;
	private PathData privPath;

	public final void setPath(PathData value) {
		this.privPath = value;
	}

	public final void setIndex(int value) {
		this.privIndex = value;
	}

	protected final boolean isEqualTo(PathIndexData other) {
		return (this.privIndex == other.privIndex)
				&& (ObjectHelper.objectEquals(this.privPath, other.privPath));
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

		return isEqualTo((PathIndexData) value);
	}

	@Override
	public int hashCode() {
		// Here the index is the term multiplied by 397, so index 1 with a null path hashes to 397
		// ^ 0 = 397.
		return this.privIndex * 397
				^ ((this.privPath != null) ? this.privPath.hashCode() : 0);
	}
}
