/*
 * Record list built on PlcfBase with argument 4 that reads each item from the binary reader as an
 * OfficeArtKeyValuePair.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class KeyValuePairList extends PlcfBase {
    KeyValuePairList() {
        super(4);
    }

    @Override
    protected final Object readItem(BinaryReader data) throws Exception {
        return new OfficeArtKeyValuePair(data);
    }
}
