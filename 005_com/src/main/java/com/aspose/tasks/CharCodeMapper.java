/*
 * Turns the cells of a DelimitedRow after its leading index cell into a list of distinct small
 * integer codes. Each code is either read from the cell as an integer or found by matching the
 * cell text against a fixed keyword table. collectCodes clears the per-call state, walks the cells
 * and passes each code to addCode, which drops zero, values of 153 or more and repeats. getCodes
 * then ends the list with -1. The arrays belong to the instance and are reused, so each
 * collectCodes call overwrites the result of the one before it, and no field access is
 * synchronized.
 */
package com.aspose.tasks;

class CharCodeMapper
{
    /**
     * Keyword table shared by all instances, holding 113 entries that match positions 0 to 112 in
     * lookupCode's switch. lookupCode goes only by an entry's position, so inserting, removing or
     * reordering entries shifts the code of every entry after that point.
     */
    private static final com.aspose.tasks.private_.NumericConverter.KeywordIndex codeTable = new com.aspose.tasks.private_.NumericConverter.KeywordIndex(
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),

            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),

            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),

            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),

            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),

            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),

            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),

            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),

            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),

            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),

            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),

            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}));

    /**
     * Has one slot more than seen: at most 152 distinct codes (1 to 152) can pass addCode, plus
     * the -1 terminator written by getCodes, so codes[count] never runs past the end.
     */
    private final int[] codes = new int[154];
    /**
     * Indexed by the code itself; its length of 153 is also addCode's upper bound, so only codes 1
     * to 152 can be marked and anything larger is discarded.
     */
    private final boolean[] seen = new boolean[153];
    /**
     * Number of codes collected since the last collectCodes, and also the slot where getCodes
     * writes the terminator.
     */
    private int count;

    // the collected codes are terminated by -1
    public int[] getCodes()
    {
        // Returns the internal array rather than a copy, so its contents change on the next
        // collectCodes; slots after the -1 still hold leftovers from earlier rows and must not be
        // read.
        codes[count] = -1;
        return codes;
    }

    /**
     * Starts at cell 1 because DelimitedRow's constructor treats cell 0 as the record index. With
     * useString each cell is matched against the keyword table, otherwise it is read through
     * getInt. For example, if the cells read as 9, 0, 9, 200 and 4, only 9 and 4 are kept in that
     * order: 0 is skipped, the second 9 is a repeat and 200 is out of range. getCodes then gives
     * 9, 4, -1.
     */
    void collectCodes(DelimitedRow row, boolean useString)
    {
        // Both count and seen must be reset: resetting only count would keep the old marks and
        // silently reject any code that appeared in the previous row.
        count = 0;
        for (int i = 0; i < 153; i++)
        {
            seen[i] = false;
        }
        int size = row.cellCount();
        // A row with only the index cell leaves count at 0, so getCodes returns just the
        // terminator.
        for (int i = 1; i < size; i++)
        {
            addCode(useString ? lookupCode(row.getString(i)) : row.getInt(i));
        }
    }

    /**
     * Keeps the first occurrence of each code in arrival order; 0 is also lookupCode's result for
     * unmatched text, so it is never stored.
     */
    private void addCode(int code)
    {
        if (code < seen.length && code != 0 && !seen[code])
        {
            seen[code] = true;
            codes[count] = code;
            count++;
        }
    }

    /**
     * Maps the position of s in the keyword table to a fixed code. The codes rise with position
     * but skip ranges: position 15 gives 16 while 16 gives 20, and 83 gives 99 while 84 jumps to
     * 110. The largest result, 152, stays below seen.length, so every mapped code can be recorded.
     */
    private int lookupCode(String s)
    {
        switch (codeTable.indexOf(s))
        {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            case 6: return 7;
            case 7: return 8;
            case 8: return 9;
            case 9: return 10;
            case 10: return 11;
            case 11: return 12;
            case 12: return 13;
            case 13: return 14;
            case 14: return 15;
            case 15: return 16;
            case 16: return 20;
            case 17: return 21;
            case 18: return 22;
            case 19: return 23;
            case 20: return 24;
            case 21: return 25;
            case 22: return 30;
            case 23: return 31;
            case 24: return 32;
            case 25: return 33;
            case 26: return 34;
            case 27: return 35;
            case 28: return 36;
            case 29: return 37;
            case 30: return 38;
            case 31: return 40;
            case 32: return 41;
            case 33: return 42;
            case 34: return 43;
            case 35: return 44;
            case 36: return 45;
            case 37: return 46;
            case 38: return 47;
            case 39: return 48;
            case 40: return 50;
            case 41: return 51;
            case 42: return 52;
            case 43: return 53;
            case 44: return 54;
            case 45: return 55;
            case 46: return 56;
            case 47: return 57;
            case 48: return 58;
            case 49: return 59;
            case 50: return 60;
            case 51: return 61;
            case 52: return 62;
            case 53: return 63;
            case 54: return 64;
            case 55: return 65;
            case 56: return 66;
            case 57: return 67;
            case 58: return 68;
            case 59: return 70;
            case 60: return 71;
            case 61: return 72;
            case 62: return 73;
            case 63: return 74;
            case 64: return 75;
            case 65: return 80;
            case 66: return 81;
            case 67: return 82;
            case 68: return 83;
            case 69: return 84;
            case 70: return 85;
            case 71: return 86;
            case 72: return 87;
            case 73: return 88;
            case 74: return 90;
            case 75: return 91;
            case 76: return 92;
            case 77: return 93;
            case 78: return 94;
            case 79: return 95;
            case 80: return 96;
            case 81: return 97;
            case 82: return 98;
            case 83: return 99;
            case 84: return 110;
            case 85: return 111;
            case 86: return 112;
            case 87: return 113;
            case 88: return 114;
            case 89: return 115;
            case 90: return 116;
            case 91: return 117;
            case 92: return 118;
            case 93: return 119;
            case 94: return 120;
            case 95: return 121;
            case 96: return 122;
            case 97: return 123;
            case 98: return 125;
            case 99: return 126;
            case 100: return 127;
            case 101: return 128;
            case 102: return 129;
            case 103: return 135;
            case 104: return 136;
            case 105: return 140;
            case 106: return 141;
            case 107: return 142;
            case 108: return 143;
            case 109: return 144;
            case 110: return 150;
            case 111: return 151;
            case 112: return 152;
            // Any position outside 0 to 112 lands here; addCode ignores 0, so text that matches no
            // entry adds nothing to the list.
            default: return 0;
        }
    }
}
