/*
 * Record list built on PlcfBase with argument 4 that reads each item from the binary reader as an
 * OfficeArtKeyParamPair.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class KeyParamPairList extends PlcfBase {
    KeyParamPairList() {
        super(4);
    }

    @Override
    protected final Object readItem(BinaryReader data) throws Exception {
        return new OfficeArtKeyParamPair(data);
    }
}
