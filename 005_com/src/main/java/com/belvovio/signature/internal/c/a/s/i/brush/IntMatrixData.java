/*
 * Holds a two-dimensional int array as a value object. Equality requires the same type from
 * ObjectHelper.getType and then compares the outer arrays with ArrayEquality.objectArrayEquals.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * IntMatrixData Object
 */
public class IntMatrixData extends FloatDataBase {
	private int[][] privMatrix;

	public final void setMatrix(int[][] value) {
		this.privMatrix = value;
	}

	protected final boolean isEqualTo(IntMatrixData other) {
		return ArrayEquality.objectArrayEquals(this.privMatrix, other.privMatrix);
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

		return isEqualTo((IntMatrixData) value);
	}

	@Override
	public int hashCode() {
		// A null matrix hashes to 0; otherwise the hash comes from the matrix wrapped by
		// SystemArray.wrapWithRank.
		return (this.privMatrix != null) ? SystemArray.wrapWithRank(
				this.privMatrix, 1, true).hashCode() : 0;
	}
}
