/*
 * Record of kind 4 with read-only and hidden flags and an index range.
 */
package com.belvovio.signature.internal.biff.records;

class VisibilityRecord2 extends Record {
    boolean isReadOnly;
    boolean isHidden;
    int minIndex;
    int maxIndex;

    @Override
    public int getType() {
        return 4;
    }
}
