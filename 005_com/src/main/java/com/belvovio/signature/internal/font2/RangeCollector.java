package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.thirdparty.vendor.runtime.collections.Generic.GenericList;

/**
 * Collects ranges with some specific properties
 */
public class RangeCollector {

    public GenericList<IntPair> ranges;
    public int count = 0;

    /**
     * Initialize collector
     */
    public RangeCollector(int maxCount) {
        ranges = new GenericList<IntPair>(maxCount);
    }

    /**
     * Add range
     *
     * @param from -
     *             first element in range
     */
    public final void addRange(int from, int to) {
        // Records only when from exceeds to by more than 1. For example (5, 3) is kept and (4, 3)
        // is not.
        if (from - to > 1) {
            // Writes into the existing item at index count, so that item must already exist in
            // ranges.
            ranges.get_Item(count).width = from;
            ranges.get_Item(count).height = to;
            count++;
        }
    }
}
