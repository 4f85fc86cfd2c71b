/*
 * Value object for two floats, first and second. Equality and hashing go through DoubleUtils
 * helpers rather than == and Float.hashCode, and both objects must report the same type from
 * ObjectHelper.getType.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/**
 * FloatPairData
 */
public class FloatPairData extends FloatDataBase {
	private float privFirst;
	private float privSecond;

	public final float getFirst() {
		return this.privFirst;
	}

	public final void setFirst(float value) {
		this.privFirst = value;
	}

	public final float getSecond() {
		return this.privSecond;
	}

	public final void setSecond(float value) {
		this.privSecond = value;
	}

	protected final boolean isEqualTo(FloatPairData other) {
		return (DoubleUtils.floatsEqual(this.getFirst(), other.getFirst()))
				&& (DoubleUtils.floatsEqual(this.getSecond(), other.getSecond()));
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

		return isEqualTo((FloatPairData) value);
	}

	@Override
	public int hashCode() {
		// The pair's order matters. If the first hash is 1 and the second is 2, the result is 397
		// ^ 2 = 399; swapped, it is 794 ^ 1 = 795.
		return 397 * DoubleUtils.floatHash(this.getFirst())
				^ DoubleUtils.floatHash(this.getSecond());
	}
}
