/*
 * A color spec given by a hex RGB string, with an optional label. The string becomes a fully
 * opaque Brush2, and an empty or unset string yields Brush2.DEFAULT_COLOR. Equality and hashing
 * add the string to the base class's checks, and the label takes no part in either.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class SolidColor extends ColorSpec {
	private String value;
	private String label;

	@Override
	public final boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		SolidColor other = (SolidColor) obj;
		return Adapters.equals(other.getValue(), this.getValue());
	}

	@Override
	public final int hashCode() {
		int h = super.hashCode();
		return h ^ getValue().hashCode();
	}

	@Override
	protected final Brush2 computeBase(FontResolver resolver) {
		Brush2 Brush2 = null;
		// getValue turns null into an empty string, so this check covers both the unset and the
		// empty case.
		if (this.getValue().length() == 0) {
			Brush2 = Brush2.DEFAULT_COLOR;
		} else {
			Brush2 = SolidColor.fromRgbString(this.getValue());
		}
		return Brush2;
	}

	@Override
	public final ColorSpec duplicate() {
		SolidColor dest = new SolidColor();
		dest.setValue(this.getValue());
		dest.label = this.label;
		this.copyItemsTo(dest);
		return dest;
	}

	@Override
	public final int getKind() {
		return 0;
	}

	static Brush2 fromRgbString(String value) {
		int argb = NumberFormatter.parseHex(value);
		// Forces alpha to FF. For example, "FF0000" parses to 0x00FF0000 and becomes
		// 0xFFFFFF0000's opaque form 0xFFFF0000.
		argb |= 0xFF000000;

		return new Brush2(argb);
	}

	static SolidColor fromColor2(Brush2 color) {
		SolidColor result = new SolidColor();
		// Drops the first two characters of the ARGB hex text, which for an eight-digit result is
		// the alpha byte. fromRgbString sets alpha back to FF when the value is read.
		result.setValue(NumberFormatter.toHexString(color.toArgb()).substring(2));
		return result;
	}

	final String getValue() {
		if (value == null) {
			value = "";
		}
		return value;
	}

	final void setValue(String value) {
		this.value = value;
	}

	final String getLabel() {
		return label;
	}

	final void setLabel(String label) {
		this.label = label;
	}

	@Override
	final boolean isEmpty() {
		boolean result = !StringHelper2.hasText(value);
		return result;
	}
}
