/*
 * Creates an empty StreamHeader after reading the ints at byte offsets 0 and 4 of data.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class StreamHeader {
    private StreamHeader() {}

    static StreamHeader fromBytes(byte[] data) {
        StreamHeader header = new StreamHeader();
        Adapters.readInt(data, 0);
        Adapters.readInt(data, 4);
        return header;
    }
}
