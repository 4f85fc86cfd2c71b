package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.text.TextBuilder;

class DecoderTables {
    /**
     * The terminator width indexed by version-1, covering versions 1 to 4 only.
     */
    static final int[] charCountBitsTable = new int[]
            {
                    3, 5, 7, 9
            };

    /**
     * The submode field width per version. Version 1 has 0 bits, so it has no submode field.
     */
    static final int[] lengthBits = new int[]
            {
                    0, 1, 2, 3
            };

    /**
     * Rows are versions 1 to 4, and columns are submodes 0 to 3: numeric, alphanumeric, byte and
     * kanji. A -1 means the submode is not available. For example, version 1 allows numeric only,
     * with 3 bits.
     */
    static final int[][] charCountTable = new int[][]
            {
                    new int[]
                            {
                                    3, -1, -1, -1
                            },
                    new int[]
                            {
                                    4, 3, -1, -1
                            },
                    new int[]
                            {
                                    5, 4, 4, 3
                            },
                    new int[]
                            {
                                    6, 5, 5, 4
                            }
            };

    /**
     * Rows cover the version ranges 1-9, 10-26 and 27+. For example, byte mode uses 8 count bits
     * at version 5 and 16 at version 10.
     */
    static final int[][] extendedCharCountTable = new int[][]
            {
                    new int[]
                            {
                                    10, 9, 8, 8
                            },
                    new int[]
                            {
                                    12, 11, 16, 10
                            },
                    new int[]
                            {
                                    14, 13, 16, 12
                            }
            };

    /**
     * Flushes one segment
     *
     * @param ds Decoding state class
     */
    static void flushSegment(DecodeState ds) {
        // nothing buffered
        if (0 == ds.buffer.length())
            return;

        // for eci 0-2 use standard (western)
        if (ds.eci < 3) {
            // Below ECI 3, the one-byte characters are appended as they are. The buffer is
            // replaced in both branches, so the same text is never flushed twice.
            ds.result.appendText(ds.buffer.toString());
            ds.buffer = new TextBuilder();
        } else {
            ds.result.appendText(EciCharset.decodeEci(ds.eci, ds.buffer.toString()));
            ds.buffer = new TextBuilder();
        }
    }

    /**
     * Character count bits, one table row per version (standard)
     *
     * @param submode Sub-Mode
     * @param version version
     * @return number of character count bits, -1 if the submode is not available
     */
    static int charCountBits(int submode, int version) {
        // A version outside 1 to 4 throws an index exception.
        return charCountTable[version - 1][submode];
    }

    /**
     * ranges: 1-9, 10-26, 27+ (extended)
     *
     * @param submode Sub-Mode
     * @param version version
     * @return number of character count bits
     */
    static int extendedCharCountBits(int submode, int version) {
        // Version 9 maps to row 0, 10 to row 1, and 27 to row 2. Any version up to 9, including 0
        // or a negative number, uses row 0.
        int tbindex = 0;
        if (9 < version)
            tbindex = 1;
        if (26 < version)
            tbindex = 2;
        return extendedCharCountTable[tbindex][submode];
    }
}
