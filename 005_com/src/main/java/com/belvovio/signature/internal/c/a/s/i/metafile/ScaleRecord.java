/*
 * Stores horizontal and vertical scale factors as an object record, with a post-multiply flag at
 * bit 13 of the flags word. Equality compares the header fields and then both factors through
 * DoubleUtils.isEqual. Hashing mixes the header hash with DoubleUtils.hash of each factor.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.core.lib.shared.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class ScaleRecord extends ObjectRecord {
	private float sx;
	private float sy;

	public ScaleRecord() {
		super();
		// A fixed type code applies only to records built from scratch; the copy constructor keeps
		// the source's code instead.
		setType((short) 16430);
	}

	public ScaleRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}

	public final boolean isPostMultiplied() {
		// Applies mask 8192 to the flags word.
		return hasFlag(13);
	}

	public final float getSx() {
		return this.sx;
	}

	public final void setSx(float value) {
		this.sx = value;
	}

	public final float getSy() {
		return this.sy;
	}

	public final void setSy(float value) {
		this.sy = value;
	}

	protected final boolean equalsScaleRecord(ScaleRecord rec) {
		return super.equalsFields(rec) && DoubleUtils.isEqual(getSx(), rec.getSx())
				&& DoubleUtils.isEqual(getSy(), rec.getSy());
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}
		if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
			return false;
		}
		return equalsScaleRecord((ScaleRecord) obj);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Uses multiply-by-397 and XOR, with sx mixed in before sy.
		return (((result * 397) ^ DoubleUtils.hash(getSx())) * 397) ^ DoubleUtils.hash(getSy());
	}

	@Override
	public String toString() {
		return StringUtils.format("{0}, PostMultipledMatrix: {1}, Sx: {2}, Sy: {3}", super.toString(),
				Boolean.valueOf(isPostMultiplied()), Float.valueOf(getSx()), Float.valueOf(getSy()));
	}
}
