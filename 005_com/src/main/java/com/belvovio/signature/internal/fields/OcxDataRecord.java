package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryWriter;

final class OcxDataRecord extends OleStreamEntry {

    private byte[] data;

    // Write OCX data stream.
    @Override
    protected final void writeContent(BinaryWriter s) throws Exception {
        s.writeBytes(this.data);
    }

    @Override
    protected final String getName() {
        return "\u0003OCXDATA";
    }

    final void setData(byte[] data) {
        this.data = data;
    }
}
