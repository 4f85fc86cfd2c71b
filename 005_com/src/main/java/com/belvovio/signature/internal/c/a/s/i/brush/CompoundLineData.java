/*
 * Holds an array of float values plus an int size. toString lists the values, while equals and
 * hashCode use both fields. Equality requires matching types from ObjectHelper.getType, then
 * compares the arrays with ArrayEquality.floatArrayEquals and the sizes with ==.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/**
 * CompoundLineData
 */
public class CompoundLineData extends FormatElement {
	private float[] privValues;

	public final void setValues(float[] value) {
		this.privValues = value;
	}

	private int privSize;

	public final int getSize() {
		return privSize;
	}

	public final void setSize(int value) {
		privSize = value;
	}

	@Override
	public String toString() {
		ManagedStringBuilder values = new ManagedStringBuilder();
		// setValues must have been given a non-null array, since the loop dereferences it. Every
		// value is followed by ", ", so the listed text always ends with a separator when the
		// array is not empty.
		for (float amp : this.privValues) {
			values.appendFloat(amp);
			values.appendString(", ");
		}

		return StringUtils.format("CompoundLineData: [{0}], CompoundLineDataSize: {1}",
				values, this.privSize);
	}

	protected final boolean isEqualTo(CompoundLineData other) {
		return ArrayEquality.floatArrayEquals(this.privValues, other.privValues)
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

		return isEqualTo((CompoundLineData) value);
	}

	@Override
	public int hashCode() {
		// Here the array hash, not the size, is the term multiplied by 397. An unset array counts
		// as 0, so the result is just the size.
		return 397 * ((this.privValues != null) ? SystemArray.wrap(this.privValues).hashCode() : 0)
				^ this.privSize;
	}
}
