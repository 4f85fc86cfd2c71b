/*
 * Preloads the two first sets of the PairedStateSet base with FontRunList values {8, 9} and {10,
 * 11}.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontRunList;

final class RangeTable extends PairedStateSet {
    RangeTable() {
        this.firstSets[0] = new FontRunList(new int[]{8, 9});
        this.firstSets[1] = new FontRunList(new int[]{10, 11});
    }
}
