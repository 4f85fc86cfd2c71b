/*
 * Fills both first sets with fixed figure positions and leaves the second sets null, so dispatch
 * never takes its reversing branch.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.IntSet;

final class DefaultPairedStateSet extends PairedStateSet
{
    DefaultPairedStateSet() {
        this.firstSets[0] = new IntSet(new int[] { 13, 14, 16, 17, 18, 19, 20 });
        this.firstSets[1] = new IntSet(new int[] { 21, 22, 24, 25, 26, 27, 28 });
    }
}
