package com.belvovio.signature.internal.content.writer;

public class IntArrays {
    public IntArrays() {
    }

    // Returns the index of the key, or the bitwise complement of its insertion point
    public static int binarySearch(int[] array, int fromIndex, int count, int key) {
        // Searches array[fromIndex .. fromIndex+count-1], which must be sorted ascending. A count
        // of 0 returns ~fromIndex, and with duplicates any matching index may be returned.
        int low = fromIndex;
        int high = fromIndex + count - 1;
        while (low <= high) {
            // + binds before >>, so this halves the sum.
            int mid = low + high >> 1;
            int value = array[mid];
            if (value == key) {
                return mid;
            }
            if (value < key) {
                low = mid + 1;
                continue;
            }
            high = mid - 1;
        }

        // For {1, 3, 5} and key 4, low ends at 2 and the result is -3.
        return ~low;
    }
}
