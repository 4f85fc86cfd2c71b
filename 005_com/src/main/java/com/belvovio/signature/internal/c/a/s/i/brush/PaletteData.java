/*
 * Models a palette as long flags, a long count and an array of ArgbColor entries, with value
 * equality over all three. equals accepts only instances of this class, compares flags and count
 * with == and the entries with ArrayEquality. hashCode folds in the same three fields in the same
 * order. toString renders the flags through EnumUtils against PaletteStyles and puts each entry on
 * its own line.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.drawing.constants.PaletteStyles;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/**
 * PaletteData Object
 */
public final class PaletteData extends FormatElement {
	private long privFlags;
	private long privCount;
	private ArgbColor[] privEntries;

	public final void setFlags(long value) {
		privFlags = value;
	}

	public final long getCount() {
		return privCount;
	}

	public final void setCount(long value) {
		privCount = value;
	}

	public final ArgbColor[] getEntries() {
		return privEntries;
	}

	public final void setEntries(ArgbColor[] value) {
		privEntries = value;
	}

	private boolean isEqualTo(PaletteData other) {
		return (((this.privFlags == other.privFlags)
				&& (this.privCount == other.privCount))
				&& (ArrayEquality.objectArrayEquals(this.privEntries,
						other.privEntries)));
	}

	@Override
	public boolean equals(Object value) {
		if (ObjectHelper.referenceEquals(null, value)) {
			return false;
		}

		if (ObjectHelper.referenceEquals(this, value)) {
			return true;
		}

		if (!(TypeHelper.isInstanceOf(value, PaletteData.class))) {
			return false;
		}

		return isEqualTo((PaletteData) value);
	}

	@Override
	public int hashCode() {
		// Both long fields are truncated to int, and each later step computes (result * 397) ^
		// next. Flags 1, count 2 and null entries give ((1 * 397) ^ 2) * 397 ^ 0 = 399 * 397 =
		// 158403.
		int result = (int) this.privFlags;

		result = (result * 397 ^ (int) this.privCount);
		result = (result * 397 ^ ((this.privEntries != null) ? SystemArray
				.wrap(this.privEntries).hashCode() : 0));

		return result;
	}

	@Override
	public String toString() {
		// The builder starts with a line break, so the entry list begins on a new line. The
		// entries must be set first, because the loop dereferences the array.
		ManagedStringBuilder palleteEntries = new ManagedStringBuilder();
		palleteEntries.appendLine();

		for (ArgbColor item : getEntries()) {
			palleteEntries.appendLineString(StringUtils.concatAll(
					item.toString(), ", "));
		}

		return StringUtils.format(
				"[PaletteStyleFlags: {0}, PaletteCount: {1}, PaletteEntries: [{2}]",
				EnumUtils.formatEnum(PaletteStyles.class, this.privFlags),
				this.privCount, palleteEntries);
	}
}
