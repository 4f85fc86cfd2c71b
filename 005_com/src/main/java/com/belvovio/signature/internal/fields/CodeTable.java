/*
 * Fills the inherited first-set and second-set arrays with fixed integer lists: two first sets and
 * one second set.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontRunList;

final class CodeTable extends PairedStateSet {
    CodeTable() {
        this.firstSets[0] = new FontRunList(new int[]{3, 4, 5, 6, 25, 26});
        this.firstSets[1] = new FontRunList(new int[]{17, 18, 19, 20, 21, 22});

        this.secondSets[0] = new FontRunList(new int[]{28, 29, 30, 31});
    }
}
