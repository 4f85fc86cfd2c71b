/*
 * Holds one floating-point rectangle for a drawing record, with a relative flag at bit 14.
 * Equality and hashing depend only on the rectangle, so the header fields play no part. The
 * rectangle has a setter but no getter here.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.core.lib.shared.imaging.geometry.FloatRect;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class RectRecord extends DrawingRecord {
	private FloatRect rect;

	public RectRecord() {
		super();
		setType((short) 16399);
	}

	public RectRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}

	public final boolean isRelative() {
		// Applies mask 16384 to the flags word.
		return hasFlag(14);
	}

	public final void setRect(FloatRect value) {
		this.rect = value;
	}

	@Override
	public String toString() {
		// The rectangle's own text form appears inside square brackets after the parent's text.
		return StringUtils.format("{0}, RectData: [{1}]", super.toString(), this.rect);
	}

	protected final boolean equalsRectRecord(RectRecord rec) {
		return ObjectHelper.objectEquals(this.rect, rec.rect);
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
		return equalsRectRecord((RectRecord) obj);
	}

	@Override
	public int hashCode() {
		// A null rectangle hashes to 0.
		return this.rect != null ? this.rect.hashCode() : 0;
	}
}
