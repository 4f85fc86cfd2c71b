/*
 * Describes barcode symbol sizes through a fixed table and derives codeword totals and module
 * counts from it. Each row holds a number, rows, columns, two gap values, a per-block capacity, a
 * group count, then a block count and a data count for each group. forDimensions finds a row by
 * exact size, and the constructor sums the codewords once at creation.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.decoding;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.util.tuple.Pair;

public class SymbolVersion
{
    /**
     * Holds the zero-based table index passed by forDimensions, which is one less than the row's
     * first column.
     */
    private final int versionNumber;
    private final int[] data;
    private final int totalCodewords;
    private static final int[][] VERSION_TABLE = {{1, 10, 10, 8, 8, 5, 1, 1, 3}, {2, 12, 12, 10, 10, 7, 1, 1, 5},
            {3, 14, 14, 12, 12, 10, 1, 1, 8}, {4, 16, 16, 14, 14, 12, 1, 1, 12}, {5, 18, 18, 16, 16, 14, 1, 1, 18},
            {6, 20, 20, 18, 18, 18, 1, 1, 22}, {7, 22, 22, 20, 20, 20, 1, 1, 30}, {8, 24, 24, 22, 22, 24, 1, 1, 36},
            {9, 26, 26, 24, 24, 28, 1, 1, 44}, {10, 32, 32, 14, 14, 36, 1, 1, 62}, {11, 36, 36, 16, 16, 42, 1, 1, 86},
            {12, 40, 40, 18, 18, 48, 1, 1, 114}, {13, 44, 44, 20, 20, 56, 1, 1, 144},
            {14, 48, 48, 22, 22, 68, 1, 1, 174}, {15, 52, 52, 24, 24, 42, 1, 2, 102},
            {16, 64, 64, 14, 14, 56, 1, 2, 140}, {17, 72, 72, 16, 16, 36, 1, 4, 92},
            {18, 80, 80, 18, 18, 48, 1, 4, 114}, {19, 88, 88, 20, 20, 56, 1, 4, 144},
            {20, 96, 96, 22, 22, 68, 1, 4, 174}, {21, 104, 104, 24, 24, 56, 1, 6, 136},
            {22, 120, 120, 18, 18, 68, 1, 6, 175}, {23, 132, 132, 20, 20, 62, 1, 8, 163},
            {24, 144, 144, 22, 22, 62, 2, 8, 156, 2, 155}, {25, 8, 18, 6, 16, 7, 1, 1, 5},
            {26, 8, 32, 6, 14, 11, 1, 1, 10}, {27, 12, 26, 10, 24, 14, 1, 1, 16}, {28, 12, 36, 10, 16, 18, 1, 1, 22},
            {29, 16, 36, 14, 16, 24, 1, 1, 32}, {30, 16, 48, 14, 22, 28, 1, 1, 49}};

    private SymbolVersion(int versionNumber) {
        this.versionNumber = versionNumber;
        this.data = VERSION_TABLE[versionNumber];

        int sum = 0;
        int blockCapacity = this.getBlockCapacity();

        int groupCount = this.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            // Each group adds blockCount × (dataCount + capacity). Row {1,10,10,8,8,5,1,1,3} gives
            // 1×(3+5)=8. Row 24, with capacity 62 and groups (8,156) and (2,155), gives
            // 8×218+2×217=2178.
            sum += this.getGroupBlockCount(i) * (this.getGroupDataCount(i) + blockCapacity);
        }

        this.totalCodewords = sum;
    }

    public int getGroupCount() {
        return this.data[6];
    }

    public int getBlockCapacity() {
        return this.data[5];
    }

    public int getGroupBlockCount(int group) {
        // Group g's pair starts at index 7+2g, right after the group count at index 6.
        return this.data[6 + (group * 2) + 1];
    }

    public int getGroupDataCount(int group) {
        return this.data[6 + (group * 2) + 2];
    }

    public int getVersionNumber() {
        return this.versionNumber;
    }

    public int getRows() {
        return this.data[1];
    }

    public int getColumns() {
        return this.data[2];
    }

    public int getRowGap() {
        return this.data[3];
    }

    public int getColumnGap() {
        return this.data[4];
    }

    public int getTotalCodewords() {
        return this.totalCodewords;
    }

    public static SymbolVersion forDimensions(int rows, int columns) {
        // Any odd dimension is rejected before the search.
        if ((rows & 1) != 0 || (columns & 1) != 0)
            return null;

        SymbolVersion version = null;
        // Linear search over the table's first dimension for an exact rows and columns match; for
        // example, (8,18) finds the row beginning with 25, and an unmatched size returns null.
        int count = SystemArray.wrapRanked(VERSION_TABLE, 1, true).getLength(0);

        for (int i = 0; i < count; i++) {
            if (VERSION_TABLE[i][1] == rows && VERSION_TABLE[i][2] == columns) {
                version = new SymbolVersion(i);
                break;
            }
        }
        return version;
    }

    public Pair<Integer, Integer> getModuleCounts() {
        // Divides each dimension by its gap plus two. For example, 64 columns with a gap of 14
        // gives 4, and 10 with a gap of 8 gives 1. The pair is (width, height).
        int moduleWidth = (getColumns() / (getColumnGap() + 2));
        int moduleHeight = (getRows() / (getRowGap() + 2));
        return new Pair<>(moduleWidth, moduleHeight);
    }
}
