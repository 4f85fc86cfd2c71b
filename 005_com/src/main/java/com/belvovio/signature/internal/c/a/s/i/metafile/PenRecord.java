/*
 * Stores the settings of a pen object record and can be built only from an existing header. It
 * holds byte-sized style, alignment, cap, dash style and line join codes, along with dash count,
 * miter limit, width and two nested objects. Equality checks the header and then every pen field
 * in turn. Hashing folds the same fields in the same order using the 397 multiply-and-XOR step.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.brush.PaletteData;
import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.core.lib.shared.ms.System.IntegerUtil;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ShortHexFormatter;

public class PenRecord extends ObjectRecord {
	private byte style;
	private byte alignment;
	private byte endCap;
	private byte startCap;
	private short dashCount;
	private short miterLimit;
	private int width;
	private byte dashStyle;
	private byte lineJoin;
	/**
	 * These nested objects are compared through ObjectHelper.objectEquals and hashed only when
	 * they are not null.
	 */
	private TransformMatrix brush;
	private PaletteData pen;

	public PenRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}

	public final boolean isDashed() {
		// Reads bit 0 of the flags word, mask 1.
		return hasFlag(0);
	}

	public final byte getStyle() {
		return this.style;
	}

	public final void setStyle(byte value) {
		this.style = value;
	}

	public final byte getAlignment() {
		return this.alignment;
	}

	public final void setAlignment(byte value) {
		this.alignment = value;
	}

	public final byte getEndCap() {
		return this.endCap;
	}

	public final void setEndCap(byte value) {
		this.endCap = value;
	}

	public final byte getStartCap() {
		return this.startCap;
	}

	public final void setStartCap(byte value) {
		this.startCap = value;
	}

	public final short getDashCount() {
		return this.dashCount;
	}

	public final void setDashCount(short value) {
		this.dashCount = value;
	}

	public final short getMiterLimit() {
		return this.miterLimit;
	}

	public final void setMiterLimit(short value) {
		this.miterLimit = value;
	}

	public final int getWidth() {
		return this.width;
	}

	public final void setWidth(int value) {
		this.width = value;
	}

	public final byte getDashStyle() {
		return this.dashStyle;
	}

	public final void setDashStyle(byte value) {
		this.dashStyle = value;
	}

	public final byte getLineJoin() {
		return this.lineJoin;
	}

	public final void setLineJoin(byte value) {
		this.lineJoin = value;
	}

	public final TransformMatrix getBrush() {
		return this.brush;
	}

	public final void setBrush(TransformMatrix value) {
		this.brush = value;
	}

	public final PaletteData getPen() {
		return this.pen;
	}

	public final void setPen(PaletteData value) {
		this.pen = value;
	}

	protected final boolean equalsPenRecord(PenRecord rec) {
		// Header fields are checked first, and any mismatch stops the remaining comparisons. The
		// last two comparisons use ObjectHelper.objectEquals because they are object references,
		// not primitives.
		return super.equalsFields(rec) && getStyle() == rec.getStyle() && getAlignment() == rec.getAlignment()
				&& getEndCap() == rec.getEndCap() && getStartCap() == rec.getStartCap()
				&& getDashCount() == rec.getDashCount() && getMiterLimit() == rec.getMiterLimit()
				&& getWidth() == rec.getWidth() && getDashStyle() == rec.getDashStyle()
				&& getLineJoin() == rec.getLineJoin() && ObjectHelper.objectEquals(getBrush(), rec.getBrush())
				&& ObjectHelper.objectEquals(getPen(), rec.getPen());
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
		return equalsPenRecord((PenRecord) obj);
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running value by 397 and XORs in the next field, so field order
		// affects the result. Any field hashed here must also be compared in equalsPenRecord, or
		// equal records could get different hashes.
		int result = super.hashCode();
		// Masking with 255 hashes the byte as unsigned; for example, a style of -1 contributes
		// 255, not -1.
		result = (result * 397) ^ (getStyle() & 255);
		result = (result * 397) ^ (getAlignment() & 255);
		result = (result * 397) ^ (getEndCap() & 255);
		result = (result * 397) ^ (getStartCap() & 255);
		// Short fields go through ShortHexFormatter.hash, as the header's flags do.
		result = (result * 397) ^ ShortHexFormatter.hash(getDashCount());
		result = (result * 397) ^ ShortHexFormatter.hash(getMiterLimit());
		result = (result * 397) ^ IntegerUtil.validateChar(getWidth());
		result = (result * 397) ^ (getDashStyle() & 255);
		result = (result * 397) ^ (getLineJoin() & 255);
		// A null brush or pen object contributes 0.
		result = (result * 397) ^ (getBrush() != null ? getBrush().hashCode() : 0);
		return (result * 397) ^ (getPen() != null ? getPen().hashCode() : 0);
	}
}
