package com.belvovio.signature.internal.c.a.s.i.coding;

/**
 * Cumulative table of equally wide bins whose last boundary is set to a given total.
 *
 * Example with total=256, symbolCount=2, symbolWidth=128:
 *   [0] = 0, [1] = 128, [2] = 256
 */
public class CumulativeTable {
    /**
     * Boundaries in ascending order, entry 0 to entry symbolCount; bin i is [table[i],
     * table[i+1]).
     */
    private final int[] table;

    /**
     * Builds a cumulative table.
     *
     * @param totalWidth total range (must end here)
     * @param symbolCount number of bins
     * @param symbolWidth width of each bin
     */
    public CumulativeTable(int totalWidth, int symbolCount, int symbolWidth) {
        // table[0] keeps Java's default 0. With symbolCount 0 the single entry ends up as
        // totalWidth.
        table = new int[symbolCount + 1];

        // Fill step function: each symbol gets equal width
        for (int i = 0; i < symbolCount; i++)
            table[i + 1] = table[i] + symbolWidth;

        // Last entry always equals total
        table[table.length - 1] = totalWidth;
    }

    /**
     * Returns the number of symbol boundaries.
     *
     * @return size of the table
     */
    public int size() {
        return table.length;
    }

    /**
     * Gets the cumulative value at given index.
     *
     * @param i the symbol boundary index
     * @return cumulative value at that boundary
     */
    public int valueAt(int i) {
        return table[i];
    }

    /**
     * Finds which symbol bin a value falls into via binary search.
     *
     * Searches for value where: table[i] <= value < table[i+1]
     * Returns the index i.
     *
     * @param value the value to locate
     * @return the symbol index containing that value
     */
    public int findIndex(int value) {
        int left = 0;
        // right starts one past the end, so the search can settle on the last boundary index.
        int right = table.length;

        // Binary search for value in [table[mid], table[mid+1])
        while (right - left > 1) {
            int mid = (right + left) >> 1;

            // An exact hit on a boundary returns that boundary's index, the bin that starts there.
            if (value == table[mid]) {
                left = mid;
                break;
            }

            if (value < table[mid])
                right = mid;
            else
                left = mid;
        }

        // Values at or past the last boundary give size() - 1, one past the last bin; negative
        // values give 0. With total 256 and two bins: 200 gives 1, 256 gives 2.
        return left;
    }
}
