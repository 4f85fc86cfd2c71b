/*
 * Maps a Unicode code point to one of a fixed set of shared category instances, each carrying
 * strong and bidi-control flags, an optional mirror value, a label and an encoding provider.
 * fromCodePoint turns the code point into an index with ArraySearch.findIndex and reads the
 * category from the BY_CODE_POINT table, returning null when the index is negative. Every instance
 * is created during class initialization, where the constructor asks CodePages about the given
 * code page and derives mirror and lookupInfo from the answer. The table holds only references to
 * those constants, so a lookup never allocates.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.encoding.EncodingProvider;

class CharCategory
{
    /**
     * Returns null when the search reports a negative index and otherwise the shared instance at
     * that index, so callers must handle null and may compare results by identity.
     */
    public static CharCategory fromCodePoint(int codePoint)
    {
        // The search runs over EMPTY_CODES with 0x10FFFF, the highest Unicode code point, as its
        // third argument, and the returned index addresses BY_CODE_POINT directly.
        int codePointIndex = ArraySearch.findIndex(codePoint, EMPTY_CODES, 0x10FFFF);
        if (codePointIndex < 0)
        {
            return null;
        }
        else
        {
            // No bounds check happens here: an index at or past the table's length would throw
            // ArrayIndexOutOfBoundsException, so the search result must stay inside the table.
            return BY_CODE_POINT[codePointIndex];
        }
    }
    
        /**
         * mirror and lookupInfo are both derived from looking up codePage in CodePages, while
         * isStrong, isBidiControl and label are stored as passed.
         */
        public CharCategory(int shift, int codePage, Integer mirror, boolean isStrong, boolean isBidiControl, String label)
        {
            // Single-element arrays serve as out-parameters that tryGetCodePage can fill; they
            // start as 0 and null.
            Integer[] codePageIntegerBox = new Integer[] { 0 };
				EncodingProvider[] encodingBox = new EncodingProvider[] { null };
				boolean codePageIsSet = CodePages.tryGetCodePage(codePage, codePageIntegerBox, encodingBox);
            // Unboxing happens before the success check, so the integer box must not hold null
            // even when the lookup fails, or a NullPointerException is thrown.
            int codePageInteger = codePageIntegerBox[0];
            // lookupInfo takes whatever the lookup left in its box whether or not it succeeded; if
            // the box was left untouched it stays null.
            lookupInfo = encodingBox[0];
            
            // On success mirror holds the integer the lookup reported; on failure it is null.
            if (codePageIsSet)
            {
                this.mirror = codePageInteger;
            }
            else
            {
                this.mirror = null;
            }
            
            this.isStrong = isStrong;
            this.isBidiControl = isBidiControl;
            this.label = label;
        }

        /**
         * Search array that fromCodePoint passes to ArraySearch.findIndex; it is declared with no
         * elements.
         */
        private static final int[] EMPTY_CODES = new int[]{};

        /**
         * Static fields initialize in declaration order, so every constant here, each running a
         * CodePages lookup while the class loads, exists before BY_CODE_POINT at the end collects
         * them; declaring the table above them would fill it with nulls.
         */
        private static final CharCategory DEFAULT = new CharCategory(0x0, 0xEE, null, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory IGNORABLE = new CharCategory(0x1, 0x0, null, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory SPACE_MARK_LOW = new CharCategory(0xA, 0x0, 0x2154, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory CONTROL_LOW = new CharCategory(0xB, 0xDE, null, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory PAIRED_LOW = new CharCategory(0xC, 0x0, 0x1D70, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory PUNCT_MID = new CharCategory(0x10, 0x2, null, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory PUNCT_END = new CharCategory(0x11, 0x0, null, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory SPACE_HIGH = new CharCategory(0x2, 0xA1, null, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory CONTROL_HIGH = new CharCategory(0x3, 0xCC, null, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory PAIRED_HIGH = new CharCategory(0x4, 0x0, 0x1D6F, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory STRONG_LTR = new CharCategory(0x5, 0x0, null, true, false, StringDecoder.decode(new byte[]{}));

        /**
         * This and STRONG_RTL are the only constants with both isStrong and isBidiControl true;
         * NONSPACING is the only one marked bidi-control without being strong.
         */
        private static final CharCategory STRONG_RTL_BREAK = new CharCategory(0x6, 0xB1, null, true, true, StringDecoder.decode(new byte[]{}));

        private static final CharCategory STRONG_RTL = new CharCategory(0x7, 0xB2, null, true, true, StringDecoder.decode(new byte[]{}));

        /**
         * Passes the same code-page argument as DEFAULT, so both obtain mirror and lookupInfo from
         * the same lookup key.
         */
        private static final CharCategory STRONG_RTL_ALT = new CharCategory(0x8, 0xEE, null, true, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory PAIRED_MID = new CharCategory(0x9, 0x0, 0x2156, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory NONSPACING = new CharCategory(0x12, 0xB2, null, false, true, StringDecoder.decode(new byte[]{}));

        private static final CharCategory WEAK_NUMBER = new CharCategory(0xF, 0x80, null, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory WEAK_SEPARATOR = new CharCategory(0xD, 0x81, null, false, false, StringDecoder.decode(new byte[]{}));

        private static final CharCategory WEAK_TERMINATOR = new CharCategory(0xE, 0x86, null, false, false, StringDecoder.decode(new byte[]{}));

        public final boolean isStrong;

        public final boolean isBidiControl;

        /**
         * Null when the code-page lookup in the constructor failed; otherwise the integer that
         * lookup returned.
         */
        public final Integer mirror;

        public final String label;

        /**
         * Encoding provider handed back by the code-page lookup; it may be null, since it is taken
         * even when that lookup fails.
         */
        public final EncodingProvider lookupInfo;

        // Lookup table indexed by the result of the range search in fromCodePoint
        private static CharCategory[] BY_CODE_POINT = new CharCategory[]
                { DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT,
                        IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE,
                        DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT,
                        IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE,
                        DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, DEFAULT, SPACE_HIGH, CONTROL_HIGH, PAIRED_HIGH, STRONG_LTR,
                        STRONG_RTL_BREAK, STRONG_LTR, STRONG_RTL_BREAK, STRONG_LTR, STRONG_RTL_BREAK, STRONG_LTR, STRONG_RTL, STRONG_LTR, STRONG_RTL, STRONG_LTR, STRONG_RTL, STRONG_RTL_ALT, STRONG_RTL,
                        STRONG_RTL_ALT, STRONG_RTL, STRONG_RTL_ALT, STRONG_RTL, STRONG_RTL_ALT, STRONG_RTL, STRONG_RTL_ALT, STRONG_RTL, STRONG_RTL_ALT, STRONG_RTL, STRONG_RTL_ALT, STRONG_RTL, STRONG_RTL_ALT,
                        STRONG_RTL, STRONG_RTL_ALT, PAIRED_MID, DEFAULT, SPACE_MARK_LOW, DEFAULT, CONTROL_LOW, DEFAULT, IGNORABLE, PAIRED_LOW, WEAK_SEPARATOR, IGNORABLE, DEFAULT,
                        IGNORABLE, STRONG_RTL, IGNORABLE, WEAK_TERMINATOR, IGNORABLE, DEFAULT, STRONG_RTL_ALT, STRONG_RTL, STRONG_RTL_ALT, STRONG_RTL, IGNORABLE, STRONG_RTL_BREAK, IGNORABLE,
                        DEFAULT, IGNORABLE, DEFAULT, IGNORABLE, WEAK_TERMINATOR, IGNORABLE, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR,
                        WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_SEPARATOR, WEAK_TERMINATOR,
                        WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR, WEAK_SEPARATOR,
                        WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, IGNORABLE, PUNCT_MID, IGNORABLE,
                        WEAK_SEPARATOR, WEAK_NUMBER, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_NUMBER, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR,
                        WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR,
                        WEAK_NUMBER, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_TERMINATOR, IGNORABLE, WEAK_TERMINATOR, IGNORABLE, WEAK_TERMINATOR, WEAK_NUMBER, WEAK_SEPARATOR, WEAK_TERMINATOR, WEAK_SEPARATOR, WEAK_TERMINATOR,
                        IGNORABLE, PUNCT_END, IGNORABLE, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING,
                        DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT,
                        NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING,
                        DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT,
                        NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING,
                        DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT,
                        NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING, DEFAULT, NONSPACING,
                        DEFAULT};
}
