/*
 * Collects an ordered list of distinct symbol numbers from one delimited row. The first column is
 * skipped, and each later cell is read either as an integer or as a name translated through
 * symbolLookup. build resets the shared state, addIndex filters and records each number, and
 * getOrder returns the collected numbers followed by -1. Only numbers 1 to 51 are kept, and each
 * is kept once, in first-seen order.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.lang.KeywordIndex;

class SymbolOrderBuilder {

    /**
     * Names are matched against this index by position. lookupValue turns each of the 35 positions
     * into a symbol number.
     */
    private static final KeywordIndex symbolLookup = new KeywordIndex(ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}));

    /**
     * seen accepts numbers 1 to 51, so at most 51 entries are stored. The extra slots in order
     * leave room for the -1 terminator.
     */
    private final int[] order = new int[53];
    private final boolean[] seen = new boolean[52];
    private int count;

    // the collected indices, terminated by -1
    public int[] getOrder() {
        // The terminator is written on every call, and the internal array itself is returned, so a
        // later build overwrites what an earlier caller holds.
        order[count] = -1;
        return order;
    }

    void build(DelimitedRow row, boolean useNames) {
        count = 0;
        for (int i = 0; i < 52; i++)
            seen[i] = false;

        int size = row.size();
        // Starts at column 1, so the first cell never contributes. For example, cells [x, 5, 3, 5,
        // 0, 60] give the order 5, 3, -1: the repeat 5, the 0 and the out-of-range 60 are dropped.
        for (int i = 1; i < size; i++) {
            int symbolIndex = useNames ? lookupValue(row.getString(i)) : row.getInt(i);
            addIndex(symbolIndex);
        }
    }

    private void addIndex(int symbolIndex) {
        // Rejects zero, negatives and values of 52 or more, which covers unknown names that map to
        // 0. Repeats are also rejected, so the first occurrence keeps its place.
        if (symbolIndex >= seen.length || symbolIndex <= 0 || seen[symbolIndex])
            return;
        seen[symbolIndex] = true;
        order[count] = symbolIndex;
        count++;
    }

    private int lookupValue(String name) {
        // Every mapped value lies between 1 and 51, so any matched name passes addIndex. For
        // example, position 6 gives 2.
        switch (symbolLookup.indexOf(name)) {
            case 0:
                return 0x1;
            case 1:
                return 0x5;
            case 2:
                return 0x6;
            case 3:
                return 0x7;
            case 4:
                return 0x8;
            case 5:
                return 0x9;
            case 6:
                return 0x2;
            case 7:
                return 0x3;
            case 8:
                return 0x4;
            case 9:
                return 0xa;
            case 10:
                return 0xb;
            case 11:
                return 0x14;
            case 12:
                return 0x15;
            case 13:
                return 0x16;
            case 14:
                return 0x17;
            case 15:
                return 0x18;
            case 16:
                return 0x19;
            case 17:
                return 0x1a;
            case 18:
                return 0x1e;
            case 19:
                return 0x1f;
            case 20:
                return 0x20;
            case 21:
                return 0x21;
            case 22:
                return 0x22;
            case 23:
                return 0x28;
            case 24:
                return 0x29;
            case 25:
                return 0x2a;
            case 26:
                return 0x2b;
            case 27:
                return 0x2c;
            case 28:
                return 0x2d;
            case 29:
                return 0x2e;
            case 30:
                return 0x2f;
            case 31:
                return 0x30;
            case 32:
                return 0x31;
            case 33:
                return 0x32;
            case 34:
                return 0x33;
        }
        // Reached for any position outside 0 to 34, including a name that is not found. The 0
        // returned is then ignored by addIndex.
        return 0;
    }
}
