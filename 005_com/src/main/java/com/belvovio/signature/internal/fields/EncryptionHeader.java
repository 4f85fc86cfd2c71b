/*
 * Parses a length-prefixed binary header and keeps flags, algorithm id, provider type and key
 * size. Four other 32-bit fields are read and discarded, and the trailing bytes are consumed so
 * the reader ends just past the header.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class EncryptionHeader {
    int flags;
    int algorithmId;
    int providerType;
    int keySize;

    EncryptionHeader(BinaryReader reader) throws Exception {
        // headerSize covers the eight 4-byte fields below plus any trailing data, so a value of 40
        // leaves 8 bytes for the final skip.
        int headerSize = reader.readInt();
        this.flags = reader.readInt();
        reader.readInt();
        this.algorithmId = reader.readInt();
        this.providerType = reader.readInt();
        this.keySize = reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readInt();
        // skip the remainder of the header after the fixed 32 bytes
        StringCodec.readString(reader, headerSize - 32);
    }

}
