/*
 * Describes a font by name, charset, pitch-and-family flags and panose-style data, and resolves
 * theme placeholder names to actual fonts. A six-character name that starts with '+' and has "mn-"
 * or "mj-" in positions 1 to 3 selects the minor or major font set of the fill's scheme. Its last
 * two characters, "lt", "ea" or "cs", then pick the Latin, East Asian or complex-script entry.
 * getFontNameFor returns that entry's name and resolveFont returns the entry itself; any other
 * name passes through unchanged. Equality and hashing go by name.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.binary.records.NameRecord;
import com.belvovio.signature.internal.chart.layout.util.lang.TypeHelper;

public final class FontDescriptor implements FontSettings2 {
	private FontPanose fontData;
	private String fontName;
	private byte charset;
	private int pitchAndFamily;
	/**
	 * Set once in the static initializer from an entry of the shared cache.
	 */
	final static FontDescriptor DEFAULT;

	FontDescriptor() {
		this.fontData = new FontPanose();
		this.fontName = null;
	}

	public FontDescriptor(final String fontName) {
		this.fontData = new FontPanose();
		this.fontName = null;
		this.fontName = fontName;
	}

	FontDescriptor(final NameRecord record) {
		this.fontData = new FontPanose();
		this.fontName = null;
		this.fontName = record.getName();
		// The charset is the OR of the record's low and high nibble flags, each masked to 8 bits
		// and then narrowed to a byte; for example, 0x01 and 0x80 give 0x81, which is stored as
		// -127. The record's major version becomes the family type.
		this.setCharset((byte) (record.getFlagsLowNibble() & 0xFF | record.getFlagsHighNibble() & 0xFF));
		this.setFontFamily(record.getMajorVersion());
	}

	FontDescriptor(final FontSettings2 source) {
		this.fontData = new FontPanose();
		this.fontName = null;
		// The source must be a FontDescriptor, or the cast throws ClassCastException.
		final FontDescriptor other = (FontDescriptor) source;
		this.fontName = other.fontName;
		this.setCharset(other.getCharset());
		this.pitchAndFamily = other.pitchAndFamily;
		// This descriptor gets its own FontPanose, built from the source's data.
		this.fontData = new FontPanose(other.getFontData());
	}

	final FontPanose getFontData() {
		return this.fontData;
	}

	@Override
	public final String getFontName() {
		return this.fontName;
	}

	final void setFontName(final String value) {
		this.fontName = value;
	}

	final byte getFontFamily() {
		return this.getFontData().getFamilyType();
	}

	final void setFontFamily(final byte value) {
		this.getFontData().setFamilyType(value);
	}

	final byte getCharset() {
		return this.charset;
	}

	final void setCharset(final byte value) {
		this.charset = value;
	}

	final byte[] getPanose() {
		return this.getFontData().getPanose();
	}

	final void setPanose(final byte[] value) {
		this.getFontData().setPanose(value);
	}

	final void setFlags(final int value) {
		this.pitchAndFamily = value;
	}

	@Override
	public final String getFontNameFor(final ColorFormat2 fill) {
		// Only a name of exactly six characters starting with '+' can be a placeholder, and a null
		// fill leaves no scheme to resolve against, so in these cases the stored name is returned.
		if (this.fontName == null || this.fontName.length() != 6 || this.fontName.charAt(0) != '+' || fill == null) {
			return this.fontName;
		}
		FontSlotsView slots = null;
		// Worked example: "+mj-cs" fails the "mn-" test at offset 1 but matches "mj-", so slots is
		// the major set; offset 4 then matches "cs" and the complex-script font name is returned.
		if (StringUtils.compareRange(this.fontName, 1, "mn-", 0, 3) == 0) {
			slots = fill.getSchemeColor().getMinorFont();
		} else if (StringUtils.compareRange(this.fontName, 1, "mj-", 0, 3) == 0) {
			slots = fill.getSchemeColor().getMajorFont();
		} else {
			return this.fontName;
		}
		// The last two characters pick the script slot; an unknown suffix such as "+mn-xx" falls
		// through to the stored name.
		if (this.fontName != null && this.fontName.length() > 5 && StringUtils.compareRange(this.fontName, 4, "lt", 0, 2) == 0) {
			return slots.getLatin().getFontName();
		}
		if (this.fontName != null && this.fontName.length() > 5 && StringUtils.compareRange(this.fontName, 4, "ea", 0, 2) == 0) {
			return slots.getEastAsian().getFontName();
		}
		if (this.fontName != null && this.fontName.length() > 5 && StringUtils.compareRange(this.fontName, 4, "cs", 0, 2) == 0) {
			return slots.getComplexScript().getFontName();
		}
		return this.fontName;
	}

	/**
	 * Matches names the same way as getFontNameFor but returns the scheme's descriptor, cast to
	 * FontDescriptor, so the caller also gets its charset and panose data; a name that doesn't
	 * match returns this.
	 */
	final FontDescriptor resolveFont(final ColorFormat2 fill) {
		if (this.fontName == null || this.fontName.length() != 6 || this.fontName.charAt(0) != '+' || fill == null) {
			return this;
		}
		FontSlotsView slots = null;
		if (StringUtils.compareRange(this.fontName, 1, "mn-", 0, 3) == 0) {
			slots = fill.getSchemeColor().getMinorFont();
		} else if (StringUtils.compareRange(this.fontName, 1, "mj-", 0, 3) == 0) {
			slots = fill.getSchemeColor().getMajorFont();
		} else {
			return this;
		}
		if (this.fontName != null && this.fontName.length() > 5 && StringUtils.compareRange(this.fontName, 4, "lt", 0, 2) == 0) {
			return (FontDescriptor) slots.getLatin();
		}
		if (this.fontName != null && this.fontName.length() > 5 && StringUtils.compareRange(this.fontName, 4, "ea", 0, 2) == 0) {
			return (FontDescriptor) slots.getEastAsian();
		}
		if (this.fontName != null && this.fontName.length() > 5 && StringUtils.compareRange(this.fontName, 4, "cs", 0, 2) == 0) {
			return (FontDescriptor) slots.getComplexScript();
		}
		return this;
	}

	@Override
	public boolean equals(final Object o) {
		final FontDescriptor other = TypeHelper.<FontDescriptor>tryCast(o, FontDescriptor.class);
		if (other == null) {
			return super.equals(o);
		}
		// When both names are null, descriptors are compared by charset and family type. Once
		// either name is set, only the names decide, so two descriptors with the same name but
		// different charsets are equal.
		if (this.fontName == null && other.fontName == null) {
			return this.getCharset() == other.getCharset() && this.getFontFamily() == other.getFontFamily();
		}
		return StringUtils.equalsNullSafe(this.fontName, other.fontName);
	}

	@Override
	public int hashCode() {
		// The hash uses only the name, which keeps it in line with equals, since all unnamed
		// descriptors hash to 0.
		return this.fontName == null ? 0 : this.fontName.hashCode();
	}

	@Override
	public String toString() {
		return this.getFontName();
	}

	static {
		DEFAULT = (FontDescriptor) CacheResolver.getSharedCache().getEntry(65535).getFont();
	}
}
