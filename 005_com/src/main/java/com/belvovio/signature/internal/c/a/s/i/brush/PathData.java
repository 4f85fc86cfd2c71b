/*
 * Models a path on top of a versioned base record. It holds a point count, short flags, arrays of
 * points and point types, alignment padding bytes and a reserved short. Equality requires an
 * instance of this class and a matching version from versionEquals, then compares every field,
 * using ArrayEquality for the arrays. hashCode starts from the base class hash and folds in the
 * six fields in declaration order, and toString prefixes the base class text.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ShortHexFormatter;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.drawing.constants.ShortCodes;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/**
 * PathData Object
 */
public final class PathData extends VersionedRecord {
	/**
	 * The count is set separately through setPointCount and is never derived from the length of
	 * the points array. The two can therefore differ.
	 */
	private long privPointCount;
	private short privFlags;
	private PointBase[] privPoints;
	private PointBase[] privPointTypes;
	private byte[] privAlignmentPadding;
	private short privReserved;

	public final long getPointCount() {
		return this.privPointCount;
	}

	public final void setPointCount(long value) {
		this.privPointCount = value;
	}

	public final void setFlags(short value) {
		this.privFlags = value;
	}

	public final PointBase[] getPoints() {
		return this.privPoints;
	}

	public final void setPoints(PointBase[] value) {
		this.privPoints = value;
	}

	public final void setReserved(short value) {
		this.privReserved = value;
	}

	public final PointBase[] getPointTypes() {
		return this.privPointTypes;
	}

	public final void setPointTypes(PointBase[] value) {
		this.privPointTypes = value;
	}

	public final void setAlignmentPadding(byte[] value) {
		this.privAlignmentPadding = value;
	}

	@Override
	public String toString() {
		ManagedStringBuilder sbPoints = new ManagedStringBuilder();

		// A null points array renders as an empty list. Each point is followed by a comma, so
		// points P and Q give "P,Q,".
		if (getPoints() != null) {
			for (PointBase point : getPoints()) {
				sbPoints.appendFormat("{0},", point);
			}
		}

		ManagedStringBuilder sbPointTypes = new ManagedStringBuilder();

		if (this.privPointTypes != null) {
			for (PointBase pointType : getPointTypes()) {
				sbPointTypes.appendFormat("{0},", pointType.toString());
			}
		}
		return StringUtils
				.format("{0}, PathPointCount: {1}, PathPointFlags: {2}, PathPoints: [{3}], PathPointTypes: [{4}], AlignmentPadding: {5}, Reserved: {6}",
						super.toString(), this.privPointCount,
						EnumUtils.formatEnum(ShortCodes.class, this.privFlags),
						sbPoints, sbPointTypes, this.privAlignmentPadding,
						this.privReserved);
	}

	private boolean isEqualTo(PathData other) {
		// The && chain stops at the first mismatch, so the version, count and flag checks run
		// before any array comparison.
		return ((((super.versionEquals(other)) && (this.privPointCount == other.privPointCount)) && (this.privFlags == other.privFlags)) && (ArrayEquality
				.objectArrayEquals(this.privPoints, other.privPoints)))
				&& ((((ArrayEquality.objectArrayEquals(this.privPointTypes,
						other.privPointTypes))
						&& (ArrayEquality.byteArrayEquals(
								this.privAlignmentPadding,
								other.privAlignmentPadding))) && (this.privReserved == other.privReserved)));
	}

	@Override
	public boolean equals(Object value) {
		if (ObjectHelper.referenceEquals(null, value)) {
			return false;
		}

		if (ObjectHelper.referenceEquals(this, value)) {
			return true;
		}

		if (!(TypeHelper.isInstanceOf(value, PathData.class))) {
			return false;
		}

		return isEqualTo((PathData) value);
	}

	@Override
	public int hashCode() {

		// Seeds with the base class hash, then each step computes (result * 397) ^ field. The long
		// count is truncated to int, each null array contributes 0, and the reserved short goes
		// through ShortHexFormatter.hashShort.
		int result = super.hashCode();
		result = (result * 397 ^ (int) this.privPointCount);
		result = (result * 397 ^ this.privFlags);
		result = (result * 397 ^ ((this.privPoints != null) ? SystemArray
				.wrap(this.privPoints).hashCode() : 0));
		result = (result * 397 ^ ((this.privPointTypes != null) ? SystemArray
				.wrap(this.privPointTypes).hashCode() : 0));
		result = (result * 397 ^ ((this.privAlignmentPadding != null) ? SystemArray
				.wrap(this.privAlignmentPadding).hashCode() : 0));
		result = (result * 397 ^ ShortHexFormatter.hashShort(this.privReserved));
		return result;
	}
}
