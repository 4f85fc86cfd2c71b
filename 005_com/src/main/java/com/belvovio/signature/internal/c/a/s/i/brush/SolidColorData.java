/*
 * Wraps a single ArgbColor as a value object. equals accepts only instances of this class and
 * compares the colors with ObjectHelper.objectEquals. hashCode is the color's hash, or 0 when none
 * is set, and toString prints the color.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * SolidColorData
 */
public final class SolidColorData extends EmfPlusObjectBase {
	/**
	 * The only state in this class. Every method reads it, so instances holding equal colors
	 * compare equal and hash alike.
	 */
	private ArgbColor privColor;

	public final void setColor(ArgbColor value) {
		privColor = value;
	}

	@Override
	public String toString() {
		return StringUtils.format("SolidColor: {0}", this.privColor);
	}

	private boolean isEqualTo(SolidColorData other) {
		return ObjectHelper.objectEquals(this.privColor, other.privColor);
	}

	@Override
	public boolean equals(Object value) {
		if (ObjectHelper.referenceEquals(null, value)) {
			return false;
		}

		if (ObjectHelper.referenceEquals(this, value)) {
			return true;
		}

		if (!(TypeHelper.isInstanceOf(value, SolidColorData.class))) {
			return false;
		}

		return isEqualTo((SolidColorData) value);
	}

	@Override
	public int hashCode() {
		return (this.privColor != null) ? this.privColor.hashCode() : 0;
	}
}
