/*
 * Stores horizontal and vertical translation amounts as an object record, with a post-multiply
 * flag at bit 13 of the flags word. Equality checks the header fields and then both amounts
 * through DoubleUtils.isEqual. Hashing mixes the header hash with DoubleUtils.hash of dx and then
 * dy.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.core.lib.shared.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class TranslateRecord extends ObjectRecord {
	private float dx;
	private float dy;

	public TranslateRecord() {
		super();
		// A fixed type code applies only to records built from scratch; the copy constructor keeps
		// the source's code instead.
		setType((short) 16429);
	}

	public TranslateRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}

	public final boolean isPostMultiplied() {
		// Applies mask 8192 to the flags word.
		return hasFlag(13);
	}

	public final float getDx() {
		return this.dx;
	}

	public final void setDx(float value) {
		this.dx = value;
	}

	public final float getDy() {
		return this.dy;
	}

	public final void setDy(float value) {
		this.dy = value;
	}

	protected final boolean equalsTranslateRecord(TranslateRecord rec) {
		return super.equalsFields(rec) && DoubleUtils.isEqual(getDx(), rec.getDx())
				&& DoubleUtils.isEqual(getDy(), rec.getDy());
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
		return equalsTranslateRecord((TranslateRecord) obj);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// dx is mixed in before dy, each after the running value is multiplied by 397.
		return (((result * 397) ^ DoubleUtils.hash(getDx())) * 397) ^ DoubleUtils.hash(getDy());
	}

	@Override
	public String toString() {
		return StringUtils.format("{0}, PostMultipledMatrix: {1}, Dx: {2}, Dy: {3}", super.toString(),
				Boolean.valueOf(isPostMultiplied()), Float.valueOf(getDx()), Float.valueOf(getDy()));
	}
}
