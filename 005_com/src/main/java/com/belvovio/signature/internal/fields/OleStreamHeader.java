/*
 * Builds headers only through the static fromBytes factory, since the constructor is private.
 */
package com.belvovio.signature.internal.fields;

final class OleStreamHeader {
    private OleStreamHeader() {
    }

    static OleStreamHeader fromBytes(byte[] bytes) {
        OleStreamHeader header = new OleStreamHeader();
        com.belvovio.signature.internal.pdf.Adapters.readInt32(bytes, 0);
        com.belvovio.signature.internal.pdf.Adapters.readInt32(bytes, 4);
        return header;
    }
}
