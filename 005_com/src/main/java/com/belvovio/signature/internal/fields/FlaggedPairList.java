/*
 * Record list built on PlcfBase with argument 6 that reads each item from the binary reader as an
 * OfficeArtFlaggedPair.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class FlaggedPairList extends PlcfBase {
    FlaggedPairList() {
        super(6);
    }

    @Override
    protected final Object readItem(BinaryReader data) throws Exception {
        return new OfficeArtFlaggedPair(data);
    }
}
