package com.belvovio.signature.internal.font2;

/**
 * Character map subtable.
 */
public class CmapSubtable {
    /**
     * Initialize new instance of the <see cref="CmapSubtable"/> class.
     *
     * @param startCode     Start character code.
     * @param format        Format type.
     * @param defaultValue  Default value.
     * @param glyphIds      Entries for consecutive character codes beginning at the start code.
     * @param ranges        Range rows.
     */
    public CmapSubtable(long startCode, int format, long defaultValue, long[] glyphIds, long[][] ranges) {
        this.startCode = startCode;
        // endCode is startCode + glyphIds.length - 1, kept in 32 bits. For example, start 32 with
        // 95 entries gives endCode 126.
        this.endCode = ((startCode & 0xffffffffL) + (glyphIds.length & 0xffffffffL) & 0xffffffffL) - 1L & 0xffffffffL;
        this.format = format;
        this.defaultValue = defaultValue;
        this.glyphIds = glyphIds;
        this.ranges = ranges;
    }

    // Fields
    public long startCode;
    public long endCode;
    public int format;
    public long defaultValue;
    public long[] glyphIds;
    public long[][] ranges;

    /**
     * Obtain the entry for a character code. U+200D and U+200C map to fixed entries,
     * codes outside the start..end range map to 0.
     *
     * @param code   Character code.
     */
    public final long getGlyph(char code) {
        // These two characters are checked before the range test, so they override glyphIds even
        // when they fall inside start..end. 2147483661 has bit 31 set and low 16 bits 13, so
        // hasFlagHigh tells it apart from the plain 13.
        if (code == 8205L) {
            return 2147483661L;
        } else {
            if (code == 8204L) {
                return 13L;
            } else if (code >= (startCode & 0xffffffffL) && code <= (endCode & 0xffffffffL)) {
                // The index is always within glyphIds, because endCode is derived from the array
                // length.
                return glyphIds[(int) (code - (startCode & 0xffffffffL))] & 0xffffffffL;
            } else {
                return 0L;
            }
        }
    }

    /**
     * Range row selected by bits 16-19 of the entry (1-based).
     */
    public final long[] getRangeRow(long glyph) {
        // Call this only when hasTypeBits is true. A zero field gives index -1 and an
        // ArrayIndexOutOfBoundsException. For example, entry 0x30000 selects ranges[2].
        return ranges[(((int) glyph & 0xf0000) >> 16) - 1];
    }

    /**
     * Low 16 bits of the entry equal 1.
     */
    public static boolean isFormat1(long glyph) {
        // The format tests look only at the low 16 bits, so the flag bits above them do not
        // matter. For example, 0x80000001 still counts as format 1.
        return (glyph & 0xffffL & 0xffffffffL) == 1L;
    }

    /**
     * Low 16 bits of the entry equal 2.
     */
    public static boolean isFormat2(long glyph) {
        return (glyph & 0xffffL & 0xffffffffL) == 2L;
    }

    /**
     * Bit 31 of the entry is set.
     */
    public static boolean hasFlagHigh(long glyph) {
        return (glyph & 0x80000000L & 0xffffffffL) != 0L;
    }

    /**
     * Bit 30 of the entry is set.
     */
    public static boolean hasFlagB(long glyph) {
        return (glyph & 0x40000000L & 0xffffffffL) != 0L;
    }

    /**
     * Low 16 bits of the entry equal 7.
     */
    public static boolean isFormat7(long glyph) {
        return (glyph & 0xffffL & 0xffffffffL) == 7L;
    }

    /**
     * Low 16 bits of the entry equal 12.
     */
    public static boolean isFormat12(long glyph) {
        return (glyph & 0xffffL & 0xffffffffL) == 12L;
    }

    /**
     * Bit 29 of the entry is set.
     */
    public static boolean hasFlag20000000(long glyph) {
        return (glyph & 0x20000000L & 0xffffffffL) != 0L;
    }

    /**
     * Low 16 bits of the entry lie between 8 and 11.
     */
    public static boolean isFormat8to11(long glyph) {
        // The flag bits are masked off first, so only the low half-word is range-checked.
        glyph = glyph & 0xffffL & 0xffffffffL;
        return (glyph & 0xffffffffL) >= 8L && (glyph & 0xffffffffL) <= 11L;
    }

    /**
     * Any of bits 16-19 (the range row index) of the entry is set.
     */
    public static boolean hasTypeBits(long glyph) {
        return (glyph & 0xf0000L & 0xffffffffL) != 0L;
    }

    /**
     * Bit 26 of the entry is set.
     */
    public static boolean hasFlag4000000(long glyph) {
        return (glyph & 0x4000000L & 0xffffffffL) != 0L;
    }

    /**
     * Bit 27 or bit 28 of the entry is set.
     */
    public static boolean hasTypeMask(long glyph) {
        return (glyph & 0x18000000L & 0xffffffffL) != 0L;
    }

    /**
     * Bit 27 of the entry is set.
     */
    public static boolean hasFlag8000000(long glyph) {
        return (glyph & 0x8000000L & 0xffffffffL) != 0L;
    }

    /**
     * Bit 28 of the entry is set.
     */
    public static boolean hasFlag10000000(long glyph) {
        return (glyph & 0x10000000L & 0xffffffffL) != 0L;
    }

    /**
     * Entry of the character has low 16 bits equal to 1.
     */
    public final boolean isGlyphFormat1(char code) {
        return isFormat1(getGlyph(code));
    }

    /**
     * Entry of the character has low 16 bits equal to 2.
     */
    public final boolean isGlyphFormat2(char code) {
        return isFormat2(getGlyph(code));
    }

    /**
     * Entry of the character has bit 31 set.
     */
    public final boolean hasGlyphFlagHigh(char code) {
        return hasFlagHigh(getGlyph(code));
    }

    /**
     * Entry of the character has bit 30 set.
     */
    public final boolean hasGlyphFlagB(char code) {
        return hasFlagB(getGlyph(code));
    }

    /**
     * Entry of the character has low 16 bits equal to 12.
     */
    public final boolean isGlyphFormat12(char code) {
        return isFormat12(getGlyph(code));
    }

    /**
     * Entry of the character has low 16 bits equal to 7.
     */
    public final boolean isGlyphFormat7(char code) {
        return isFormat7(getGlyph(code));
    }
}
