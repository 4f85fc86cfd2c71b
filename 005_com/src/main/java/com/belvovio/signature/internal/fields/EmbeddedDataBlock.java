package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

class EmbeddedDataBlock extends DataRecord implements LayoutCallback {

    EmbeddedDataBlock() {
    }

    /**
     * When flag is true the length prefix is one byte (at most 255 bytes of data); otherwise it is
     * a UInt16.
     */
    EmbeddedDataBlock(BinaryReader reader, boolean flag) throws Exception {
        int count;
        // The length prefix is one byte in the short form, two bytes otherwise
        if (flag) {
            count = reader.readByte() & 255;
        } else {
            count = reader.readUInt16() & 65535;
        }
        setData(reader.readBytes(count));
    }

    EmbeddedDataBlock(byte[] data) {
        super(data);
    }

    @Override
    public final int shouldWrap(boolean flag) {
        // Empty data reports 0. Otherwise the result is the data length plus the prefix size (one
        // byte when flag is true, two otherwise), so 10 bytes give 11 or 12.
        if (getData().length == 0) {
            return 0;
        }
        return getData().length + (flag ? 1 : 2);
    }

    @Override
    public final void onLayout(BinaryWriter writer, boolean flag) throws Exception {
        // The prefix form follows flag, as in the reading constructor. In the one-byte form the
        // byte cast keeps only the low 8 bits of the length.
        if (flag) {
            writer.writeByte((byte) getData().length);
        } else {
            writer.writeUInt16((short) getData().length);
        }
        writer.writeBytes(getData());
    }

}
