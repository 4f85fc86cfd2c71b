/*
 * Wraps the list of TtfPairRecord objects handed to its package-private constructor, which
 * replaces the initial empty list, and returns them as an array.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.GenericList;

public class TtfSubtableList {
    private GenericList<TtfPairRecord> pairs = new GenericList<TtfPairRecord>();

    TtfSubtableList(GenericList<TtfPairRecord> records) {
        pairs = records;
    }

    public final TtfPairRecord[] getPairs() {
        return pairs.toArray(new TtfPairRecord[0]);
    }
}
