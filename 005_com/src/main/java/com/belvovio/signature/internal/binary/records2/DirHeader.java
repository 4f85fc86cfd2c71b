package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.vendor.office.core.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;

class DirHeader {
    DirHeader() {

    }

    DirHeader(CompoundStream compoundStream) {
        MemoryStream memoryStream = new MemoryStream(compoundStream.getData());
        try {
            BinaryReader reader = new BinaryReader(memoryStream);
            try {
                readHeader(reader);
            } finally {
                if (reader != null) reader.dispose();
            }
        } finally {
            if (memoryStream != null) memoryStream.dispose();
        }
    }

    /**
     * The header is 7 bytes: a 2-byte value checked against 0x61CC, 2 ignored bytes, a byte that
     * must be 0, and 2 ignored bytes. The rest of the stream (its length minus 7) is then
     * consumed, so a 20-byte stream skips 13 bytes.
     */
    private void readHeader(BinaryReader reader) {
        if (TypeHelper.mask(reader.readUInt16(), 8) != 0x61CC) {
            throw new DirException();
        }
        // value is read and ignored
        reader.readUInt16();
        if (TypeHelper.truncate(reader.readByte(), 6) != 0x00) {
            throw new DirException();
        }
        // value is read and ignored
        reader.readUInt16();

        // the rest of the stream is skipped
        reader.readBytes(TypeHelper.truncate(reader.getBaseStream().getLength() - 7, 11));
    }

    public void write(CompoundStream compoundStream) {
        MemoryStream memoryStream = new MemoryStream();
        try {
            BinaryWriter writer = new BinaryWriter(memoryStream);
            try {
                // Writes the same 7-byte layout, with 0xFFFF in the first ignored field.
                writer.writeUInt16(TypeHelper.mask(0x61CC, 9));
                writer.writeUInt16(TypeHelper.mask(0xFFFF, 9));
                writer.writeByte(TypeHelper.toByte(0x00, 9));
                writer.writeUInt16(TypeHelper.mask(0x00, 9));

                byte[] data = memoryStream.toArray();
                compoundStream.setData(data);
            } finally {
                if (writer != null) writer.dispose();
            }
        } finally {
            if (memoryStream != null) memoryStream.dispose();
        }
    }
}
