/*
 * Holds an integer range, treated as half-open by the overlap test, and removes a list of other
 * ranges from it, returning the pieces that remain. Equality and hashing use both bounds.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class IntRange  {
    private int start;

    private int end;


    IntRange(int start, int end) {
        this.end = end;
        this.start = start;
    }

    final int getStart() {
        return start;
    }

    final int getEnd() {
        return end;
    }


    /**
     * Each range to subtract is applied to every piece left so far. For example, [0,10) minus
     * [3,5) leaves [0,3) and [5,10). A range that covers a piece removes it entirely, and an empty
     * list returns a list holding only this range.
     */
    final ArrayList subtract(ArrayList rangesToSubtract) {
        ArrayList result;
        com.belvovio.signature.internal.pdf.Adapters.add(result = new ArrayList(), this);

        for (int i = 0; i < rangesToSubtract.size(); i++) {
            IntRange boundsToSubtract = (IntRange) rangesToSubtract.get(i);
            ArrayList newRanges = new ArrayList();
            for (int j = 0; j < result.size(); j++) {
                IntRange range = (IntRange) result.get(j);
                // The comparisons are strict, so ranges that only touch, such as [0,3) and [3,5),
                // do not overlap and stay whole.
                boolean overlaps = ((range.start < boundsToSubtract.end) && (range.end > boundsToSubtract.start));
                if (overlaps) {
                    if (boundsToSubtract.start > range.start) {
                        com.belvovio.signature.internal.pdf.Adapters.add(newRanges, new IntRange(range.start, boundsToSubtract.start));
                    }

                    if (boundsToSubtract.end < range.end) {
                        com.belvovio.signature.internal.pdf.Adapters.add(newRanges, new IntRange(boundsToSubtract.end, range.end));
                    }
                } else {
                    com.belvovio.signature.internal.pdf.Adapters.add(newRanges, range);
                }
            }
            result = newRanges;
        }

        return result;
    }

    @Override
    public final boolean equals(Object rhs) {
        if (!(rhs instanceof IntRange)) {
            return false;
        }

        IntRange range = (IntRange) rhs;
        if (range.start == this.start && range.end == this.end) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {

           // Multiplication binds tighter than XOR, so (1, 2) hashes to 397 ^ 2 = 399.
           return this.start * 397 ^ this.end;

    }


}
