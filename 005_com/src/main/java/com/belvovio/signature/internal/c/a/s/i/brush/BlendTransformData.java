/*
 * Holds a TransformMatrix together with an array of BlendPattern entries as a value object. The
 * setters fill the two fields, and equals, hashCode and toString all read both. Equality rejects
 * null, accepts the same reference and requires an instance of this class. It then compares the
 * matrix with ObjectHelper.objectEquals and the arrays with ArrayEquality.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/**
 * BlendTransformData Object
 */
public final class BlendTransformData extends FormatElement {
	private TransformMatrix privBlend;
	private BlendPattern[] privMatrices;

	public final void setBlend(TransformMatrix value) {
		privBlend = value;
	}

	public final BlendPattern[] getMatrices() {
		return privMatrices;
	}

	public final void setMatrices(BlendPattern[] value) {
		privMatrices = value;
	}

	private boolean isEqualTo(BlendTransformData other) {
		return (ObjectHelper.objectEquals(this.privBlend, other.privBlend))
				&& ArrayEquality.objectArrayEquals(this.privMatrices,
						other.privMatrices);
	}

	@Override
	public boolean equals(Object value) {
		if (ObjectHelper.referenceEquals(null, value)) {
			return false;
		}

		if (ObjectHelper.referenceEquals(this, value)) {
			return true;
		}

		if (!(TypeHelper.isInstanceOf(value, BlendTransformData.class))) {
			return false;
		}

		return isEqualTo((BlendTransformData) value);
	}

	@Override
	public int hashCode() {
		// Seeds the hash with the matrix hash, or 0 when no matrix is set.
		int result = (this.privBlend != null) ? this.privBlend.hashCode() : 0;
		// Because * binds tighter than ^, this is (result * 397) ^ arrayHash. With a matrix hash
		// of 1 and an array hash of 2 it gives 397 ^ 2 = 399.
		result = (result * 397 ^ ((this.privMatrices != null) ? SystemArray
				.wrap(this.privMatrices).hashCode() : 0));
		return result;
	}

	@Override
	public String toString() {
		ManagedStringBuilder matrices = new ManagedStringBuilder();
		// The matrices array must be set before this runs, since the for-each loop dereferences
		// it. Each pattern is followed by ", ", so patterns A and B render as "A, B, ".
		for (BlendPattern matrix : this.getMatrices()) {
			matrices.appendString(StringUtils.concatAll(matrix.toString(), ", "));
		}
		return StringUtils.format("TransformMatrix: {0}, BlendPattern: {1}", this.privBlend,
				matrices);
	}
}
